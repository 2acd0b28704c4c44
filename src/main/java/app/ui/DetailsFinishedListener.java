/*
 * Runs as the last step of splash startup, once the details request ends. It parses the response
 * that DetailsResponseListener stored, compares its version code with the installed one, copies
 * five house-ad strings into the app_details store and opens the home screen. Every failure, from
 * a cleared flag to a missing key, ends at the same status message.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.free.blitzvpn.HomeActivity;
import com.free.blitzvpn.WelcomeActivity;

import org.json.JSONObject;

public class DetailsFinishedListener implements RequestQueue.RequestFinishedListener<String> {
    public final WelcomeActivity activity;

    public DetailsFinishedListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when the details request ends. A newer version_code than the installed one opens the
     * update dialog; otherwise the house-ad values go to the app_details prefs and HomeActivity
     * replaces the splash. A failed request or malformed details show "CONNECTION INTERRUPTED".
     */
    @Override
    public void onRequestFinished(Request<String> request) {
        if (AppStartupFlags.detailsLoaded) {
            try {
                JSONObject details = new JSONObject(activity.detailsResponse);
                // Uses the activity's cached packageInfo when it is set, and otherwise asks the
                // package manager; a lookup failure lands in the catch below.
                PackageInfo info = activity.packageInfo != null ? activity.packageInfo
                        : activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                // Example: a version_code of 12 against an installed 11 opens the update dialog
                // and returns, while 11 or lower continues. A missing or non-numeric value throws.
                if (details.getInt("version_code") > info.versionCode) {
                    WelcomeActivity.showUpdateDialog(activity);
                    return;
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("app_details", Context.MODE_PRIVATE).edit();
                // All five keys are read before apply(); if one is missing the editor is dropped,
                // so no partial set is written.
                for (String key : new String[]{"ad_active", "ad_img", "ad_title", "ad_dec", "ad_button_title"}) {
                    editor.putString(key, details.getString(key));
                }
                editor.apply();
                // Set before HomeActivity starts, so that screen finds the data marked as loaded.
                AppStartupFlags.dataLoaded = true;
                activity.startActivity(new Intent(activity, HomeActivity.class));
                // Finishing the splash keeps it out of the back stack behind the home screen.
                activity.finish();
                return;
            } catch (Exception e) {
                Log.i("webTag", "getDetails: " + e);
            }
        }
        activity.statusText.setText("CONNECTION INTERRUPTED");
    }
}
