package com.unity3d.ads;

import android.app.Activity;

/** Stand-in for Unity Ads: initialize only records that it ran; no ad becomes ready or shows. */
public class UnityAds {
    private static boolean initialized;

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        // The game id and listener are ignored: unlike Unity Ads, which reports readiness and
        // finished ads through the listener, this stub never calls it back.
        initialized = true;
    }

    /** Shows nothing: no ad is ever ready. */
    public static void show(Activity activity) {
    }
}
