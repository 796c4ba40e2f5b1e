package teldevik.com.tap.commons.Views.step;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;

/**
 * A bindable entry that sets itself on the binding of its row.
 */
public abstract class BaseEntries extends BaseObservable {
    public abstract void bindData(ViewDataBinding binding);
}
