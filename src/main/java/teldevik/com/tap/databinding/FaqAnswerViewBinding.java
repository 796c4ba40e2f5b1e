/*
 * Connects the faq_answer_view layout to a FAQPresentor so that the answer text view shows the
 * presenter's answer. The constructor locates the views once through mapBindings. After that,
 * setFaqModel or a change notice from the registered presenter sets bits in mDirtyFlags and asks
 * for a rebind, and executeBindings later reads and clears those bits under the lock and writes
 * getAnswer() into the text view. All inflate and bind factories end in the constructor, and bind
 * refuses any view whose tag is not this layout's tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.presenter.FAQPresentor;

public class FaqAnswerViewBinding extends ViewDataBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns; btn_close and tt1 are found by
     * id at slots 2 and 3, while slots 0 and 1 are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.tt1, 3);
    }
    public final CustomFontTextView answer;
    public final RelativeLayout bottomSheet;
    public final ImageView btnClose;
    public final CustomFontTextView tt1;
    // variables
    private FAQPresentor mFaqModel;

    /**
     * Pending-work bits: 0x1 means the presenter was replaced or fully changed, 0x2 means its
     * answer changed, and 0x4 means everything was invalidated. The field starts at -1, with all
     * bits set, until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public FaqAnswerViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the presenter registered in
        // setFaqModel.
        super(bindingComponent, root, 1);
        // 4 is the total number of views captured, and the array index of each view must match the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.answer = (CustomFontTextView) bindings[1];
        // The tag served only to find this view during mapping and is cleared once the view is
        // held.
        this.answer.setTag(null);
        this.bottomSheet = (RelativeLayout) bindings[0];
        this.bottomSheet.setTag(null);
        this.btnClose = (ImageView) bindings[2];
        this.tt1 = (CustomFontTextView) bindings[3];
        setRootTag(root);
        // Marks 0x4 so the first executeBindings pass sets the answer text even if no presenter is
        // ever supplied, in which case the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because every check in executeBindings
            // masks with 0x7 and 0x4 alone passes it.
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
        // Only the faqModel id is accepted, and any other id returns false; an object that is not
        // a FAQPresentor throws ClassCastException at the cast.
        if (BR.faqModel == variableId) {
            setFaqModel((FAQPresentor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFaqModel(FAQPresentor FaqModel) {
        // Puts the presenter in observable slot 0 so its property notices arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, FaqModel);
        this.mFaqModel = FaqModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.faqModel);
        // Requests a rebind, and executeBindings does the actual view update from the flag set
        // just above.
        super.requestRebind();
    }
    public FAQPresentor getFaqModel() {
        return mFaqModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFaqModel((FAQPresentor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaqModel(FAQPresentor FaqModel, int fieldId) {
        // BR._all means the presenter announced that all of its properties changed, and it is
        // flagged the same way as a new presenter.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.answer) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during the pass sets
        // fresh bits for the next rebind instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String faqModelAnswer = null;
        FAQPresentor faqModel = mFaqModel;

        // All three bits lead to the same work because the answer is the only bound value; for
        // example, flags 0x2 still pass the 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {
                // With no presenter, faqModelAnswer stays null and the text view receives null
                // text.
                if (faqModel != null) {
                    faqModelAnswer = faqModel.getAnswer();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.answer, faqModelAnswer);
        }
    }

    public static FaqAnswerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FaqAnswerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent container, DataBindingUtil inflates the layout and creates the binding
        // itself.
        return DataBindingUtil.<FaqAnswerViewBinding>inflate(inflater, R.layout.faq_answer_view, root, attachToRoot, bindingComponent);
    }
    public static FaqAnswerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FaqAnswerViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then sends the root through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.faq_answer_view, null, false), bindingComponent);
    }
    public static FaqAnswerViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FaqAnswerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/faq_answer_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqAnswerViewBinding(bindingComponent, view);
    }

}
