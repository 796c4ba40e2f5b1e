/*
 * Binds the menu_with_category_item layout to a MenuViewModel, which shows a child category's name
 * and description and lets the card toggle the item list. A click on the card goes through
 * _internalCallbackOnClick to onCategoryNameClicked. A whole-object or showItems notice sets dirty
 * bits. executeBindings then reads showItems to rotate the caret and to slide the description in
 * or out. The description is visible only when items are shown and its text is non-empty. The
 * inflate and bind factories create instances, and bind checks the root's tag first.
 */
package teldevik.com.tap;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class MenuCategoryItemView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, since every view is located in slots 0 to 4 of the bindings array rather than by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final CustomImageView caret;
    // views
    private final LinearLayout mboundView0;
    private final BaseCardView mboundView1;
    private final CustomFontTextView mboundView2;
    private final CustomFontTextView mboundView4;
    /**
     * Carries source id 1; the click handler does not switch on the id.
     */
    private final android.view.View.OnClickListener mCallback16;
    // variables
    private MenuViewModel mMenuItemModel;
    /**
     * 0x1 marks a model change or an _all notice, 0x2 a showItems change and 0x4 a full rebind;
     * 0x8 and 0x10 appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MenuCategoryItemView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, id 0, holds the model.
        super(bindingComponent, root, 1);
        // 5 view slots, 0 through 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.caret = (CustomImageView) bindings[3];
        this.caret.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BaseCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks 0x7 and 0x5, so a full rebind refreshes the caret, the
            // slide, both texts and the card listener.
            mDirtyFlags = 0x4l;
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
        // Only menuItemModel is accepted; other ids return false.
        if (BR.menuItemModel == variableId) {
            setMenuItemModel((MenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuItemModel(MenuViewModel MenuItemModel) {
        // Moves observation slot 0 to the new model, so the old model's notices stop reaching
        // onFieldChange.
        updateRegistration(0, MenuItemModel);
        this.mMenuItemModel = MenuItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.menuItemModel);
        super.requestRebind();
    }

    public MenuViewModel getMenuItemModel() {
        return mMenuItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMenuItemModel((MenuViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenuItemModel(MenuViewModel MenuItemModel, int fieldId) {
        // An _all notice sets 0x1 and a showItems notice sets 0x2; any other property notice is
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        } else if (fieldId == BR.showItems) {
            synchronized (this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so changes during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String menuItemModelChildCategoryDescription = null;
        java.lang.String menuItemModelChildCategoryName = null;
        boolean menuItemModelShowItems = false;
        boolean menuItemModelShowItemsInvert = false;
        boolean menuItemModelChildCategoryDescriptionIsNotEmpty = false;
        teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel menuItemModel = mMenuItemModel;

        // A null model leaves showItems false, so the caret takes its hidden-state rotation and
        // the description stays hidden.
        if ((dirtyFlags & 0x7l) != 0) {

            if (menuItemModel != null) {
                // read menuItemModel.showItems
                menuItemModelShowItems = menuItemModel.isShowItems();
            }
            // Records showItems in the local flags as 0x10 when true or 0x8 when false; these bits
            // never reach mDirtyFlags.
            if ((dirtyFlags & 0x7l) != 0) {
                if (menuItemModelShowItems) {
                    dirtyFlags |= 0x10l;
                } else {
                    dirtyFlags |= 0x8l;
                }
            }
            // read !menuItemModel.showItems
            menuItemModelShowItemsInvert = !menuItemModelShowItems;

            // Texts are read only for 0x1 or 0x4; a showItems-only change (0x2) leaves them null,
            // and the text setters below are skipped by the same 0x5 test.
            if (((dirtyFlags & 0x5l) != 0) && (menuItemModel != null)) {
                // read menuItemModel.childCategoryDescription
                menuItemModelChildCategoryDescription = menuItemModel.getChildCategoryDescription();
                // read menuItemModel.childCategoryName
                menuItemModelChildCategoryName = menuItemModel.getChildCategoryName();
            }
        }
        // The description is read again when items are shown, because the read above is skipped on
        // a showItems-only change. Example: "Spicy" has length 5 > 0 and gives true; a null or
        // empty description gives 0 and false.
        if ((0x10l & dirtyFlags) != 0) {

            if (menuItemModel != null) {
                // read menuItemModel.childCategoryDescription
                menuItemModelChildCategoryDescription = menuItemModel.getChildCategoryDescription();
            }
            // read menuItemModel.childCategoryDescription.length > 0
            menuItemModelChildCategoryDescriptionIsNotEmpty = (menuItemModelChildCategoryDescription != null ? menuItemModelChildCategoryDescription.length() : 0) > 0;
        }
        // the description slides in only while the items are shown
        boolean menuItemModelShowItemsDescriptionVisible = ((dirtyFlags & 0x7l) != 0) ? (menuItemModelShowItems ? menuItemModelChildCategoryDescriptionIsNotEmpty : false) : false;

        if ((dirtyFlags & 0x7l) != 0) {

            // rotate gets the inverse of showItems and a rotation amount read from the
            // caret_rotation integer resource.
            BindAdapterMethods.rotate(this.caret, menuItemModelShowItemsInvert, this.caret.getResources().getInteger(R.integer.caret_rotation));
            // Worked cases: showItems false gives false whatever the description holds, and
            // showItems true with an empty description also gives false; only showItems true with
            // text gives true.
            BindAdapterMethods.toggleSlideUpDown(this.mboundView4, menuItemModelShowItemsDescriptionVisible);
        }
        if ((0x4l & dirtyFlags) != 0) {

            // The card listener is attached only on a full rebind, which the constructor requests
            // through invalidateAll.
            this.mboundView1.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x5l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, menuItemModelChildCategoryName);
            // The description text is set even while the slide toggle keeps it hidden.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, menuItemModelChildCategoryDescription);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time; with no model set, the click does nothing.
        teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel menuItemModel = mMenuItemModel;

        // menuItemModel != null
        boolean menuItemModelJavaLangObjectNull = false;
        menuItemModelJavaLangObjectNull = (menuItemModel) != (null);
        if (menuItemModelJavaLangObjectNull) {
            menuItemModel.onCategoryNameClicked(callbackArg_0);
        }
    }

    public static MenuCategoryItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MenuCategoryItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MenuCategoryItemView) DataBindingUtil.<MenuCategoryItemView>inflate(inflater, R.layout.menu_with_category_item, root, attachToRoot, bindingComponent);
    }

    public static MenuCategoryItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MenuCategoryItemView inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the root is returned unattached.
        return bind(inflater.inflate(R.layout.menu_with_category_item, null, false), bindingComponent);
    }

    public static MenuCategoryItemView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MenuCategoryItemView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's marker tag.
        if (!"layout/menu_with_category_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuCategoryItemView(bindingComponent, view);
    }

}
