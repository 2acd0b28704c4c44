package c.b.b.v;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** Stand-in for Volley's disk cache (shrunk name c.b.b.v.d_2); it is Volley's DiskBasedCache. */
public class d_2 extends DiskBasedCache {
    public d_2(File dir) {
        super(dir);
    }

    /** Clears the cache. */
    public void a() {
        clear();
    }
}
