/*
 * Binds a notification card layout to a MenuNotificationPresenter. The presenter is supplied
 * through setLoyaltyNotificationModel or setVariable and observed on a single slot. Its change
 * notifications map the show, title, substring and cancellable properties to bits in mDirtyFlags.
 * executeBindings reads only the getters those bits require and updates the card's visibility, the
 * title and message HTML, the two action buttons and the ImageView mboundView3. Clicks go through
 * two cached listener objects that forward the clicked view to the presenter's onActionClicked or
 * onHide methods.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter;

public class MenuNotificationView extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // This layout has no included layouts. The only view with an id and no binding expression
        // is divder, in slot 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(teldevik.com.tap.R.id.divder, 6);
    }
    public final teldevik.com.tap.commons.Views.CustomFontButton action1;
    public final teldevik.com.tap.commons.Views.CustomFontButton action2;
    public final android.view.View divder;
    public final teldevik.com.tap.commons.BaseCardView loyaltyNotification;
    private final android.widget.ImageView mboundView3;
    public final teldevik.com.tap.commons.Views.CustomFontTextView message;
    public final teldevik.com.tap.commons.Views.CustomFontTextView title;
    private teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter mLoyaltyNotificationModel;
    /**
     * Listener instances are created on first need and then reused across rebinds. setValue points
     * each one at the current presenter.
     */
    private OnClickListenerImpl mLoyaltyNotificationModelOnActionClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mLoyaltyNotificationModelOnHideAndroidViewViewOnClickListener;

    public MenuNotificationView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses one observable slot, slot 0, for the presenter.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.action1 = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[4];
        // Unlike the other bound views, the action buttons get fixed non-null tags instead of
        // having their tags cleared.
        this.action1.setTag("action1");
        this.action2 = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[5];
        this.action2.setTag("action2");
        this.divder = (android.view.View) bindings[6];
        this.loyaltyNotification = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.loyaltyNotification.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.message = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.message.setTag(null);
        this.title = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit and is part of every mask. It is the only bit
                // that applies the tint on mboundView3.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.loyaltyNotificationModel == variableId) {
                setLoyaltyNotificationModel((MenuNotificationPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setLoyaltyNotificationModel(MenuNotificationPresenter LoyaltyNotificationModel) {
        // Moves the slot 0 observer to the new presenter. With null, the old registration is
        // dropped and nothing is observed.
        updateRegistration(0, LoyaltyNotificationModel);
        this.mLoyaltyNotificationModel = LoyaltyNotificationModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask except the tint mask 0x20, so a new presenter
            // refreshes everything except the tint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loyaltyNotificationModel);
        super.requestRebind();
    }
    public MenuNotificationPresenter getLoyaltyNotificationModel() {
        return mLoyaltyNotificationModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoyaltyNotificationModel((MenuNotificationPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoyaltyNotificationModel(MenuNotificationPresenter LoyaltyNotificationModel, int fieldId) {
        // Only the four named properties and BR._all are tracked. Other field ids return false.
        // The action texts and listeners have no bit of their own, so they refresh only under 0x1
        // or 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.substring) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.cancellable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Resetting inside the lock keeps any change that arrives during binding pending for
            // the next pass.
            mDirtyFlags = 0;
        }
        boolean loyaltyNotificationModelShow = false;
        boolean loyaltyNotificationModelCancellable = false;
        OnClickListenerImpl loyaltyNotificationModelOnActionClickedAndroidViewViewOnClickListener = null;
        java.lang.String loyaltyNotificationModelAction1Text = null;
        OnClickListenerImpl1 loyaltyNotificationModelOnHideAndroidViewViewOnClickListener = null;
        teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter loyaltyNotificationModel = mLoyaltyNotificationModel;
        java.lang.String loyaltyNotificationModelAction2Text = null;
        java.lang.String loyaltyNotificationModelSubstring = null;
        java.lang.String loyaltyNotificationModelTitle = null;

        // 0x3f covers every bit. With a null presenter, all the locals keep their defaults: null
        // listeners, null texts and false flags, so the views are cleared.
        if ((dirtyFlags & 0x3fL) != 0) {

                // The listener, button texts and both click handlers share one mask, 0x21, because
                // none of them has a property bit of its own.
                if ((dirtyFlags & 0x21L) != 0 && loyaltyNotificationModel != null) {
                    // read (loyaltyNotificationModel::onActionClicked)
                    loyaltyNotificationModelOnActionClickedAndroidViewViewOnClickListener = (((mLoyaltyNotificationModelOnActionClickedAndroidViewViewOnClickListener == null) ? (mLoyaltyNotificationModelOnActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoyaltyNotificationModelOnActionClickedAndroidViewViewOnClickListener).setValue(loyaltyNotificationModel));
                    // read loyaltyNotificationModel.action1Text
                    loyaltyNotificationModelAction1Text = loyaltyNotificationModel.getAction1Text();
                    // read loyaltyNotificationModel.action2Text
                    loyaltyNotificationModelAction2Text = loyaltyNotificationModel.getAction2Text();
                    // read (loyaltyNotificationModel::onHide)
                    loyaltyNotificationModelOnHideAndroidViewViewOnClickListener = (((mLoyaltyNotificationModelOnHideAndroidViewViewOnClickListener == null) ? (mLoyaltyNotificationModelOnHideAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoyaltyNotificationModelOnHideAndroidViewViewOnClickListener).setValue(loyaltyNotificationModel));
                }
                if ((dirtyFlags & 0x31L) != 0 && loyaltyNotificationModel != null) {
                    // read loyaltyNotificationModel.cancellable
                    loyaltyNotificationModelCancellable = loyaltyNotificationModel.isCancellable();
                }
                if ((dirtyFlags & 0x23L) != 0 && loyaltyNotificationModel != null) {
                    // read loyaltyNotificationModel.show
                    loyaltyNotificationModelShow = loyaltyNotificationModel.isShow();
                }
                if ((dirtyFlags & 0x25L) != 0 && loyaltyNotificationModel != null) {
                    // read loyaltyNotificationModel.title
                    loyaltyNotificationModelTitle = loyaltyNotificationModel.getTitle();
                }
                if ((dirtyFlags & 0x29L) != 0 && loyaltyNotificationModel != null) {
                    // read loyaltyNotificationModel.substring
                    loyaltyNotificationModelSubstring = loyaltyNotificationModel.getSubstring();
                }
        }
        // Here showHide receives the button text itself instead of a boolean, so each button's
        // visibility follows its text value.
        if ((dirtyFlags & 0x21L) != 0) {

                // both action buttons share one listener and are told apart by their tags
                this.action1.setOnClickListener(loyaltyNotificationModelOnActionClickedAndroidViewViewOnClickListener);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.action1, loyaltyNotificationModelAction1Text);
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.action1, loyaltyNotificationModelAction1Text);
                this.action2.setOnClickListener(loyaltyNotificationModelOnActionClickedAndroidViewViewOnClickListener);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.action2, loyaltyNotificationModelAction2Text);
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.action2, loyaltyNotificationModelAction2Text);
                // The hide listener goes on the same ImageView whose visibility follows the
                // cancellable property.
                this.mboundView3.setOnClickListener(loyaltyNotificationModelOnHideAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                    teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.loyaltyNotification, loyaltyNotificationModelShow);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // The tint comes from a color resource, not from the presenter, so it is applied
                // only on full invalidation.
                teldevik.com.tap.commons.util.BindAdapterMethods.setTintColor(this.mboundView3, getColorFromResource(this.mboundView3, teldevik.com.tap.R.color.buttonIconColorSelected));
        }
        if ((dirtyFlags & 0x31L) != 0) {

                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView3, loyaltyNotificationModelCancellable);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                // The message's visibility and its HTML content both come from the substring
                // property.
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.message, loyaltyNotificationModelSubstring);
                teldevik.com.tap.commons.util.BindAdapterMethods.htmlText(this.message, loyaltyNotificationModelSubstring);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                // The title follows the same pattern as the message: showHide with the string,
                // then htmlText.
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.title, loyaltyNotificationModelTitle);
                teldevik.com.tap.commons.util.BindAdapterMethods.htmlText(this.title, loyaltyNotificationModelTitle);
        }
    }
    /**
     * setValue returns null for a null presenter, so the view is given no listener rather than one
     * that points at null. Otherwise it returns this for inline assignment. onClick passes the
     * clicked view on to onActionClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MenuNotificationPresenter value;
        public OnClickListenerImpl setValue(MenuNotificationPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActionClicked(arg0);
        }
    }
    /**
     * Works the same way as OnClickListenerImpl but forwards the clicked view to onHide. It is
     * bound only to mboundView3.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MenuNotificationPresenter value;
        public OnClickListenerImpl1 setValue(MenuNotificationPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHide(arg0);
        }
    }
    /**
     * The initial all-ones value is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: loyaltyNotificationModel
        0x2L: loyaltyNotificationModel.show
        0x4L: loyaltyNotificationModel.title
        0x8L: loyaltyNotificationModel.substring
        0x10L: loyaltyNotificationModel.cancellable
        0x20L: all bindings invalidated
    */
    public static MenuNotificationView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MenuNotificationView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Attaches the binding through DataBindingUtil using the layout name as it stands. The
        // parentless overload below goes through bind instead.
        return android.databinding.DataBindingUtil.<MenuNotificationView>inflate(inflater, teldevik.com.tap.R.layout.loyaly_notificatoin_menu, root, attachToRoot, bindingComponent);
    }
    public static MenuNotificationView inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MenuNotificationView inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.loyaly_notificatoin_menu, null, false), bindingComponent);
    }
    public static MenuNotificationView bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MenuNotificationView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of loyaly_notificatoin_menu carries this tag. Any other view, or a null tag,
        // throws a RuntimeException before construction.
        if (!"layout/loyaly_notificatoin_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuNotificationView(bindingComponent, view);
    }
}
