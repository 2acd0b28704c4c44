/*
 * Handles the negative button of the credentials prompt shown by LaunchVPN. Unlike the OK handler,
 * it binds no service and writes nothing to mSelectedProfile, so whatever was typed is discarded.
 */
package e.a.a;

import android.content.DialogInterface;

import com.free.blitzvpn.R;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

public class CredentialsCancelListener implements DialogInterface.OnClickListener {
    public final LaunchVPN launchVpn;

    public CredentialsCancelListener(LaunchVPN launchVPN) {
        this.launchVpn = launchVPN;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Reports the cancellation with LEVEL_NOTCONNECTED, then closes LaunchVPN without
        // connecting.
        VpnStatus.updateStateString("USER_VPN_PASSWORD_CANCELLED", "", R.string.state_user_vpn_password_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED);
        launchVpn.finish();
    }
}
