/*
 * Binds the content_profile layout to a ProfilePresenter, a Context and an item-click listener.
 * Presenter data fills a loyalty card, two included profile_list_item rows and the click handlers.
 * Setters and observable change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and updates only the views whose inputs
 * changed. The presenter, its loyalty ModuleViewItem and the two rows' ModuleViewItems are
 * observed in slots 0 to 3, so their change notifications reach the same flags through
 * onFieldChange.
 */
package teldevik.com.tap.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;

/**
 * Serves as the target of mCallback33, so a click on the loyalty row arrives in
 * _internalCallbackOnClick with source id 1.
 */
public class ContentProfileBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Describes the two profile_list_item layouts included inside the LinearLayout at index 1; it
     * is filled in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps only R.id.bc1, to slot 11; bc1 has no binding expression, so it is found by id and
     * keeps its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BaseCardView bc1;
    @NonNull
    public final BaseCardView bc2;
    @NonNull
    public final BaseCardView bc3;
    @NonNull
    public final CustomImageView icon;
    @NonNull
    public final CustomFontTextView title;
    /**
     * Click listener with source id 1, attached to mboundView2 only on a full rebind.
     */
    private final View.OnClickListener mCallback33;
    /**
     * First included row (slot 9), which shows the My Orders item; it is flushed at the end of
     * this binding's executeBindings.
     */
    @Nullable
    private final ProfileListItemBinding mboundView11;
    /**
     * Second included row (slot 10), which shows the My Addresses item.
     */
    @Nullable
    private final ProfileListItemBinding mboundView12;
    @Nullable
    private ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Pending-change bits: 1 presenter, 2 loyalty item, 4 My Addresses item, 8 My Orders item, 16
     * context, 32 item-click listener, 64 loyaltyEnabled, 128 loyaltyPoints, 256 full rebind.
     * Always read and written under synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private Context mContextModel;
    @Nullable
    private ProfilePresenter mProfileModel;
    /**
     * Cached across rebinds; after a presenter swap only its target is replaced through setValue.
     */
    @Nullable
    private ContentProfileBinding.OnClickListenerImpl mProfileModelLogoutAndroidViewViewOnClickListener;
    @Nullable
    private ContentProfileBinding.OnClickListenerImpl1 mProfileModelOnChangePasswordAndroidViewViewOnClickListener;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final CustomFontTextView mboundView5;
    @NonNull
    private final FrameLayout mboundView6;

    public ContentProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves observer slots 0 to 3, which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 4);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to
        // 256.
        this.mDirtyFlags = -1L;
        // Collects the layout's 12 views by binding index; 9 and 10 are the included row bindings
        // and 11 is bc1 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bc1 = (BaseCardView)bindings[11];
        this.bc2 = (BaseCardView)bindings[7];
        // Tags that the layout places for binding lookup are cleared once each bound view is
        // captured.
        this.bc2.setTag(null);
        this.bc3 = (BaseCardView)bindings[8];
        this.bc3.setTag(null);
        this.icon = (CustomImageView)bindings[3];
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ProfileListItemBinding)bindings[9];
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        this.setContainedBinding(this.mboundView11);
        this.mboundView12 = (ProfileListItemBinding)bindings[10];
        this.setContainedBinding(this.mboundView12);
        this.mboundView2 = (RelativeLayout)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (CustomFontTextView)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout)bindings[6];
        this.mboundView6.setTag(null);
        this.title = (CustomFontTextView)bindings[4];
        this.title.setTag(null);
        this.setRootTag(root);
        // The id 1 comes back as sourceId in _internalCallbackOnClick.
        this.mCallback33 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Assigns rather than ORs 256, because every mask tested in executeBindings contains 256 and
     * so the full-rebind bit covers the others. Both rows are invalidated as well so they redraw
     * too.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 256L;
        }

        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending if this binding has dirty bits or either included row has its own; only the own
     * flags need the lock.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView11.hasPendingBindings()) {
            return true;
        } else if (this.mboundView12.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Routes a BR variable id to its typed setter. It returns false for ids this layout does not
     * declare, so callers can tell the value was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.profileModel == variableId) {
            this.setProfileModel((ProfilePresenter)variable);
        } else if (BR.contextModel == variableId) {
            this.setContextModel((Context)variable);
        } else if (BR.itemClickListener == variableId) {
            this.setItemClickListener((ListViewModel.OnItemClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Moves observer slot 0 to the new presenter before storing it, so the old presenter's
     * notifications stop reaching onChangeProfileModel. Bit 1 then refreshes every view that
     * depends on the presenter.
     */
    public void setProfileModel(@Nullable ProfilePresenter ProfileModel) {
        this.updateRegistration(0, ProfileModel);
        this.mProfileModel = ProfileModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.profileModel);
        super.requestRebind();
    }

    @Nullable
    public ProfilePresenter getProfileModel() {
        return this.mProfileModel;
    }

    /**
     * Context is not observed; bit 16 rebuilds both rows' ModuleViewItems in executeBindings
     * because they are created from it.
     */
    public void setContextModel(@Nullable Context ContextModel) {
        this.mContextModel = ContextModel;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.contextModel);
        super.requestRebind();
    }

    @Nullable
    public Context getContextModel() {
        return this.mContextModel;
    }

    /**
     * Bit 32 only reaches the branch that hands the listener to both rows; the loyalty row's click
     * reads the field when the click happens.
     */
    public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Nullable
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return this.mItemClickListener;
    }

    /**
     * Forwards the owner to both included rows so they follow the same lifecycle owner.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps observer slots to handlers: 0 presenter, 1 its loyalty item, 2 My Addresses item, 3 My
     * Orders item. A true result tells the base class that a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeProfileModel((ProfilePresenter)object, fieldId);
            case 1:
                return this.onChangeProfileModelLoyaltyViewItem((ModuleViewItem)object, fieldId);
            case 2:
                return this.onChangeModuleViewItemGetInstanceInt2JavaLangStringMyAddressesContextModelBooleanFalse((ModuleViewItem)object, fieldId);
            case 3:
                return this.onChangeModuleViewItemGetInstanceInt1JavaLangStringMyOrdersContextModel((ModuleViewItem)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A whole-object change sets bit 1, which runs every presenter branch; specific properties set
     * narrower bits. Example: a loyaltyPoints change sets 128, and only the 385 mask matches it,
     * so just mboundView5 is updated. Unknown property ids return false and cause no rebind.
     */
    private boolean onChangeProfileModel(ProfilePresenter object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == BR.loyaltyEnabled) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else if (fieldId == BR.loyaltyViewItem) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == BR.loyaltyPoints) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Only whole-object notifications count; bit 2 rereads the item's name and drawable.
     */
    private boolean onChangeProfileModelLoyaltyViewItem(ModuleViewItem object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 4 makes executeBindings fetch the My Addresses item again and push it to the second row.
     */
    private boolean onChangeModuleViewItemGetInstanceInt2JavaLangStringMyAddressesContextModelBooleanFalse(ModuleViewItem object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 8 makes executeBindings fetch the My Orders item again and push it to the first row.
     */
    private boolean onChangeModuleViewItemGetInstanceInt1JavaLangStringMyOrdersContextModel(ModuleViewItem object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        boolean loyaltyEnabled = false;
        String loyaltyPoints = null;
        long dirtyFlags;
        // Takes the snapshot and clears it under the lock, so changes that arrive while views
        // update set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ProfilePresenter profileModel = this.mProfileModel;
        Context contextModel = this.mContextModel;
        ListViewModel.OnItemClickListener itemClickListener = this.mItemClickListener;
        ContentProfileBinding.OnClickListenerImpl profileModelLogoutAndroidViewViewOnClickListener = null;
        ContentProfileBinding.OnClickListenerImpl1 profileModelOnChangePasswordAndroidViewViewOnClickListener = null;
        String profileModelLoyaltyViewItemName = null;
        Drawable profileModelLoyaltyViewItemDrawable = null;
        ModuleViewItem moduleModelViewItemGetInstanceInt2JavaLangStringMyAddressesContextModelBooleanFalse = null;
        ModuleViewItem moduleModelViewItemGetInstanceInt1JavaLangStringMyOrdersContextModel = null;
        ModuleViewItem profileModelLoyaltyViewItem;
        ContentProfileBinding.OnClickListenerImpl profileModelLogoutAndroidViewViewOnClickListener1;
        ContentProfileBinding.OnClickListenerImpl1 profileModelOnChangePasswordAndroidViewViewOnClickListener1;
        // 451 = 256|128|64|2|1, which covers every change that needs the presenter or its loyalty
        // data.
        if ((dirtyFlags & 451L) != 0L) {
            // 257 = 256|1. With a null presenter the listener locals stay null, and bc2 and bc3
            // lose their click listeners below.
            if ((dirtyFlags & 257L) != 0L && profileModel != null) {
                profileModelLogoutAndroidViewViewOnClickListener1 = this.mProfileModelLogoutAndroidViewViewOnClickListener;
                if (this.mProfileModelLogoutAndroidViewViewOnClickListener == null) {
                    profileModelLogoutAndroidViewViewOnClickListener1 = new ContentProfileBinding.OnClickListenerImpl();
                    this.mProfileModelLogoutAndroidViewViewOnClickListener = profileModelLogoutAndroidViewViewOnClickListener1;
                }

                // setValue returns the listener itself for a non-null presenter, so the same
                // instance is attached again after a swap.
                profileModelLogoutAndroidViewViewOnClickListener = profileModelLogoutAndroidViewViewOnClickListener1.setValue(profileModel);
                profileModelOnChangePasswordAndroidViewViewOnClickListener1 = this.mProfileModelOnChangePasswordAndroidViewViewOnClickListener;
                if (this.mProfileModelOnChangePasswordAndroidViewViewOnClickListener == null) {
                    profileModelOnChangePasswordAndroidViewViewOnClickListener1 = new ContentProfileBinding.OnClickListenerImpl1();
                    this.mProfileModelOnChangePasswordAndroidViewViewOnClickListener = profileModelOnChangePasswordAndroidViewViewOnClickListener1;
                }

                profileModelOnChangePasswordAndroidViewViewOnClickListener = profileModelOnChangePasswordAndroidViewViewOnClickListener1.setValue(profileModel);
            }

            // 259 = 256|2|1.
            if ((dirtyFlags & 259L) != 0L) {
                if (profileModel != null) {
                    profileModelLoyaltyViewItem = profileModel.getLoyaltyViewItem();
                } else {
                    profileModelLoyaltyViewItem = null;
                }

                // Moves observer slot 1 to the current loyalty item, or clears it when there is
                // none, so a replaced item's changes are no longer heard.
                this.updateRegistration(1, profileModelLoyaltyViewItem);
                if (profileModelLoyaltyViewItem != null) {
                    profileModelLoyaltyViewItemName = profileModelLoyaltyViewItem.getName();
                    profileModelLoyaltyViewItemDrawable = profileModelLoyaltyViewItem.getDrawable();
                }
            }

            // 321 = 256|64|1; with no presenter loyaltyEnabled stays false.
            if ((dirtyFlags & 321L) != 0L && profileModel != null) {
                loyaltyEnabled = profileModel.isLoyaltyEnabled();
            }

            // 385 = 256|128|1; with no presenter the points text stays null.
            if ((dirtyFlags & 385L) != 0L && profileModel != null) {
                loyaltyPoints = profileModel.getLoyaltyPoints();
            }
        }

        // 284 = 256|16|8|4: a full rebind, a context change or a change on either row's item.
        if ((dirtyFlags & 284L) != 0L) {
            if ((dirtyFlags & 276L) != 0L) {
                // 276 = 256|16|4; the item is fetched and observed in slot 2. Example: after
                // setContextModel the flags hold 16, and 16 & 276 = 16, so this runs; 16 & 280
                // also matches, so both rows refresh.
                moduleModelViewItemGetInstanceInt2JavaLangStringMyAddressesContextModelBooleanFalse = ModuleViewItem.getInstance(2, "My Addresses", contextModel, false);
                this.updateRegistration(2, moduleModelViewItemGetInstanceInt2JavaLangStringMyAddressesContextModelBooleanFalse);
            }

            if ((dirtyFlags & 280L) != 0L) {
                // 280 = 256|16|8; the My Orders item is observed in slot 3.
                moduleModelViewItemGetInstanceInt1JavaLangStringMyOrdersContextModel = ModuleViewItem.getInstance(1, "My Orders", contextModel);
                this.updateRegistration(3, moduleModelViewItemGetInstanceInt1JavaLangStringMyOrdersContextModel);
            }
        }

        if ((dirtyFlags & 257L) != 0L) {
            this.bc2.setOnClickListener(profileModelOnChangePasswordAndroidViewViewOnClickListener);
            this.bc3.setOnClickListener(profileModelLogoutAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 259L) != 0L) {
            BindAdapterMethods.setDrawable(this.icon, profileModelLoyaltyViewItemDrawable);
            TextViewBindingAdapter.setText(this.title, profileModelLoyaltyViewItemName);
        }

        // Only on a full rebind: the tint colour and mCallback33 depend on no variable, so they
        // are set once after construction or invalidateAll.
        if ((dirtyFlags & 256L) != 0L) {
            BindAdapterMethods.setTintColor(this.icon, this.getColorFromResource(this.icon, R.color.buttonIconColorSelected));
            this.mboundView2.setOnClickListener(this.mCallback33);
        }

        // 288 = 256|32.
        if ((dirtyFlags & 288L) != 0L) {
            this.mboundView11.setItemClickListener(itemClickListener);
            this.mboundView12.setItemClickListener(itemClickListener);
        }

        if ((dirtyFlags & 280L) != 0L) {
            this.mboundView11.setModuleModel(moduleModelViewItemGetInstanceInt1JavaLangStringMyOrdersContextModel);
        }

        if ((dirtyFlags & 276L) != 0L) {
            this.mboundView12.setModuleModel(moduleModelViewItemGetInstanceInt2JavaLangStringMyAddressesContextModelBooleanFalse);
        }

        if ((dirtyFlags & 321L) != 0L) {
            // The loyalty row and the points container both follow loyaltyEnabled through
            // BindAdapterMethods.showHide.
            BindAdapterMethods.showHide(this.mboundView2, loyaltyEnabled);
            BindAdapterMethods.showHide(this.mboundView6, loyaltyEnabled);
        }

        if ((dirtyFlags & 385L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, loyaltyPoints);
        }

        // Flushes the included rows after their variables are set above, so they render in this
        // same pass.
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
    }

    /**
     * Reads mProfileModel and mItemClickListener when the click happens; sourceId is not checked
     * because mCallback33 is the only callback. Nothing happens when the presenter or its loyalty
     * item is null; otherwise the item handles the click with the current listener, which may be
     * null.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ProfilePresenter profileModel = this.mProfileModel;
        ListViewModel.OnItemClickListener itemClickListener = this.mItemClickListener;
        boolean profileModel1 = false;
        if (profileModel != null) {
            profileModel1 = true;
        }

        if (profileModel1) {
            ModuleViewItem profileModelLoyaltyViewItem = profileModel.getLoyaltyViewItem();
            boolean loyaltyViewItem1 = false;
            if (profileModelLoyaltyViewItem != null) {
                loyaltyViewItem1 = true;
            }

            if (loyaltyViewItem1) {
                profileModelLoyaltyViewItem.onClick(callbackArg_0, itemClickListener);
            }
        }

    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
     * params.
     */
    @NonNull
    public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContentProfileBinding) DataBindingUtil.inflate(inflater, R.layout.content_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, which goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.content_profile, null, false), bindingComponent);
    }

    @NonNull
    public static ContentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry content_profile's data-binding root tag; any other tag, including
        // null, throws RuntimeException instead of binding the wrong layout.
        if (!"layout/content_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ContentProfileBinding(bindingComponent, view);
        }
    }

    static {
        // 12 matches the number of binding slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes sit under the view at index 1 and fill slots 9 and 10.
        sIncludes.setIncludes(1, new String[]{"profile_list_item", "profile_list_item"}, new int[]{9, 10}, new int[]{R.layout.profile_list_item, R.layout.profile_list_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bc1, 11);
    }

    /**
     * Adapter that calls onChangePassword on the stored presenter; it is attached to bc2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ProfilePresenter value;

        public OnClickListenerImpl1() {
        }

        /**
         * Returns null for a null presenter, so the caller clears the view's listener instead of
         * attaching one with no target.
         */
        public ContentProfileBinding.OnClickListenerImpl1 setValue(ProfilePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.onChangePassword(view);
        }
    }

    /**
     * Same pattern for logout; it is attached to bc3.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ProfilePresenter value;

        public OnClickListenerImpl() {
        }

        public ContentProfileBinding.OnClickListenerImpl setValue(ProfilePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.logout(view);
        }
    }
}
