package teldevik.com.tap.commons;

import android.content.Context;
import android.databinding.BaseObservable;

import teldevik.com.tap.CustomException;

/**
 * Bindable wrapper around one data item, holding the context it is shown in.
 */
public abstract class BaseViewModel<T> extends BaseObservable {
    public T data;
    private final Context context;

    public BaseViewModel(T data, Context context) {
        this.data = data;
        this.context = context;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Throws when the model was not made with a live BaseActivity.
     */
    public BaseActivity getActivity() throws CustomException {
        if (context instanceof BaseActivity) {
            return new ActivityContainer((BaseActivity) context).getActivity();
        }
        throw new CustomException("Activity is null");
    }
}
