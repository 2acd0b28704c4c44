/* Stand-in for the OpenVPN client library's status service (shrunk name e.a.a.j.n). Own code written from its callers. */
package e.a.a.j;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** The service LaunchVPN binds before it starts the VPN; binding is all it offers. */
public class n extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
