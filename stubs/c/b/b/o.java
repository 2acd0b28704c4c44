package c.b.b;

import com.android.volley.Network;
import com.android.volley.RequestQueue;

/** Stand-in for Volley's request queue (shrunk name c.b.b.o); it is Volley's RequestQueue. */
public class o extends RequestQueue {
    /** The queue's disk cache. */
    public final c.b.b.v.d_2 e;

    public o(c.b.b.v.d_2 cache, Network network) {
        super(cache, network);
        e = cache;
    }

    /** Adds a request. */
    public <T> n<T> a(n<T> request) {
        add(request);
        return request;
    }

    /** Registers a listener run on the main thread after each request's own listener. */
    @SuppressWarnings("unchecked")
    public <T> void b(final a_2<T> listener) {
        addRequestFinishedListener(new RequestFinishedListener<T>() {
            @Override
            public void onRequestFinished(com.android.volley.Request<T> request) {
                listener.a((n<T>) request);
            }
        });
    }

    /** Stand-in for Volley's RequestFinishedListener. */
    public interface a_2<T> {
        void a(n<T> request);
    }
}
