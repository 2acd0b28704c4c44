package c.i.d;

import android.app.Activity;
import android.widget.FrameLayout;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.j0): the banner layout; it loads nothing. */
public class j0 extends FrameLayout {
    public c.i.d.b2.a_2 listener;

    public j0(Activity activity, t size) {
        super(activity);
    }

    public void setBannerListener(c.i.d.b2.a_2 listener) {
        this.listener = listener;
    }
}
