/*
 * Click handler that opens the system Wi-Fi settings screen as a new task. The activity is used
 * only to reach its application context.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public class OpenWifiSettingsListener implements View.OnClickListener {
    public final Activity activity;

    public OpenWifiSettingsListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // setFlags replaces the intent's flags; none were set on this new intent before.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(intent);
    }
}
