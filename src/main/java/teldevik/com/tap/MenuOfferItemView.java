/*
 * Binds a MenuOfferViewModel and an item-click listener to an offer card showing an image, name,
 * offer text, promo code and a coupon button. Setters and observable callbacks set bits in
 * mDirtyFlags: 0x1 model, 0x2 listener, 0x4 couponApplied, 0x8 invalidate-all. executeBindings
 * reads and clears those bits, recomputes only the values whose masks are hit, and pushes them to
 * the views through BindAdapterMethods and TextViewBindingAdapter. A tap on the coupon button goes
 * through offerClickCallback to _internalCallbackOnClick, which forwards the current listener to
 * the model's onClick.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;

public class MenuOfferItemView extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 to 8 hold views that are only looked up by id; slots 0 to 5 are the views that
        // receive bound values.
        sViewsWithIds.put(R.id.name_container, 6);
        sViewsWithIds.put(R.id.offer_container, 7);
        sViewsWithIds.put(R.id.tnc, 8);
    }
    // views
    public final teldevik.com.tap.commons.Views.CustomImageView image;
    /**
     * Root of the layout, found at bindings[0].
     */
    private final teldevik.com.tap.commons.BaseCardView card;
    private final teldevik.com.tap.commons.Views.CustomFontTextView offerTextView;
    private final teldevik.com.tap.commons.Views.CustomFontButton couponButton;
    public final teldevik.com.tap.commons.Views.CustomFontTextView name;
    public final LinearLayout nameContainer;
    public final teldevik.com.tap.commons.Views.CustomFontTextView offerCode;
    public final LinearLayout offerContainer;
    /**
     * Only mapped here; executeBindings never writes to it.
     */
    public final teldevik.com.tap.commons.Views.CustomFontTextView tnc;
    // variables
    private MenuOfferViewModel mMenuOfferItemModel;
    /**
     * Not observed: it is read only when a click arrives, so a new listener takes effect on the
     * next tap without any view being rebound.
     */
    private ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    private final android.view.View.OnClickListener offerClickCallback;

    public MenuOfferItemView(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, used for the offer model.
        super(bindingComponent, root, 1);
        // Nine view slots, matching the highest index 8 used by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.image = (teldevik.com.tap.commons.Views.CustomImageView) bindings[1];
        this.image.setTag(null);
        this.card = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.card.setTag(null);
        this.offerTextView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.offerTextView.setTag(null);
        this.couponButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[5];
        this.couponButton.setTag(null);
        this.name = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.name.setTag(null);
        this.nameContainer = (LinearLayout) bindings[6];
        this.offerCode = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.offerCode.setTag(null);
        this.offerContainer = (LinearLayout) bindings[7];
        this.tnc = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[8];
        setRootTag(root);
        // listeners
        offerClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x8 alone passes every mask in executeBindings (0x9, 0xd and 0x8), so
                    // every view is refreshed.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          // Accepts the model and the click listener; any other id returns false.
          if (BR.menuOfferItemModel == variableId) {
             setMenuOfferItemModel((MenuOfferViewModel) variable);
        }
        else if (BR.itemClickListener == variableId) {
             setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuOfferItemModel(MenuOfferViewModel MenuOfferItemModel) {
        // Moves observable slot 0 to the new model so that only the current model's change events
        // reach onChangeMenuOfferItemModel.
        updateRegistration(0, MenuOfferItemModel);
        this.mMenuOfferItemModel = MenuOfferItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuOfferItemModel);
        super.requestRebind();
    }
    public MenuOfferViewModel getMenuOfferItemModel() {
        return mMenuOfferItemModel;
    }
    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so this bit only schedules a pass; the
            // listener itself is read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other slot index falls through to false.
                return onChangeMenuOfferItemModel((MenuOfferViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuOfferItemModel(MenuOfferViewModel MenuOfferItemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.couponApplied) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
            // Clearing inside the lock lets changes made during this pass set fresh bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        String menuOfferItemModelOfferText = null;
        int menuOfferItemModelIsCouponAppliedTrueCouponButtonAndroidColorButtonTextColorCouponButtonAndroidColorButtonBackgroundColor = 0;
        String menuOfferItemModelOfferCode = null;
        boolean menuOfferItemModelIsCouponApplied = false;
        String menuOfferItemModelOfferImage = null;
        String menuOfferItemModelSetCouponButtonTextCouponButtonGetResourcesGetStringRAppliedCodeRemoveActionApplyCode = null;
        String menuOfferItemModelOfferName = null;
        boolean menuOfferItemModelHasImage = false;
        String databindingLabelPromoCodeDataCouponCode = null;
        int menuOfferItemModelIsCouponAppliedTrueCouponButtonAndroidColorButtonTextColorCouponButtonAndroidColorButtonTextColor = 0;
        MenuOfferViewModel menuOfferItemModel = mMenuOfferItemModel;
        boolean menuOfferItemModelIsCouponAppliedTrue = false;
        teldevik.com.tap.orderonline.models.menumodels.MenuOffers menuOfferItemModelData = null;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        // Mask 0x9 is hit by a new or fully changed model (0x1) or by invalidate-all (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
                    if (menuOfferItemModel != null) {
                        // read menuOfferItemModel.hasImage
                        menuOfferItemModelHasImage = menuOfferItemModel.hasImage();
                        // read menuOfferItemModel.data
                        menuOfferItemModelData = menuOfferItemModel.getData();
                    }


                    // A null model or null data leaves the code, text, image URL and name null.
                    if (menuOfferItemModelData != null) {
                        // read menuOfferItemModel.data.couponCode
                        menuOfferItemModelOfferCode = menuOfferItemModelData.getCouponCode();
                        // read menuOfferItemModel.data.offerText
                        menuOfferItemModelOfferText = menuOfferItemModelData.getOfferText();
                        // read menuOfferItemModel.data.offerImage
                        menuOfferItemModelOfferImage = menuOfferItemModelData.getOfferImage();
                        // read menuOfferItemModel.data.offerName
                        menuOfferItemModelOfferName = menuOfferItemModelData.getOfferName();
                    }


                    // read @{@string/label_promo_code(menuOfferItemModel.data.couponCode)}
                    databindingLabelPromoCodeDataCouponCode = offerCode.getResources().getString(R.string.label_promo_code);
                    // The promo-code string resource is used as a format pattern with the coupon
                    // code as its argument; this runs even when the code is null.
                    databindingLabelPromoCodeDataCouponCode = String.format(databindingLabelPromoCodeDataCouponCode, menuOfferItemModelOfferCode);
                }
        // Mask 0xd adds the couponApplied bit 0x4 to the model and invalidate-all bits; a null
        // model counts as not applied.
        if ((dirtyFlags & 0xdL) != 0) {
                    if (menuOfferItemModel != null) {
                        // read menuOfferItemModel.isCouponApplied
                        menuOfferItemModelIsCouponApplied = menuOfferItemModel.isCouponApplied();
                    }
            if((dirtyFlags & 0xdL) != 0) {
                if(menuOfferItemModelIsCouponApplied) {
                        // These branch bits are set only on the local copy, so mDirtyFlags is not
                        // affected.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Chooses the button label: the action_remove string when the coupon is applied,
                // otherwise action_apply_code.
                if(menuOfferItemModelIsCouponApplied) {
                    // read (menuOfferItemModel.isCouponApplied) ? couponButton.getResources().getString(R.string.action_remove) : couponButton.getResources().getString(R.string.action_apply_code)
                    menuOfferItemModelSetCouponButtonTextCouponButtonGetResourcesGetStringRAppliedCodeRemoveActionApplyCode = couponButton.getResources().getString(R.string.action_remove);
                }
                else {
                    // read (menuOfferItemModel.isCouponApplied) ? couponButton.getResources().getString(R.string.action_remove) : couponButton.getResources().getString(R.string.action_apply_code)
                    menuOfferItemModelSetCouponButtonTextCouponButtonGetResourcesGetStringRAppliedCodeRemoveActionApplyCode = couponButton.getResources().getString(R.string.action_apply_code);
                }
            // read menuOfferItemModel.isCouponApplied
            menuOfferItemModelIsCouponAppliedTrue = (menuOfferItemModelIsCouponApplied) == (true);
            if((dirtyFlags & 0xdL) != 0) {
                if(menuOfferItemModelIsCouponAppliedTrue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // The two colors swap on the applied state: applied gives background buttonTextColor
            // and text buttonBackgroundColor, not applied gives the reverse.
            if (menuOfferItemModelIsCouponAppliedTrue) {
                            menuOfferItemModelIsCouponAppliedTrueCouponButtonAndroidColorButtonTextColorCouponButtonAndroidColorButtonBackgroundColor = getColorFromResource(couponButton, R.color.buttonTextColor);
                    }
                    else {
                            menuOfferItemModelIsCouponAppliedTrueCouponButtonAndroidColorButtonTextColorCouponButtonAndroidColorButtonBackgroundColor = getColorFromResource(couponButton, R.color.buttonBackgroundColor);
                    }
            if (menuOfferItemModelIsCouponAppliedTrue) {
                            menuOfferItemModelIsCouponAppliedTrueCouponButtonAndroidColorButtonTextColorCouponButtonAndroidColorButtonTextColor = getColorFromResource(couponButton, R.color.buttonBackgroundColor);
                    }
                    else {
                            menuOfferItemModelIsCouponAppliedTrueCouponButtonAndroidColorButtonTextColorCouponButtonAndroidColorButtonTextColor = getColorFromResource(couponButton, R.color.buttonTextColor);
                    }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // Shows or hides the image by hasImage and loads the offer image URL, with the
            // offers_placeholder drawable passed as the placeholder.
            BindAdapterMethods.showHide(this.image, menuOfferItemModelHasImage);
            BindAdapterMethods.setImageUrl(this.image, menuOfferItemModelOfferImage,
                    getDrawableFromResource(image, R.drawable.offers_placeholder));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.offerTextView, menuOfferItemModelOfferText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, menuOfferItemModelOfferName);
            // The formatted promo-code string is rendered as HTML rather than plain text.
            BindAdapterMethods.htmlText(this.offerCode, databindingLabelPromoCodeDataCouponCode);
        }
        // The callback object never changes, so it is attached only on invalidate-all, which the
        // constructor always triggers.
        if ((dirtyFlags & 0x8L) != 0) {

            this.couponButton.setOnClickListener(offerClickCallback);
        }
        // Label, background and text color are written together so the button never shows a mix of
        // the applied and not-applied states.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponButton, menuOfferItemModelSetCouponButtonTextCouponButtonGetResourcesGetStringRAppliedCodeRemoveActionApplyCode);
            BindAdapterMethods.setBackgroundColorButton(this.couponButton, menuOfferItemModelIsCouponAppliedTrueCouponButtonAndroidColorButtonTextColorCouponButtonAndroidColorButtonBackgroundColor);
            BindAdapterMethods.setTextColorButton(this.couponButton, menuOfferItemModelIsCouponAppliedTrueCouponButtonAndroidColorButtonTextColorCouponButtonAndroidColorButtonTextColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuOfferItemModel
        MenuOfferViewModel menuOfferItemModel = mMenuOfferItemModel;
        // itemClickListener
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // menuOfferItemModel != null
        boolean menuOfferItemModelNotNull = false;



        // Both fields are copied into locals first; a tap with no model set does nothing, while a
        // null listener is passed to onClick unchanged.
        menuOfferItemModelNotNull = (menuOfferItemModel) != (null);
        if (menuOfferItemModelNotNull) {


            menuOfferItemModel.onClick(itemClickListener);
        }
    }

    /**
     * Inflates the offer_item layout through DataBindingUtil using the default binding component.
     */
    public static MenuOfferItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MenuOfferItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MenuOfferItemView>inflate(inflater, R.layout.offer_item, root, attachToRoot, bindingComponent);
    }
    public static MenuOfferItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MenuOfferItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.offer_item, null, false), bindingComponent);
    }
    public static MenuOfferItemView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MenuOfferItemView bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the offer_item layout tag, otherwise a RuntimeException is
        // thrown.
        if (!"layout/offer_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuOfferItemView(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
