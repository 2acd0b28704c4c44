package c.i.d.z1;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.z1.e_2): the logger manager, the SDK's shared logger. */
public class e_2 {
    public static d_2 c() {
        return c.i.d.k0.j().f;
    }
}
