/*
 * Binds the add_item layout to an AddItemViewModel: the count text shows the model's getCount()
 * value, the add button calls add() and the minus button calls subtract(). Setting the model, or a
 * change notification from it, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views they cover. Clicks reach
 * _internalCallbackOnClick through two OnClickListener wrappers that carry a source id: 1 for
 * minus, 2 for add. Instances come from the static inflate or bind factories, and bind requires
 * this layout's root tag on the view.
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

public class AddItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings locates the four bound views by their tags alone.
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
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback63;
    private AddItemViewModel mAddItemModel;
    /**
     * Bit 1 means the model was replaced or wholly changed, bit 2 means its count property
     * changed, and bit 4 means full invalidation. The -1 start value is replaced by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AddItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 is the view model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills an array of four views indexed 0 root, 1 minus, 2 count and 3 add; each tag is
        // then cleared so the binding markers don't stay on the views.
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
        // Listeners are created once here but only attached in executeBindings: id 2 leads to
        // add(), id 1 to subtract().
        this.mCallback64 = new OnClickListener(this, 2);
        this.mCallback63 = new OnClickListener(this, 1);
        // Sets bit 4 so the first executeBindings both attaches the click listeners and fills the
        // count text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 4 alone already passes both the 7 mask and the 4
            // mask in executeBindings, covering any earlier bits.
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
        // Moves change observation from the previous model to the new one, or to none when null,
        // so notifications from an old model no longer reach onFieldChange.
        updateRegistration(0, addItemModel);
        this.mAddItemModel = addItemModel;
        synchronized (this) {
            // Bit 1 alone re-reads the count but doesn't re-attach listeners. For example, flags 0
            // become 1; 1 & 7 = 1 updates the text, while 1 & 4 = 0 leaves the listeners as they
            // are.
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
     * BR._all covers every property and BR.count only the count text; any other property returns
     * false because no view here depends on it.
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
        // Swapping the flags to 0 under the lock means a notification arriving during the view
        // updates sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddItemViewModel addItemModel = mAddItemModel;
        java.lang.String addItemModelCount = null;

        // Bits 1, 2 or 4 all require the count; with a null model the text is set to null.
        if ((dirtyFlags & 7L) != 0) {


            if (addItemModel != null) {
                // read addItemModel.count
                addItemModelCount = addItemModel.getCount();
            }
        }
        // Only full invalidation re-attaches the listeners, since they read mAddItemModel at click
        // time and so never depend on the current model.
        if ((dirtyFlags & 4L) != 0) {

            this.add.setOnClickListener(mCallback64);
            this.minus.setOnClickListener(mCallback63);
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
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static AddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                         DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AddItemBinding>inflate(inflater, R.layout.add_item, root, attachToRoot, bindingComponent);
    }

    public static AddItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply, then checks the tag and binds
     * through bind.
     */
    public static AddItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.add_item, null, false), bindingComponent);
    }

    public static AddItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag found when the view's tag isn't this layout's root
     * tag, for example when the view came from another layout.
     */
    public static AddItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/add_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddItemBinding(bindingComponent, view);
    }


}
