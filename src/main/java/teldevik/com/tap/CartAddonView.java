/*
 * Binds a cart add-on row layout to a CartAddonViewModel, putting its add-on name and quantity
 * into two text views. setCartAddon and property callbacks from the observed model only set bits
 * in mDirtyFlags and request a rebind. executeBindings then copies and clears those bits under the
 * lock and rewrites only the text views whose source changed. The static inflate and bind methods
 * build the binding, and bind checks the root view's layout tag first.
 */
package teldevik.com.tap;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CartAddonView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomFontTextView addonNameView;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView quantity;
    // variables
    private teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel mCartAddon;

    /**
     * Pending-update bits as listed in the flag mapping at the end of the class; every access is
     * synchronized on this binding.
     */
    private long mDirtyFlags = -1L;

    public CartAddonView(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one source is observed, the model at local id 0, while mapBindings collects three
        // views into bindings 0 to 2, whose tags are then cleared.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addonNameView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.addonNameView.setTag(null);
        this.quantity = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.quantity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation is the single 0x8 bit. Both text masks, 0xb and 0xd, include
                // it, so both views are rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.cartAddon == variableId) {
            setCartAddon((teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartAddon(@Nullable teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel CartAddon) {
        // Observation moves to the new model before the model is stored. A null model removes the
        // old observer, and the next executeBindings writes null text to both views.
        updateRegistration(0, CartAddon);
        this.mCartAddon = CartAddon;
        synchronized(this) {
            // 0x1 lies in both text masks, so a new model refreshes the name and the quantity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cartAddon);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel getCartAddon() {
        return mCartAddon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartAddon((teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartAddon(teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel CartAddon, int fieldId) {
        // A whole-object change sets 0x1 and rebinds both texts. An addonName change sets 0x2 and
        // a quantity change sets 0x4, and each of these refreshes only its own view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.addonName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.quantity) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any flag raised during the view updates
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String cartAddonQuantity = null;
        java.lang.String cartAddonAddonName = null;
        teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel cartAddon = mCartAddon;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd holds the model, quantity and full-invalidation bits. For example, a quantity
            // change gives 0x4; 0x4 & 0xd = 0x4, so the quantity is re-read, while 0x4 & 0xb = 0,
            // so the name is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (cartAddon != null) {
                    // read cartAddon.quantity
                    cartAddonQuantity = cartAddon.getQuantity();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (cartAddon != null) {
                    // read cartAddon.addonName
                    cartAddonAddonName = cartAddon.getAddonName();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses the same 0xb mask as the read above, so the name is written only when it was
            // also re-read; otherwise its null default would blank the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addonNameView, cartAddonAddonName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, cartAddonQuantity);
        }
    }
    public static CartAddonView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup roots, boolean attachToRoot) {
        return inflate(inflater, roots, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CartAddonView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup roots, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CartAddonView)android.databinding.DataBindingUtil.<CartAddonView>inflate(inflater, R.layout.cart_addon_item, roots, attachToRoot, bindingComponent);
    }
    public static CartAddonView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
     public static CartAddonView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.cart_addon_item, null, false), bindingComponent);
     }
    public static CartAddonView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CartAddonView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails this check because equals
        // against null is false.
        if (!"layout/cart_addon_item_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartAddonView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cartAddon
        flag 1 (0x2L): cartAddon.addonName
        flag 2 (0x4L): cartAddon.quantity
        flag 3 (0x8L): null
    flag mapping end*/
}
