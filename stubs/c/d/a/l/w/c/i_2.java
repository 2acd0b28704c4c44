package c.d.a.l.w.c;

/** Stand-in for Glide's center-crop transformation (shrunk name c.d.a.l.w.c.i_2): a marker the loader reads. */
public class i_2 {
}
