package c.i.d;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.p): the interstitial listener registry. */
public class p {
    private static final p INSTANCE = new p();
    public c.i.d.b2.g_2 c_4;

    public static p a() {
        return INSTANCE;
    }
}
