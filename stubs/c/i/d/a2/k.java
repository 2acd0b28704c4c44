package c.i.d.a2;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.a2.k): an ad placement, b its name. */
public class k {
    public String b;
}
