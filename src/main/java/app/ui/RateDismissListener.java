/*
 * Dismisses the rate dialog after saving the same "rate" = "true" entry in settings_data as
 * RateAppListener.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.free.blitzvpn.HomeActivity;

public class RateDismissListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public RateDismissListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Save preference that the rate prompt was answered
        SharedPreferences prefs = activity.getSharedPreferences("settings_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("rate", "true");
        editor.apply();

        // Because both listeners write the same key and value, a reader cannot tell a rating from
        // a dismissal.
        dialog.dismiss();
    }
}
