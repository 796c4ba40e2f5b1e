package teldevik.com.tap.commons;

import android.databinding.ViewDataBinding;

/**
 * Fills a ViewStub: getId names the stub, bindData receives the binding of the inflated layout.
 */
public interface BindingHelper {
    int getId();

    void bindData(ViewDataBinding binding);
}
