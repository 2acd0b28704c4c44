/*
 * Same restart pattern as RestartHomeListener, for WelcomeActivity: start a new instance, then
 * dismiss the dialog; the current activity is not finished.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.free.blitzvpn.WelcomeActivity;

public class WelcomeRestartListener implements View.OnClickListener {
    public final WelcomeActivity activity;
    public final Dialog dialog;

    public WelcomeRestartListener(WelcomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
        // Called right after startActivity so the 0, 0 override applies to that launch.
        activity.overridePendingTransition(0, 0);
        dialog.dismiss();
    }
}
