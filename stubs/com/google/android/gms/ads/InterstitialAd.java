package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's interstitial ad: never loads, so never shows. The context may be null. */
public class InterstitialAd {
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad is loaded. */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        // Always false in this stub, whereas AdMob's isLoaded turns true once an ad has loaded.
        return false;
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }
}
