package b.v.b;

/** Stand-in for RecyclerView's default item animator (shrunk name b.v.b.k); animations are not played. */
public class k {
}
