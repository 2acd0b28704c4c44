package app.ui;

import com.free.blitzvpn.HomeActivity;

public class AppDetailsResponseListener implements c.b.b.p.b_2<String> {
    public final HomeActivity activity;

    public AppDetailsResponseListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the server list text; loadServers parses it once the request ends.
     */
    @Override
    public void a(String response) {
        activity.appDetails = response;
    }
}
