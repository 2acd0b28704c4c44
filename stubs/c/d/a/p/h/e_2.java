package c.d.a.p.h;

import android.widget.ImageView;

/** Stand-in for Glide's image-view target base (shrunk name c.d.a.p.h.e_2). */
public abstract class e_2 {
    public final ImageView a;

    public e_2(ImageView view) {
        a = view;
    }
}
