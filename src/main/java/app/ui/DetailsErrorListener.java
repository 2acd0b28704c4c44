/*
 * Handles errors for the splash details request: it logs the device id and the error under the WA3
 * prefix and marks the details as not loaded. The constructor argument is never kept.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.free.blitzvpn.WelcomeActivity;

import de.blinkt.openvpn.core.App;

public class DetailsErrorListener implements Response.ErrorListener {
    public DetailsErrorListener(WelcomeActivity activity) {
    }

    /**
     * Clearing detailsLoaded makes DetailsFinishedListener show "CONNECTION INTERRUPTED".
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", App.deviceId);
        bundle.putString("exception", "WA3" + error.toString());
        Log.i("webTag", "getDetails: " + bundle);
        // The flag is static, so it may still be true from an earlier success in this process;
        // clearing it here keeps the finished listener from reading a stale response.
        AppStartupFlags.detailsLoaded = false;
    }
}
