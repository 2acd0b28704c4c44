package com.google.android.gms.ads;

/** Stand-in for AdMob's ad size: width and height in dp (-1 full width, -2 automatic height). */
public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
