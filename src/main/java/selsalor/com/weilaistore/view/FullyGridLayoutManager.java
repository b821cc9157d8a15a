package selsalor.com.weilaistore.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid for RecyclerViews placed inside scrolling pages: GridLayoutManager's auto-measure lets a
 * wrap_content RecyclerView take the full height of all its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
