package androidx.fragment.app;

/**
 * Stand-in for AndroidX's Fragment: the platform fragment, so a layout's fragment tag on a plain
 * activity instantiates it and shows the view from onCreateView.
 */
public class Fragment extends android.app.Fragment {

    /** The owner that observers of this fragment's view register with: the fragment itself. */
    public Object getViewLifecycleOwner() {
        // Returned even before the view exists; AndroidX throws IllegalStateException when the
        // view is null.
        return this;
    }
}
