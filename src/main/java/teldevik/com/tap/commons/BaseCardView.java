package teldevik.com.tap.commons;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Card used as the root of list rows.
 */
public class BaseCardView extends CardView {
    public BaseCardView(Context context) {
        super(context);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Height in px, or a LayoutParams constant such as WRAP_CONTENT.
     */
    @BindingAdapter("layout_height")
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * Bottom margin in px; the other margins are kept.
     */
    @BindingAdapter("layout_marginBottom")
    public static void setMarginBottom(View view, float margin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.bottomMargin = (int) margin;
            view.setLayoutParams(params);
        }
    }
}
