package c.i.d;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IronSource ad SDK (shrunk name c.i.d.t0): the init manager. There is no ad
 * server, so init fails at once and nothing goes over the network.
 */
public class t0 {
    private static final t0 INSTANCE = new t0();

    /** Init listeners. */
    public final List<Object> o = new ArrayList<>();

    public enum b_2 {
        INIT_FAILED
    }

    public static t0 c() {
        return INSTANCE;
    }

    /** Starts init: no ad server exists, so the state becomes INIT_FAILED. */
    public void d(Activity activity, String appKey, String userId) {
        e(b_2.INIT_FAILED);
    }

    /** Sets the init state. */
    public void e(b_2 state) {
        k0.j().f.a(c.i.d.z1.d_2.a_2.API, "init state " + state, 1);
    }
}
