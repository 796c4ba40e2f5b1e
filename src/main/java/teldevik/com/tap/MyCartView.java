package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.CustomNestedScrollView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.CartListPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.CartOfferViewModel;

/**
 * Binding for the checkout_layout layout: the cart list and the taxes in stubbed cards, the coupon
 * field with its check-offers button, the applied offer, the loyalty redemption box and the
 * checkout button, all driven by one CheckoutPresenter (variable 175 mycartview).
 */
public class MyCartView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_container, 11);
        sViewsWithIds.put(R.id.taxesViewStub, 12);
    }

    public final ViewStubProxy cartContainer;
    public final CustomFontButton checkOffers;
    public final CustomFontButton checkout;
    public final CustomImageView clearCoupon;
    public final MaterialEditText coupoun;
    public final AppCompatCheckBox loyaltyApplied;
    public final LinearLayout loyaltyContainer;
    public final ViewStubProxy taxesViewStub;
    private final CustomNestedScrollView mboundView0;
    private final BaseCardView mboundView1;
    private final CustomFontTextView mboundView5;
    private final CustomFontTextView mboundView7;
    private final BaseCardView mboundView9;
    private CheckoutPresenter mMycartview;
    private OnClickListenerImpl mMycartviewClearCouponAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMycartviewToggleApplyPointsAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMycartviewCheckoutAndroidViewViewOnClickListener;

    /**
     * Two-way path from the coupon field back to the presenter: typed text becomes offerApplied,
     * the code that applyCode sends.
     */
    private InverseBindingListener coupounandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textVr = TextViewBindingAdapter.getTextString(coupoun);
            CheckoutPresenter mycartview = mMycartview;
            if (mycartview != null) {
                mycartview.offerApplied = textVr;
            }
        }
    };

    public MyCartView(DataBindingComponent bindingComponent, View root) {
        // Four observed slots: 0 the presenter, 1 its offer view model, 2 its cart list presenter
        // and 3 its taxes presenter.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cartContainer = new ViewStubProxy((ViewStub) bindings[11]);
        this.cartContainer.setContainingBinding(this);
        this.checkOffers = (CustomFontButton) bindings[4];
        this.checkOffers.setTag(null);
        this.checkout = (CustomFontButton) bindings[10];
        this.checkout.setTag(null);
        this.clearCoupon = (CustomImageView) bindings[3];
        this.clearCoupon.setTag(null);
        this.coupoun = (MaterialEditText) bindings[2];
        this.coupoun.setTag(null);
        this.loyaltyApplied = (AppCompatCheckBox) bindings[8];
        this.loyaltyApplied.setTag(null);
        this.loyaltyContainer = (LinearLayout) bindings[6];
        this.loyaltyContainer.setTag(null);
        this.mboundView0 = (CustomNestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BaseCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (CustomFontTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (BaseCardView) bindings[9];
        this.mboundView9.setTag(null);
        this.taxesViewStub = new ViewStubProxy((ViewStub) bindings[12]);
        this.taxesViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.mycartview == variableId) {
            setMycartview((CheckoutPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMycartview(CheckoutPresenter Mycartview) {
        updateRegistration(0, Mycartview);
        this.mMycartview = Mycartview;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mycartview);
        super.requestRebind();
    }

    public CheckoutPresenter getMycartview() {
        return mMycartview;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMycartview((CheckoutPresenter) object, fieldId);
            case 1:
                return onChangeMycartviewCartOfferViewModel((CartOfferViewModel) object, fieldId);
            case 2:
                return onChangeMycartviewCartListPresenter((CartListPresenter) object, fieldId);
            case 3:
                return onChangeMycartviewTaxesLayoutPresenter((TaxesLayoutPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMycartview(CheckoutPresenter Mycartview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.msg) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.pointsToRedeem) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.loyaltyEnabled) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.hasLoyaltyPointsToRedeem) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMycartviewCartOfferViewModel(CartOfferViewModel MycartviewCartOfferViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.offer) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.appliedCoupunText) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMycartviewCartListPresenter(CartListPresenter MycartviewCartListPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMycartviewTaxesLayoutPresenter(TaxesLayoutPresenter MycartviewTaxesLayoutPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        CheckoutPresenter mycartview = mMycartview;
        String mycartviewOfferApplied = null;
        CartOfferViewModel mycartviewCartOfferViewModel = null;
        boolean mycartviewCartOfferViewModelOffer = false;
        String mycartviewCartOfferViewModelAppliedCoupunText = null;
        CartListPresenter mycartviewCartListPresenter = null;
        TaxesLayoutPresenter mycartviewTaxesLayoutPresenter = null;
        String mycartviewMsg = null;
        String mycartviewPointsToRedeem = null;
        boolean mycartviewLoyaltyEnabled = false;
        boolean mycartviewHasLoyaltyPointsToRedeem = false;
        OnClickListenerImpl mycartviewClearCouponAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mycartviewToggleApplyPointsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 mycartviewCheckoutAndroidViewViewOnClickListener = null;

        // flags: 0x1 mycartview, 0x2 its offer view model, 0x4 cart list presenter, 0x8 taxes
        // presenter, 0x10 msg, 0x20 pointsToRedeem, 0x40 loyaltyEnabled, 0x80
        // hasLoyaltyPointsToRedeem, 0x100 offer, 0x200 appliedCoupunText, 0x400 invalidateAll
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x401L) != 0) {
                if (mycartview != null) {
                    // read mycartview.offerApplied
                    mycartviewOfferApplied = mycartview.offerApplied;
                    // read mycartview::clearCoupon
                    mycartviewClearCouponAndroidViewViewOnClickListener = (((mMycartviewClearCouponAndroidViewViewOnClickListener == null) ? (mMycartviewClearCouponAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMycartviewClearCouponAndroidViewViewOnClickListener).setValue(mycartview));
                    // read mycartview::toggleApplyPoints
                    mycartviewToggleApplyPointsAndroidViewViewOnClickListener = (((mMycartviewToggleApplyPointsAndroidViewViewOnClickListener == null) ? (mMycartviewToggleApplyPointsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMycartviewToggleApplyPointsAndroidViewViewOnClickListener).setValue(mycartview));
                    // read mycartview::Checkout
                    mycartviewCheckoutAndroidViewViewOnClickListener = (((mMycartviewCheckoutAndroidViewViewOnClickListener == null) ? (mMycartviewCheckoutAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMycartviewCheckoutAndroidViewViewOnClickListener).setValue(mycartview));
                }
            }
            if ((dirtyFlags & 0x703L) != 0) {
                if (mycartview != null) {
                    // read mycartview.cartOfferViewModel
                    mycartviewCartOfferViewModel = mycartview.cartOfferViewModel;
                }
                updateRegistration(1, mycartviewCartOfferViewModel);
                if ((dirtyFlags & 0x503L) != 0) {
                    if (mycartviewCartOfferViewModel != null) {
                        // read mycartview.cartOfferViewModel.offer
                        mycartviewCartOfferViewModelOffer = mycartviewCartOfferViewModel.isOffer();
                    }
                }
                if ((dirtyFlags & 0x603L) != 0) {
                    if (mycartviewCartOfferViewModel != null) {
                        // read mycartview.cartOfferViewModel.appliedCoupunText
                        mycartviewCartOfferViewModelAppliedCoupunText = mycartviewCartOfferViewModel.getAppliedCoupunText();
                    }
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (mycartview != null) {
                    // read mycartview.cartListPresenter
                    mycartviewCartListPresenter = mycartview.cartListPresenter;
                }
                updateRegistration(2, mycartviewCartListPresenter);
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (mycartview != null) {
                    // read mycartview.taxesLayoutPresenter
                    mycartviewTaxesLayoutPresenter = mycartview.getTaxesLayoutPresenter();
                }
                updateRegistration(3, mycartviewTaxesLayoutPresenter);
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (mycartview != null) {
                    // read mycartview.msg
                    mycartviewMsg = mycartview.getMsg();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (mycartview != null) {
                    // read mycartview.pointsToRedeem
                    mycartviewPointsToRedeem = mycartview.getPointsToRedeem();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (mycartview != null) {
                    // read mycartview.loyaltyEnabled
                    mycartviewLoyaltyEnabled = mycartview.isLoyaltyEnabled();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (mycartview != null) {
                    // read mycartview.hasLoyaltyPointsToRedeem
                    mycartviewHasLoyaltyPointsToRedeem = mycartview.isHasLoyaltyPointsToRedeem();
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Attached once: only invalidateAll sets 0x400, so watchers do not stack up.
            this.checkOffers.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.coupoun, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, coupounandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.checkout.setOnClickListener(mycartviewCheckoutAndroidViewViewOnClickListener);
            this.clearCoupon.setOnClickListener(mycartviewClearCouponAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.coupoun, mycartviewOfferApplied);
            this.loyaltyApplied.setOnClickListener(mycartviewToggleApplyPointsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x503L) != 0) {
            BindAdapterMethods.showHide(this.clearCoupon, mycartviewCartOfferViewModelOffer);
            BindAdapterMethods.showHide(this.mboundView5, mycartviewCartOfferViewModelOffer);
        }
        if ((dirtyFlags & 0x603L) != 0) {
            BindAdapterMethods.htmlText(this.mboundView5, mycartviewCartOfferViewModelAppliedCoupunText);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            BindAdapterMethods.bindStubBinding(this.mboundView1, mycartviewCartListPresenter);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            BindAdapterMethods.bindStubBinding(this.mboundView9, mycartviewTaxesLayoutPresenter);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            BindAdapterMethods.htmlText(this.mboundView7, mycartviewMsg);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.loyaltyApplied, mycartviewPointsToRedeem);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            BindAdapterMethods.showHide(this.loyaltyContainer, mycartviewLoyaltyEnabled);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            BindAdapterMethods.showHide(this.loyaltyApplied, mycartviewHasLoyaltyPointsToRedeem);
        }
        if (cartContainer.getBinding() != null) {
            executeBindingsOn(cartContainer.getBinding());
        }
        if (taxesViewStub.getBinding() != null) {
            executeBindingsOn(taxesViewStub.getBinding());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only the check-offers button uses this callback; nothing happens while no presenter is
        // set.
        CheckoutPresenter mycartview = mMycartview;
        if (mycartview != null) {
            mycartview.onClickGetOffers();
        }
    }

    public static MyCartView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyCartView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MyCartView>inflate(inflater, R.layout.checkout_layout, root, attachToRoot, bindingComponent);
    }

    public static MyCartView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyCartView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.checkout_layout, null, false), bindingComponent);
    }

    public static MyCartView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyCartView bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/checkout_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCartView(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CheckoutPresenter value;

        public OnClickListenerImpl setValue(CheckoutPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clearCoupon(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private CheckoutPresenter value;

        public OnClickListenerImpl1 setValue(CheckoutPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.toggleApplyPoints(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private CheckoutPresenter value;

        public OnClickListenerImpl2 setValue(CheckoutPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.Checkout(arg0);
        }
    }

    // callback impls
    private final android.databinding.generated.callback.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mycartview
        flag 1 (0x2L): mycartview.cartOfferViewModel
        flag 2 (0x4L): mycartview.cartListPresenter
        flag 3 (0x8L): mycartview.taxesLayoutPresenter
        flag 4 (0x10L): mycartview.msg
        flag 5 (0x20L): mycartview.pointsToRedeem
        flag 6 (0x40L): mycartview.loyaltyEnabled
        flag 7 (0x80L): mycartview.hasLoyaltyPointsToRedeem
        flag 8 (0x100L): mycartview.cartOfferViewModel.offer
        flag 9 (0x200L): mycartview.cartOfferViewModel.appliedCoupunText
        flag 10 (0x400L): null
    flag mapping end*/
}
