/*
 * Binds the feedback_button layout, a frame holding one button, to a FeedbackPresenter so that
 * taps on the button call the presenter's onClick. There is no fixed callback; instead,
 * executeBindings creates or reuses one OnClickListenerImpl aimed at the current presenter and
 * sets it on the button, or sets null when there is no presenter. The presenter is observed in
 * slot 0. setFeedbackModel and _all notices set bit 0x1, invalidateAll sets 0x2, and each pass
 * takes and clears the bits under the lock.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.feedback.presenter.FeedbackPresenter;

public class FeedbackButtonBinding extends ViewDataBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; the frame (slot 0) and the button (slot 1) are both
     * found by tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private final CustomFontButton mboundView1;
    // variables
    private FeedbackPresenter mFeedbackModel;
    // listeners
    private OnClickListenerImpl mFeedbackModelOnClickAndroidViewViewOnClickListener;

    /**
     * 0x1 means the presenter was replaced or fully changed, and 0x2 means full invalidation. The
     * field starts at -1 until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public FeedbackButtonBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the presenter.
        super(bindingComponent, root, 1);
        // Two views are captured, and their array indexes match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here the invalidation bit is 0x2, not 0x4, because this layout has only one variable
            // bit before it; the 0x3 mask in executeBindings covers it.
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
        boolean variableSet = true;
        if (BR.feedbackModel == variableId) {
            setFeedbackModel((FeedbackPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedbackModel(FeedbackPresenter FeedbackModel) {
        // Registers the presenter in slot 0 so that its _all notices reach onChangeFeedbackModel.
        updateRegistration(0, FeedbackModel);
        this.mFeedbackModel = FeedbackModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feedbackModel);
        super.requestRebind();
    }
    public FeedbackPresenter getFeedbackModel() {
        return mFeedbackModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackModel((FeedbackPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackModel(FeedbackPresenter FeedbackModel, int fieldId) {
        // Only _all triggers a rebind; the presenter's single-property notices return false
        // because none of its properties is bound here.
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
            mDirtyFlags = 0;
        }
        OnClickListenerImpl feedbackModelOnClickAndroidViewViewOnClickListener = null;
        FeedbackPresenter feedbackModel = mFeedbackModel;

        // Either bit rebuilds the listener; for example, a plain invalidateAll (0x2) passes the
        // 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no presenter the local listener stays null, so the button's click listener
                // is set to null on the line below. Otherwise the single cached
                // OnClickListenerImpl is created on first use and re-aimed at the current
                // presenter.
                if (feedbackModel != null) {
                    // reuse the cached click listener for feedbackModel.onClick
                    feedbackModelOnClickAndroidViewViewOnClickListener = (((mFeedbackModelOnClickAndroidViewViewOnClickListener == null)
                            ? (mFeedbackModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                            : mFeedbackModelOnClickAndroidViewViewOnClickListener).setValue(feedbackModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every pass with either bit set, even when the same cached instance is
            // already on the button.
            this.mboundView1.setOnClickListener(feedbackModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FeedbackPresenter value;
        /**
         * Stores the target and returns this for a non-null presenter or null for a null one, so
         * the caller gets either a ready listener or nothing to install.
         */
        public OnClickListenerImpl setValue(FeedbackPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // This instance reaches a button only after setValue received a non-null presenter in
            // the pass above, and a later pass with no presenter removes it from the button.
            this.value.onClick(arg0); 
        }
    }

    public static FeedbackButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent container, DataBindingUtil inflates the layout and creates the binding
        // itself.
        return DataBindingUtil.<FeedbackButtonBinding>inflate(inflater, R.layout.feedback_button, root, attachToRoot, bindingComponent);
    }
    public static FeedbackButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then sends the root through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.feedback_button, null, false), bindingComponent);
    }
    public static FeedbackButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/feedback_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackButtonBinding(bindingComponent, view);
    }

}
