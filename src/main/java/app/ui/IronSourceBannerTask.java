/*
 * Runnable posted from AdInitTask that creates a banner view of size t.e for the activity, inserts
 * it into the footer layout, attaches a BannerLayoutListener and passes it to k0.j().u with an
 * empty string. It logs the createBanner API call first and stores the activity on c_2.b() before
 * constructing the view.
 */
package app.ui;

import android.util.Log;
import android.widget.FrameLayout;

import c.i.d.j0;
import c.i.d.k0;

import com.free.blitzvpn.HomeActivity;
import com.free.blitzvpn.R;

public class IronSourceBannerTask implements Runnable {
    public final HomeActivity activity;

    public IronSourceBannerTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        createAndloadIronSourceBanner();
    }

    private void createAndloadIronSourceBanner() {
        Log.i("webTag", "createAndloadIronSourceBanner: is run0");
        // R.id.banner_footer must be a FrameLayout. The banner is inserted at index 0, under
        // existing children, filling both dimensions.
        FrameLayout bannerLayout = (FrameLayout) activity.findViewById(R.id.banner_footer);
        c.i.d.t bannerSize = c.i.d.t.e;
        k0.j().f.a(c.i.d.z1.d_2.a_2.API, "createBanner()", 1);

        c.i.d.e2.c_2.b().a = activity;
        j0 mIronSourceBannerLayout = new j0(activity, bannerSize);
        bannerLayout.addView(mIronSourceBannerLayout, 0,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        Log.i("webTag", "createAndloadIronSourceBanner: is run1");
        // The listener is attached after the view is in the layout and before u receives it.
        mIronSourceBannerLayout.setBannerListener(new BannerLayoutListener(activity, bannerLayout));
        k0.j().u(mIronSourceBannerLayout, "");
    }
}
