/*
 * Binds the loyalty profile content: two included profile_list_item rows and a text view showing
 * the presenter's expiry string. The first row is built with "History" and the second with
 * "Explore Loyalty Program". The context, presenter and click listener are set from outside, and
 * each setter only sets bits in mDirtyFlags and requests a rebind. executeBindings then rebuilds
 * the two row models from ModuleViewItem.getInstance using the current context and watches them as
 * local fields 1 and 2, with the presenter as field 0. It pushes the listener, row models and text
 * into the views, then runs the included bindings.
 */
package teldevik.com.tap.mydatabinding;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.databinding.ProfileListItemBinding;
import teldevik.com.tap.loyalty.presenter.LoyaltyProfilePresenter;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;

public class LoyaltyProfileContentView extends ViewDataBinding {
    @NonNull
    public final BaseCardView bc1;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 presenter set or fully changed, 2 history row changed, 4 explore row changed, 8
     * context set, 16 click listener set, 32 expiry string changed, 64 full refresh. Masks in
     * executeBindings are sums of these, for example 74 = 64 + 8 + 2.
     */
    private long mDirtyFlags;
    private Context mContextModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ProfileListItemBinding mboundView11;
    @NonNull
    private final ProfileListItemBinding mboundView12;
    @NonNull
    private final CustomFontTextView mboundView2;
    private LoyaltyProfilePresenter mLoyaltyProfileModel;

    static {
        // Six slots. The LinearLayout in slot 1 includes two profile_list_item rows, bound into
        // slots 3 and 4, and bc1 is found by its id into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"profile_list_item", "profile_list_item"}, new int[]{3, 4}, new int[]{R.layout.profile_list_item, R.layout.profile_list_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bc1, 5);
    }

    public LoyaltyProfileContentView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields: the presenter (0), the history row (1) and the explore row
        // (2).
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // bc1 is mapped through sViewsWithIds rather than a binding tag, so its tag is left as it
        // is.
        this.bc1 = (BaseCardView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ProfileListItemBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ProfileListItemBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 64 and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 64 remains. Every mask tested in executeBindings (78, 74, 76, 97, 80)
            // contains 64, so the next pass redoes all the work.
            this.mDirtyFlags = 64;
        }
        // Both included rows are invalidated too, so their own values are reapplied.
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included row makes this binding pending.
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each of the three known ids dispatches to its setter and yields true. Any other id
        // yields false.
        if (BR.contextModel == variableId) {
            setContextModel((Context) variable);
        } else if (BR.loyaltyProfileModel == variableId) {
            setLoyaltyProfileModel((LoyaltyProfilePresenter) variable);
        } else if (BR.itemClickListener == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setContextModel(@Nullable Context ContextModel) {
        // The context is stored without a registration, so only this setter brings its changes in.
        // Bit 8 lies in masks 74 and 76, so both row models are rebuilt with it.
        this.mContextModel = ContextModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.contextModel);
        super.requestRebind();
    }

    @Nullable
    public Context getContextModel() {
        return this.mContextModel;
    }

