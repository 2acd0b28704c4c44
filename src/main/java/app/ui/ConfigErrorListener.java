/*
 * Volley error callback for the config request: it collects the device id and the error text,
 * prefixed "WA2", into a Bundle, then clears the shared startup flag.
 */
package app.ui;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.free.blitzvpn.WelcomeActivity;

import de.blinkt.openvpn.core.App;

public class ConfigErrorListener implements Response.ErrorListener {
    /**
     * The activity argument is not kept.
     */
    public ConfigErrorListener(WelcomeActivity activity) {
    }

    /**
     * Clearing configLoaded makes ConfigFinishedListener show "CONNECTION INTERRUPTED" instead of
     * requesting details.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", App.deviceId);
        bundle.putString("exception", "WA2" + error.toString());
        AppStartupFlags.configLoaded = false;
    }
}
