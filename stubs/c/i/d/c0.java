package c.i.d;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.c0): the interstitial manager; it has no ad. */
public class c0 {
}
