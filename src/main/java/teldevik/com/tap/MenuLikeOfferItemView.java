/*
 * Binds one offer card to a MenuOfferViewModel. The card shows an image, the offer name and
 * description, a formatted promo-code line, and an apply button whose label and colours flip when
 * the coupon is applied. Setting the model or receiving one of its property changes only records
 * bits in mDirtyFlags and requests a rebind. executeBindings then reads model values for the
 * affected parts and pushes them to the views. Taps on the apply button reach
 * _internalCallbackOnClick, which passes the current item click listener to the model.
 */
package teldevik.com.tap;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;

public class MenuLikeOfferItemView extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The divider is the one view found by its id instead of a
        // binding tag, and it sits at index 7.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
    }

    @NonNull
    public final CustomFontButton applyButton;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomImageView image;
    @NonNull
    public final CustomFontTextView name;
    @NonNull
    public final CustomFontTextView offerCode;
    @NonNull
    public final CustomFontTextView offerDescription;
    @NonNull
    private final BaseCardView cardView;
    @NonNull
    private final RelativeLayout container;
    /**
     * Observed under local field id 0; its couponApplied changes and whole-object changes arrive
     * in onChangeMenuOfferItemModel.
     */
    @Nullable
    private MenuOfferViewModel mMenuOfferItemModel;
    /**
     * Read at click time only; setting it triggers no view update.
     */
    @Nullable
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Bits of pending work: 0x1 model replaced, 0x2 listener set, 0x4 couponApplied changed, 0x8
     * full invalidation. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MenuLikeOfferItemView(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, the offer view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.applyButton = (CustomFontButton) bindings[6];
        this.applyButton.setTag(null);
        // The divider is looked up by id only, so its tag is left untouched, unlike the other
        // views.
        this.divider = (View) bindings[7];
        this.image = (CustomImageView) bindings[2];
        this.image.setTag(null);
        this.cardView = (BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.name = (CustomFontTextView) bindings[3];
        this.name.setTag(null);
        this.offerCode = (CustomFontTextView) bindings[5];
        this.offerCode.setTag(null);
        this.offerDescription = (CustomFontTextView) bindings[4];
        this.offerDescription.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings fill all views and attach the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flags; 0x8 alone is enough to run every block.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller knows this layout has no such variable.
        if (BR.menuOfferItemModel == variableId) {
            setMenuOfferItemModel((MenuOfferViewModel) variable);
        } else if (BR.itemClickListener == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuOfferItemModel(@Nullable MenuOfferViewModel MenuOfferItemModel) {
        // Stops observing the old model and observes the new one; passing null only stops
        // observing.
        updateRegistration(0, MenuOfferItemModel);
        this.mMenuOfferItemModel = MenuOfferItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuOfferItemModel);
        super.requestRebind();
    }

    @Nullable
    public MenuOfferViewModel getMenuOfferItemModel() {
        return mMenuOfferItemModel;
    }

    public void setItemClickListener(@Nullable teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            // 0x2 matches no mask in executeBindings, so a new listener updates no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Nullable
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 is registered; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeMenuOfferItemModel((MenuOfferViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenuOfferItemModel(MenuOfferViewModel MenuOfferItemModel, int fieldId) {
        // A whole-object change is handled the same way as replacing the model.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.couponApplied) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so changes made while the views update
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int applyButtonTextColor = 0;
        int applyButtonBackgroundColor = 0;
        String menuOfferItemModelDataOfferName = null;
        String menuOfferItemModelDataOfferText = null;
        String menuOfferItemModelDataCouponCode = null;
        boolean menuOfferItemModelCouponApplied = false;
        boolean couponNotApplied = false;
        MenuOfferViewModel menuOfferItemModel = mMenuOfferItemModel;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        MenuOffers menuOfferItemModelData = null;
        String offerImage = null;
        String promoCodeText = null;
        String applyButtonText = null;

        // 0xd means model replaced, couponApplied changed, or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0x9 leaves out couponApplied, because the offer data only change when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x9L) != 0) {

                if (menuOfferItemModel != null) {
                    // read menuOfferItemModel.data
                    menuOfferItemModelData = menuOfferItemModel.getData();
                }

                // A null model or null data leaves all four strings null. The promo text below is
                // still formatted in that case, with a null coupon-code argument.
                if (menuOfferItemModelData != null) {
                    // read menuOfferItemModel.data.couponCode
                    menuOfferItemModelDataCouponCode = menuOfferItemModelData.getCouponCode();
                    // read menuOfferItemModel.data.offerText
                    menuOfferItemModelDataOfferText = menuOfferItemModelData.getOfferText();
                    // read menuOfferItemModel.data.offerImage
                    offerImage = menuOfferItemModelData.getOfferImage();
                    // read menuOfferItemModel.data.offerName
                    menuOfferItemModelDataOfferName = menuOfferItemModelData.getOfferName();
                }
                // read String.format(@string/label_promo_code, menuOfferItemModel.data.couponCode)
                promoCodeText = String.format(offerCode.getResources().getString(R.string.label_promo_code), menuOfferItemModelDataCouponCode);
            }
            // Without a model, couponApplied stays false, which gives the not-applied label and
            // colours.
            if (menuOfferItemModel != null) {
                // read menuOfferItemModel.couponApplied
                menuOfferItemModelCouponApplied = menuOfferItemModel.isCouponApplied();
            }
            // The branch bits set here and in the block below exist only in the local copy and are
            // never tested again.
            if ((dirtyFlags & 0xdL) != 0) {
                if (menuOfferItemModelCouponApplied) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read menuOfferItemModel.couponApplied ? @string/action_remove : @string/action_apply_code
            applyButtonText = ((menuOfferItemModelCouponApplied) ? applyButton.getResources().getString(R.string.action_remove) : applyButton.getResources().getString(R.string.action_apply_code));
            // read menuOfferItemModel.couponApplied ? false : true
            couponNotApplied = !menuOfferItemModelCouponApplied;
            // When the coupon is not applied, the text uses buttonTextColor on a
            // buttonBackgroundColor background. When it is applied the two colours swap, and the
            // label changes from action_apply_code to action_remove at the same time.
            if ((dirtyFlags & 0xdL) != 0) {
                if (couponNotApplied) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // read !menuOfferItemModel.couponApplied ? @color/buttonTextColor : @color/buttonBackgroundColor
            applyButtonTextColor = ((couponNotApplied) ? getColorFromResource(applyButton, R.color.buttonTextColor) : getColorFromResource(applyButton, R.color.buttonBackgroundColor));
            // read !menuOfferItemModel.couponApplied ? @color/buttonBackgroundColor : @color/buttonTextColor
            applyButtonBackgroundColor = ((couponNotApplied) ? getColorFromResource(applyButton, R.color.buttonBackgroundColor) : getColorFromResource(applyButton, R.color.buttonTextColor));
        }

        // The click callback never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.applyButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The label, background colour and text colour always update together from the same
            // couponApplied value.
            TextViewBindingAdapter.setText(this.applyButton, applyButtonText);
            BindAdapterMethods.setBackgroundColorButton(this.applyButton, applyButtonBackgroundColor);
            BindAdapterMethods.setTextColorButton(this.applyButton, applyButtonTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The offers_placeholder drawable is passed along with the image URL, which is null
            // when the model or data is null.
            BindAdapterMethods.setImageUrl(this.image, offerImage, getDrawableFromResource(this.image, R.drawable.offers_placeholder));
            TextViewBindingAdapter.setText(this.name, menuOfferItemModelDataOfferName);
            // Unlike the other three texts, the promo line is set through htmlText instead of
            // setText.
            BindAdapterMethods.htmlText(this.offerCode, promoCodeText);
            TextViewBindingAdapter.setText(this.offerDescription, menuOfferItemModelDataOfferText);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel menuOfferItemModel = mMenuOfferItemModel;
        // menuOfferItemModel != null
        boolean menuOfferItemModelJavaLangObjectNull = false;

        menuOfferItemModelJavaLangObjectNull = (menuOfferItemModel) != (null);
        // With no model the tap is ignored. Unlike the menu item row, onClick here receives only
        // the listener, not the tapped view.
        if (menuOfferItemModelJavaLangObjectNull) {
            menuOfferItemModel.onClick(itemClickListener);
        }
    }

    @NonNull
    public static MenuLikeOfferItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuLikeOfferItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates offer_like_menu_item and returns the binding created for it.
        return (MenuLikeOfferItemView) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.offer_like_menu_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MenuLikeOfferItemView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuLikeOfferItemView inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated unattached and then bound directly.
        return bind(inflater.inflate(R.layout.offer_like_menu_item, null, false), bindingComponent);
    }

    @NonNull
    public static MenuLikeOfferItemView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuLikeOfferItemView bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for offer_like_menu_item is accepted; any other tag, including
        // null, throws a RuntimeException.
        if (!"layout/offer_like_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuLikeOfferItemView(bindingComponent, view);
    }
}
