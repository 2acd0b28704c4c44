/* Stand-in for the OpenVPN client library's status hub, VpnStatus. Own code written from its callers. */
package de.blinkt.openvpn.core;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Passes the VPN state to its listeners; a new state listener gets the last state at once. */
public class VpnStatus {
    /** Hears state changes. */
    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level);

        void setConnectedVPN(String uuid);
    }

    /** Hears byte counts. */
    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    /**
     * Nothing in this stub ever calls these listeners, whereas OpenVPN for Android reports traffic
     * counts to them while a tunnel runs.
     */
    static final List<ByteCountListener> byteListeners = new CopyOnWriteArrayList<>();
    static String lastState;
    static String lastMessage;
    static int lastResId;
    static ConnectionStatus lastLevel;

    public static synchronized void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
            if (lastState != null) {
                listener.updateState(lastState, lastMessage, lastResId, lastLevel);
            }
        }
    }

    public static void addByteCountListener(ByteCountListener listener) {
        if (!byteListeners.contains(listener)) {
            byteListeners.add(listener);
        }
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteListeners.remove(listener);
    }

    /** Remembers the state and tells every state listener. */
    public static synchronized void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        Log.i("webTag", "state " + state + " " + message);
        lastState = state;
        lastMessage = message;
        lastResId = resId;
        lastLevel = level;
        for (StateListener listener : stateListeners) {
            listener.updateState(state, message, resId, level);
        }
    }
}
