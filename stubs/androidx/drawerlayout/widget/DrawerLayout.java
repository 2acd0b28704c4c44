package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX's DrawerLayout: a FrameLayout whose children laid out with a left/right
 * (start/end) gravity are drawers, hidden until opened and then shown over the content.
 */
public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides each drawer child as it is added. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    /** Absolute horizontal side (LEFT or RIGHT) of a child's layout gravity, 0 for content. */
    private int side(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return absolute(gravity == -1 ? 0 : gravity);
    }

    private int absolute(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /** Finds the drawer child on the side of the given gravity (START resolves by layout direction). */
    public View findDrawerWithGravity(int gravity) {
        int wanted = absolute(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (wanted != 0 && side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Tells whether the drawer view is open. */
    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Opens the drawer view over the content, fading it in when animate is set. */
    public void openDrawer(View drawer, boolean animate) {
        // Any view is shown and faded in, drawer or not; AndroidX throws IllegalArgumentException
        // for a view that is not a drawer, and slides drawers in.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (animate) {
            drawer.setAlpha(0f);
            drawer.animate().alpha(1f);
        }
    }

    /** Closes the drawer on the side of the given gravity. */
    public void closeDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        // With no drawer on that side nothing happens here, unlike AndroidX, which throws
        // IllegalArgumentException; a found drawer is hidden at once rather than slid shut.
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    /** Names a gravity for messages: START, END, LEFT, RIGHT or its hex value. */
    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.START) == Gravity.START) {
            return "START";
        } else if ((gravity & Gravity.END) == Gravity.END) {
            return "END";
        } else if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        } else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
