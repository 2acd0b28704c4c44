package c.d.a.l.w.c;

/** Stand-in for Glide's fit-center transformation (shrunk name c.d.a.l.w.c.q): a marker the loader reads. */
public class q {
}
