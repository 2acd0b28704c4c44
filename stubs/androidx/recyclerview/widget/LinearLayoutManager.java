package androidx.recyclerview.widget;

/** Stand-in for AndroidX's LinearLayoutManager: the orientation (0 horizontal, 1 vertical) and order of rows. */
public class LinearLayoutManager {

    final int orientation;
    final boolean reverseLayout;

    /**
     * AndroidX's constructor also takes a Context first.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
