package teldevik.com.tap.commons.Views;

import android.content.Context;

/**
 * An entry of a CustomListPicker.
 */
public interface CustomListPickerModel {
    CharSequence getDisplayString(Context context);
}
