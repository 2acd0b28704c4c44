package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for AppCompat's AppCompatActivity, the base of every screen: a plain platform activity. */
public class AppCompatActivity extends Activity {
}
