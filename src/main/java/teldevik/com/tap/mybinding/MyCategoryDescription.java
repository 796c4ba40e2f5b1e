/*
 * Binds a MenuViewModel to the menu category description card, whose one text view shows the
 * model's category description. Replacing the model, a whole-object change or a
 * categoryDescription change each sets its own bit in mDirtyFlags and schedules a rebind.
 * executeBindings takes and clears the bits and, if any of the three bits in 0x7 is set, rereads
 * the description and writes it to menuName; a null model writes null text. The static inflate and
 * bind methods create instances, and bind accepts only a root tagged for this layout.
 */
package teldevik.com.tap.mybinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class MyCategoryDescription extends android.databinding.ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final BaseCardView rootCard;
    private MenuViewModel menuItemModel;
    public final CustomFontTextView menuName;

    static {
        includes = null;
        viewsWithIds = null;
    }

    /**
     * 0x1 is the model, 0x2 its categoryDescription property and 0x4 a full rebind; the starting
     * -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public MyCategoryDescription(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two slots: 0 is the root card, 1 is menuName; clearing each tag releases the binding tag
        // used to find that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootCard = (BaseCardView) bindings[0];
        this.rootCard.setTag(null);
        this.menuName = (CustomFontTextView) bindings[1];
        this.menuName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any pending 0x1 or 0x2 bit is dropped, which is harmless since 0x4 alone already
            // passes the 0x7 check.
            mDirtyFlags = 0x4L;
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

    /**
     * Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.menuItemModel == variableId) {
            setMenuItemModel((MenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuItemModel(@Nullable MenuViewModel MenuItemModel) {
        // Slot 0 follows the new model's property notifications into onFieldChange and stops
        // following the old one.
        updateRegistration(0, MenuItemModel);
        this.menuItemModel = MenuItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuItemModel);
        super.requestRebind();
    }

    @Nullable
    public MenuViewModel getMenuItemModel() {
        return menuItemModel;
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
        // Unlike CustomerDetailsView, a single-property notification counts here:
        // categoryDescription sets 0x2, which falls inside the 0x7 mask, so editing the
        // description on the model refreshes the text without replacing the model. Any other
        // property id returns false and causes no rebind.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.categoryDescription: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step lets a change made during binding
            // schedule a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuItemModelCategoryDescription = null;
        MenuViewModel menuItemModel = this.menuItemModel;

        // Any of the three bits triggers the same full reread; for example, after a
        // categoryDescription change dirtyFlags is 0x2, 0x2 & 0x7 is nonzero, so the text is
        // reloaded.
        if ((dirtyFlags & 0x7L) != 0) {


            if (menuItemModel != null) {
                menuItemModelCategoryDescription = menuItemModel.getCategoryDescription();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.menuName, menuItemModelCategoryDescription);
        }
    }

    @NonNull
    public static MyCategoryDescription inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCategoryDescription inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyCategoryDescription) DataBindingUtil.<MyCategoryDescription>inflate(inflater, R.layout.menu_category_description, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyCategoryDescription inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCategoryDescription inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.menu_category_description, null, false), bindingComponent);
    }

    @NonNull
    public static MyCategoryDescription bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCategoryDescription bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of menu_category_description has this tag; any other view throws before
        // its children would be cast.
        if (!"layout/menu_category_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCategoryDescription(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): menuItemModel
        flag 1 (0x2L): menuItemModel.categoryDescription
        flag 2 (0x4L): null
    flag mapping end*/
}
