/*
 * Listener set on the banner view built in IronSourceBannerTask; it keeps the footer FrameLayout
 * it receives and does not store the activity.
 */
package app.ui;

import android.widget.FrameLayout;

import com.free.blitzvpn.HomeActivity;

public class BannerLayoutListener implements c.i.d.b2.a_2 {
    public final FrameLayout bannerLayout;

    public BannerLayoutListener(HomeActivity activity, FrameLayout bannerLayout) {
        this.bannerLayout = bannerLayout;
    }
}
