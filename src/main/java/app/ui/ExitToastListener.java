/*
 * Click listener that shows a short toast on the WelcomeActivity; its onClick does nothing else.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.free.blitzvpn.WelcomeActivity;

public class ExitToastListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public ExitToastListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "JUST CLOSED APP !!!", Toast.LENGTH_SHORT).show();
    }
}
