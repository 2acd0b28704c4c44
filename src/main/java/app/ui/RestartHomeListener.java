/*
 * Click listener for a dialog shown in HomeActivity; it launches HomeActivity again from the same
 * activity, which is not finished here.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.free.blitzvpn.HomeActivity;

public class RestartHomeListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public RestartHomeListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Relaunch HomeActivity without a transition animation and close the dialog
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        // Must follow startActivity: passing 0, 0 suppresses the enter and exit animations of that
        // launch.
        activity.overridePendingTransition(0, 0);
        dialog.dismiss();
    }
}
