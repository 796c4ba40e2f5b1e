package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CustomNonResponsiveRecylerView extends RecyclerView {
    public CustomNonResponsiveRecylerView(Context context) {
        super(context);
    }

    public CustomNonResponsiveRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNonResponsiveRecylerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
