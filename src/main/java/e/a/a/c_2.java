package e.a.a;

import android.content.DialogInterface;

import com.free.blitzvpn.R;

import de.blinkt.openvpn.LaunchVPN;

import e.a.a.j.v;

public class c_2 implements DialogInterface.OnClickListener {
    public final LaunchVPN launchVpn;

    public c_2(LaunchVPN launchVPN) {
        this.launchVpn = launchVPN;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Reports the cancellation with LEVEL_NOTCONNECTED, then closes LaunchVPN without
        // connecting.
        v.y("USER_VPN_PASSWORD_CANCELLED", "", R.string.state_user_vpn_password_cancelled, e.a.a.j.d_2.LEVEL_NOTCONNECTED);
        launchVpn.finish();
    }
}
