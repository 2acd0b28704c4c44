package b.n;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** Stand-in for Volley's queue factory (shrunk name b.n.a_2); hands on to Volley 1.0.19. */
public class a_2 {
    /** Makes and starts a queue with a disk cache in the context's cache folder, over HttpURLConnection. */
    public static c.b.b.o z(Context context) {
        c.b.b.v.d_2 cache = new c.b.b.v.d_2(new File(context.getCacheDir(), "volley"));
        c.b.b.o queue = new c.b.b.o(cache, new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
