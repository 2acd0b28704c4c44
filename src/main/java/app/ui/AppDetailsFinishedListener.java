/*
 * Queue hook that calls HomeActivity.loadServers once the server list request ends. It fires after
 * the response or error callback, so appDetails is already settled.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.free.blitzvpn.HomeActivity;

public class AppDetailsFinishedListener implements RequestQueue.RequestFinishedListener<String> {
    public final HomeActivity activity;

    public AppDetailsFinishedListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when the server list request ends, whether it succeeded or not.
     */
    @Override
    public void onRequestFinished(Request<String> request) {
        activity.loadServers();
    }
}
