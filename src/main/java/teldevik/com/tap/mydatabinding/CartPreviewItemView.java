/*
 * Binds one CartViewModel to a cart row: the item name, the count from its AddItemViewModel, the
 * price with a colour that depends on hasAnyOffer(), and a RecyclerView of add-ons from its list
 * view model. Four listener slots follow the model, its add-on list view model, that model's items
 * list, and the AddItemViewModel. Each change reported through them ORs its own bit into
 * mDirtyFlags. executeBindings takes the accumulated bits and tests them against per-view masks,
 * so a change touches only the views that depend on it. Nested objects are read again on each
 * relevant pass, and their listeners are moved to whatever objects the model now holds.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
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
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class CartPreviewItemView extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * item_container carries an id but no binding expression, so it is located by id at index 5
     * rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_container, 5);
    }

    public final RecyclerView addonContainer;
    private final RelativeLayout mboundView0;
    private final CustomFontTextView mboundView1;
    private final CustomFontTextView mboundView2;
    private final CustomFontTextView mboundView3;
    public final LinearLayout itemContainer;

    private CartViewModel mCartItemModel;

    private long mDirtyFlags = -1;

    public CartPreviewItemView(DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 the item model, 1 its listViewModel, 2 that list's items, 3 its
        // addItemViewModel, in the order handled by onFieldChange.
        super(bindingComponent, root, 4);
        // Six views in all: indexes 0 to 4 are tagged binding targets and index 5 is the id-only
        // container.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addonContainer = (RecyclerView) bindings[4];
        this.addonContainer.setTag(null);
        // No setTag(null) here because this view was found by id and carries no binding tag to
        // clear.
        this.itemContainer = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is included in every mask tested in executeBindings, so a full invalidation
            // refreshes each view and is the only case that also sets the layout manager.
            mDirtyFlags = 0x40L;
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
        if (BR.cartItemModel == variableId) {
            setCartItemModel((CartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCartItemModel(CartViewModel CartItemModel) {
        // Moves slot 0 to the new model; the nested slots 1 to 3 are re-pointed on the next
        // executeBindings, because 0x1 falls inside each of their masks.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCartItemModel((CartViewModel) object, fieldId);
            case 1:
                return onChangeCartItemModelListViewModel((CartAddonListViewModel) object, fieldId);
            case 2:
                return onChangeCartItemModelListViewModelItems((ObservableArrayList<CartAddonViewModel>) object, fieldId);
            case 3:
                return onChangeCartItemModelAddItemViewModel((AddItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCartItemModel(CartViewModel CartItemModel, int fieldId) {
        // A whole-object change sets 0x1, which redoes every view except the layout manager.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.itemName) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartItemModelListViewModel(CartAddonListViewModel CartItemModelListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartItemModelListViewModelItems(ObservableArrayList<CartAddonViewModel> CartItemModelListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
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
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.count) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so notifications arriving while views are
        // being updated are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding cartItemModelListViewModelItemView = null;
        ObservableArrayList<CartAddonViewModel> cartItemModelListViewModelItems = null;
        CartAddonListViewModel cartItemModelListViewModel = null;
        String cartItemModelItemName = null;
        CartViewModel cartItemModel = mCartItemModel;
        int cartItemModelItemPriceColor = 0;
        String cartItemModelItemPrice = null;
        AddItemViewModel cartItemModelAddItemViewModel = null;
        boolean cartItemModelHasAnyOffer = false;
        String cartItemModelAddItemViewModelCount = null;

        // 0x7f covers the seven bits from 0x1 to 0x40; with none of them set, nothing is read and
        // no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 = model, itemName or full invalidation, the only events that can change the
            // name.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (cartItemModel != null) {
                        // read cartItemModel.itemName
                        cartItemModelItemName = cartItemModel.getItemName();
                    }
            }
            // Price and colour depend only on the model itself, so itemName, list and count
            // changes skip this block.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (cartItemModel != null) {
                        // read cartItemModel.itemPrice
                        cartItemModelItemPrice = cartItemModel.getItemPrice();
                        // read cartItemModel.hasAnyOffer()
                        cartItemModelHasAnyOffer = cartItemModel.hasAnyOffer();
                    }


                    // These bits are set only on the local copy and are not tested again later in
                    // this method.
                    if((dirtyFlags & 0x41L) != 0) {
                        if(cartItemModelHasAnyOffer) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }


                    // read cartItemModel.hasAnyOffer() ? @color/cart_tax_applied_item_color : @color/primaryTextColor
                    cartItemModelItemPriceColor = cartItemModelHasAnyOffer ? getColorFromResource(mboundView3, R.color.cart_tax_applied_item_color) : getColorFromResource(mboundView3, R.color.primaryTextColor);
            }
            // 0x47 = model, listViewModel, its items, or full invalidation; any of these can
            // change the adapter's item layout or data.
            if ((dirtyFlags & 0x47L) != 0) {

                    if (cartItemModel != null) {
                        // read cartItemModel.listViewModel
                        cartItemModelListViewModel = cartItemModel.listViewModel;
                    }
                // Re-registers slot 1 on the list view model just read, or on null when the model
                // has none, before its fields are read.
                updateRegistration(1, cartItemModelListViewModel);


                    if (cartItemModelListViewModel != null) {
                        // read cartItemModelListViewModel.itemView
                        cartItemModelListViewModelItemView = cartItemModelListViewModel.getItemView();
                        // read cartItemModelListViewModel.items
                        cartItemModelListViewModelItems = cartItemModelListViewModel.items;
                    }
                // Slot 2 follows the items list of the current list view model, so replacing the
                // list view model also moves the items listener.
                updateRegistration(2, cartItemModelListViewModelItems);
            }
            // 0x69 = model, addItemViewModel, its count, or full invalidation.
            if ((dirtyFlags & 0x69L) != 0) {

                    if (cartItemModel != null) {
                        // read cartItemModel.addItemViewModel
                        cartItemModelAddItemViewModel = cartItemModel.addItemViewModel;
                    }
                updateRegistration(3, cartItemModelAddItemViewModel);


                    if (cartItemModelAddItemViewModel != null) {
                        // read cartItemModelAddItemViewModel.count
                        cartItemModelAddItemViewModelCount = cartItemModelAddItemViewModel.getCount();
                    }
            }
        }
        // Runs only when 0x40 is set, which happens through invalidateAll, including the call made
        // by the constructor, so a new model keeps the existing linear layout manager.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.addonContainer, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x47L) != 0) {

            // The adapter gets the item layout binding and the list, with null passed for the
            // adapter, item id and view holder factory arguments.
            BindingRecyclerViewAdapters.setAdapter(this.addonContainer, cartItemModelListViewModelItemView, cartItemModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, cartItemModelItemName);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, cartItemModelAddItemViewModelCount);
        }
        // Text and colour are set together under one mask, so the price and its colour cannot get
        // out of step.
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, cartItemModelItemPrice);
            BindAdapterMethods.setTextColor(this.mboundView3, cartItemModelItemPriceColor);
        }
    }

    
    public static CartPreviewItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartPreviewItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CartPreviewItemView)DataBindingUtil.<CartPreviewItemView>inflate(inflater, R.layout.cart_preview_item, root, attachToRoot, bindingComponent);
    }
    public static CartPreviewItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CartPreviewItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cart_preview_item, null, false), bindingComponent);
    }
    public static CartPreviewItemView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartPreviewItemView bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from cart_preview_item carries this root tag; any other view, or
        // one with no tag, makes bind throw instead of casting wrong views.
        if (!"layout/cart_preview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartPreviewItemView(bindingComponent, view);
    }
    /* flag mapping
        0x1L: cartItemModel
        0x2L: cartItemModel.listViewModel
        0x4L: cartItemModel.listViewModel.items
        0x8L: cartItemModel.addItemViewModel
        0x10L: cartItemModel.itemName
        0x20L: cartItemModel.addItemViewModel.count
        0x40L: invalidate all
        0x80L: cartItemModel.hasAnyOffer() false ? @color/primaryTextColor
        0x100L: cartItemModel.hasAnyOffer() true ? @color/cart_tax_applied_item_color
    flag mapping end*/
}
