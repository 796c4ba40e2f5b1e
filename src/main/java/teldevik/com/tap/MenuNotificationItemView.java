/*
 * Binds a MenuViewModel to a layout made of a FrameLayout container and a ViewStub, passing the
 * model's notification presenter to BindAdapterMethods.bindStubBinding. The setter and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the object's lock, moves observation to the current presenter,
 * pushes that presenter to the container, and then runs any binding inflated into the stub.
 * Instances come from the static inflate and bind factories, which check the root view's tag
 * before constructing.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class MenuNotificationItemView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the stub's id to slot 1 of the array that mapBindings fills, so the stub always lands
     * at bindings[1] and the root container at bindings[0].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.menu_notification, 1);
    }
    // views
    private final FrameLayout notificationContainer;
    public final ViewStubProxy menuNotification;
    // variables
    private MenuViewModel mMenuItemModel;

    public MenuNotificationItemView(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 watches the model and slot 1 watches its
        // notification presenter, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.notificationContainer = (FrameLayout) bindings[0];
        this.notificationContainer.setTag(null);
        this.menuNotification = new ViewStubProxy((ViewStub) bindings[1]);
        // Links the stub to this binding so that a binding inflated from it later can be reached
        // through menuNotification.getBinding() in executeBindings.
        this.menuNotification.setContainingBinding(this);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass binds every view even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // This assigns rather than ORs, but the 0x4 bit alone passes the 0x7 mask in
                    // executeBindings, so a full rebind still happens.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          // Returns false for any id other than menuItemModel, so a caller can tell that this
          // layout has no such variable.
          if (BR.menuItemModel == variableId) {
             setMenuItemModel((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuItemModel(MenuViewModel MenuItemModel) {
        // Moves observable slot 0 to the new model, so changes raised by the previous model no
        // longer mark this binding dirty.
        updateRegistration(0, MenuItemModel);
        this.mMenuItemModel = MenuItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            case 0 :
                // The case numbers are the slot indexes given to updateRegistration: 0 in
                // setMenuItemModel and 1 in executeBindings.
                return onChangeMenuItemModel((MenuViewModel) object, fieldId);
            case 1 :
                return onChangeMenuItemModelNotificationPresenter((MenuNotificationPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItemModel(MenuViewModel MenuItemModel, int fieldId) {
        // BR._all means the whole model reported a change, which is treated the same as setting a
        // new model (bit 0x1).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.notificationPresenter) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuItemModelNotificationPresenter(MenuNotificationPresenter MenuItemModelNotificationPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuViewModel menuItemModel = mMenuItemModel;
        MenuNotificationPresenter menuItemModelNotificationPresenter = null;

        // Every flag leads here because the presenter depends on the model, on the presenter
        // itself and on invalidate-all; a null model leaves the presenter null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (menuItemModel != null) {
                    menuItemModelNotificationPresenter = menuItemModel.getNotificationPresenter();
                }
            // Passing null clears slot 1, so a presenter that is no longer reachable from the
            // model stops triggering rebinds.
            updateRegistration(1, menuItemModelNotificationPresenter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindAdapterMethods.bindStubBinding(this.notificationContainer, menuItemModelNotificationPresenter);
        }
        // The stub has no binding until it is inflated, so nested bindings run only after that.
        if (menuNotification.getBinding() != null) {
            executeBindingsOn(menuNotification.getBinding());
        }
    }

    public static MenuNotificationItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MenuNotificationItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MenuNotificationItemView>inflate(inflater, R.layout.menu_with_notification_item, root, attachToRoot, bindingComponent);
    }
    public static MenuNotificationItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MenuNotificationItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then goes through the same tag check as
        // bind.
        return bind(inflater.inflate(R.layout.menu_with_notification_item, null, false), bindingComponent);
    }
    public static MenuNotificationItemView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MenuNotificationItemView bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; a view from any other layout, or one with no
        // tag, makes this throw a RuntimeException.
        if (!"layout/menu_with_notification_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuNotificationItemView(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItemModel
        flag 1 (0x2L): menuItemModel.notificationPresenter
        flag 2 (0x4L): null
    flag mapping end*/
}
