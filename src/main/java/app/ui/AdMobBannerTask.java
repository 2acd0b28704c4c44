/*
 * Builds an AdMob banner in code, sizes it SMART_BANNER with the unit id from adConfig, adds it to
 * the adMobView container, requests an ad, then makes the container visible.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.free.blitzvpn.HomeActivity;
import com.free.blitzvpn.R;
import com.google.android.gms.ads.AdRequest;

public class AdMobBannerTask implements Runnable {
    public final HomeActivity activity;

    public AdMobBannerTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The container must be a RelativeLayout, since it is cast to one below to add the banner.
        View adView = activity.findViewById(R.id.adMobView);

        com.google.android.gms.ads.AdView adView1 = new com.google.android.gms.ads.AdView(activity.getApplicationContext());
        adView1.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView1.setAdUnitId(activity.adConfig.getBannerId());
        ((RelativeLayout) adView).addView(adView1);

        AdRequest request = new AdRequest.Builder().build();
        adView1.loadAd(request);
        adView.setVisibility(View.VISIBLE);

        Log.i("webTag", "admob banner is run");
    }
}
