package c.d.a;

import android.content.Context;

import com.bumptech.glide.DrawableRequestBuilder;

import java.util.concurrent.Executor;

/** Stand-in for Glide's request builder (shrunk name c.d.a.g_2); {@link #s} hands the load on to Glide 3.7.0. */
public class g_2 extends c.d.a.p.a_2 {
    /** The model (the picture's address). */
    public Object H;
    /** Whether a model is set. */
    public boolean K;
    /** The transcode class. */
    public final Class E;
    private final h_2 manager;

    public g_2(b_2 glide, h_2 manager, Class transcodeClass, Context context) {
        this.manager = manager;
        E = transcodeClass;
    }

    /** Loads the model into the target's image view with the options' transformation. */
    public c.d.a.p.h.e_2 s(final c.d.a.p.h.e_2 target, Object listener, c.d.a.p.a_2 options, Executor executor) {
        // The listener argument is never called here, unlike Glide, which reports each load's
        // outcome to it.
        DrawableRequestBuilder<Object> request = manager.r.load(H);
        if (options.t instanceof c.d.a.l.w.c.i_2) {
            request = request.centerCrop();
        } else if (options.t instanceof c.d.a.l.w.c.q) {
            request = request.fitCenter();
        } else if (options.t != null) {
            request = request.dontTransform();
        }
        final DrawableRequestBuilder<Object> load = request;
        executor.execute(() -> load.into(target.a));
        return target;
    }
}
