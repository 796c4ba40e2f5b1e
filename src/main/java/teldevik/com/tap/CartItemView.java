/*
 * Binds one cart entry row to a CartViewModel and an AddItemViewModel, showing the item name,
 * price, offer state, add-on list and count. Setters and observed-change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates just the views whose bits are set. Observables reached through the cart model
 * (its add-on list view model, that list's items and its add-item view model) are re-registered
 * during executeBindings, so their changes feed back into the same bits. The included add-item
 * layout gets its own model, and its pending bindings run at the end of each pass.
 */
package teldevik.com.tap;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.AddItemSmallBinding;
import teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class CartItemView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only item_container is found by its id, in slot 9; the other slots are found through the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // add_item_small is included inside view 3 and bound at index 8
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, new String[]{"add_item_small"}, new int[]{8}, new int[]{R.layout.add_item_small});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_container, 9);
    }

    public final RecyclerView addonContainer;
    public final LinearLayout itemContainer;
    /**
     * Binding of the included add_item_small layout; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    private final AddItemSmallBinding addItemBinding;
    private final BaseCardView cardView;
    private final RelativeLayout nameContainer;
    private final CustomFontTextView itemNameView;
    private final FrameLayout noOfferContainer;
    private final CustomFontTextView countView;
    private final CustomImageView offerImage;
    private final CustomFontTextView priceView;
    private CartViewModel mCartItemModel;
    private AddItemViewModel mAddItemModel;
    /**
     * Pending bits: 1 cart model, 2 add-item model, 4 add-on list view model, 8 its items, 16 the
     * cart model's add-item view model, 32 item name, 64 count, 128 full refresh. It starts at -1
     * with every bit set until invalidateAll in the constructor replaces it with 128.
     */
    private long mDirtyFlags = -1L;

    public CartItemView(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, matching local field ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5);
        // Ten slots, indices 0 to 9, are cast below by position, so each view type must match its
        // slot or the cast throws.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addonContainer = (RecyclerView) bindings[7];
        this.addonContainer.setTag(null);
        this.itemContainer = (LinearLayout) bindings[9];
        this.cardView = (BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.nameContainer = (RelativeLayout) bindings[1];
        this.nameContainer.setTag(null);
        this.itemNameView = (CustomFontTextView) bindings[2];
        this.itemNameView.setTag(null);
        this.noOfferContainer = (FrameLayout) bindings[3];
        this.noOfferContainer.setTag(null);
        this.addItemBinding = (AddItemSmallBinding) bindings[8];
        // Ties the included binding to this one so it takes part in this binding's rebinding.
        setContainedBinding(this.addItemBinding);
        this.countView = (CustomFontTextView) bindings[4];
        this.countView.setTag(null);
        this.offerImage = (CustomImageView) bindings[5];
        this.offerImage.setTag(null);
        this.priceView = (CustomFontTextView) bindings[6];
        this.priceView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    public static CartItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CartItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CartItemView) DataBindingUtil.inflate(inflater, R.layout.cart_item, root, attachToRoot, bindingComponent);
    }

    public static CartItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CartItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container; bind then
        // checks its tag.
        return bind(inflater.inflate(R.layout.cart_item, null, false), bindingComponent);
    }

    public static CartItemView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CartItemView bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag; any other view, including one with a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/cart_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartItemView(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the pending bits: 128 alone is enough, because every
            // view-update mask tested in executeBindings includes 128.
            this.mDirtyFlags = (long) 128;
        }
        this.addItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller waiting for a settled row
        // also waits for the child.
        if (this.addItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown variable id returns false so the caller knows this layout has no such
        // variable; a value of the wrong type makes the cast throw.
        switch (variableId) {
            case BR.cartItemModel:
                setCartItemModel((CartViewModel) variable);
                return true;
            case BR.addItemModel:
                setAddItemModel((AddItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCartItemModel(CartViewModel CartItemModel) {
        // Slot 0 observes the new model and stops observing the previous one; with null it
        // observes nothing.
        updateRegistration(0, CartItemModel);
        this.mCartItemModel = CartItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.cartItemModel);
        super.requestRebind();
    }

    public CartViewModel getCartItemModel() {
        return this.mCartItemModel;
    }

    public void setAddItemModel(AddItemViewModel AddItemModel) {
        updateRegistration(1, AddItemModel);
        this.mAddItemModel = AddItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.addItemModel);
        super.requestRebind();
    }

    public AddItemViewModel getAddItemModel() {
        return this.mAddItemModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.addItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the updateRegistration slots: 0 and 1 come from the setters, 2 to 4
        // from executeBindings. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCartItemModel((CartViewModel) object, fieldId);
            case 1:
                return onChangeAddItemModel((AddItemViewModel) object, fieldId);
            case 2:
                return onChangeCartItemModelListViewModel((CartAddonListViewModel) object, fieldId);
            case 3:
                return onChangeCartItemModelListViewModelItems((ObservableArrayList) object, fieldId);
            case 4:
                return onChangeCartItemModelAddItemViewModel((AddItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCartItemModel(CartViewModel CartItemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.itemName) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeAddItemModel(AddItemViewModel AddItemModel, int fieldId) {
        // Only whole-object notifications mark the add-item model dirty; any single-property id
        // returns false and schedules nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeCartItemModelListViewModel(CartAddonListViewModel CartItemModelListViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeCartItemModelListViewModelItems(ObservableArrayList<CartAddonViewModel> CartItemModelListViewModelItems, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeCartItemModelAddItemViewModel(AddItemViewModel CartItemModelAddItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == BR.count) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean cartItemModelShowNoOffer = false;
        String cartItemModelAddItemViewModelCount = null;
        boolean cartItemModelHasName = false;
        int itemNameViewVisibility = 0;
        String cartItemModelItemPrice = null;
        boolean cartItemModelVisible = false;
        int priceViewColor = 0;
        String priceViewFontFamily = null;
        CartAddonListViewModel cartItemModelListViewModel = null;
        ItemBinding cartItemModelListViewModelItemView = null;
        ObservableArrayList cartItemModelListViewModelItems = null;
        AddItemViewModel cartItemModelAddItemViewModel = null;
        // Takes the pending bits and clears them in one locked step; a change that arrives during
        // the pass sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CartViewModel cartItemModel = this.mCartItemModel;
        AddItemViewModel addItemModel = this.mAddItemModel;
        String cartItemModelName = null;

        // 253 is every low bit except 2, so this block runs whenever the cart model must be read;
        // bit 2 on its own skips to handing the add-item model to the included layout.
        if ((dirtyFlags & 253) != 0)

        {
            // 161 = 128 + 32 + 1: full refresh, item name change or new cart model.
            if ((dirtyFlags & 161) != 0) {
                if (cartItemModel != null) {
                    cartItemModelName = cartItemModel.getItemName();
                }
                // Provisional value from a null check only; when the name is non-null, bit 8192
                // makes the length test further down run.
                cartItemModelHasName = cartItemModelName != null;
                if ((dirtyFlags & 161) != 0) {
                    if (cartItemModelHasName) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
            }
            // 129 = 128 + 1: price and offer state are not observed per property, so they refresh
            // only with a new model or a full refresh.
            if ((dirtyFlags & 129) != 0) {
                if (cartItemModel != null) {
                    cartItemModelItemPrice = cartItemModel.getItemPrice();
                    // With a null model the offer state stays false, so the row shows the no-offer
                    // layout with the regular font and primary text color.
                    cartItemModelVisible = cartItemModel.hasAnyOffer();
                }
                if ((dirtyFlags & 129) != 0) {
                    if (cartItemModelVisible) {
                        dirtyFlags |= 2048;
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 1024;
                        dirtyFlags |= 16384;
                    }
                }
                cartItemModelShowNoOffer = !cartItemModelVisible;
                priceViewColor = cartItemModelVisible ? getColorFromResource(this.priceView, R.color.cart_tax_applied_item_color) : getColorFromResource(this.priceView, R.color.primaryTextColor);
                // The font is chosen as a string resource and handed by value to
                // BindAdapterMethods.setStyle below.
                priceViewFontFamily = this.priceView.getResources().getString(cartItemModelVisible ? R.string.font_roboto_bold_full : R.string.font_roboto_regular_full);
            }
            // 141 = 128 + 8 + 4 + 1. Slots 2 and 3 are re-registered on each pass so that a
            // replaced list view model or items list is observed and the old one released; a null
            // value leaves the slot empty.
            if ((dirtyFlags & 141) != 0) {
                if (cartItemModel != null) {
                    cartItemModelListViewModel = cartItemModel.listViewModel;
                }
                updateRegistration(2, cartItemModelListViewModel);
                if (cartItemModelListViewModel != null) {
                    cartItemModelListViewModelItemView = cartItemModelListViewModel.getItemView();
                    cartItemModelListViewModelItems = cartItemModelListViewModel.items;
                }
                updateRegistration(3, cartItemModelListViewModelItems);
            }
            // 209 = 128 + 64 + 16 + 1; slot 4 watches the cart model's own add-item view model so
            // that count changes reach countView.
            if ((dirtyFlags & 209) != 0) {
                if (cartItemModel != null) {
                    cartItemModelAddItemViewModel = cartItemModel.addItemViewModel;
                }
                updateRegistration(4, cartItemModelAddItemViewModel);
                if (cartItemModelAddItemViewModel != null) {
                    cartItemModelAddItemViewModelCount = cartItemModelAddItemViewModel.getCount();
                }
            }
        }

        // the name row is shown only for a non-empty item name
        if ((dirtyFlags & 8192) != 0) {
            cartItemModelHasName = cartItemModelName != null ? cartItemModelName.length() > 0 : false;
        }
        // Example: name "Tea" gives VISIBLE; an empty name fails the length test and a null name
        // fails the earlier null check, so both give GONE.
        if ((dirtyFlags & 161) != 0) {
            if (cartItemModelHasName) {
                dirtyFlags |= 512;
            } else {
                dirtyFlags |= 256;
            }
        }
        if ((dirtyFlags & 161) != 0) {
            itemNameViewVisibility = cartItemModelHasName ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 128) != 0) {
            // The layout manager is set only on a full refresh, once per invalidateAll.
            BindingRecyclerViewAdapters.setLayoutManager(this.addonContainer, LayoutManagers.linear());
        }
        if ((dirtyFlags & 141) != 0) {
            // With a null list view model both the item binding and the items are null.
            BindingRecyclerViewAdapters.setAdapter(this.addonContainer, cartItemModelListViewModelItemView, cartItemModelListViewModelItems, null, null, null);
        }
        if ((dirtyFlags & 161) != 0) {
            // The computed visibility hides or shows the whole name container, and the name text
            // is still set while it is hidden.
            this.nameContainer.setVisibility(itemNameViewVisibility);
            TextViewBindingAdapter.setText(this.itemNameView, cartItemModelName);
        }
        if ((dirtyFlags & 129) != 0) {
            // The no-offer container and the count and offer-image pair take opposite flags, so
            // exactly one side shows.
            BindAdapterMethods.showHide(this.noOfferContainer, cartItemModelShowNoOffer);
            BindAdapterMethods.showHide(this.countView, cartItemModelVisible);
            BindAdapterMethods.showHide(this.offerImage, cartItemModelVisible);
            TextViewBindingAdapter.setText(this.priceView, cartItemModelItemPrice);
            BindAdapterMethods.setTextColor(this.priceView, priceViewColor);
            BindAdapterMethods.setStyle(this.priceView, priceViewFontFamily);
        }
        // 130 = 128 + 2: the included layout's model is replaced only when this binding's add-item
        // model changed or on a full refresh.
        if ((dirtyFlags & 130) != 0) {

            this.addItemBinding.setAddItemModel(addItemModel);
        }
        if ((dirtyFlags & 209) != 0) {
            TextViewBindingAdapter.setText(this.countView, cartItemModelAddItemViewModelCount);
        }
        // Runs the included layout's own pending bindings after its model was set above, so both
        // update in the same pass.
        executeBindingsOn(this.addItemBinding);
    }

}
