package app.ui;

import com.free.blitzvpn.HomeActivity;

public class AppDetailsFinishedListener implements c.b.b.o.a_2<String> {
    public final HomeActivity activity;

    public AppDetailsFinishedListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when the server list request ends, whether it succeeded or not.
     */
    @Override
    public void a(c.b.b.n<String> request) {
        activity.loadServers();
    }
}
