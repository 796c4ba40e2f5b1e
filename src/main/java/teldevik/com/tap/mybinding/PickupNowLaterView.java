/*
 * Binds a PickupMenuPresenter to the pickup choice layout, which has a pickup-now button, a
 * pickup-later button, a pre-order-only button and an or icon, and forwards their clicks to the
 * presenter. Replacing the model sets bit 0x1, and each watched property (locationOpen,
 * preOrderOnly, preOrder, preOrderSlotsEmpty) sets its own bit. executeBindings takes and clears
 * the bits and reruns only the blocks whose mask they hit, so a change to one property updates
 * just the views that depend on it. The three click listeners are made once in the constructor and
 * attached only on a full rebind; each carries a source id that _internalCallbackOnClick maps to a
 * presenter method.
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
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.orderonline.presentor.PickupMenuPresenter;

public class PickupNowLaterView extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private PickupMenuPresenter pickupMenuModel;

    @NonNull
    public final CustomImageView btnClose;
    @NonNull
    public final CustomImageView orIcon;
    @NonNull
    public final CustomFontButton pickupLater;
    @NonNull
    public final CustomFontButton pickupNow;
    @NonNull
    public final CustomFontButton pickupNowLater;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private final android.view.View.OnClickListener pickupNowLaterClick;
    private final android.view.View.OnClickListener pickupLaterClick;
    private final android.view.View.OnClickListener pickupNowClick;

    static {
        includes = null;
        // btn_close is found by id into slot 5 rather than by a binding tag, which is why the
        // constructor clears no tag on it and no expression updates it.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_close, 5);
    }

    /**
     * Bits 0x1 to 0x10 mark the model and its four properties and 0x20 a full rebind; bits from
     * 0x40 up are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public PickupNowLaterView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots: 0 root, 1 pickupNow, 2 pickupNowLater, 3 orIcon, 4 pickupLater, 5 btnClose.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.btnClose = (CustomImageView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orIcon = (CustomImageView) bindings[3];
        this.orIcon.setTag(null);
        this.pickupLater = (CustomFontButton) bindings[4];
        this.pickupLater.setTag(null);
        this.pickupNow = (CustomFontButton) bindings[1];
        this.pickupNow.setTag(null);
        this.pickupNowLater = (CustomFontButton) bindings[2];
        this.pickupNowLater.setTag(null);
        setRootTag(root);
        // listeners
        pickupNowLaterClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The number given to each listener comes back as sourceId in _internalCallbackOnClick: 1
        // pickupNow, 2 pickupNowLater, 3 pickupLater.
        pickupLaterClick = new android.databinding.generated.callback.OnClickListener(this, 3);
        pickupNowClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings and alone gates attaching the click
            // listeners, so the listeners are set only on a full rebind such as the first one.
            mDirtyFlags = 0x20L;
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
        if (BR.pickupMenuModel == variableId) {
            setPickupMenuModel((PickupMenuPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPickupMenuModel(@Nullable PickupMenuPresenter PickupMenuModel) {
        // Slot 0 follows the new presenter's notifications into onFieldChange and stops following
        // the previous one.
        updateRegistration(0, PickupMenuModel);
        this.pickupMenuModel = PickupMenuModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pickupMenuModel);
        super.requestRebind();
    }

    @Nullable
    public PickupMenuPresenter getPickupMenuModel() {
        return pickupMenuModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePickupMenuModel((PickupMenuPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangePickupMenuModel(PickupMenuPresenter PickupMenuModel, int fieldId) {
        // Each property id sets its own bit, which decides the blocks rerun: for example
        // preOrderSlotsEmpty sets 0x10, which meets 0x31 but not 0x2d, 0x23 or 0x25, so only the
        // pickupLater alpha and clickability are rebound. Any other id returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.locationOpen: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.preOrderOnly: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.preOrder: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.preOrderSlotsEmpty: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
            // Copying and clearing under the lock lets a change made during binding schedule
            // another pass; the extra branch bits set below stay on this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every property read stays false: pickupNow gets the outlet closed
        // text, alpha 0.5, not clickable, and true for showHide; pickupLater gets alpha 1.0 and
        // clickable but false for showHide, as does the or icon; pickupNowLater gets false.
        boolean pickupMenuModelPreOrderOnly = false;
        boolean pickupMenuModelLocationOpen = false;
        float pickupLaterAndroidAlphaPickupMenuModelIsPreOrderSlotsEmptyFloat05Float10 = 0f;
        java.lang.String pickupMenuModelLocationOpenPickupNowAndroidStringActionPickupNowPickupNowAndroidStringActionOutletClosed = null;
        boolean pickupMenuModelPreOrder = false;
        float pickupNowAndroidAlphaPickupMenuModelLocationOpenFloat05Float10 = 0f;
        PickupMenuPresenter pickupMenuModel = this.pickupMenuModel;
        boolean pickupMenuModelIsPreOrderSlotsEmpty = false;
        boolean viewPickupNowEnabled = false;
        boolean viewPickupNowEnabledViewPickupLaterEnabled = false;
        boolean viewPickupNowEnabledViewPickupLaterVisible = false;


        // 0x3f is any input bit at all; the three inner masks decide which values are recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers the model, preOrderSlotsEmpty and a full rebind; with no slots left
            // pickupLater gets alpha 0.5 and false for clickable, otherwise alpha 1.0 and true.
            if ((dirtyFlags & 0x31L) != 0) {

                if (pickupMenuModel != null) {
                    // read pickupMenuModel.preOrderSlotsEmpty
                    pickupMenuModelIsPreOrderSlotsEmpty = pickupMenuModel.isPreOrderSlotsEmpty();
                }
                // read !pickupMenuModel.preOrderSlotsEmpty
                viewPickupNowEnabledViewPickupLaterEnabled = !pickupMenuModelIsPreOrderSlotsEmpty;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewPickupNowEnabledViewPickupLaterEnabled) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read pickupMenuModel.preOrderSlotsEmpty ? 0.5f : 1.0f
                pickupLaterAndroidAlphaPickupMenuModelIsPreOrderSlotsEmptyFloat05Float10 = ((pickupMenuModelIsPreOrderSlotsEmpty) ? (0.5f) : (1.0f));
            }
            // 0x2d covers the model, preOrderOnly, preOrder and a full rebind; preOrder is
            // included because the later-button visibility computed below depends on it.
            if ((dirtyFlags & 0x2dL) != 0) {

                if (pickupMenuModel != null) {
                    // read pickupMenuModel.preOrderOnly
                    pickupMenuModelPreOrderOnly = pickupMenuModel.isPreOrderOnly();
                }
                // read pickupMenuModel.preOrderOnly ? false : true
                viewPickupNowEnabled = pickupMenuModelPreOrderOnly ? false : true;
                if ((dirtyFlags & 0x2dL) != 0) {
                    if (viewPickupNowEnabled) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0x23 covers the model, locationOpen and a full rebind; the button text is read from
            // pickupNow's resources, and a closed location gives the outlet closed text at alpha
            // 0.5.
            if ((dirtyFlags & 0x23L) != 0) {

                if (pickupMenuModel != null) {
                    // read pickupMenuModel.locationOpen
                    pickupMenuModelLocationOpen = pickupMenuModel.isLocationOpen();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (pickupMenuModelLocationOpen) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // read pickupMenuModel.locationOpen ? @string/action_pickup_now : @string/action_outlet_closed
                pickupMenuModelLocationOpenPickupNowAndroidStringActionPickupNowPickupNowAndroidStringActionOutletClosed = ((pickupMenuModelLocationOpen) ? (pickupNow.getResources().getString(R.string.action_pickup_now))
                        : (pickupNow.getResources().getString(R.string.action_outlet_closed)));
                // read pickupMenuModel.locationOpen ? 1.0f : 0.5f
                pickupNowAndroidAlphaPickupMenuModelLocationOpenFloat05Float10 = ((pickupMenuModelLocationOpen) ? (1.0f) : (0.5f));
            }
        }

        // Bit 0x200 is set just above only when preOrderOnly is false, so preOrder is read only
        // then and otherwise stays false.
        if ((dirtyFlags & 0x200L) != 0) {

                if (pickupMenuModel != null) {
                    // read pickupMenuModel.preOrder
                    pickupMenuModelPreOrder = pickupMenuModel.isPreOrder();
                }
        }
        // pickupLater and the or icon get true only when preOrderOnly is false and preOrder is
        // true; for example preOrderOnly true gives both false whatever preOrder is.
        if ((dirtyFlags & 0x2dL) != 0) {
            // read pickupMenuModel.preOrderOnly ? false : pickupMenuModel.preOrder
            viewPickupNowEnabledViewPickupLaterVisible = ((viewPickupNowEnabled) ? (pickupMenuModelPreOrder) : (false));
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.orIcon, viewPickupNowEnabledViewPickupLaterVisible);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.pickupLater, viewPickupNowEnabledViewPickupLaterVisible);
        }
        // Runs only on a full rebind; replacing the model needs no reattach because the listeners
        // read the presenter field at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.pickupLater.setOnClickListener(pickupLaterClick);
            this.pickupNow.setOnClickListener(pickupNowClick);
            this.pickupNowLater.setOnClickListener(pickupNowLaterClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.setAlpha(this.pickupLater, pickupLaterAndroidAlphaPickupMenuModelIsPreOrderSlotsEmptyFloat05Float10);
            // Alpha and clickable both come from preOrderSlotsEmpty, so they always change in the
            // same pass.
            teldevik.com.tap.commons.util.BindAdapterMethods.isClickable(this.pickupLater, viewPickupNowEnabledViewPickupLaterEnabled);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.pickupNow, pickupMenuModelLocationOpenPickupNowAndroidStringActionPickupNowPickupNowAndroidStringActionOutletClosed);
            teldevik.com.tap.commons.util.BindAdapterMethods.setAlpha(this.pickupNow, pickupNowAndroidAlphaPickupMenuModelLocationOpenFloat05Float10);
            // pickupNow's clickable value is locationOpen itself, set in the same pass as its text
            // and alpha.
            teldevik.com.tap.commons.util.BindAdapterMethods.isClickable(this.pickupNow, pickupMenuModelLocationOpen);
        }
        // 0x25 covers the model, preOrderOnly and a full rebind: pickupNow is passed !preOrderOnly
        // and pickupNowLater preOrderOnly, so exactly one of the two gets true; a preOrder change
        // alone does not reach here.
        if ((dirtyFlags & 0x25L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.pickupNow, viewPickupNowEnabled);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.pickupNowLater, pickupMenuModelPreOrderOnly);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The presenter is read when the click happens, not when the listener was attached, and a
        // click with no presenter set does nothing.
        PickupMenuPresenter pickupMenuModel = this.pickupMenuModel;
        boolean pickupMenuModelNotNull = false;
        // pickupMenuModel != null
        pickupMenuModelNotNull = (pickupMenuModel != null);
        switch (sourceId) {
            case 2: {
                // pickupMenuModel != null
                if (pickupMenuModelNotNull) {
                    pickupMenuModel.onPickupLater(callbackArg_0);
                }
                break;
            }
            // sourceId 3 is the pickupLater button.
            case 3: {
                // pickupMenuModel != null
                if (pickupMenuModelNotNull) {
                    pickupMenuModel.onPickupLater(callbackArg_0);
                }
                break;
            }
            // sourceId 1 is the pickupNow button.
            case 1: {
                // pickupMenuModel != null
                if (pickupMenuModelNotNull) {
                    pickupMenuModel.onPickup(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static PickupNowLaterView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickupNowLaterView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PickupNowLaterView) DataBindingUtil.<PickupNowLaterView>inflate(inflater, R.layout.pickup_now_later, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PickupNowLaterView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickupNowLaterView inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.pickup_now_later, null, false), bindingComponent);
    }

    @NonNull
    public static PickupNowLaterView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickupNowLaterView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of pickup_now_later carries this tag; any other view throws before its
        // children are cast.
        if (!"layout/pickup_now_later_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickupNowLaterView(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): pickupMenuModel
        flag 1 (0x2L): pickupMenuModel.locationOpen
        flag 2 (0x4L): pickupMenuModel.preOrderOnly
        flag 3 (0x8L): pickupMenuModel.preOrder
        flag 4 (0x10L): pickupMenuModel.preOrderSlotsEmpty
        flag 5 (0x20L): null
        flag 6 (0x40L): pickupMenuModel.locationOpen is false
        flag 7 (0x80L): pickupMenuModel.locationOpen is true
        flag 8 (0x100L): pickupMenuModel.preOrderOnly is true
        flag 9 (0x200L): pickupMenuModel.preOrderOnly is false
        flag 10 (0x400L): pickupMenuModel.locationOpen is false
        flag 11 (0x800L): pickupMenuModel.locationOpen is true
        flag 12 (0x1000L): pickupMenuModel.preOrderSlotsEmpty is true
        flag 13 (0x2000L): pickupMenuModel.preOrderSlotsEmpty is false
    flag mapping end*/
}
