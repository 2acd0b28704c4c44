package c.g.d.t;

import java.util.Map;

/** Stand-in for Firebase Cloud Messaging's push message (shrunk name c.g.d.t.s): i() is its data map. */
public class s {
    public final Map<String, String> a;

    public s(Map<String, String> data) {
        a = data;
    }

    public Map<String, String> i() {
        return a;
    }
}
