/*
 * Handles errors for the server list request: it logs the device id and the error text under the
 * SA1 prefix and changes no state. The queue's finished listener still runs loadServers
 * afterwards, so that code sees whatever appDetails already held.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.free.blitzvpn.HomeActivity;

import de.blinkt.openvpn.core.App;

public class AppDetailsErrorListener implements Response.ErrorListener {
    /**
     * The activity argument is accepted but not kept; appDetails keeps its previous value.
     */
    public AppDetailsErrorListener(HomeActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", App.deviceId);
        bundle.putString("exception", "SA1" + error.toString());
        Log.i("webTag", "getServers: " + bundle);
    }
}
