package c.d.a.p.h;

import android.widget.ImageView;

/** Stand-in for Glide's Drawable image-view target (shrunk name c.d.a.p.h.d_2). */
public class d_2 extends e_2 {
    public d_2(ImageView view) {
        super(view);
    }
}
