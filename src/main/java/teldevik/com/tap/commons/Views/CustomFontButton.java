/*
 * A button whose typeface can be set from an XML attribute. Two methods switch it between a
 * selected and an unselected look by changing its background, text colour and font together.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;

public class CustomFontButton extends AppCompatButton {

    public static final int STYLE_TYPE_SELECTED = 1;
    public static final int STYLE_TYPE_UNSELECTED = 0;

    public CustomFontButton(Context context) {
        super(context);
        init(null);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }


    public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init(AttributeSet attrs) {
        // Skipped in the layout editor and when the button is built from code without attributes,
        // so those buttons keep the default font.
        if (!isInEditMode() && attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontBTN);
            // Index 0 is the first attribute of the CustomFontBTN styleable; if it is missing,
            // only an error is logged.
            String fontName = array.getString(0);
            if (fontName != null) {
                setTypeface(Typefaces.get(getContext(), fontName));
            } else {
                Log.e("CustomButton", "font is null");
            }
            // The TypedArray is released here whether or not a font was found.
            array.recycle();
        }
    }

    public void setButtonUnSelected(){
        Utils.setButtonBackground(this,R.color.buttonIconColorSelected);
        setTextColor(getResources().getColor(R.color.primaryTextColor));
        setTypeface(Utils.getTitleTypeFace(getContext(), R.string.font_roboto_regular_full));
    }

    public void setButtonSelected(){
        Utils.setButtonBackground(this,R.color.buttonBackgroundColor);
        setTextColor(getResources().getColor(R.color.buttonTextColor));
        setTypeface(Utils.getTitleTypeFace(getContext(), R.string.font_roboto_medium_full));
    }

}
