/*
 * Binds one dynamic-form question model to the six views of the dynamic_questions_list_item
 * layout: a heading, a radio-option list, a text input with its edit field, and a checkbox. The
 * model and a click handler arrive through setters or setVariable. Each marks a bit in mDirtyFlags
 * and asks for a rebind. Property changes on the observed model mark finer bits through
 * onFieldChange. executeBindings later takes and clears those bits under the lock and pushes only
 * the affected values into the views, choosing the visible widget from the question type string.
 * Checkbox clicks reach the current handler with the current model through one callback.
 */
package teldevik.com.tap.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.DynamicFormModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;

/**
 * Implements the click-callback listener so the checkbox's listener can route clicks back into
 * _internalCallbackOnClick.
 */
public class DynamicQuestionsListItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all six views by their
        // binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox checkboxQuestion;
    /**
     * Root layout of the item; kept only so its tag can be cleared, and no value is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its visibility follows whether the question type is exactly "TEXTBOX".
     */
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView3;
    @NonNull
    public final android.support.v7.widget.RecyclerView radioOptions;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText textQuestion;
    @NonNull
    public final CustomFontTextView txtHeading;
    // variables
    @Nullable
    private DynamicFormModel.QuestionClickHandler mDynamicQuestHandler;
    /**
     * The only observed object; held under local field id 0 so its property changes reach
     * onFieldChange.
     */
    @Nullable
    private DynamicFormModel mDynamicQuestionModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback26;

    /**
     * Public so the static bind method and the library's inflate path can both build it from an
     * inflated root view.
     */
    public DynamicQuestionsListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields this binding watches: only the question model.
        super(bindingComponent, root, 1);
        // Collects the six tagged views into an array indexed by the numbers their layout tags
        // carry.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkboxQuestion = (android.support.v7.widget.AppCompatCheckBox) bindings[5];
        // Each view's layout tag is cleared once its view is found, so the tags are not left on
        // the views.
        this.checkboxQuestion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.support.design.widget.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.radioOptions = (android.support.v7.widget.RecyclerView) bindings[2];
        this.radioOptions.setTag(null);
        this.textQuestion = (android.support.v7.widget.AppCompatEditText) bindings[4];
        this.textQuestion.setTag(null);
        this.txtHeading = (CustomFontTextView) bindings[1];
        this.txtHeading.setTag(null);
        // Stores this binding on the root view so the library can later find it from that view.
        setRootTag(root);
        // listeners
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must come last: it marks everything dirty so the first pass fills every view and
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone is enough, since every block in
                // executeBindings tests a mask that includes it.
                mDirtyFlags = 0x10L;
        }
        // Schedules a later pass of executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the handler bit 0x2, which no step in
            // executeBindings reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // dynamicQuestHandler
        if (BR.dynamicQuestHandler == variableId) {
            // Any other id returns false and changes nothing.
            setDynamicQuestHandler((DynamicFormModel.QuestionClickHandler) variable);
        }
        // dynamicQuestionModel
        else if (BR.dynamicQuestionModel == variableId) {
            // A variable of the wrong type fails here with a ClassCastException.
            setDynamicQuestionModel((DynamicFormModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 triggers no view update; the click callback reads this field when the click happens,
     * so a new handler takes effect without a rebind.
     */
    public void setDynamicQuestHandler(@Nullable DynamicFormModel.QuestionClickHandler DynamicQuestHandler) {
        this.mDynamicQuestHandler = DynamicQuestHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of the binding itself that this variable changed; the views update only
        // through the rebind below.
        notifyPropertyChanged(BR.dynamicQuestHandler);
        super.requestRebind();
    }
    @Nullable
    public DynamicFormModel.QuestionClickHandler getDynamicQuestHandler() {
        return mDynamicQuestHandler;
    }
    public void setDynamicQuestionModel(@Nullable DynamicFormModel DynamicQuestionModel) {
        // Registers this binding for the new model's property changes under local field id 0,
        // dropping the registration on the previous model; null just drops it.
        updateRegistration(0, DynamicQuestionModel);
        this.mDynamicQuestionModel = DynamicQuestionModel;
        synchronized(this) {
            // Bit 0x1 refreshes every model-derived view, since it is part of the 0x11, 0x15 and
            // 0x19 masks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dynamicQuestionModel);
        super.requestRebind();
    }
    @Nullable
    public DynamicFormModel getDynamicQuestionModel() {
        return mDynamicQuestionModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the question model, is observed; any other id returns false and asks
        // for no rebind.
        switch (localFieldId) {
            case 0 :
                // A true result makes the base class request a rebind.
                return onChangeDynamicQuestionModel((DynamicFormModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 is a whole-model change. Any other field id returns false and schedules nothing.
     */
    private boolean onChangeDynamicQuestionModel(DynamicFormModel DynamicQuestionModel, int fieldId) {
        // whole model
        if (fieldId == BR._all) {
            synchronized(this) {
                    // BR._all means the whole object changed, so it sets the same bit as assigning
                    // a new model and every model-derived view refreshes.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // textAnswer
        else if (fieldId == BR.textAnswer) {
            synchronized(this) {
                    // Only the edit field's text depends on textAnswer; bit 0x4 reaches it through
                    // the 0x15 mask and leaves visibility untouched.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // questionChecked
        else if (fieldId == BR.questionChecked) {
            synchronized(this) {
                    // Bit 0x8 reaches only the checkbox's checked state, through the 0x19 mask.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Changes to other model properties are ignored, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the same lock the setters use, so a change made during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dynamicQuestionModelQuestionText = null;
        int radioOptionsViewVISIBLERadioOptionsViewGONE = 0;
        boolean dynamicQuestionModelQuestionTypeContentEqualsTYPECHECKBOX = false;
        boolean dynamicQuestionModelQuestionTypeContentEqualsTYPERADIO = false;
        java.util.List<teldevik.com.tap.commons.Option> dynamicQuestionModelOptions = null;
        // Fields are copied to locals once so the whole pass works on one consistent model and
        // handler even if a setter runs meanwhile.
        DynamicFormModel.QuestionClickHandler dynamicQuestHandler = mDynamicQuestHandler;
        java.lang.String dynamicQuestionModelQuestionType = null;
        boolean dynamicQuestionModelQuestionChecked = false;
        int dynamicQuestionModelQuestionTypeContentEqualsTYPECHECKBOXCheckboxQuestionVISIBLECheckboxQuestionGONE = 0;
        int dynamicQuestionModelQuestionTypeContentEqualsTYPETEXTBOXViewVISIBLEViewGONE = 0;
        boolean optionsRadioOptionsViewVISIBLERadioOptionsViewGONE = false;
        java.lang.String dynamicQuestionModelTextAnswer = null;
        boolean dynamicQuestionModelQuestionTypeContentEqualsTYPETEXTBOX = false;
        teldevik.com.tap.commons.DynamicFormModel dynamicQuestionModel = mDynamicQuestionModel;
        boolean radioOptionsViewVISIBLE = false;
        int dynamicQuestionModelQuestionTypeContentEqualsTYPECHECKBOXTxtHeadingVISIBLEViewGONE = 0;

        // Runs when the model is replaced, wholly changed, or everything is invalidated; it
        // derives the text, the options list and the visibility of every widget.
        if ((dirtyFlags & 0x11L) != 0) {


                // With a null model every derived value stays at its default: null text, no
                // options, and both type checks false.
                if (dynamicQuestionModel != null) {
                    // read dynamicQuestionModel.questionText
                    dynamicQuestionModelQuestionText = dynamicQuestionModel.getQuestionText();
                    // read dynamicQuestionModel.questionType
                    dynamicQuestionModelQuestionType = dynamicQuestionModel.getQuestionType();
                    // read dynamicQuestionModel.options
                    dynamicQuestionModelOptions = dynamicQuestionModel.getOptions();
                }


                // contentEquals is an exact, case-sensitive match, so "checkbox" in lower case
                // counts as neither type and the heading shows.
                if (dynamicQuestionModelQuestionType != null) {
                    // read dynamicQuestionModel.questionType.contentEquals("CHECKBOX")
                    dynamicQuestionModelQuestionTypeContentEqualsTYPECHECKBOX = dynamicQuestionModelQuestionType.contentEquals("CHECKBOX");
                    // read dynamicQuestionModel.questionType.contentEquals("TEXTBOX")
                    dynamicQuestionModelQuestionTypeContentEqualsTYPETEXTBOX = dynamicQuestionModelQuestionType.contentEquals("TEXTBOX");
                }
            // These local branch bits record which way each test went; of them only 0x40 is read
            // again, to decide whether the RADIO check is needed.
            if((dirtyFlags & 0x11L) != 0) {
                if(dynamicQuestionModelQuestionTypeContentEqualsTYPECHECKBOX) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(dynamicQuestionModelQuestionTypeContentEqualsTYPETEXTBOX) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read dynamicQuestionModelOptions != null
                optionsRadioOptionsViewVISIBLERadioOptionsViewGONE = dynamicQuestionModelOptions != null;
            // Example: options present sets 0x40, so the RADIO comparison below runs; options null
            // sets 0x20 and the comparison is skipped.
            if((dirtyFlags & 0x11L) != 0) {
                if(optionsRadioOptionsViewVISIBLERadioOptionsViewGONE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }



                // read dynamicQuestionModelQuestionType.contentEquals("CHECKBOX") ? View.VISIBLE : View.GONE
                dynamicQuestionModelQuestionTypeContentEqualsTYPECHECKBOXCheckboxQuestionVISIBLECheckboxQuestionGONE = ((dynamicQuestionModelQuestionTypeContentEqualsTYPECHECKBOX) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dynamicQuestionModelQuestionType.contentEquals("TEXTBOX") ?  View.VISIBLE: View.GONE
                dynamicQuestionModelQuestionTypeContentEqualsTYPETEXTBOXViewVISIBLEViewGONE = ((dynamicQuestionModelQuestionTypeContentEqualsTYPETEXTBOX) ?  (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dynamicQuestionModelQuestionType.contentEquals("CHECKBOX") ? View.GONE : View.VISIBLE
                dynamicQuestionModelQuestionTypeContentEqualsTYPECHECKBOXTxtHeadingVISIBLEViewGONE = ((dynamicQuestionModelQuestionTypeContentEqualsTYPECHECKBOX) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if (dynamicQuestionModel != null) {
                    // read dynamicQuestionModel.questionChecked
                    dynamicQuestionModelQuestionChecked = dynamicQuestionModel.isQuestionChecked();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
                if (dynamicQuestionModel != null) {
                    // read dynamicQuestionModel.textAnswer
                    dynamicQuestionModelTextAnswer = dynamicQuestionModel.getTextAnswer();
                }
        }

            // Tested outside the 0x11 block, but 0x40 can only have been set inside it during this
            // same pass.
            if ((dirtyFlags & 0x40L) != 0) {
                if (dynamicQuestionModelQuestionType != null) {
                    // read dynamicQuestionModel.questionType.contentEquals("RADIO")
                    dynamicQuestionModelQuestionTypeContentEqualsTYPERADIO = dynamicQuestionModelQuestionType.contentEquals("RADIO");
                }
            }
        // The radio list shows only when the options list is non-null and the type equals "RADIO";
        // an empty list still counts as present.
        if((dirtyFlags & 0x11L) != 0) {

                    // read (options != null) ? questionType.contentEquals("RADIO") : false
                    radioOptionsViewVISIBLE = ((optionsRadioOptionsViewVISIBLERadioOptionsViewGONE) ? (dynamicQuestionModelQuestionTypeContentEqualsTYPERADIO) : (false));
            if((dirtyFlags & 0x11L) != 0) {
                // Example: type "RADIO" with options gives VISIBLE; type "RADIO" with null options
                // gives GONE.
                if(radioOptionsViewVISIBLE) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read radioOptionsViewVISIBLE ?  View.VISIBLE : View.GONE
                radioOptionsViewVISIBLERadioOptionsViewGONE = ((radioOptionsViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Runs on model replacement, questionChecked changes, or full invalidation; a null model
        // unchecks the box.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxQuestion, dynamicQuestionModelQuestionChecked);
        }
        // Bit 0x10 is set only by invalidateAll, so the listener is installed once at construction
        // and on any later full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.checkboxQuestion.setOnClickListener(mCallback26);
        }
        // Visibility, question text and the model hand-off to the static bind helpers all refresh
        // together, only when the whole model changed or everything was invalidated.
        if ((dirtyFlags & 0x11L) != 0) {

            // The same question text goes to the checkbox label and the heading; the type decides
            // which of the two is shown, never both.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxQuestion, dynamicQuestionModelQuestionText);
            this.checkboxQuestion.setVisibility(dynamicQuestionModelQuestionTypeContentEqualsTYPECHECKBOXCheckboxQuestionVISIBLECheckboxQuestionGONE);
            teldevik.com.tap.commons.DynamicFormModel.bindCheckBox(this.checkboxQuestion, dynamicQuestionModel);
            this.mboundView3.setVisibility(dynamicQuestionModelQuestionTypeContentEqualsTYPETEXTBOXViewVISIBLEViewGONE);
            this.radioOptions.setVisibility(radioOptionsViewVISIBLERadioOptionsViewGONE);
            // Gets the possibly null options list and the model; it runs for every type, even when
            // the list is hidden.
            teldevik.com.tap.commons.DynamicFormModel.bindOptions(this.radioOptions, dynamicQuestionModelOptions, dynamicQuestionModel);
            teldevik.com.tap.commons.DynamicFormModel.bindTextBox(this.textQuestion, dynamicQuestionModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeading, dynamicQuestionModelQuestionText);
            this.txtHeading.setVisibility(dynamicQuestionModelQuestionTypeContentEqualsTYPECHECKBOXTxtHeadingVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs on model replacement, textAnswer changes, or full invalidation; the other model
            // bits leave the typed text alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textQuestion, dynamicQuestionModelTextAnswer);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dynamicQuestionModel
        DynamicFormModel dynamicQuestionModel = mDynamicQuestionModel;
        // dynamicQuestHandler != null
        boolean dynamicQuestHandlerJavaLangObjectNull = false;
        // dynamicQuestHandler
        DynamicFormModel.QuestionClickHandler dynamicQuestHandler = mDynamicQuestHandler;



        // sourceId is not consulted because this binding creates only one callback; with no
        // handler set, the click does nothing.
        dynamicQuestHandlerJavaLangObjectNull = (dynamicQuestHandler) != (null);
        if (dynamicQuestHandlerJavaLangObjectNull) {




            // Passes the model captured at click time, which may be null if no model was set.
            dynamicQuestHandler.taskClicked(dynamicQuestionModel);
        }
    }
    @NonNull
    public static DynamicQuestionsListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, if one was set app-wide.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DynamicQuestionsListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets the library inflate and bind in one step, attaching to root only when attachToRoot
        // is true.
        return android.databinding.DataBindingUtil.<DynamicQuestionsListItemBinding>inflate(inflater, teldevik.com.tap.R.layout.dynamic_questions_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DynamicQuestionsListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DynamicQuestionsListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params of the root view are not resolved against
        // any container.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.dynamic_questions_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static DynamicQuestionsListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DynamicQuestionsListItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not mark it as this layout, so a binding is never
        // built over the wrong views.
        if (!"layout/dynamic_questions_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DynamicQuestionsListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dynamicQuestionModel
        flag 1 (0x2L): dynamicQuestHandler
        flag 2 (0x4L): dynamicQuestionModel.textAnswer
        flag 3 (0x8L): dynamicQuestionModel.questionChecked
        flag 4 (0x10L): null
        flags 5-14 (0x20L-0x4000L): branch states of the options / questionType checks
    flag mapping end*/
}
