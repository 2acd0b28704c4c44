/*
 * Click listener that only dismisses the dialog it was built with; the activity argument is not
 * kept.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.free.blitzvpn.HomeActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(HomeActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
