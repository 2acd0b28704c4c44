package com.google.android.gms.ads;

/** Stand-in for AdMob's ad listener; no ad ever loads, so it is never called. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
