/*
 * Binds the thankyou_error layout to an ErrorPresenter. Its errorMessage fills the text view, its
 * showRetry drives the retry button's visibility, and its retry method handles clicks on that
 * button. setErrorModel observes the presenter in slot 0, sets bit 0x1 and requests a rebind.
 * executeBindings then reads the presenter's public fields and installs a reused click listener.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.ErrorPresenter;

public class ErrorView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout errorContainer;
    public final CustomFontTextView errorMessage;
    public final CustomFontButton retry;
    private ErrorPresenter mErrorModel;
    /**
     * Created on the first pass with a non-null presenter and reused afterwards; only its target
     * presenter is swapped.
     */
    private OnClickListenerImpl mErrorModelRetryAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 presenter set or reported all-changed, 0x2 full refresh; the value is -1
     * until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public ErrorView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Maps the three tagged views by slot: 0 container, 1 message, 2 retry button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.errorContainer = (LinearLayout) bindings[0];
        this.errorContainer.setTag(null);
        this.errorMessage = (CustomFontTextView) bindings[1];
        this.errorMessage.setTag(null);
        this.retry = (CustomFontButton) bindings[2];
        this.retry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // change value of field in java code
        boolean variableSet = true;
        // Only errorModel is accepted and other ids return false; a value of another type throws
        // ClassCastException.
        if (BR.errorModel == variableId) {
            setErrorModel((ErrorPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setErrorModel(ErrorPresenter errorModel) {
        // Observes the new presenter in slot 0 so its notifications reach onFieldChange; null only
        // unregisters.
        updateRegistration(0, errorModel);
        this.mErrorModel = errorModel;
        // change the dirty flag by first variable
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorModel);
        super.requestRebind();
    }

    public ErrorPresenter getErrorModel() {
        return this.mErrorModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorModel((ErrorPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorModel(ErrorPresenter errorModel, int fieldId) {
        // Only BR._all marks the presenter dirty; notifications about one specific property are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // initialize dirty flag
            mDirtyFlags = 0;
        }
        final ErrorPresenter errorModel = mErrorModel;
        String errorModelErrorMessage = null;
        boolean errorModelShowRetry = false;
        OnClickListenerImpl errorModelRetryAndroidViewViewOnClickListener = null;

        // With a null presenter this block is skipped, leaving a null message, showRetry false and
        // a null listener.
        if ((dirtyFlags & 0x3L) != 0 && errorModel != null) {
            // reuse the cached click listener
            if (this.mErrorModelRetryAndroidViewViewOnClickListener == null) {
                errorModelRetryAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mErrorModelRetryAndroidViewViewOnClickListener = errorModelRetryAndroidViewViewOnClickListener;
            } else {
                errorModelRetryAndroidViewViewOnClickListener = this.mErrorModelRetryAndroidViewViewOnClickListener;
            }
            // errorModel is non-null here, so setValue returns the listener itself, now pointing
            // at this presenter.
            errorModelRetryAndroidViewViewOnClickListener = errorModelRetryAndroidViewViewOnClickListener.setValue(errorModel);
            // The public fields are read once per pass. Later changes to them show only after a
            // BR._all notification or another setErrorModel.
            errorModelShowRetry = errorModel.showRetry;
            errorModelErrorMessage = errorModel.errorMessage;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // do actual change in view
            TextViewBindingAdapter.setText(this.errorMessage, errorModelErrorMessage);
            BindAdapterMethods.showHide(this.retry, errorModelShowRetry);
            // Runs on every pass with 0x1 or 0x2 set, so a null presenter clears the button's
            // click listener.
            this.retry.setOnClickListener(errorModelRetryAndroidViewViewOnClickListener);
        }
    }

    public static ErrorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ErrorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates thankyou_error into root and returns the binding, cast to this
        // class.
        return (ErrorView) DataBindingUtil.<ErrorView>inflate(inflater, R.layout.thankyou_error, root, attachToRoot, bindingComponent);
    }

    public static ErrorView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ErrorView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then bind validates the root's tag.
        return bind(inflater.inflate(R.layout.thankyou_error,
                null, false), bindingComponent);
    }

    public static ErrorView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ErrorView bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException before a view is mapped.
        if (!"layout/thankyou_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorView(bindingComponent, view);
    }

    /**
     * Static, so it holds no reference to the binding; one instance is kept per binding and is
     * retargeted by setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ErrorPresenter value;

        public OnClickListenerImpl setValue(ErrorPresenter value) {
            this.value = value;
            // For a null presenter it returns null, so the caller installs no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {

            // In this file setValue is only called with a non-null presenter, so value is set
            // whenever this listener is on the button.
            this.value.retry(view);

        }
    }
}
