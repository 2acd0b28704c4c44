package c.i.c;

import org.json.JSONObject;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.c.b_2): an event, a its id, b its data. */
public class b_2 {
    public final int a;
    public final JSONObject b;

    public b_2(int id, JSONObject data) {
        a = id;
        b = data;
    }
}
