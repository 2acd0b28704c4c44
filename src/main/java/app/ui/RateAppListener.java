/*
 * Click handler that records the rate prompt as answered, then opens this app's store details
 * page, built from its package name.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.free.blitzvpn.HomeActivity;

public class RateAppListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RateAppListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Save preference that rating was triggered
        SharedPreferences prefs = activity.getSharedPreferences("settings_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("rate", "true");
        // apply writes asynchronously, so the store launch is not delayed; the value is the string
        // "true", not a boolean, so readers must use getString.
        editor.apply();

        // Open Play Store
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
