package c.d.a.l.w.c;

/** Stand-in for Glide's downsample strategies (shrunk name c.d.a.l.w.c.l). */
public class l {
    /**
     * Name-only values; Glide's downsample strategies also compute scale factors.
     */
    public static final l a = new l("fit center");
    public static final l b = new l("center inside");
    public static final l c_4 = new l("center outside");
    private final String name;

    l(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
