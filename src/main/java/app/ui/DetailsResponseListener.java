/*
 * Handles success for the details request by keeping the body on the splash activity for
 * DetailsFinishedListener, which runs next and checks the flag first.
 */
package app.ui;

import com.android.volley.Response;
import com.free.blitzvpn.WelcomeActivity;

public class DetailsResponseListener implements Response.Listener<String> {
    public final WelcomeActivity activity;

    public DetailsResponseListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * detailsLoaded is set only after detailsResponse is assigned.
     */
    @Override
    public void onResponse(String result) {
        activity.detailsResponse = result;
        AppStartupFlags.detailsLoaded = true;
    }
}
