/*
 * Binds the terms-and-conditions layout: it finds the toolbar and the HTML text view and holds an
 * event-presenter variable. No view takes a value from that variable. The same dirty-flag mask as
 * in the other bindings is set and cleared, but executeBindings only clears it. Calling setModel
 * stores the presenter without marking anything dirty or requesting a rebind.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;

public class ActivityTermsAndConditionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Both views have ids and carry no expressions; slot 0 is the root view.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.html_text, 2);
    }
    // views
    public final org.sufficientlysecure.htmltextview.HtmlTextView htmlText;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private teldevik.com.tap.events.presenter.EventsModelPresenter mModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, and mapBindings fills three slots: the root, the
        // toolbar and the HTML text view.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.htmlText = (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[2];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit, and it replaces whatever mask was there before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a wrong type for the model id throws at the cast.
        if (BR.model == variableId) {
            setModel((teldevik.com.tap.events.presenter.EventsModelPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The presenter is only stored: no observer is registered, no dirty bit is set and no rebind
     * is requested.
     */
    public void setModel(teldevik.com.tap.events.presenter.EventsModelPresenter Model) {
        this.mModel = Model;
    }
    public teldevik.com.tap.events.presenter.EventsModelPresenter getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((teldevik.com.tap.events.presenter.EventsModelPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(teldevik.com.tap.events.presenter.EventsModelPresenter Model, int fieldId) {
        // Only a whole-object change marks bit 0x1; notifications for single properties return
        // false.
        if (fieldId == teldevik.com.tap.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock and there is nothing to apply, so after one
        // pass hasPendingBindings returns false until something sets a bit again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityTermsAndConditionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTermsAndConditionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTermsAndConditionsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.activity_terms_and_conditions, root, attachToRoot, bindingComponent);
    }
    public static ActivityTermsAndConditionsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTermsAndConditionsBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds through the tag check.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.activity_terms_and_conditions, null, false), bindingComponent);
    }
    public static ActivityTermsAndConditionsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTermsAndConditionsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from the one this layout gives its root, or that has no tag,
        // throws a RuntimeException instead of binding.
        if (!"layout/activity_terms_and_conditions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTermsAndConditionsBinding(bindingComponent, view);
    }
}
