/*
 * Binds a cart item row to a CartViewModel, putting the item name in one text view and the count
 * from the model's nested AddItemViewModel in another. Setters and change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later reads those bits, re-reads only the
 * values they mark and writes them into the views. Listener slot 0 watches the model and slot 1
 * watches the nested model, and slot 1 is re-pointed each time the nested model is re-read.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;

public class FeedbackCartPreviewItemView extends ViewDataBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only item_container is found by id, at index 3 of the mapped view array; indices 0 to 2
        // are found through their binding tags.
        sViewsWithIds.put(R.id.item_container, 3);
    }

    public final LinearLayout itemContainer;
    private final RelativeLayout rootLayout;
    private final CustomFontTextView nameView;
    private final CustomFontTextView countView;
    private CartViewModel mCartItemModel;
    /**
     * Dirty bits: 0x1 means the model was replaced or fully changed, 0x2 the nested
     * AddItemViewModel fully changed, 0x4 itemName changed, 0x8 count changed and 0x10 full
     * invalidation. The field starts with every bit set until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FeedbackCartPreviewItemView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemContainer = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (CustomFontTextView) bindings[1];
        this.nameView.setTag(null);
        this.countView = (CustomFontTextView) bindings[2];
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both masks, 0x15 and 0x1b, so executeBindings refreshes both text views
            // after a full invalidation.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.cartItemModel == variableId) {
            setCartItemModel((CartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCartItemModel(CartViewModel CartItemModel) {
        // Moves listener slot 0 to the new model so that its later property changes reach
        // onChangeCartItemModel.
        updateRegistration(0, CartItemModel);
        this.mCartItemModel = CartItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cartItemModel);
        super.requestRebind();
    }

    public CartViewModel getCartItemModel() {
        return mCartItemModel;
    }

    /**
     * Routes a change notification by listener slot: 0 is the CartViewModel and 1 is the nested
     * AddItemViewModel. Returning true reports that a dirty bit was set and a rebind is wanted.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCartItemModel((CartViewModel) object, fieldId);
            case 1:
                return onChangeCartItemModelAddItemViewModel((AddItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartItemModel(CartViewModel CartItemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to only itemName sets 0x4, which is in mask 0x15 but not in 0x1b, so only the
        // name view is rewritten.
        if (fieldId == BR.itemName) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartItemModelAddItemViewModel(AddItemViewModel CartItemModelAddItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // A change to only count sets 0x8, which is in mask 0x1b but not in 0x15, so only the
        // count view is refreshed.
        if (fieldId == BR.count) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are updating sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cartItemModelAddItemViewModelCount = null;
        teldevik.com.tap.orderonline.viewmodels.item.CartViewModel cartItemModel = mCartItemModel;
        java.lang.String cartItemModelItemName = null;
        teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel cartItemModelAddItemViewModel = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x15 covers model replaced (0x1), itemName changed (0x4) and full invalidation
            // (0x10).
            if ((dirtyFlags & 0x15L) != 0) {

                if (cartItemModel != null) {
                    // read cartItemModel.itemName
                    cartItemModelItemName = cartItemModel.getItemName();
                }
            }
            // Mask 0x1b covers model replaced (0x1), nested model changed (0x2), count changed
            // (0x8) and full invalidation (0x10). The nested model is re-read here because a new
            // CartViewModel may hold a different one.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (cartItemModel != null) {
                    // read cartItemModel.addItemViewModel
                    cartItemModelAddItemViewModel = cartItemModel.addItemViewModel;
                }
                // Points listener slot 1 at the nested model just read, which stays null when the
                // cart model is null.
                updateRegistration(1, cartItemModelAddItemViewModel);

                if (cartItemModelAddItemViewModel != null) {
                    // read cartItemModel.addItemViewModel.count
                    cartItemModelAddItemViewModelCount = cartItemModelAddItemViewModel.getCount();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, cartItemModelItemName);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            TextViewBindingAdapter.setText(this.countView, cartItemModelAddItemViewModelCount);
        }
    }

    public static FeedbackCartPreviewItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackCartPreviewItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FeedbackCartPreviewItemView) DataBindingUtil.inflate(inflater, R.layout.cart_item_feedback, root, attachToRoot, bindingComponent);
    }
    public static FeedbackCartPreviewItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then checks the tag and binds through bind.
     */
    public static FeedbackCartPreviewItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cart_item_feedback, null, false), bindingComponent);
    }
    public static FeedbackCartPreviewItemView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FeedbackCartPreviewItemView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for cart_item_feedback. Any other view, including one
        // with no tag, is rejected with a RuntimeException.
        if (!"layout/cart_item_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackCartPreviewItemView(bindingComponent, view);
    }



}
