package teldevik.com.tap.commons;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.util.Utils;

/**
 * Equal gaps (in dp) between the columns and rows of a grid; includeEdge adds the gap on the
 * outer edges too.
 */
public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = Utils.dpToPx(spacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int column = column(view.getLayoutParams(), position);
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) outRect.top = spacing;
        }
    }

    private int column(ViewGroup.LayoutParams params, int position) {
        if (params instanceof StaggeredGridLayoutManager.LayoutParams)
            return ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        if (params instanceof GridLayoutManager.LayoutParams)
            return ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        return position % spanCount;
    }
}
