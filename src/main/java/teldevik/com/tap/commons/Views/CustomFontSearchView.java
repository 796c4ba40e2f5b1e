package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;

public class CustomFontSearchView extends SearchView {
    public CustomFontSearchView(Context context) {
        super(context);
    }

    public CustomFontSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
