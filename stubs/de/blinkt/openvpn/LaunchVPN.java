/*
 * Stand-in for the OpenVPN client library's launcher activity. Own code written from its callers
 * (HomeActivity.connectToServer and the dialog listeners in e.a.a).
 */
package de.blinkt.openvpn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.free.blitzvpn.R;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import e.a.a.CredentialsCancelListener;
import e.a.a.CredentialsOkListener;
import e.a.a.ShowPasswordListener;
import e.a.a.h_2;
import e.a.a.j.n;

/** Asks what the profile needs (username and password, or private-key password), then starts the VPN. */
public class LaunchVPN extends Activity {
    /** The profile to start. */
    public h_2 mSelectedProfile;
    /** A password typed for this start only. */
    public String mTransientAuthPW;
    /** A private-key password typed for this start. */
    public String mTransientCertOrPCKS12PW;
    /** Bound to e.a.a.j.n; once connected it starts the VPN and closes this screen. */
    public ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (mSelectedProfile.v_2 != null) {
                ProfileManager.saveProfile(LaunchVPN.this, mSelectedProfile, true, false);
            }
            Intent start = new Intent(LaunchVPN.this, OpenVPNService.class);
            start.putExtra(OpenVPNService.EXTRA_PROFILE_UUID, mSelectedProfile.g0.toString());
            start.putExtra(OpenVPNService.EXTRA_USERNAME, mSelectedProfile.w);
            start.putExtra(OpenVPNService.EXTRA_PASSWORD,
                    mTransientAuthPW != null ? mTransientAuthPW : mSelectedProfile.v_2);
            start.putExtra(OpenVPNService.EXTRA_KEY_PASSWORD, mTransientCertOrPCKS12PW);
            startService(start);
            unbindService(this);
            finish();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectedProfile = ProfileManager.getInstance(this).profiles
                .get(getIntent().getStringExtra("de.blinkt.openvpn.shortcutProfileUUID"));
        if (mSelectedProfile.authUserPass
                && (TextUtils.isEmpty(mSelectedProfile.w) || TextUtils.isEmpty(mSelectedProfile.v_2))) {
            View view = getLayoutInflater().inflate(R.layout.dialog_userpass, null);
            ((EditText) view.findViewById(R.id.username)).setText(mSelectedProfile.w);
            ((CheckBox) view.findViewById(R.id.show_password))
                    .setOnCheckedChangeListener(new ShowPasswordListener(this, view));
            new AlertDialog.Builder(this).setTitle(R.string.password).setView(view)
                    .setPositiveButton(android.R.string.ok, new CredentialsOkListener(this, R.string.password, view, null))
                    .setNegativeButton(android.R.string.cancel, new CredentialsCancelListener(this)).show();
        } else if (mSelectedProfile.askPass) {
            EditText entry = new EditText(this);
            entry.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            new AlertDialog.Builder(this).setTitle(R.string.private_key_password).setView(entry)
                    .setPositiveButton(android.R.string.ok,
                            new CredentialsOkListener(this, R.string.private_key_password, entry, entry))
                    .setNegativeButton(android.R.string.cancel, new CredentialsCancelListener(this)).show();
        } else {
            // Unlike OpenVPN for Android's launcher, this stub never asks for the system VPN
            // permission through VpnService.prepare before starting the service.
            bindService(new Intent(this, n.class), mConnection, Context.BIND_AUTO_CREATE);
        }
    }
}
