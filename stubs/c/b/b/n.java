package c.b.b;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Stand-in for Volley's request (shrunk name c.b.b.n); it is a Volley Request. */
public abstract class n<T> extends Request<T> {
    public n(int method, String url, final p.a_2 errorListener) {
        super(method, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorListener != null) {
                    errorListener.a(new t(error));
                }
            }
        });
    }
}
