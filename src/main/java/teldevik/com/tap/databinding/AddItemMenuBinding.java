/*
 * Binds the add_item_menu layout to an AddItemViewModel: the count text shows getCount(), the add
 * button triggers add() and the minus button triggers subtract(). Setting the model or receiving
 * its change notifications ORs bits into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits and refreshes only the affected views. Button clicks go through two
 * OnClickListener wrappers that call _internalCallbackOnClick with source id 1 for minus or 2 for
 * add. The static inflate and bind factories create instances, and bind requires this layout's
 * root tag.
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

public class AddItemMenuBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are null since the layout has no included layouts and no id-only views; mapBindings
     * finds the four views by their tags.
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
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private AddItemViewModel mAddItemModel;
    /**
     * Bit 1 is model replaced or wholly changed, bit 2 is count changed, and bit 4 is full
     * invalidation. The -1 start is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AddItemMenuBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0 holds the view model, matching updateRegistration(0,
        // ...) and case 0 of onFieldChange.
        super(bindingComponent, root, 1);
        // The array indexes 0 root, 1 minus, 2 count and 3 add; clearing each tag afterwards
        // removes the binding markers from the views.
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
        // mCallback8 carries id 2 (add) and mCallback7 id 1 (minus); they are built once and
        // attached only when bit 4 is set.
        this.mCallback8 = new OnClickListener(this, 2);
        this.mCallback7 = new OnClickListener(this, 1);
        // Bit 4 makes the first executeBindings attach the listeners and fill the count text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 4 passes both the 7 mask and the 4 mask in
            // executeBindings, covering any other pending bits.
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
        // Shifts observation from the old model to the new one, or to none for null, so an old
        // model's notifications stop reaching onFieldChange.
        updateRegistration(0, addItemModel);
        this.mAddItemModel = addItemModel;
        synchronized (this) {
            // Bit 1 alone refreshes the text only. For example, flags 0 become 1; 1 & 7 = 1 sets
            // the text, while 1 & 4 = 0 skips re-attaching listeners.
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
     * BR._all marks all properties and BR.count only the count; other properties return false
     * because nothing in this layout shows them.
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
        // Reading and zeroing the flags under one lock lets notifications during the view updates
        // set bits for the next pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddItemViewModel addItemModel = mAddItemModel;
        java.lang.String addItemModelCount = null;

        // Any of bits 1, 2 or 4 needs the count re-read; a null model leaves the text null.
        if ((dirtyFlags & 7L) != 0) {


            if (addItemModel != null) {
                // read addItemModel.count
                addItemModelCount = addItemModel.getCount();
            }
        }
        // Listeners are re-attached only on full invalidation, because they look up mAddItemModel
        // at click time.
        if ((dirtyFlags & 4L) != 0) {

            this.add.setOnClickListener(mCallback8);
            this.minus.setOnClickListener(mCallback7);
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
     * Passes the default binding component; attachToRoot decides whether the view joins root.
     */
    public static AddItemMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddItemMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                             DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AddItemMenuBinding>inflate(inflater, R.layout.add_item_menu, root, attachToRoot, bindingComponent);
    }

    public static AddItemMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no parent layout params apply, and then binds after the tag
     * check.
     */
    public static AddItemMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.add_item_menu, null, false), bindingComponent);
    }

    public static AddItemMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException with the tag found when the view doesn't carry this layout's root
     * tag, for example a view from another layout.
     */
    public static AddItemMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/add_item_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddItemMenuBinding(bindingComponent, view);
    }


}
