package app.ui;

import com.free.blitzvpn.WelcomeActivity;

public class ConfigStringListener implements c.b.b.p.b_2 {
    public final WelcomeActivity activity;

    public ConfigStringListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The response must be a String. detailsLoaded is set only after email is assigned.
     */
    @Override
    public void a(Object response) {
        String result = (String) response;
        activity.email = result;
        AppStartupFlags.detailsLoaded = true;
    }
}
