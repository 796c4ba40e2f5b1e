package teldevik.com.tap.commons;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Attaches itself to the field and passes every change of its text to the listener.
 */
public class CustomTextWatcher implements TextWatcher {
    private final SearchListener searchListener;

    public CustomTextWatcher(AppCompatEditText editText, SearchListener searchListener) {
        this.searchListener = searchListener;
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (searchListener != null) searchListener.onSearch(s.toString());
    }
}
