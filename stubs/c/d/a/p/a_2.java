package c.d.a.p;

/** Stand-in for Glide's request options (shrunk name c.d.a.p.a_2): flags, a strategy and a transformation. */
public class a_2 implements Cloneable {
    /** Set flags; 2048 = a transformation is set. */
    public int a;
    /** Whether a transformation may be chosen from the view's scale type. */
    public boolean n = true;
    /** Set by callers after choosing a transformation. */
    public boolean y;
    /** The downsample strategy and the transformation. */
    public c.d.a.l.w.c.l s;
    public Object t;

    /** Whether {@code flag} is set in {@code flags}. */
    public static boolean e(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** A copy of these options. */
    public a_2 b_5() {
        try {
            return (a_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Records the strategy and transformation. */
    public a_2 f(c.d.a.l.w.c.l strategy, Object transformation) {
        s = strategy;
        t = transformation;
        a |= 2048;
        return this;
    }
}
