/*
 * Handles the positive button of LaunchVPN's credentials prompt. dialogType tells which form was
 * shown: the username and password form, or a single field whose text goes to
 * mTransientCertOrPCKS12PW. After the values are stored, it binds n with LaunchVPN's mConnection
 * and BIND_AUTO_CREATE, so the next step runs in that connection's callbacks.
 */
package e.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.free.blitzvpn.R;

import de.blinkt.openvpn.LaunchVPN;

import e.a.a.j.n;

/**
 * Stores what the user typed in the credential dialog, then binds the service.
 */
public class CredentialsOkListener implements DialogInterface.OnClickListener {
    /**
     * A string resource id used as a tag; only R.string.password selects the two-field form.
     */
    public final int dialogType;
    /**
     * Read only when dialogType is not R.string.password.
     */
    public final EditText input;
    /**
     * Root of the two-field form, searched for the username, password and save_password views;
     * used only on the R.string.password branch.
     */
    public final View view;
    public final LaunchVPN vpn;

    public CredentialsOkListener(LaunchVPN launchVPN, int dialogType, View view, EditText input) {
        this.vpn=launchVPN;
        this.dialogType = dialogType;
        this.view = view;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // R.string.password means the username and password view; any other dialogType reads the
        // single input field.
        if (this.dialogType == R.string.password) {
            // The username goes into the profile field w exactly as typed, with no trimming, so an
            // empty entry stays empty.
            this.vpn.mSelectedProfile.w = ((EditText) view.findViewById(R.id.username))
                    .getText().toString();
            String credential = ((EditText) view.findViewById(R.id.password))
                    .getText().toString();
            CheckBox cbSavePassword = view.findViewById(R.id.save_password);
            // Checked: the password goes to the profile's v_2. Unchecked: that field is cleared and
            // the password kept only in mTransientAuthPW.
            if (cbSavePassword.isChecked())
                this.vpn.mSelectedProfile.v_2 = credential;
            else {
                this.vpn.mSelectedProfile.v_2 = null;
                // mTransientAuthPW is written only here; on the checked branch it keeps whatever
                // value it had before.
                this.vpn.mTransientAuthPW = credential;
            }

        } else
            this.vpn.mTransientCertOrPCKS12PW = input.getText().toString();
        // Both branches reach the bind, after their values are stored.
        Intent service = new Intent(this.vpn, n.class);
        // BIND_AUTO_CREATE creates the service if it is not already running; the binding lasts
        // until LaunchVPN unbinds it.
        this.vpn.bindService(service, this.vpn.mConnection, Context.BIND_AUTO_CREATE);
    }
}
