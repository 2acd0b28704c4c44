package c.d.a.p.h;

import android.widget.ImageView;

/** Stand-in for Glide's Bitmap image-view target (shrunk name c.d.a.p.h.b_2). */
public class b_2 extends e_2 {
    public b_2(ImageView view) {
        super(view);
    }
}
