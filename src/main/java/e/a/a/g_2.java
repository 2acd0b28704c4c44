/*
 * Captures a target and a context so that target.e(context, 5) can run later on whichever thread
 * runs this Runnable.
 */
package e.a.a;

import android.content.Context;

public class g_2 implements Runnable {
    public final h_2 target;
    public final Context context;

    public g_2(h_2 target, Context context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public void run() {
        target.e(this.context,5);
    }
}
