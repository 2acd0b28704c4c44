/*
 * Handles the update dialog's confirm button. It builds a view intent for the store page of the
 * running package, so the link follows whatever package name the app has.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.free.blitzvpn.WelcomeActivity;

public class UpdateOkClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;
    public final Dialog dialog;

    public UpdateOkClickListener(WelcomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Opens the app's store page, then dismisses the update dialog.
     */
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        // The dismiss runs after the start call, so if no app can handle the link and
        // startActivity throws, the dialog stays open.
        dialog.dismiss();
    }
}
