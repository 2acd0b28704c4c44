/*
 * Opens the system network operator settings screen; startActivity is called on the application
 * context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed for the launch to
 * succeed.
 */
package app.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import android.app.Activity;

public class OpenNetworkSettingsListener implements View.OnClickListener {
    public final Activity activity;

    public OpenNetworkSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(intent);
    }
}
