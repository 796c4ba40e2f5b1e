/*
 * Binds a radio-style option row to an Option model and an OptionClickHandler, showing the option
 * text in titleText and its selected state in radioButton. Setters and change notifications set
 * bits in mDirtyFlags, and executeBindings updates only the views whose inputs changed. The Option
 * is observed in slot 0, so an optionSelected notification only re-checks the radio button. A
 * click on the row or on the radio button reports the current option to the handler.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Option;
import teldevik.com.tap.commons.Option.OptionClickHandler;
import teldevik.com.tap.commons.Views.CustomFontTextView;

/**
 * Target of mCallback28 and mCallback29; their source ids pick the case in
 * _internalCallbackOnClick.
 */
public class DynamicQuestionRadioListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final CustomFontTextView titleText;
    /**
     * Source id 1, attached to the row layout mboundView1.
     */
    private final View.OnClickListener mCallback28;
    /**
     * Source id 2, attached to radioButton.
     */
    private final View.OnClickListener mCallback29;
    @Nullable
    private OptionClickHandler mQuesOptionsHandler;
    /**
     * Pending-change bits: 1 model, 2 handler, 4 optionSelected, 8 full rebind; read and written
     * under synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private Option mQuestionsOptionsModel;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public DynamicQuestionRadioListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, used for the Option.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Four views with binding expressions at indexes 0 to 3, with no includes and no views
        // found only by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.radioButton = (RadioButton)bindings[2];
        this.radioButton.setTag(null);
        this.titleText = (CustomFontTextView)bindings[3];
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.mCallback28 = new OnClickListener(this, 1);
        this.mCallback29 = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    /**
     * Bit 8 is part of every mask tested in executeBindings, so setting it alone refreshes every
     * view.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.quesOptionsHandler == variableId) {
            this.setQuesOptionsHandler((OptionClickHandler)variable);
        } else if (BR.questionsOptionsModel == variableId) {
            this.setQuestionsOptionsModel((Option)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * No branch in executeBindings tests bit 2; the handler is read when a click arrives, so a new
     * handler takes effect without any view update.
     */
    public void setQuesOptionsHandler(@Nullable OptionClickHandler QuesOptionsHandler) {
        this.mQuesOptionsHandler = QuesOptionsHandler;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.quesOptionsHandler);
        super.requestRebind();
    }

    @Nullable
    public OptionClickHandler getQuesOptionsHandler() {
        return this.mQuesOptionsHandler;
    }

    /**
     * Observer slot 0 moves to the new Option before it is stored, so the old Option's
     * notifications no longer trigger rebinds.
     */
    public void setQuestionsOptionsModel(@Nullable Option QuestionsOptionsModel) {
        this.updateRegistration(0, QuestionsOptionsModel);
        this.mQuestionsOptionsModel = QuestionsOptionsModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.questionsOptionsModel);
        super.requestRebind();
    }

    @Nullable
    public Option getQuestionsOptionsModel() {
        return this.mQuestionsOptionsModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeQuestionsOptionsModel((Option)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A whole-object change sets bit 1, which refreshes both the text and the checked state; an
     * optionSelected change sets only 4. Example: flags 4 give 4 & 13 = 4, so setChecked runs,
     * while 4 & 9 = 0 leaves titleText alone.
     */
    private boolean onChangeQuestionsOptionsModel(Option object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == BR.optionSelected) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes the snapshot and resets it under the lock, so changes made during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OptionClickHandler quesOptionsHandler = this.mQuesOptionsHandler;
        Option questionsOptionsModel = this.mQuestionsOptionsModel;
        String optionText = null;
        boolean isOptionSelected = false;
        // 13 = 8|4|1. The selected state is read in any of these cases; with no Option it stays
        // false and the radio button is unchecked.
        if ((dirtyFlags & 13L) != 0L) {
            // 9 = 8|1; the text changes only with the model itself or on a full rebind, and stays
            // null with no Option.
            if ((dirtyFlags & 9L) != 0L && questionsOptionsModel != null) {
                optionText = questionsOptionsModel.getOptionText();
            }

            if (questionsOptionsModel != null) {
                isOptionSelected = questionsOptionsModel.isOptionSelected();
            }
        }

        // The listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 8L) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback28);
            this.radioButton.setOnClickListener(this.mCallback29);
        }

        if ((dirtyFlags & 13L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, isOptionSelected);
        }

        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, optionText);
        }

    }

    /**
     * Both sources behave the same: the row and the radio button pass the Option current at click
     * time, which may be null, to taskClicked. With a null handler the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Option questionsOptionsModel;
        switch(sourceId) {
            case 1:
                questionsOptionsModel = this.mQuestionsOptionsModel;
                OptionClickHandler quesOptionsHandler = this.mQuesOptionsHandler;
                boolean quesOptionsHandler1 = false;
                if (quesOptionsHandler != null) {
                    quesOptionsHandler1 = true;
                }

                if (quesOptionsHandler1) {
                    quesOptionsHandler.taskClicked(questionsOptionsModel);
                }
                break;
            case 2:
                questionsOptionsModel = this.mQuestionsOptionsModel;
                OptionClickHandler quesOptionsHandler2 = this.mQuesOptionsHandler;
                boolean quesOptionsHandler3 = false;
                if (quesOptionsHandler2 != null) {
                    quesOptionsHandler3 = true;
                }

                if (quesOptionsHandler3) {
                    quesOptionsHandler2.taskClicked(questionsOptionsModel);
                }
        }
    }

    @NonNull
    public static DynamicQuestionRadioListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicQuestionRadioListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DynamicQuestionRadioListItemBinding)DataBindingUtil.inflate(inflater, R.layout.dynamic_question_radio_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DynamicQuestionRadioListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicQuestionRadioListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dynamic_question_radio_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static DynamicQuestionRadioListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires the data-binding root tag of dynamic_question_radio_list_item; any other tag throws
     * RuntimeException.
     */
    @NonNull
    public static DynamicQuestionRadioListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dynamic_question_radio_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DynamicQuestionRadioListItemBinding(bindingComponent, view);
        }
    }

    static {
        // The layout has no included layouts and no views reached only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
