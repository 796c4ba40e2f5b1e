/*
 * Binds one menu list row to a MenuViewModel. The row shows the product name, description and
 * price, a veg or non-veg icon, and, depending on the item count, either an add button or an
 * included add-item panel. Setters and observed-field callbacks only record bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits, updates only the views whose
 * inputs changed, and then runs the included AddItemMenuBinding. Taps on the add button come back
 * through _internalCallbackOnClick, which forwards them to the model along with the current item
 * click listener.
 */
package teldevik.com.tap;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.AddItemMenuBinding;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class MenuItemViewNonImageIntensive extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The frame at binding index 6 includes the add_item_menu layout, and that layout's
        // binding is placed at index 7 of the mapped array.
        sIncludes.setIncludes(6,
                new String[]{"add_item_menu"},
                new int[]{7},
                new int[]{R.layout.add_item_menu});
        // No extra views are looked up by id, so only tagged views and the include are mapped.
        sViewsWithIds = null;
    }

    @NonNull
    public final CustomFontButton addButton1;
    @NonNull
    public final CustomFontTextView menuDescription1;
    @NonNull
    public final CustomFontTextView menuName1;
    @NonNull
    public final CustomFontTextView menuPrice1;
    @NonNull
    public final android.widget.ImageView vegNonvegIcon;
    /**
     * Binding of the included add_item_menu layout; it is invalidated, checked for pending work,
     * given the lifecycle owner and executed together with this binding.
     */
    private final AddItemMenuBinding addItemMenu;
    @NonNull
    private final BaseCardView cardView;
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Observed under local field id 0, so its property changes reach onChangeMenuItemModel.
     */
    @Nullable
    private MenuViewModel mMenuItemModel;
    /**
     * Read only when the add button is tapped, never during executeBindings.
     */
    @Nullable
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Bits of pending work: 0x1 model replaced, 0x2 nested AddItemViewModel changed, 0x4 listener
     * set, 0x8 veg, 0x10 nonVeg, 0x20 count, 0x40 full invalidation. The -1 start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MenuItemViewNonImageIntensive(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed fields: the model (id 0) and its nested AddItemViewModel
        // (id 1).
        super(bindingComponent, root, 2);
        // Resolves the 8 views of the inflated layout into an array in the layout's own numbering,
        // with the child binding at index 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addButton1 = (CustomFontButton) bindings[5];
        // The tags served only to locate views during mapping, so each bound view has its tag
        // cleared afterwards.
        this.addButton1.setTag(null);
        this.cardView = (BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[6];
        this.frameLayout.setTag(null);
        this.addItemMenu = (AddItemMenuBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.addItemMenu);
        this.menuDescription1 = (CustomFontTextView) bindings[3];
        this.menuDescription1.setTag(null);
        this.menuName1 = (CustomFontTextView) bindings[2];
        this.menuName1.setTag(null);
        this.menuPrice1 = (CustomFontTextView) bindings[4];
        this.menuPrice1.setTag(null);
        this.vegNonvegIcon = (android.widget.ImageView) bindings[1];
        this.vegNonvegIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings fills every view and
        // attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flags; 0x40 alone makes every block of
            // executeBindings run.
            mDirtyFlags = 0x40L;
        }
        // The child binding is invalidated as well, because its views depend on its own state.
        addItemMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller waiting on this row also
        // waits on the child.
        if (addItemMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.menuItemModel == variableId) {
            setMenuItemModel((MenuViewModel) variable);
        } else if (BR.itemClickListener == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuItemModel(@Nullable MenuViewModel MenuItemModel) {
        // Stops observing any previous model and observes the new one under field id 0; passing
        // null just stops observing.
        updateRegistration(0, MenuItemModel);
        this.mMenuItemModel = MenuItemModel;
        synchronized (this) {
            // 0x1 reruns every block that depends on the model: the texts, the count visibility,
            // the veg icon and the nested view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuItemModel);
        super.requestRebind();
    }

    @Nullable
    public MenuViewModel getMenuItemModel() {
        return mMenuItemModel;
    }

    public void setItemClickListener(@Nullable teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            // 0x4 is not tested in executeBindings; a new listener takes effect because the click
            // callback reads the field at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Nullable
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the included binding so that it uses the same lifecycle owner.
        addItemMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that the change affects this layout and a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeMenuItemModel((MenuViewModel) object, fieldId);
            case 1:
                return onChangeMenuItemModelAddItemViewModel((AddItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenuItemModel(MenuViewModel MenuItemModel, int fieldId) {
        // _all means the whole model changed, so it maps to the same bit as replacing the model.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.veg) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.nonVeg) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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

    private boolean onChangeMenuItemModelAddItemViewModel(AddItemViewModel MenuItemModelAddItemViewModel, int fieldId) {
        // Only whole-object changes of the nested view model are tracked; they set 0x2 so the
        // nested view model is handed to the child binding again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so changes that arrive while the views
            // update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String menuItemModelGetPrice = null;
        boolean menuItemModelIsNonVeg = false;
        ProductItem menuItemModelProductItem = null;
        String menuItemModelProductItemProductName = null;
        boolean vegNonvegIconVisible = false;
        boolean menuItemModelVeg = false;
        boolean menuItemModelCountContentEquals0 = false;
        boolean menuItemModelCountNotZero = false;
        Drawable vegNonvegIconDrawable = null;
        String menuItemModelProductItemProductDescription = null;
        AddItemViewModel menuItemModelAddItemViewModel = null;
        String menuItemModelCount = null;
        MenuViewModel menuItemModel = mMenuItemModel;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        // 0x7b covers every bit except 0x4, the listener bit, which needs no value reads here.
        if ((dirtyFlags & 0x7bL) != 0) {

            // 0x41 means model replaced or full invalidation, and is the case where price, name
            // and description are read. A null model or a null product item leaves those texts
            // null.
            if ((dirtyFlags & 0x41L) != 0) {

                if (menuItemModel != null) {
                    // read menuItemModel.price
                    menuItemModelGetPrice = menuItemModel.getPrice();
                    // read menuItemModel.productItem
                    menuItemModelProductItem = menuItemModel.getProductItem();
                }

                if (menuItemModelProductItem != null) {
                    // read menuItemModel.productItem.productName
                    menuItemModelProductItemProductName = menuItemModelProductItem.getProductName();
                    // read menuItemModel.productItem.productDescription
                    menuItemModelProductItemProductDescription = menuItemModelProductItem.getProductDescription();
                }
            }
            // 0x43 adds the nested-view-model bit to the model and invalidation bits.
            if ((dirtyFlags & 0x43L) != 0) {

                if (menuItemModel != null) {
                    // read menuItemModel.addItemViewModel
                    menuItemModelAddItemViewModel = menuItemModel.addItemViewModel;
                }
                // Points observation id 1 at the current nested view model, or clears it when the
                // model is null, so later changes there set 0x2.
                updateRegistration(1, menuItemModelAddItemViewModel);
            }
            // 0x61 adds the count bit. A null count leaves contentEquals0 false and so is handled
            // like a nonzero count. For example, "0" gives true for the button and false for the
            // frame, while "3" or null gives false and true.
            if ((dirtyFlags & 0x61L) != 0) {

                if (menuItemModel != null) {
                    // read menuItemModel.count
                    menuItemModelCount = menuItemModel.getCount();
                }

                if (menuItemModelCount != null) {
                    // read menuItemModel.count.contentEquals("0")
                    menuItemModelCountContentEquals0 = menuItemModelCount.contentEquals("0");
                }
                // read !menuItemModel.count.contentEquals("0")
                menuItemModelCountNotZero = !menuItemModelCountContentEquals0;
            }
            // 0x59 covers the veg, nonVeg, model and full-invalidation bits.
            if ((dirtyFlags & 0x59L) != 0) {

                if (menuItemModel != null) {
                    // read menuItemModel.veg
                    menuItemModelVeg = menuItemModel.isVeg();
                }
                // The bits ORed in here exist only in the local copy. 0x200 (veg false) later
                // allows nonVeg to be read; 0x80, 0x100 and 0x400 are not tested again.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (menuItemModelVeg) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x59L) != 0) {
                    if (menuItemModelVeg) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // 0x49 leaves out the nonVeg bit, because the drawable depends only on veg.
                if ((dirtyFlags & 0x49L) != 0) {
                    // read menuItemModel.veg ? @drawable/ic_veg_icon : @drawable/ic_nonveg_icon
                    vegNonvegIconDrawable = getDrawableFromResource(vegNonvegIcon, menuItemModelVeg ? R.drawable.ic_veg_icon : R.drawable.ic_nonveg_icon);
                }
            }
        }
        // menuItemModel.nonVeg is only read when the item is not veg
        if ((dirtyFlags & 0x200L) != 0) {
            if (menuItemModel != null) {
                // read menuItemModel.nonVeg
                menuItemModelIsNonVeg = menuItemModel.isNonVeg();
            }
        }
        // If veg is true the result is true without consulting nonVeg. If veg is false the result
        // is nonVeg, which stays false when the model is null.
        if ((dirtyFlags & 0x59L) != 0) {
            // read menuItemModel.veg ? true : menuItemModel.nonVeg
            vegNonvegIconVisible = menuItemModelVeg ? true : menuItemModelIsNonVeg;
        }

        // The click callback never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.addButton1.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Hands the nested view model to the included layout; its views pick it up when
            // executeBindingsOn runs below.
            this.addItemMenu.setAddItemModel(menuItemModelAddItemViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The button and the frame always receive opposite values for the same count, so they
            // switch together.
            BindAdapterMethods.showHide(this.addButton1, menuItemModelCountContentEquals0);
            BindAdapterMethods.showHide(this.frameLayout, menuItemModelCountNotZero);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.menuDescription1, menuItemModelProductItemProductDescription);
            TextViewBindingAdapter.setText(this.menuName1, menuItemModelProductItemProductName);
            TextViewBindingAdapter.setText(this.menuPrice1, menuItemModelGetPrice);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.vegNonvegIcon, vegNonvegIconDrawable);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            BindAdapterMethods.showHide(this.vegNonvegIcon, vegNonvegIconVisible);
        }
        // Runs the child's pending bindings after its variable has been set above, so both layouts
        // are updated in one pass.
        executeBindingsOn(addItemMenu);
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel menuItemModel = mMenuItemModel;
        // menuItemModel != null
        boolean menuItemModelJavaLangObjectNull = false;

        menuItemModelJavaLangObjectNull = (menuItemModel) != (null);
        // With no model bound the tap is ignored. Otherwise the model receives the tapped view and
        // the listener current at click time, which may be null.
        if (menuItemModelJavaLangObjectNull) {
            menuItemModel.onClick(callbackArg_0, itemClickListener);
        }
    }

    @NonNull
    public static MenuItemViewNonImageIntensive inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemViewNonImageIntensive inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates menu_list_item_non_image and returns the binding created for
        // that layout, cast to this class.
        return (MenuItemViewNonImageIntensive) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.menu_list_item_non_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MenuItemViewNonImageIntensive inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemViewNonImageIntensive inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated unattached and then bound directly.
        return bind(inflater.inflate(R.layout.menu_list_item_non_image, null, false), bindingComponent);
    }

    @NonNull
    public static MenuItemViewNonImageIntensive bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemViewNonImageIntensive bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/menu_list_item_non_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuItemViewNonImageIntensive(bindingComponent, view);
    }
}
