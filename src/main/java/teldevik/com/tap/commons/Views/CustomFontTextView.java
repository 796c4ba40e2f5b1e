package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import teldevik.com.tap.R;

/**
 * Text view in the app font: the font asset named by the CustomFontBTN attribute, else the
 * regular font. The text style of the layout is kept.
 */
public class CustomFontTextView extends AppCompatTextView {
    public CustomFontTextView(Context context) {
        super(context);
        init(null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (isInEditMode()) return;
        String fontName = null;
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontBTN);
            fontName = array.getString(0);
            array.recycle();
        }
        if (fontName == null) fontName = getContext().getString(R.string.font_roboto_regular_full);
        Typeface typeface = Typefaces.get(getContext(), fontName);
        if (typeface != null) setTypeface(typeface, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
    }
}
