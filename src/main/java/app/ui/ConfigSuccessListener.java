package app.ui;

import android.util.Log;

import com.free.blitzvpn.WelcomeActivity;

public class ConfigSuccessListener implements c.b.b.p.b_2 {
    public final WelcomeActivity activity;

    public ConfigSuccessListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The response must be a String, or the cast throws. The raw text goes into userName, which
     * ConfigResponseListener parses as JSON.
     */
    @Override
    public void a(Object response) {
        String result = (String) response;
        Log.e("Response", result);
        activity.userName = result;
        AppStartupFlags.configLoaded = true;
    }
}
