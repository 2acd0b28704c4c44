package app.ui;

import android.os.Bundle;

import com.free.blitzvpn.WelcomeActivity;

import de.blinkt.openvpn.core.App;

public class ConfigErrorListener implements c.b.b.p.a_2 {
    public ConfigErrorListener(WelcomeActivity activity) {
    }

    /**
     * Clearing configLoaded makes ConfigResponseListener show "CONNECTION INTERRUPTED" instead of
     * requesting details.
     */
    @Override
    public void a(c.b.b.t error) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", App.f);
        bundle.putString("exception", "WA2" + error.toString());
        AppStartupFlags.configLoaded = false;
    }
}
