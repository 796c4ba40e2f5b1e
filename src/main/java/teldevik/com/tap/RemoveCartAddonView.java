/*
 * Binds a single cart addon row, showing the addon's name without price and its quantity from a
 * CartAddonViewModel. The model is observed in slot 0. Whole-object notifications refresh both
 * texts, while a notification for one property refreshes only its own view through separate dirty
 * bits. executeBindings reads those bits under a lock and updates only the matching text views.
 * Rows are created through bind or inflate, and a model is then supplied with setCartAddon.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel;

public class RemoveCartAddonView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CustomFontTextView quantity;
    private final RelativeLayout mboundView0;
    private final CustomFontTextView mboundView1;
    private CartAddonViewModel mCartAddon;
    private ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Bits: 0x1 whole model, 0x4 name changed, 0x8 quantity changed, 0x10 full invalidation. It
     * starts with every bit set until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public RemoveCartAddonView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three views are mapped: index 0 the root, index 1 the name text, index 2 the quantity
        // text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.quantity = (CustomFontTextView) bindings[2];
        this.quantity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which lies inside every mask used in executeBindings, so the first
            // pass fills both texts.
            mDirtyFlags = 0x10L;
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
        // Any other id returns false.
        if (BR.cartAddon == variableId) {
            // The cast throws ClassCastException if the value is not a CartAddonViewModel.
            setCartAddon((CartAddonViewModel) variable);
        } else if (BR.itemClickListener == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCartAddon(CartAddonViewModel CartAddon) {
        // Slot 0 observes the new addon so its property notifications reach onChangeCartAddon.
        updateRegistration(0, CartAddon);
        this.mCartAddon = CartAddon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cartAddon);
        super.requestRebind();
    }

    public CartAddonViewModel getCartAddon() {
        return mCartAddon;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCartAddon((CartAddonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCartAddon(CartAddonViewModel CartAddon, int fieldId) {
        // Whole-object changes mark 0x1 and refresh both texts; the other two ids mark only their
        // own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.addonNameWithOutPrice) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.quantity) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        CartAddonViewModel cartAddon = mCartAddon;
        String cartAddonQuantity = null;
        String cartAddonAddonNameWithOutPrice = null;
        synchronized (this) {
            // The bits are copied and cleared under the lock; anything arriving later sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x1d is 0x10, 0x8, 0x4 and 0x1 combined, so any bit that affects a text enters this
        // block.
        if ((dirtyFlags & 0x1dL) != 0) {


                // 0x19 is 0x10, 0x8 and 0x1. Example: a quantity-only notification sets 0x8, so
                // 0x8 & 0x19 is non-zero and the quantity is read, while 0x8 & 0x15 is 0 and the
                // name is skipped.
                if ((dirtyFlags & 0x19L) != 0 && cartAddon != null) {
                    // read cartAddon.quantity
                    cartAddonQuantity = cartAddon.getQuantity();
                }
                // 0x15 is 0x10, 0x4 and 0x1, the bits that affect the name.
                if ((dirtyFlags & 0x15L) != 0 && cartAddon != null) {
                    // read cartAddon.addonNameWithOutPrice
                    cartAddonAddonNameWithOutPrice = cartAddon.getAddonNameWithOutPrice();
                }
        }
        // Uses the same masks as the reads, so a view is written only when its value was just
        // read; with a null model it is set from null.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cartAddonAddonNameWithOutPrice);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, cartAddonQuantity);
        }
    }

    public static RemoveCartAddonView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RemoveCartAddonView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil when a parent is given.
        return DataBindingUtil.inflate(inflater, R.layout.remove_cart_addon_item, root, attachToRoot, bindingComponent);
    }

    public static RemoveCartAddonView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RemoveCartAddonView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and binds through the tag check.
        return bind(inflater.inflate(R.layout.remove_cart_addon_item, null, false), bindingComponent);
    }

    public static RemoveCartAddonView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RemoveCartAddonView bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag causes a RuntimeException.
        if (!"layout/remove_cart_addon_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoveCartAddonView(bindingComponent, view);
    }
}
