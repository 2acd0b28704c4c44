/*
 * Handles success for the server list request by storing only the raw body; loadServers parses it
 * later, when AppDetailsFinishedListener runs.
 */
package app.ui;

import com.android.volley.Response;
import com.free.blitzvpn.HomeActivity;

public class AppDetailsResponseListener implements Response.Listener<String> {
    public final HomeActivity activity;

    public AppDetailsResponseListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the server list text; loadServers parses it once the request ends.
     */
    @Override
    public void onResponse(String response) {
        activity.appDetails = response;
    }
}
