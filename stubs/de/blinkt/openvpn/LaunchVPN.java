/*
 * Stand-in for the OpenVPN client library's launcher activity. Own code written from its callers
 * (HomeActivity.connectToServer and the dialog listeners e.a.a.a_2, b_2, c_2).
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
import e.a.a.h_2;
import e.a.a.j.n;
import e.a.a.j.s;

/** Asks what the profile needs (username and password, or private-key password), then starts the VPN. */
public class LaunchVPN extends Activity {
    /** The profile to start. */
    public h_2 a;
    /** A password typed for this start only. */
    public String d;
    /** A private-key password typed for this start. */
    public String e_4;
    /** Bound to e.a.a.j.n; once connected it starts the VPN and closes this screen. */
    public ServiceConnection f = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (a.v_2 != null) {
                s.i(LaunchVPN.this, a, true, false);
            }
            Intent start = new Intent(LaunchVPN.this, OpenVPNService.class);
            start.putExtra(OpenVPNService.EXTRA_PROFILE_UUID, a.g0.toString());
            start.putExtra(OpenVPNService.EXTRA_USERNAME, a.w);
            start.putExtra(OpenVPNService.EXTRA_PASSWORD, d != null ? d : a.v_2);
            start.putExtra(OpenVPNService.EXTRA_KEY_PASSWORD, e_4);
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
        a = s.e(this).a.get(getIntent().getStringExtra("de.blinkt.openvpn.shortcutProfileUUID"));
        if (a.authUserPass && (TextUtils.isEmpty(a.w) || TextUtils.isEmpty(a.v_2))) {
            View view = getLayoutInflater().inflate(R.layout.dialog_userpass, null);
            ((EditText) view.findViewById(R.id.username)).setText(a.w);
            ((CheckBox) view.findViewById(R.id.show_password)).setOnCheckedChangeListener(new e.a.a.a_2(this, view));
            new AlertDialog.Builder(this).setTitle(R.string.password).setView(view)
                    .setPositiveButton(android.R.string.ok, new e.a.a.b_2(this, R.string.password, view, null))
                    .setNegativeButton(android.R.string.cancel, new e.a.a.c_2(this)).show();
        } else if (a.askPass) {
            EditText entry = new EditText(this);
            entry.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            new AlertDialog.Builder(this).setTitle(R.string.private_key_password).setView(entry)
                    .setPositiveButton(android.R.string.ok, new e.a.a.b_2(this, R.string.private_key_password, entry, entry))
                    .setNegativeButton(android.R.string.cancel, new e.a.a.c_2(this)).show();
        } else {
            bindService(new Intent(this, n.class), f, Context.BIND_AUTO_CREATE);
        }
    }
}
