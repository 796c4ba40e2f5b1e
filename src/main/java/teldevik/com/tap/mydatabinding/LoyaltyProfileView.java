/*
 * Binds the loyalty profile screen to a LoyaltyProfilePresenter. The constructor maps the inflated
 * view tree into fields. Setting the presenter registers it as an observable and marks it dirty.
 * Property changes reported by the presenter reach onFieldChange, which sets one bit per property
 * in mDirtyFlags. executeBindings then takes and clears those bits in one step, calls only the
 * getters whose bits are set, and pushes the values into the views. The included content layout is
 * a nested binding; this binding forwards invalidation, pending-state checks, the lifecycle owner
 * and execution to it. The static inflate and bind factories are the entry points, and bind
 * rejects any view whose tag is not this layout's.
 */
package teldevik.com.tap.mydatabinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.loyalty.presenter.LoyaltyProfilePresenter;

public class LoyaltyProfileView extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Sets up 14 binding slots for mapBindings. Slot 8, the nested scroll view, hosts the
        // included content_loyalty_profile_fragment layout, and that layout's binding lands in
        // slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(8, 
            new String[] {"content_loyalty_profile_fragment"},
            new int[] {9},
            new int[] {teldevik.com.tap.R.layout.content_loyalty_profile_fragment});
        // Views that have ids but no binding expressions get fixed slots 10 to 13, so the
        // constructor can pick them out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(teldevik.com.tap.R.id.collapsing_toolbar, 10);
        sViewsWithIds.put(teldevik.com.tap.R.id.toolbar, 11);
        sViewsWithIds.put(teldevik.com.tap.R.id.circle_points_container, 12);
        sViewsWithIds.put(teldevik.com.tap.R.id.currency_symbol, 13);
    }
    public final android.widget.RelativeLayout circlePointsContainer;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.widget.FrameLayout currencySymbol;
    public final teldevik.com.tap.commons.Views.CustomFontTextView headingLoyalty;
    public final teldevik.com.tap.mydatabinding.LoyaltyProfileContentView loyaltyContainer;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView3;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView4;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView5;
    private final teldevik.com.tap.commons.BaseCardView mboundView6;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView7;
    private final teldevik.com.tap.commons.Views.CustomNestedScrollView mboundView8;
    public final teldevik.com.tap.commons.Views.CustomToolbar toolbar;
    /**
     * Stays null until setLoyaltyProfileModel is called. While it is null, executeBindings skips
     * every getter and the views receive null texts and false flags.
     */
    private LoyaltyProfilePresenter mLoyaltyProfileModel;

    public LoyaltyProfileView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for the included content binding and
        // slot 1 for the presenter. These match the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.circlePointsContainer = (android.widget.RelativeLayout) bindings[12];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[10];
        this.currencySymbol = (android.widget.FrameLayout) bindings[13];
        this.headingLoyalty = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        // Views that carry binding expressions have their tags cleared after mapping. Views
        // without expressions, such as toolbar and collapsingToolbar, keep their tags.
        this.headingLoyalty.setTag(null);
        this.loyaltyContainer = (teldevik.com.tap.mydatabinding.LoyaltyProfileContentView) bindings[9];
        // Registers the included layout as a child binding, so that its changes are reported
        // through slot 0.
        setContainedBinding(this.loyaltyContainer);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (teldevik.com.tap.commons.BaseCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (teldevik.com.tap.commons.Views.CustomNestedScrollView) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbar = (teldevik.com.tap.commons.Views.CustomToolbar) bindings[11];
        setRootTag(root);
        // Ends with a full invalidation, so the first pass binds every view even before a
        // presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, because 0x80 is part of every mask in
                // executeBindings (for example, 0x80 & 0x86 != 0). It therefore makes every branch
                // run, and any other bits it replaces are covered.
                mDirtyFlags = 0x80L;
        }
        // Without this, the included layout's views would keep their old values after a full
        // invalidation.
        loyaltyContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Counts as pending if this binding has any dirty bit or if the included binding
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loyaltyContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only the loyaltyProfileModel id is accepted. Any other id leaves the state unchanged
            // and returns false.
            if (BR.loyaltyProfileModel == variableId) {
                setLoyaltyProfileModel((LoyaltyProfilePresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setLoyaltyProfileModel(LoyaltyProfilePresenter LoyaltyProfileModel) {
        // Moves the observer on slot 1 from the previous presenter to this one, so the old
        // presenter stops triggering rebinds. Passing null only drops the registration.
        updateRegistration(1, LoyaltyProfileModel);
        this.mLoyaltyProfileModel = LoyaltyProfileModel;
        synchronized(this) {
            // Bit 0x2 is part of every presenter mask (0x86, 0x8a, 0x92, 0xa2, 0xc2), so a new
            // presenter refreshes all the views that depend on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loyaltyProfileModel);
        super.requestRebind();
    }
    public LoyaltyProfilePresenter getLoyaltyProfileModel() {
        return mLoyaltyProfileModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so that the included binding observes the same lifecycle.
        loyaltyContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoyaltyContainer((LoyaltyProfileContentView) object, fieldId);
            case 1 :
                return onChangeLoyaltyProfileModel((LoyaltyProfilePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoyaltyContainer(LoyaltyProfileContentView LoyaltyContainer, int fieldId) {
        // Only a whole-object change of the included binding is tracked. Bit 0x1 is in none of the
        // view masks, so it only leads to the included binding being run at the end of
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoyaltyProfileModel(LoyaltyProfilePresenter LoyaltyProfileModel, int fieldId) {
        // BR._all sets the same bit as a new presenter, which refreshes everything. Each named
        // property sets its own bit. Unknown field ids return false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loyaltyPoints) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loyaltyName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.currency) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.noLoyaltyPointsString) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.worth) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock. Changes that arrive while the views are
            // being updated then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loyaltyProfileModelWorth = null;
        java.lang.String loyaltyProfileModelNoLoyaltyPointsString = null;
        java.lang.String loyaltyProfileModelCurrency = null;
        java.lang.String loyaltyProfileModelLoyaltyName = null;
        boolean loyaltyProfileModelLoyaltyPointsContentEquals0 = false;
        teldevik.com.tap.loyalty.presenter.LoyaltyProfilePresenter loyaltyProfileModel = mLoyaltyProfileModel;
        java.lang.String loyaltyProfileModelLoyaltyPoints = null;
        boolean loyaltyProfileModelLoyaltyPointsNotContentEquals0 = false;

        // 0xfe covers every bit except 0x1, so the presenter is read only when a presenter-related
        // bit or the full-invalidation bit is set.
        if ((dirtyFlags & 0xfeL) != 0) {

                // Handles points as a string compared with "0". For example, "0" gives equals0 =
                // true and not = false, while "120" gives false and true. A null presenter or null
                // points also gives false and true, the same as non-zero points.
                if ((dirtyFlags & 0x86L) != 0) {
                        if (loyaltyProfileModel != null) {
                            // read loyaltyProfileModel.loyaltyPoints
                            loyaltyProfileModelLoyaltyPoints = loyaltyProfileModel.getLoyaltyPoints();
                        }
                        if (loyaltyProfileModelLoyaltyPoints != null) {
                            // read loyaltyProfileModel.loyaltyPoints.contentEquals("0")
                            loyaltyProfileModelLoyaltyPointsContentEquals0 = loyaltyProfileModelLoyaltyPoints.contentEquals("0");
                        }
                        // read !loyaltyProfileModel.loyaltyPoints.contentEquals("0")
                        loyaltyProfileModelLoyaltyPointsNotContentEquals0 = !loyaltyProfileModelLoyaltyPointsContentEquals0;
                }
                if ((dirtyFlags & 0x8aL) != 0 && loyaltyProfileModel != null) {
                    // read loyaltyProfileModel.loyaltyName
                    loyaltyProfileModelLoyaltyName = loyaltyProfileModel.getLoyaltyName();
                }
                if ((dirtyFlags & 0xa2L) != 0 && loyaltyProfileModel != null) {
                    // read loyaltyProfileModel.noLoyaltyPointsString
                    loyaltyProfileModelNoLoyaltyPointsString = loyaltyProfileModel.getNoLoyaltyPointsString();
                }
                if ((dirtyFlags & 0x92L) != 0 && loyaltyProfileModel != null) {
                    // read loyaltyProfileModel.currency
                    loyaltyProfileModelCurrency = loyaltyProfileModel.getCurrency();
                }
                if ((dirtyFlags & 0xc2L) != 0 && loyaltyProfileModel != null) {
                    // read loyaltyProfileModel.worth
                    loyaltyProfileModelWorth = loyaltyProfileModel.getWorth();
                }
        }
        if ((dirtyFlags & 0x8aL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.headingLoyalty, loyaltyProfileModelLoyaltyName);
        }
        // The two groups always get opposite flags. headingLoyalty, mboundView3 (the points text)
        // and mboundView6 get the "not zero" flag, while mboundView1 and mboundView5 (the
        // no-points text) get the "zero" flag.
        if ((dirtyFlags & 0x86L) != 0) {

                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.headingLoyalty, loyaltyProfileModelLoyaltyPointsNotContentEquals0);
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView1, loyaltyProfileModelLoyaltyPointsContentEquals0);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, loyaltyProfileModelLoyaltyPoints);
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView3, loyaltyProfileModelLoyaltyPointsNotContentEquals0);
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView5, loyaltyProfileModelLoyaltyPointsContentEquals0);
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView6, loyaltyProfileModelLoyaltyPointsNotContentEquals0);
        }
        if ((dirtyFlags & 0x92L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, loyaltyProfileModelCurrency);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, loyaltyProfileModelNoLoyaltyPointsString);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // The worth string goes through BindAdapterMethods.setPriceText instead of a plain
                // setText.
                teldevik.com.tap.commons.util.BindAdapterMethods.setPriceText(this.mboundView7, loyaltyProfileModelWorth);
        }
        // Runs the included binding's pending work after this binding's own views, even when no
        // bit of this binding was set.
        executeBindingsOn(loyaltyContainer);
    }
    /**
     * The initial all-ones value is replaced by 0x80 in the constructor's call to invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: loyaltyContainer
        0x2L: loyaltyProfileModel
        0x4L: loyaltyProfileModel.loyaltyPoints
        0x8L: loyaltyProfileModel.loyaltyName
        0x10L: loyaltyProfileModel.currency
        0x20L: loyaltyProfileModel.noLoyaltyPointsString
        0x40L: loyaltyProfileModel.worth
        0x80L: all bindings invalidated
    */
    public static LoyaltyProfileView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoyaltyProfileView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil so that the binding is attached to the inflated view and the parent
        // can receive it. The other inflate overload skips the parent and goes through bind.
        return android.databinding.DataBindingUtil.<LoyaltyProfileView>inflate(inflater, teldevik.com.tap.R.layout.fragment_loyalty_profile, root, attachToRoot, bindingComponent);
    }
    public static LoyaltyProfileView inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoyaltyProfileView inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.fragment_loyalty_profile, null, false), bindingComponent);
    }
    public static LoyaltyProfileView bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoyaltyProfileView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of fragment_loyalty_profile carries this tag. Any other view, including one
        // with a null tag, throws before construction.
        if (!"layout/fragment_loyalty_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoyaltyProfileView(bindingComponent, view);
    }
}
