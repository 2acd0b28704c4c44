package androidx.recyclerview.widget;

/** Stand-in for RecyclerView's DefaultItemAnimator; animations are not played. */
public class DefaultItemAnimator {
}
