package c.i.d;

import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;

import c.i.d.z1.c_2;
import c.i.d.z1.d_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the IronSource ad SDK (shrunk name c.i.d.k0): the one shared SDK object. It keeps
 * the listeners and init state the app sets, logs each call and never has an ad.
 */
public class k0 {
    private static final k0 INSTANCE = new k0();

    /** The SDK logger. */
    public final d_2 f = new d_2();
    /** The listeners the app registers. */
    public final Listeners g = new Listeners();
    /** Ad units asked for at init. */
    public final Set<g0> r = new HashSet<>();
    /** True until the first init; only that init runs. */
    public final AtomicBoolean n = new AtomicBoolean(true);
    /** Offerwall manager; its offerwall is never available. */
    public final v0 d = new v0();
    /** Mediation manager, told of pause and resume. */
    public final m e = new m();
    /** Interstitial manager. */
    public final c0 c_4 = new c0();
    /** Server configuration; never arrives, so null. */
    public Config k_2;
    /** Init flags: units set, first-init event pending. */
    public boolean v, t = true;
    /** App key, user id. */
    public String l, m;
    /** Session depth. */
    public int u;

    public static k0 j() {
        return INSTANCE;
    }

    /** The advertising id stand-in: the device's ANDROID_ID (may be null). */
    public String f(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Sets the user id. */
    public void z(String userId, boolean isFromPublisher) {
        f.a(d_2.a_2.API, "setUserId(userId:" + userId + ")", 1);
        m = userId;
    }

    /** Sets the current activity. */
    public void w(Activity activity) {
        c.i.d.e2.c_2.b().a = activity;
    }

    /** Validates the app key: any non-empty key is usable. */
    public c.i.d.v1.b_2 E(String appKey) {
        c.i.d.v1.b_2 result = new c.i.d.v1.b_2();
        result.a = !TextUtils.isEmpty(appKey);
        result.b = result.a ? null : c.g.b.c.a_2.e("Init Fail - appKey is missing", "Mediation");
        return result;
    }

    /** Whether the offerwall finished initializing: never. */
    public boolean t() {
        return false;
    }

    /** Shows the offerwall of a placement; there is none. */
    public void A(String placementName) {
        f.a(d_2.a_2.API, "showOfferwall(" + placementName + "): no offerwall", 1);
    }

    /** Loads a banner into the layout; no ad is loaded. */
    public void u(j0 banner, String placementName) {
        f.a(d_2.a_2.API, "loadBanner(" + placementName + "): no banner ad", 1);
    }

    /** Server configuration: configurations c_4, their offerwall part c, its default placement b(). */
    public static class Config {
        public Config c_4, c;

        public c.i.d.a2.k b() {
            return null;
        }
    }

    /** The app's listeners: a interstitial, b offerwall. */
    public static class Listeners {
        public c.i.d.b2.g_2 a;
        public c.i.d.b2.m b;

        /** Rewarded-video availability; no rewarded listener is kept. */
        public void u(boolean available) {
        }

        /** Offerwall availability. */
        public void n(boolean available, c_2 error) {
            if (b != null) {
                b.m(available);
            }
        }

        /** Offerwall show failed. */
        public void o(c_2 error) {
            if (b != null) {
                b.o(error);
            }
        }
    }
}
