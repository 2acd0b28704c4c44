package c.i.d.z1;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.z1.c_2): an error. */
public class c_2 {
    public final String a;

    public c_2(String message) {
        a = message;
    }

    @Override
    public String toString() {
        return a;
    }
}
