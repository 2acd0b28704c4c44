package c.g.b.c;

import c.i.d.z1.c_2;

/**
 * Stand-in for a merged static helper of shrunk libraries (shrunk name c.g.b.c.a_2): the IronSource
 * ad SDK's init error and Kotlin checks.
 */
public class a_2 {
    /** An ad unit init error. */
    public static c_2 e(String message, String adUnit) {
        return new c_2("Init error of " + adUnit + ": " + message);
    }

    /** Whether the app is written in Kotlin: no. */
    public static boolean Y() {
        return false;
    }

    /** The Kotlin version. */
    public static String v0() {
        return "none";
    }
}
