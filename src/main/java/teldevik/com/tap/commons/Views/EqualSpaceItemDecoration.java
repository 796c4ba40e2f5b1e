package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Spacing (in dp) around the rows of a vertical list: every row gets the bottom gap, the first
 * row also the top gap. A given side value replaces the spacing on that side.
 */
public class EqualSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int top, left, bottom, right;

    public EqualSpaceItemDecoration(Context context, int space, Integer top, Integer left, Integer bottom, Integer right) {
        this.top = px(context, top != null ? top : space);
        this.left = px(context, left != null ? left : space);
        this.bottom = px(context, bottom != null ? bottom : space);
        this.right = px(context, right != null ? right : space);
    }

    private static int px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? top : 0;
    }
}
