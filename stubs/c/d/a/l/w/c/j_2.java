package c.d.a.l.w.c;

/** Stand-in for Glide's center-inside transformation (shrunk name c.d.a.l.w.c.j_2): a marker the loader reads. */
public class j_2 {
}
