package c.d.a.r;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for Glide's main-thread executor (shrunk name c.d.a.r.e_2). */
public class e_2 {
    /** Runs at once on the main thread, else posts to it. */
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Runs inline when already on the main thread, unlike Glide's main-thread executor,
            // which always posts.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                new Handler(Looper.getMainLooper()).post(command);
            }
        }
    };
}
