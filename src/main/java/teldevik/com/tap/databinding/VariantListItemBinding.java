/*
 * Binds a product variant row to a ProductSkuViewModel, showing its name and price text and hiding
 * the price when it reads "0.0". Row clicks go through mCallback94, which calls back into
 * _internalCallbackOnClick. That method passes the clicked view and the current item click
 * listener to the model. The model is observed, but only a change to all of its properties marks
 * the row dirty. The click listener variable is just stored and read at click time.
 * executeBindings consumes the mDirtyFlags bits under a lock, and the static inflate and bind
 * methods create instances after checking the root tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;

/**
 * Implementing the Listener interface lets mCallback94 forward clicks to _internalCallbackOnClick.
 */
public class VariantListItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; all three are located through layout markers.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView1;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView2;
    // variables
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Observed in slot 0, unlike the click listener, which has no registration.
     */
    private teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel mVariantItemModel;
    // listeners
    private final android.view.View.OnClickListener mCallback94;
    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the variant model, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeVariantItemModel((teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVariantItemModel(teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel VariantItemModel, int fieldId) {
        // Only BR._all is acted on. A change event for one named property returns false and does
        // not refresh the row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to individual properties return false and request no rebind.
        return false;
    }

    public VariantListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 3 slots: the root layout and the two text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback94 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback94 is built, so the first pass, flagged 0x4, can attach it to the
        // row.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 and the 0x4 checks, so the first pass writes the texts
                // and also attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.variantItemModel == variableId) {
            // The model cast fails with ClassCastException for a value of the wrong type.
            setVariantItemModel((teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVariantItemModel(teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel VariantItemModel) {
        // Puts the model in observable slot 0 in place of the previous one.
        updateRegistration(0, VariantItemModel);
        this.mVariantItemModel = VariantItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.variantItemModel);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel getVariantItemModel() {
        return mVariantItemModel;
    }
    public void setItemClickListener(teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        // Not registered for changes; _internalCallbackOnClick reads this field on each click, so
        // a new listener applies on the next click without waiting for a rebind.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Alone, 0x2 matches neither the 0x5 nor the 0x4 check in executeBindings. It changes
            // no view and keeps hasPendingBindings true only until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and reset in one locked step, so changes flagged mid-pass set fresh
        // bits instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel variantItemModel = mVariantItemModel;
        java.lang.String variantItemModelName = null;
        boolean androidDatabindingViewsVisibilityShowHideVariantItemModelPriceDoubleJavaLangObjectNull = false;
        java.lang.String variantItemModelPriceDouble = null;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        // 0x5 is the model flag plus the full-rebind flag; the click listener flag 0x2 is not part
        // of it.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model, name and price stay null and the visibility flag becomes
                // true, so showHide receives true.
                if (variantItemModel != null) {
                    // read variantItemModel.name
                    variantItemModelName = variantItemModel.getName();
                    // read variantItemModel.price
                    variantItemModelPriceDouble = variantItemModel.getPrice();
                }


                // the price is shown unless it reads "0.0"
                androidDatabindingViewsVisibilityShowHideVariantItemModelPriceDoubleJavaLangObjectNull = variantItemModelPriceDouble != null ? !variantItemModelPriceDouble.contentEquals("0.0") : true;
        }
        // Only the full-rebind flag attaches the listener. It never needs replacing, because it
        // reads the current model and listener at each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback94);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, variantItemModelName);
            // The price goes through setPriceText, and the same view then gets the visibility
            // computed above.
            teldevik.com.tap.commons.util.BindAdapterMethods.setPriceText(this.mboundView2, variantItemModelPriceDouble);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView2, androidDatabindingViewsVisibilityShowHideVariantItemModelPriceDoubleJavaLangObjectNull);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // variantItemModel != null
        boolean variantItemModelJavaLangObjectNull = false;
        // variantItemModel
        teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel variantItemModel = mVariantItemModel;
        // itemClickListener
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;



        // sourceId is not checked, since mCallback94 with id 1 is the only listener routed here. A
        // click while the model is null does nothing.
        variantItemModelJavaLangObjectNull = (variantItemModel) != (null);
        if (variantItemModelJavaLangObjectNull) {



            // The item click listener is passed even when it is null; the model decides what to do
            // with it.
            variantItemModel.onClick(callbackArg_0, itemClickListener);
        }
    }

    public static VariantListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VariantListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates variant_list_item and builds this binding for its root.
        return android.databinding.DataBindingUtil.<VariantListItemBinding>inflate(inflater, R.layout.variant_list_item, root, attachToRoot, bindingComponent);
    }
    public static VariantListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VariantListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and binds the resulting root.
        return bind(inflater.inflate(R.layout.variant_list_item, null, false), bindingComponent);
    }
    public static VariantListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VariantListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view without this layout's tag is refused with a RuntimeException that shows the
        // tag found.
        if (!"layout/variant_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VariantListItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): variantItemModel
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