    public void setLoyaltyProfileModel(@Nullable LoyaltyProfilePresenter LoyaltyProfileModel) {
        // Watches the presenter as local field 0, so its notifications reach
        // onChangeLoyaltyProfileModel.
        updateRegistration(0, LoyaltyProfileModel);
        this.mLoyaltyProfileModel = LoyaltyProfileModel;
        synchronized (this) {
            // Bit 1 lies only in mask 97, so it refreshes just the expiry text.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.loyaltyProfileModel);
        super.requestRebind();
    }

    @Nullable
    public LoyaltyProfilePresenter getLoyaltyProfileModel() {
        return this.mLoyaltyProfileModel;
    }

    public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener ItemClickListener) {
        // Stored without a registration. Bit 16 lies only in mask 80, which hands the listener to
        // both rows.
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Nullable
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return this.mItemClickListener;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration slots: 0 presenter, 1 history row, 2 explore
        // row. Returning false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeLoyaltyProfileModel((LoyaltyProfilePresenter) object, fieldId);
            case 1:
                return onChangeModuleViewItemGetInstanceModulesLOYALTYPOINTSHISTORYJavaLangStringHistoryContextModelBooleanTrue((ModuleViewItem) object, fieldId);
            case 2:
                return onChangeModuleViewItemGetInstanceModulesLOYALTYTERMSCONDITIONJavaLangStringExploreLoyaltyProgramContextModelBooleanFalse((ModuleViewItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoyaltyProfileModel(LoyaltyProfilePresenter LoyaltyProfileModel, int fieldId) {
        // An expiryString change sets bit 32, and a full change sets bit 1. Both lead only to the
        // expiry text through mask 97, and other properties are ignored.
        if (fieldId != BR._all) {
            if (fieldId != BR.expiryString) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeModuleViewItemGetInstanceModulesLOYALTYPOINTSHISTORYJavaLangStringHistoryContextModelBooleanTrue(ModuleViewItem ModuleViewItemGetInstanceModulesLOYALTYPOINTSHISTORYJavaLangStringHistoryContextModelBooleanTrue, int fieldId) {
        // A full change of the history row sets bit 2, so its model is fetched and set on the
        // first included row again.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeModuleViewItemGetInstanceModulesLOYALTYTERMSCONDITIONJavaLangStringExploreLoyaltyProgramContextModelBooleanFalse(ModuleViewItem ModuleViewItemGetInstanceModulesLOYALTYTERMSCONDITIONJavaLangStringExploreLoyaltyProgramContextModelBooleanFalse, int fieldId) {
        // A full change of the explore row sets bit 4, so its model is fetched and set on the
        // second included row again.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared in one locked step, so changes during this pass set
            // fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Context contextModel = this.mContextModel;
        LoyaltyProfilePresenter loyaltyProfileModel = this.mLoyaltyProfileModel;
        ListViewModel.OnItemClickListener itemClickListener = this.mItemClickListener;
        ModuleViewItem contentLoyaltyProfileFragmentLoyaltyPointsHistory;
        ModuleViewItem contentLoyaltyProfileFragmentLoyaltyTermsCondition;
        // Mask 78 (bits 64, 8, 4, 2) covers any reason to rebuild a row model. Example:
        // setContextModel sets bit 8, which lies in both 74 and 76, so both rows are rebuilt with
        // the new context.
        if ((dirtyFlags & 78) != 0) {
            if ((dirtyFlags & 74) != 0) {
                // The object returned here is registered as slot 1 on each such pass, so
                // notifications come from the model now shown on the history row.
                contentLoyaltyProfileFragmentLoyaltyPointsHistory = ModuleViewItem.getInstance(-11, "History", contextModel, true);
                updateRegistration(1, contentLoyaltyProfileFragmentLoyaltyPointsHistory);
            } else {
                contentLoyaltyProfileFragmentLoyaltyPointsHistory = null;
            }
            if ((dirtyFlags & 76) != 0) {
                // Registered as slot 2 in the same way for the row passed false as its last
                // argument.
                contentLoyaltyProfileFragmentLoyaltyTermsCondition = ModuleViewItem.getInstance(-13, "Explore Loyalty Program", contextModel, false);
                updateRegistration(2, contentLoyaltyProfileFragmentLoyaltyTermsCondition);
            } else {
                contentLoyaltyProfileFragmentLoyaltyTermsCondition = null;
            }
        } else {
            contentLoyaltyProfileFragmentLoyaltyPointsHistory = null;
            contentLoyaltyProfileFragmentLoyaltyTermsCondition = null;
        }
        // Mask 97 is bits 64, 32 and 1. A null presenter gives null text.
        String loyaltyProfileModelExpiryString = (dirtyFlags & 97) != 0 && loyaltyProfileModel != null ? loyaltyProfileModel.getExpiryString() : null;
        if ((dirtyFlags & 80) != 0) {
            // Both rows receive the same listener.
            this.mboundView11.setItemClickListener(itemClickListener);
            this.mboundView12.setItemClickListener(itemClickListener);
        }
        if ((dirtyFlags & 74) != 0) {
            this.mboundView11.setModuleModel(contentLoyaltyProfileFragmentLoyaltyPointsHistory);
        }
        if ((dirtyFlags & 76) != 0) {
            this.mboundView12.setModuleModel(contentLoyaltyProfileFragmentLoyaltyTermsCondition);
        }
        if ((dirtyFlags & 97) != 0) {
            // Example: an expiryString notification gives flags 32. 32 & 97 is non-zero, but 32 &
            // 78 and 32 & 80 are zero, so only this text is updated.
            TextViewBindingAdapter.setText(this.mboundView2, loyaltyProfileModelExpiryString);
        }
        // The included rows run after their setters, so the new models and listener reach their
        // views in this pass.
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
    }

    @NonNull
    public static LoyaltyProfileContentView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoyaltyProfileContentView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates content_loyalty_profile_fragment and returns the binding
        // created for its root.
        return (LoyaltyProfileContentView) DataBindingUtil.inflate(inflater, R.layout.content_loyalty_profile_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoyaltyProfileContentView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoyaltyProfileContentView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached root.
        return bind(inflater.inflate(R.layout.content_loyalty_profile_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static LoyaltyProfileContentView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoyaltyProfileContentView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other tag throws a
        // RuntimeException that names the tag found.
        if ("layout/content_loyalty_profile_fragment_0".equals(view.getTag())) {
            return new LoyaltyProfileContentView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
