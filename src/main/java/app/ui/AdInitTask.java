/*
 * Looks up a string on a worker thread, then on the main thread hands the activity to several ad
 * SDK singletons, runs a one-time init under a lock, and schedules a banner. The string is the
 * user id, with the literal "userId" used when it is empty. Init proceeds only if ironInstance.n
 * flips from true to false; otherwise only a refusal is logged. A valid app key leads to
 * registration with t0.c(), and an invalid one leads to INIT_FAILED and listener calls. The saved
 * banner type picks which Runnable is posted two seconds later.
 */
package app.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import c.i.d.g0;
import c.i.d.k0;
import c.i.d.t0;

import com.free.blitzvpn.HomeActivity;
import com.ironsource.adapters.supersonicads.SupersonicConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

// =======================================================================
// Ad initialization task
// =======================================================================
public class AdInitTask extends AsyncTask<Void, Void, String> {
    /**
     * Context for the background call and the object handed to every listener and holder slot
     * below; its adConfig supplies the app key and the banner settings.
     */
    public final HomeActivity activity;

    public AdInitTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground(Void... params) {
        return k0.j().f(activity);
    }

    @Override
    public void onPostExecute(String userId) {
        if (TextUtils.isEmpty(userId)) {
            userId = "userId";
        }

        String adAppKey = activity.adConfig.preferences.getString("ironSource_apKey", "");

        // Offerwall listener
        k0.j().f.a(c.i.d.z1.d_2.a_2.API, "setOfferwallListener(OWListener)", 1);
        k0 ka = k0.j();
        ka.g.b = activity;
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        // Interstitial listener
        k0.j().f.a(c.i.d.z1.d_2.a_2.API, "setInterstitialListener(ISListener)", 1);
        ka = k0.j();
        ka.g.a = activity;

        // Interstitial activity
        c.i.d.a0.b();
        c.i.d.a0 activityHolder = c.i.d.a0.b;
        synchronized (activityHolder) {
            activityHolder.a = activity;
        }

        // Register interstitial
        c.i.d.p.a().c_4 = activity;
        k0.j().z(userId, true);

        // Initialize ads SDK
        k0 ironInstance = k0.j();
        g0 rewardedVideo = g0.REWARDED_VIDEO;
        g0 interstitial = g0.INTERSTITIAL;
        // Holding the instance monitor keeps the flag check and the whole init sequence from
        // interleaving with other blocks synchronized on the same instance.
        synchronized (ironInstance) {
            c.i.d.z1.b_2.INTERNAL.d("");
            AtomicBoolean firstInit = ironInstance.n;
            // compareAndSet(true, false) admits exactly one caller; a null flag or one already
            // false falls to the else branch and logs at level 3.
            if (firstInit != null && firstInit.compareAndSet(true, false)) {
                // Register every ad unit for initialization
                g0[] adUnits = g0.values();
                // Every g0 constant is added to r, which the contains checks below consult for
                // INTERSTITIAL, REWARDED_VIDEO and OFFERWALL.
                for (int i = 0; i < adUnits.length; i++) {
                    g0 adUnit = adUnits[i];
                    ironInstance.r.add(adUnit);
                }
                ironInstance.v = true;
                ironInstance.f.a(c.i.d.z1.d_2.a_2.API, "init(appKey:" + adAppKey + ")", 1);
                c.i.d.e2.c_2.b().a = activity;

                // Store the WebView user agent of the current activity
                c.i.d.f_2 userAgentHolder = c.i.d.f_2.b;
                Activity currentActivity = c.i.d.e2.c_2.b().a;
                // Skipped when no activity was stored; getDefaultUserAgent can throw, and the
                // empty catch lets init continue without a stored agent.
                if (currentActivity != null) {
                    try {
                        c.i.d.e2.h_2.E(currentActivity,
                                userAgentHolder.a = WebSettings.getDefaultUserAgent(currentActivity));
                    } catch (Exception ignored) {
                    }
                }

                ironInstance.w(activity);
                c.i.d.v1.b_2 validation = ironInstance.E(adAppKey);
                if (validation.a) {
                    ironInstance.l = adAppKey;
                    // t gates a one-time event: it is cleared after sending, and sessionDepth is
                    // pre-incremented, so u = 0 is reported as 1.
                    if (ironInstance.t) {
                        JSONObject object = c.i.d.e2.h_2.r(false);
                        try {
                            String androidxInfo = ",androidx=" + c.i.d.e2.h_2.y();
                            if (c.g.b.c.a_2.Y()) {
                                object.put("ext1", "appLanguage=Kotlin" + c.g.b.c.a_2.v0() + androidxInfo);
                            } else {
                                object.put("ext1", "appLanguage=Java" + androidxInfo);
                            }
                            object.put("sessionDepth", ++ironInstance.u);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        c.i.c.b_2 event = new c.i.c.b_2(14, object);
                        c.i.d.w1.g_2.z().k(event);
                        ironInstance.t = false;
                    }
                    // c_4 joins t0's list only when non-null, and always before the instance
                    // itself, which is added next; d then receives the activity, the key and m.
                    if (ironInstance.r.contains(interstitial)) {
                        t0 initManager = t0.c();
                        c.i.d.c0 interstitialManager = ironInstance.c_4;
                        if (interstitialManager != null) {
                            initManager.o.add(interstitialManager);
                        }
                    }
                    t0 initManager = t0.c();
                    initManager.o.add(ironInstance);
                    t0.c().d(activity, adAppKey, ironInstance.m);
                } else {
                    // Invalid key path: t0 gets INIT_FAILED, g is told false for rewarded video
                    // and offerwall, and the text of validation.b is logged.
                    t0.c().e(t0.b_2.INIT_FAILED);
                    if (ironInstance.r.contains(rewardedVideo)) {
                        ironInstance.g.u(false);
                    }
                    if (ironInstance.r.contains(g0.OFFERWALL)) {
                        ironInstance.g.n(false, validation.b);
                    }
                    c.i.d.z1.e_2.c().a(c.i.d.z1.d_2.a_2.API, validation.b.toString(), 1);
                }
            } else {
                ironInstance.f.a(c.i.d.z1.d_2.a_2.API, "Multiple calls to init without ad units are not allowed", 3);
            }
        }

        // Banner after delay based on type
        String bannerType = activity.adConfig.preferences.getString("banner_server_type", "");
        Log.i("webTag", "loadBannerAd:adtyp is  " + bannerType);
        Log.i("webTag", "loadBannerAd:ad id is " + activity.adConfig.getBannerId());

        // Any other value, including the empty default, loads no banner; new Handler() binds to
        // the main looper here because onPostExecute runs on the main thread.
        if (bannerType.equals("admob")) {
            new Handler().postDelayed(new AdMobBannerTask(activity), 2000);
        } else if (bannerType.equals("ironSource")) {
            new Handler().postDelayed(new IronSourceBannerTask(activity), 2000);
        }
    }
}
