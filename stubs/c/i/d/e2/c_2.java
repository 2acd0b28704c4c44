package c.i.d.e2;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.e2.c_2): holds the current activity a and the lifecycle listeners b. */
public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    public Activity a;
    public final Map<String, a_2> b = new HashMap<>();

    public static c_2 b() {
        return INSTANCE;
    }

    /** A lifecycle listener. */
    public interface a_2 {
        void onPause(Activity activity);

        void onResume(Activity activity);
    }
}
