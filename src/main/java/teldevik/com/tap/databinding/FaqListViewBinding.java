/*
 * Binds the faq_list_view layout, a card showing one FAQ question, to a FAQPresentor and sends
 * taps on the card to a FAQHandler. The presenter is observed in slot 0, while the handler is only
 * stored. Both setters mark mDirtyFlags bits and request a rebind, and executeBindings clears the
 * bits, writes the question text and, on full invalidation, attaches the click listener. A tap
 * goes through mCallback59 into _internalCallbackOnClick, which passes the presenter current at
 * that moment to the handler's taskClicked.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.handlers.FAQHandler;
import teldevik.com.tap.events.presenter.FAQPresentor;

public class FaqListViewBinding extends ViewDataBinding implements OnClickListener.Listener {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is found by id; both views are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final CardView cardView;
    public final CustomFontTextView tt41;
    // variables
    private FAQHandler mFaqActionHandler;
    private FAQPresentor mFaqModel;
    // listeners
    private final View.OnClickListener mCallback59;

    /**
     * 0x1 means the presenter changed, 0x2 the handler changed, and 0x4 full invalidation. The
     * field starts at -1, with all bits set, until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1;

    public FaqListViewBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, because only the presenter is registered for change notices; the
        // handler is not observed.
        super(bindingComponent, root, 1);
        // Two views: the card at slot 0 and the question text at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tt41 = (CustomFontTextView) bindings[1];
        this.tt41.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        // The first pass, flagged 0x4, is the one that attaches mCallback59 to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both masks in executeBindings: 0x5 for the question text and 0x4 for the
            // listener.
            mDirtyFlags = 0x4L;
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
        // Two variable ids are recognised; any other id returns false, and an object of the wrong
        // type throws ClassCastException.
        if (BR.faqActionHandler == variableId) {
            setFaqActionHandler((FAQHandler) variable);
        }
        else if (BR.faqModel == variableId) {
            setFaqModel((FAQPresentor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaqActionHandler(FAQHandler FaqActionHandler) {
        // No check in executeBindings tests 0x2, so the rebind requested here changes no view; the
        // new handler is simply read at the next tap.
        this.mFaqActionHandler = FaqActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.faqActionHandler);
        super.requestRebind();
    }
    public FAQHandler getFaqActionHandler() {
        return mFaqActionHandler;
    }
    public void setFaqModel(FAQPresentor FaqModel) {
        // Registers the presenter in slot 0 so its change notices reach onFieldChange.
        updateRegistration(0, FaqModel);
        this.mFaqModel = FaqModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.faqModel);
        super.requestRebind();
    }
    public FAQPresentor getFaqModel() {
        return mFaqModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFaqModel((FAQPresentor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaqModel(FAQPresentor FaqModel, int fieldId) {
        // Only _all counts here; a notice for a single property returns false, so the card text is
        // refreshed only by _all, setFaqModel or invalidateAll.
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
        FAQHandler faqActionHandler = mFaqActionHandler;
        String faqModelQuestion = null;
        FAQPresentor faqModel = mFaqModel;

        // 0x5 is the presenter bit or full invalidation; a handler-only change (0x2) skips reading
        // the question. With no presenter, the text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (faqModel != null) {
                    faqModelQuestion = faqModel.getQuestion();
                }
        }
        // The listener object never changes, so it is attached only on full invalidation, meaning
        // the first pass after construction or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tt41, faqModelQuestion);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FAQHandler faqActionHandler = mFaqActionHandler;
        // Both fields are read once into locals so that the null check and the call see the same
        // objects.
        FAQPresentor faqModel = mFaqModel;
        boolean faqActionHandlerJavaLangObjectNull = false;

        faqActionHandlerJavaLangObjectNull = (faqActionHandler) != (null);
        // With no handler the tap is ignored. A null presenter is still passed to taskClicked as
        // it is. sourceId is not checked because 1 is the only callback id created.
        if (faqActionHandlerJavaLangObjectNull) {
            faqActionHandler.taskClicked(faqModel);
        }
    }

    public static FaqListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FaqListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent container, DataBindingUtil inflates the layout and creates the binding
        // itself.
        return DataBindingUtil.<FaqListViewBinding>inflate(inflater, R.layout.faq_list_view, root, attachToRoot, bindingComponent);
    }
    public static FaqListViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FaqListViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then sends the root through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.faq_list_view, null, false), bindingComponent);
    }
    public static FaqListViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FaqListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/faq_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqListViewBinding(bindingComponent, view);
    }

}
