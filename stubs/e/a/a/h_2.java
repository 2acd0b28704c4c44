/* Stand-in for the OpenVPN client library's VPN profile (shrunk name e.a.a.h_2). Own code written from its callers. */
package e.a.a;

import android.content.Context;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** A VPN profile, as ConfigParser builds it from a config; stored by ProfileManager (Java serialization). */
public class h_2 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** One `remote host port [proto]` line. */
    public static class Remote implements Serializable {
        private static final long serialVersionUID = 1L;
        public final String host;
        public final int port;
        /** The remote's own proto, or null for the profile's. */
        public final String proto;

        public Remote(String host, int port, String proto) {
            this.host = host;
            this.port = port;
            this.proto = proto;
        }
    }

    /** True when the app list V applies to this profile. */
    public boolean W;
    /** Packages of the apps the server list names as blocked. */
    public Set<String> V = new HashSet<>();
    /** The profile's name. */
    public String b;
    /** The username, or null when none is stored. */
    public String w;
    /** The saved password, or null when none is saved. */
    public String v_2;
    /** The profile's id; ProfileManager keys profiles by its string. */
    public UUID g0 = UUID.randomUUID();
    /** The remotes in config order. */
    public List<Remote> remotes = new ArrayList<>();
    /** The config's `proto` (default udp). */
    public String proto = "udp";
    /** True when the config has `auth-user-pass`: a username and password are asked. */
    public boolean authUserPass;
    /** True when the config has `askpass`: a private-key password is asked. */
    public boolean askPass;

    /** Called by e.a.a.g_2 with a code for this profile; only logs it. */
    public void e(Context context, int code) {
        Log.i("webTag", "profile " + b + ": event " + code);
    }
}
