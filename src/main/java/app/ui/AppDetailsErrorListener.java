package app.ui;

import android.os.Bundle;
import android.util.Log;

import com.free.blitzvpn.HomeActivity;

import de.blinkt.openvpn.core.App;

public class AppDetailsErrorListener implements c.b.b.p.a_2 {
    /**
     * The activity argument is accepted but not kept; appDetails keeps its previous value.
     */
    public AppDetailsErrorListener(HomeActivity activity) {
    }

    @Override
    public void a(c.b.b.t error) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", App.f);
        bundle.putString("exception", "SA1" + error.toString());
        Log.i("webTag", "getServers: " + bundle);
    }
}
