/*
 * Binds the feedback cart preview layout to a FeedbackCartPresenter. The constructor pulls nine
 * views out of the inflated tree. setFeedbackCartModel stores the presenter, sets a dirty bit and
 * schedules a rebind. Change callbacks from the presenter, or from its cart list presenter, add
 * more bits to the shared mDirtyFlags field. executeBindings takes and clears those bits, reads
 * only the values they cover, and writes them into the text views, the cart frame and the rate
 * button.
 */
package teldevik.com.tap.mydatabidning;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.feedback.presenter.FeedbackCartPresenter;
import teldevik.com.tap.orderonline.presentor.CartListPresenter;

public class FeedbackCarPreview extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the view stub is looked up by id; slot 8 is the index the constructor reads it from
        // in the bindings array.
        sViewsWithIds.put(R.id.cart_container, 8);
    }
    // views
    public final android.databinding.ViewStubProxy cartContainer;
    public final android.widget.FrameLayout cartParent;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView2;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView3;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView4;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView5;
    public final teldevik.com.tap.commons.Views.CustomFontButton rateButton;
    // variables
    private FeedbackCartPresenter mFeedbackCartModel;
    // listeners
    private FeedbackCarPreview.OnClickListenerImpl mFeedbackCartModelOnClickAndroidViewViewOnClickListener;

    public FeedbackCarPreview(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observation slots: slot 0 for the cart list presenter and slot 1 for
        // the feedback model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects nine views by index: the eight tagged views fill indexes 0 to 7, and the id
        // table above supplies index 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cartContainer = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[8]);
        // Links the stub to this binding, so the stub's own binding can be tied to it once the
        // stub is inflated.
        this.cartContainer.setContainingBinding(this);
        this.cartParent = (android.widget.FrameLayout) bindings[6];
        // Clears the tag that was used to find the view during mapping, leaving the tag free
        // again.
        this.cartParent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rateButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[7];
        this.rateButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a model is set;
        // with a null model the texts are set to null and no click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Every mask tested in executeBindings (0xf, 0xa,
                // 0xb, 0xe) includes it, so every branch runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any dirty bit remains; only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.feedbackCartModel == variableId) {
            setFeedbackCartModel((FeedbackCartPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedbackCartModel(FeedbackCartPresenter FeedbackCartModel) {
        // Moves observation slot 1 to the new model before it is stored, which drops any previous
        // model.
        updateRegistration(1, FeedbackCartModel);
        this.mFeedbackCartModel = FeedbackCartModel;
        synchronized(this) {
            // 0x2 matches masks 0xa, 0xb and 0xe, so the texts, the cart list registration and the
            // loyalty text are all reread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.feedbackCartModel);
        super.requestRebind();
    }
    public FeedbackCartPresenter getFeedbackCartModel() {
        return mFeedbackCartModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackCartModelCartListPresenter((CartListPresenter) object, fieldId);
            case 1 :
                return onChangeFeedbackCartModel((FeedbackCartPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackCartModelCartListPresenter(CartListPresenter FeedbackCartModelCartListPresenter, int fieldId) {
        // Only a whole-object change counts for the cart list presenter; a change to a single
        // property returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedbackCartModel(FeedbackCartPresenter FeedbackCartModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loyaltyText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during the pass set fresh
            // bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedbackCartModelOrderId = null;
        java.lang.String feedbackCartModelTotal = null;
        teldevik.com.tap.feedback.presenter.FeedbackCartPresenter feedbackCartModel = mFeedbackCartModel;
        java.lang.String feedbackCartModelLoyaltyText = null;
        teldevik.com.tap.orderonline.presentor.CartListPresenter feedbackCartModelCartListPresenter = null;
        java.lang.String feedbackCartModelTime = null;
        FeedbackCarPreview.OnClickListenerImpl feedbackCartModelOnClickAndroidViewViewOnClickListener = null;

        // Each inner mask is invalidate-all plus the bits its values depend on; for example, 0xa =
        // 0x8 | 0x2.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                if (feedbackCartModel != null) {
                    // read feedbackCartModel.orderId
                    feedbackCartModelOrderId = feedbackCartModel.getOrderId();
                    // read feedbackCartModel.total
                    feedbackCartModelTotal = feedbackCartModel.getTotal();
                    // read feedbackCartModel::onClick
                    feedbackCartModelOnClickAndroidViewViewOnClickListener = (mFeedbackCartModelOnClickAndroidViewViewOnClickListener == null) ? (mFeedbackCartModelOnClickAndroidViewViewOnClickListener = new FeedbackCarPreview.OnClickListenerImpl()) : mFeedbackCartModelOnClickAndroidViewViewOnClickListener;
                    // Points the reused listener at the current model; since the model is non-null
                    // here, setValue returns the listener itself.
                    feedbackCartModelOnClickAndroidViewViewOnClickListener = feedbackCartModelOnClickAndroidViewViewOnClickListener.setValue(feedbackCartModel);
                    // read feedbackCartModel.time
                    feedbackCartModelTime = feedbackCartModel.getTime();
                }
            }
            // 0xb adds 0x1, so a change reported by the cart list presenter also reaches this
            // branch.
            if ((dirtyFlags & 0xbL) != 0) {
                if (feedbackCartModel != null) {
                    // read feedbackCartModel.cartListPresenter
                    feedbackCartModelCartListPresenter = feedbackCartModel.cartListPresenter;
                }
                // Moves slot 0 to the current cart list presenter, dropping the old one. A null
                // model or null field leaves nothing observed in that slot.
                updateRegistration(0, feedbackCartModelCartListPresenter);
            }
            // Example: if only loyaltyText changed, dirtyFlags is 0x4, so the 0xa and 0xb tests
            // fail, this one passes, and only mboundView5 is rewritten.
            if ((dirtyFlags & 0xeL) != 0) {
                // read feedbackCartModel.loyaltyText
                if (feedbackCartModel != null) {
                    feedbackCartModelLoyaltyText = feedbackCartModel.getLoyaltyText();
                }
            }
        }
        // Views are written only after every needed value has been read above.
        if ((dirtyFlags & 0xbL) != 0) {

                teldevik.com.tap.commons.util.BindAdapterMethods.bindStubBinding(this.cartParent, feedbackCartModelCartListPresenter);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, feedbackCartModelOrderId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, feedbackCartModelTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, feedbackCartModelTotal);
            // With a null model the listener is null, which removes any click handler from the
            // rate button.
            this.rateButton.setOnClickListener(feedbackCartModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.htmlText(this.mboundView5, feedbackCartModelLoyaltyText);
        }
        // The stub has a binding only once it has been inflated; when it has, that binding's
        // pending work runs in this same pass.
        if (this.cartContainer.getBinding() != null) {
            executeBindingsOn(this.cartContainer.getBinding());
        }
    }

    public static FeedbackCarPreview inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackCarPreview inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FeedbackCarPreview) DataBindingUtil.inflate(inflater, R.layout.feedback_cart_preview, root, attachToRoot,
                bindingComponent);
    }

    public static FeedbackCarPreview inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackCarPreview inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.feedback_cart_preview, null, false), bindingComponent);
    }

    public static FeedbackCarPreview bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackCarPreview bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws.
        if (!"layout/feedback_cart_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackCarPreview(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FeedbackCartPresenter value;
        public OnClickListenerImpl setValue(FeedbackCartPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets executeBindings install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The only place this listener is installed is executeBindings, and only after
            // setValue got a non-null presenter.
            this.value.onClick(view); 
        }
    }
    // dirty flag: 0x1 cartListPresenter, 0x2 feedbackCartModel, 0x4 feedbackCartModel property 59, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
