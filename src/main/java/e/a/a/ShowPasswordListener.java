/*
 * Checkbox listener for the credentials form that switches the password field between readable and
 * masked input. It keeps only the form's root view and looks the field up by id on every change.
 */
package e.a.a;

import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.free.blitzvpn.R;

import de.blinkt.openvpn.LaunchVPN;

/**
 * Toggles the password field between readable and masked text.
 */
public class ShowPasswordListener implements CompoundButton.OnCheckedChangeListener {
    public final View rootView;

    /**
     * launchVPN is accepted but not kept; only the view is stored.
     */
    public ShowPasswordListener(LaunchVPN launchVPN, View view) {
        // The view must contain R.id.password. Otherwise findViewById returns null and the
        // setInputType call throws a NullPointerException.
        this.rootView = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // TYPE_CLASS_TEXT is set in both branches so the field stays a text input; only the
        // variation changes.
        if (isChecked) {
            // text visible
            ((EditText) rootView.findViewById(R.id.password)).setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // hide password
            ((EditText) rootView.findViewById(R.id.password)).setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
