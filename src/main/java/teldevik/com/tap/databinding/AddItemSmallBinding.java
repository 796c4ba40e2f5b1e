/*
 * Binds the add_item_small layout to an AddItemViewModel: the count text displays getCount(), the
 * add button invokes add() and the minus button invokes subtract(). A new model or a change
 * notification from the model ORs bits into mDirtyFlags and requests a rebind. executeBindings
 * then consumes and clears those bits and refreshes only the views they affect. Clicks pass
 * through two OnClickListener wrappers that call _internalCallbackOnClick with id 1 for minus or 2
 * for add. Instances come from the static inflate and bind factories, and bind checks this
 * layout's root tag first.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;

public class AddItemSmallBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are null because there are no included layouts and no id-only views; mapBindings
     * locates the four views through their tags.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final CustomFontButton add;
    public final CustomFontTextView count;
    public final CustomFontButton minus;
    private final RelativeLayout mboundView0;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback18;
    private AddItemViewModel mAddItemModel;
    /**
     * Bit 1 flags a replaced or wholly changed model, bit 2 a changed count, and bit 4 full
     * invalidation. The -1 start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AddItemSmallBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 counts observed local fields; slot 0 is the view model, as used by
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Index 0 is the root, 1 minus, 2 count and 3 add; each tag is cleared once read so the
        // binding markers are removed.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.add = (CustomFontButton) bindings[3];
        this.add.setTag(null);
        this.count = (CustomFontTextView) bindings[2];
        this.count.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minus = (CustomFontButton) bindings[1];
        this.minus.setTag(null);
        setRootTag(root);
        // mCallback19 (id 2) leads to add() and mCallback18 (id 1) to subtract(); both are
        // attached only in executeBindings.
        this.mCallback19 = new OnClickListener(this, 2);
        this.mCallback18 = new OnClickListener(this, 1);
        // Setting bit 4 makes the first pass attach the listeners and fill the count text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 suffices because it passes both the 7 mask and the 4 mask in
            // executeBindings, covering every other bit.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (0L != this.mDirtyFlags) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.addItemModel == variableId) {
            setAddItemModel((AddItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddItemModel(AddItemViewModel addItemModel) {
        // Transfers observation from the previous model to this one, or to none for null, so the
        // old model's notifications no longer arrive in onFieldChange.
        updateRegistration(0, addItemModel);
        this.mAddItemModel = addItemModel;
        synchronized (this) {
            // Bit 1 alone only refreshes the text. For example, flags 0 become 1; 1 & 7 = 1 sets
            // the count, while 1 & 4 = 0 leaves the listeners alone.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.addItemModel);
        super.requestRebind();
    }

    public AddItemViewModel getAddItemModel() {
        return mAddItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddItemModel((AddItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all means every property and BR.count just the count; other properties return false
     * because no view here reflects them.
     */
    private boolean onChangeAddItemModel(AddItemViewModel object, int fieldId) {
        // 0: whole object changed
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.count) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags together under the lock means a notification during the
        // updates below leaves bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddItemViewModel addItemModel = mAddItemModel;
        java.lang.String addItemModelCount = null;

        // Bits 1, 2 or 4 each require the count to be re-read; with a null model the text becomes
        // null.
        if ((dirtyFlags & 7L) != 0) {


            if (addItemModel != null) {
                // read addItemModel.count
                addItemModelCount = addItemModel.getCount();
            }
        }
        // Full invalidation is the only case that re-attaches listeners, since they read
        // mAddItemModel when clicked rather than when bound.
        if ((dirtyFlags & 4L) != 0) {

            this.add.setOnClickListener(mCallback19);
            this.minus.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 7L) != 0) {

            TextViewBindingAdapter.setText(this.count, addItemModelCount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // addItemModel != null
        boolean addItemModelJavaLangObjectNull = false;


        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // addItemModel
                AddItemViewModel addItemModel1 = mAddItemModel;


                addItemModelJavaLangObjectNull = (addItemModel1) != (null);
                if (addItemModelJavaLangObjectNull) {


                    addItemModel1.add();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // addItemModel
                AddItemViewModel addItemModel2 = mAddItemModel;


                addItemModelJavaLangObjectNull = (addItemModel2) != (null);
                if (addItemModelJavaLangObjectNull) {


                    addItemModel2.subtract();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component; attachToRoot decides whether root receives the inflated
     * view.
     */
    public static AddItemSmallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddItemSmallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                              DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AddItemSmallBinding>inflate(inflater, R.layout.add_item_small, root, attachToRoot, bindingComponent);
    }

    public static AddItemSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params are applied, then binds through the tag
     * check.
     */
    public static AddItemSmallBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.add_item_small, null, false), bindingComponent);
    }

    public static AddItemSmallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException showing the tag found when the view isn't tagged as this layout's
     * root, for example a view inflated from another layout.
     */
    public static AddItemSmallBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/add_item_small_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddItemSmallBinding(bindingComponent, view);
    }


}
