package c.i.d;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.t): a banner size; e is the smart banner. */
public class t {
    public static final t e = new t();
}
