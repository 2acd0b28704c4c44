package b.b.c;

import android.app.Activity;

/** Stand-in for AppCompat's activity base (shrunk name b.b.c.h_2): a plain platform activity. */
public class h_2 extends Activity {
}
