/*
 * Runs on the splash screen when the ad config request ends, and moves startup to its next step.
 * When configLoaded is set, it queues the details request, with the details response, error and
 * finished listeners attached, and then parses the config body kept in configResponse into
 * AdConfig. Otherwise it shows the interrupted message and goes no further.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.free.blitzvpn.WelcomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigFinishedListener implements RequestQueue.RequestFinishedListener<String> {
    public final WelcomeActivity activity;

    public ConfigFinishedListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFinished(Request<String> request) {
        // Branches on the flag set by ConfigSuccessListener or ConfigErrorListener.
        if (AppStartupFlags.configLoaded) {
            activity.statusText.setText("GETTING CONNECTION DETAILS");
            // Each call builds a new queue, so the details finished listener sees only the details
            // request and not the config request that triggered this method.
            RequestQueue welcomeQueue = Volley.newRequestQueue(activity);
            // Clearing the cache makes the details come from the network rather than from an
            // earlier cached response.
            welcomeQueue.getCache().clear();
            // The details request goes to DetailsResponseListener, which stores the result in
            // detailsResponse and sets detailsLoaded.
            welcomeQueue.add(new StringRequest(Request.Method.GET, AppDetailsUrlHolder.detailsUrl, new DetailsResponseListener(activity),
                    new DetailsErrorListener(activity)));
            // Registered right after add(). Volley delivers completion through the main thread,
            // which this method still holds, so this listener cannot miss the finish.
            welcomeQueue.addRequestFinishedListener(new DetailsFinishedListener(activity));

            // Parsing runs after the details request is queued, so a bad config body never stops
            // the details step.
            AdConfig cfg = activity.adConfig;
            final String jsonConfig = activity.configResponse;
            Log.i("webTag", "getConfig: is run");
            try {
                // Expects an object with an "admobe" array and uses only its first element. All 14
                // getString calls run before saveConfig, so one missing key throws and nothing is
                // saved.
                JSONArray adsArray = new JSONObject(jsonConfig).getJSONArray("admobe");
                // For example, with {"admobe":[A,B]} only A is saved and B is ignored. An empty
                // array throws here, so nothing is saved.
                JSONObject adObbj = adsArray.getJSONObject(0);
                cfg.saveConfig(adObbj.getString("ad_after_open"),
                        adObbj.getString("banner_server"),
                        adObbj.getString("banner_server_type"),
                        adObbj.getString("interstitial_splash"),
                        adObbj.getString("interstitial_splash_type"),
                        adObbj.getString("interstitial_main"),
                        adObbj.getString("interstitial_main_type"),
                        adObbj.getString("native_main"),
                        adObbj.getString("native_main_type"),
                        adObbj.getString("native_close_dialog"),
                        adObbj.getString("native_close_dialog_type"),
                        adObbj.getString("app_id"),
                        adObbj.getString("ironSource_apKey"),
                        adObbj.getString("unityGame_id"));
            } catch (Exception jException) {
                // A null or malformed response is only logged; the stored ad config stays as it
                // was.
                Log.i("webTag", "getConfig: is run" + jException);
            }
        } else {
            // Nothing is queued on this path, so the details step never starts.
            activity.statusText.setText("CONNECTION INTERRUPTED");
        }
    }
}
