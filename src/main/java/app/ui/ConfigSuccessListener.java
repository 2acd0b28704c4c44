/*
 * Volley success callback that stores the raw response body on the WelcomeActivity and sets the
 * shared configLoaded flag.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.free.blitzvpn.WelcomeActivity;

public class ConfigSuccessListener implements Response.Listener<String> {
    public final WelcomeActivity activity;

    public ConfigSuccessListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The raw text goes into configResponse, which ConfigFinishedListener parses as JSON.
     */
    @Override
    public void onResponse(String result) {
        Log.e("Response", result);
        activity.configResponse = result;
        // Set after the text is stored, so code on the same thread that sees true also finds
        // configResponse filled.
        AppStartupFlags.configLoaded = true;
    }
}
