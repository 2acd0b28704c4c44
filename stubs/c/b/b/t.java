package c.b.b;

import com.android.volley.VolleyError;

/** Stand-in for Volley's error (shrunk name c.b.b.t): carries the VolleyError. */
public class t extends Exception {
    public t(VolleyError error) {
        super(error);
    }

    @Override
    public String toString() {
        return String.valueOf(getCause());
    }
}
