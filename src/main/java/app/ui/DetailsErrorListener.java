package app.ui;

import android.os.Bundle;
import android.util.Log;

import com.free.blitzvpn.WelcomeActivity;

import de.blinkt.openvpn.core.App;

public class DetailsErrorListener implements c.b.b.p.a_2 {
    public DetailsErrorListener(WelcomeActivity activity) {
    }

    /**
     * Clearing detailsLoaded makes DetailsFinishedListener show "CONNECTION INTERRUPTED".
     */
    @Override
    public void a(c.b.b.t error) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", App.f);
        bundle.putString("exception", "WA3" + error.toString());
        Log.i("webTag", "getDetails: " + bundle);
        AppStartupFlags.detailsLoaded = false;
    }
}
