package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidX's RecyclerView: a LinearLayout that holds one row per adapter item, each
 * made and bound by the adapter, laid out in the layout manager's orientation. Rows are not
 * recycled or scrolled.
 */
public class RecyclerView extends LinearLayout {

    public Adapter adapter;
    public boolean reverseLayout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation == 0 ? HORIZONTAL : VERTICAL);
        reverseLayout = layoutManager.reverseLayout;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    /** Item animations are not played by this stand-in. */
    public void setItemAnimator(DefaultItemAnimator itemAnimator) {
    }

    /** Replaces all rows with freshly made and bound ones. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type is always 0 here; AndroidX asks the adapter's getItemViewType for each
            // position.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView, reverseLayout ? 0 : getChildCount());
        }
    }

    /** Makes and binds the rows of a list. */
    public static abstract class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    /** Holds one row's view. */
    public static abstract class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
