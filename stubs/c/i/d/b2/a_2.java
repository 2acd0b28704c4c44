package c.i.d.b2;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.b2.a_2): the banner listener; no banner ever loads, so it is told nothing. */
public interface a_2 {
}
