/*
 * Holds the static endpoint table used by the splash and home requests, as fixed file names
 * appended to base.
 */
package app.ui;

/**
 * The backend's four addresses, built once from the base address in the system property
 * blitzvpn.backend (default this machine's loopback), given a single trailing "/".
 */
public class AppDetailsUrlHolder {
    public static final String base = System.getProperty("blitzvpn.backend", "http://127.0.0.1:8080/")
            .replaceFirst("/*$", "/");
    /** Ad config: an object with the array "admobe". */
    public static String url = base + "ads.json";
    /** Splash details: house ad and newest version code. */
    public static String detailsUrl = base + "details.json";
    /** Server list: arrays "free" and "blocked". */
    public static String appDetailsUrl = base + "servers.json";
    /** Server configs: array "ovpn_file". */
    public static String fileDetailsUrl = base + "files.json";
}
