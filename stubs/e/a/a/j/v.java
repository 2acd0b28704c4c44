/* Stand-in for the OpenVPN client library's status hub (shrunk name e.a.a.j.v). Own code written from its callers. */
package e.a.a.j;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Passes the VPN state to its listeners; a new state listener gets the last state at once. */
public class v {
    /** Hears state changes. */
    public interface d_2 {
        void n0(String state, String logmessage, int localizedResId, e.a.a.j.d_2 level);

        void H0(String uuid);
    }

    /** Hears byte counts. */
    public interface a_2 {
        void F(long in, long out, long diffIn, long diffOut);
    }

    static final List<d_2> stateListeners = new CopyOnWriteArrayList<>();
    static final List<a_2> byteListeners = new CopyOnWriteArrayList<>();
    static String lastState;
    static String lastMessage;
    static int lastResId;
    static e.a.a.j.d_2 lastLevel;

    public static synchronized void b(d_2 listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
            if (lastState != null) {
                listener.n0(lastState, lastMessage, lastResId, lastLevel);
            }
        }
    }

    public static void a(a_2 listener) {
        if (!byteListeners.contains(listener)) {
            byteListeners.add(listener);
        }
    }

    public static void t(d_2 listener) {
        stateListeners.remove(listener);
    }

    public static void s(a_2 listener) {
        byteListeners.remove(listener);
    }

    /** Remembers the state and tells every state listener. */
    public static synchronized void y(String state, String message, int resId, e.a.a.j.d_2 level) {
        Log.i("webTag", "state " + state + " " + message);
        lastState = state;
        lastMessage = message;
        lastResId = resId;
        lastLevel = level;
        for (d_2 listener : stateListeners) {
            listener.n0(state, message, resId, level);
        }
    }
}
