package androidx.core.view;

import android.view.Gravity;

/** Stand-in for androidx.core's GravityCompat: the platform's relative gravity constant. */
public class GravityCompat {

    public static final int START = Gravity.START;
}
