/*
 * Plain static fields with no locking, written by request callbacks and read by the screens.
 */
package app.ui;

/**
 * Startup state shared by the splash and home screens for the life of the process; all false at
 * start.
 */
public class AppStartupFlags {
    public static boolean initialized;
    public static boolean dataLoaded;
    public static boolean configLoaded;
    public static boolean detailsLoaded;
    public static boolean detailsLoading;
}
