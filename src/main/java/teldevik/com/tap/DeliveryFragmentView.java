/*
 * Binds the delivery screen's views to a DeliveryPresenter. The static inflate and bind factories
 * check the root view's tag and build an instance; its constructor collects the views, creates the
 * click listeners and asks for a first full rebind. Setting the presenter, or a change to one of
 * its observed properties, ORs a bit into a dirty mask under the instance lock. executeBindings
 * takes and clears that mask, calls only the presenter getters the raised bits need, and works out
 * visibility, text, drawable, alpha and clickability values to push into the views. Clicks on five
 * views go through one callback that forwards to a presenter method chosen by source id, and do
 * nothing while no presenter is set.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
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

import teldevik.com.tap.commons.OnMapReadyCallback;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;

/**
 * Holds one field per bound view plus the presenter, and also acts as the listener for its own
 * click callbacks, so every click arrives at _internalCallbackOnClick with the id given when that
 * callback was created.
 */
public class DeliveryFragmentView extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs the ids of views that carry no binding expression with their fixed slots 13, 14 and 15
     * in the array that mapBindings fills; the bound views take slots 0 to 12 from their binding
     * tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view_container, 13);
        sViewsWithIds.put(R.id.estimated_delivery, 14);
        sViewsWithIds.put(R.id.estimated_delivery_value, 15);
    }
    // views
    @NonNull
    public final FrameLayout chooseLocation;
    /**
     * Shown either with the outlet-closed error or with a fixed "not available" string; see
     * executeBindings for the rule that picks the text and visibility.
     */
    @NonNull
    public final CustomFontTextView deliveryNotAvailableMessage;
    @NonNull
    public final CustomFontTextView estimatedDelivery;
    /**
     * Switched between VISIBLE and INVISIBLE rather than GONE, so it keeps its place in the layout
     * while hidden.
     */
    @NonNull
    public final LinearLayout estimatedDeliveryContainer;
    @NonNull
    public final CustomFontTextView estimatedDeliveryValue;
    /**
     * Gets the presenter's map-ready callback and is shown or hidden by the presenter's showMap
     * flag.
     */
    @NonNull
    public final CustomMapView map;
    /**
     * Shown exactly when the map is hidden, and its image reflects whether a named location is
     * also a valid one.
     */
    @NonNull
    public final CustomImageView mapStatusIcon;
    @NonNull
    public final FrameLayout mapViewContainer;
    /**
     * Slot 0 of the bindings array; its tag is cleared and then handed to setRootTag in the
     * constructor.
     */
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    /**
     * Shows the selected location name once one is available, and otherwise the choose_location
     * string.
     */
    @NonNull
    private final CustomFontButton chooseLocationButton;
    @NonNull
    public final CustomFontTextView message;
    @NonNull
    public final CustomImageView orIcon;
    @NonNull
    public final CustomFontButton orderLater;
    /**
     * Half transparent and not clickable while the presenter reports the location closed.
     */
    @NonNull
    public final CustomFontButton orderNow;
    @NonNull
    public final CustomFontButton orderNowPreorder;
    @NonNull
    public final CustomFontButton pickupButton;
    // variables
    @Nullable
    private DeliveryPresenter mDeliveryModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * The five listeners are built once in the constructor and attached only when the full-rebind
     * bit 0x400 is set, so later property changes never reattach them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Fills every view field from the array that mapBindings returns, clears the tags used to find
     * bound views, creates the click listeners, then marks everything dirty. It is reached through
     * bind, which checks the root tag first.
     */
    public DeliveryFragmentView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves a single observed slot, local id 0, which setDeliveryModel later
        // uses for the presenter.
        super(bindingComponent, root, 1);
        // Sixteen slots: 0 to 12 for bound views found by tag, and 13 to 15 for the id-only views
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.chooseLocation = (android.widget.FrameLayout) bindings[4];
        // Clearing the tag removes the binding marker; the id-only views in slots 13 to 15 never
        // had one, so their tags are left alone.
        this.chooseLocation.setTag(null);
        this.deliveryNotAvailableMessage = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.deliveryNotAvailableMessage.setTag(null);
        // No setTag call here or for slots 13 and 15, because these views were found by id, not by
        // a binding tag.
        this.estimatedDelivery = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[14];
        this.estimatedDeliveryContainer = (android.widget.LinearLayout) bindings[7];
        this.estimatedDeliveryContainer.setTag(null);
        this.estimatedDeliveryValue = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[15];
        this.map = (teldevik.com.tap.commons.Views.CustomMapView) bindings[1];
        this.map.setTag(null);
        this.mapStatusIcon = (teldevik.com.tap.commons.Views.CustomImageView) bindings[2];
        this.mapStatusIcon.setTag(null);
        this.mapViewContainer = (android.widget.FrameLayout) bindings[13];
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.chooseLocationButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[5];
        this.chooseLocationButton.setTag(null);
        this.message = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.message.setTag(null);
        this.orIcon = (teldevik.com.tap.commons.Views.CustomImageView) bindings[10];
        this.orIcon.setTag(null);
        this.orderLater = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[11];
        this.orderLater.setTag(null);
        this.orderNow = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[8];
        this.orderNow.setTag(null);
        this.orderNowPreorder = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[9];
        this.orderNowPreorder.setTag(null);
        this.pickupButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[12];
        this.pickupButton.setTag(null);
        // Records this binding on the root view so later lookups of the root's binding find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 1);
        // The second argument is the source id: 1 chooseLocation, 2 orderNow, 3 orderNowPreorder,
        // 4 orderLater, 5 pickupButton, as attached in executeBindings.
        mCallback70 = new OnClickListener(this, 4);
        mCallback68 = new OnClickListener(this, 2);
        mCallback71 = new OnClickListener(this, 5);
        mCallback69 = new OnClickListener(this, 3);
        // The field starts as all ones, but this call replaces it with 0x400, so the first
        // executeBindings pass runs with only the full-rebind bit.
        invalidateAll();
    }

    /**
     * Schedules a full rebind. Every group mask in executeBindings includes 0x400, so each derived
     * value is recomputed and each view setter runs, including the one-time listener attachment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending property bits are dropped because 0x400
                // already covers them.
                mDirtyFlags = 0x400L;
        }
        // Only schedules the work; the views change when executeBindings later runs.
        requestRebind();
    }

    /**
     * Reports work outstanding whenever any bit of the dirty mask is set. The read happens under
     * the same lock the writers use, so a bit set by another thread is seen.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id is reported as not set, so the caller can try another binding.
            if (BR.deliveryModel == variableId) {
                setDeliveryModel((DeliveryPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Swaps the observed presenter and marks bit 0x1, which every group mask contains, so every
     * presenter-derived value is recomputed on the next pass. A null presenter is accepted;
     * executeBindings then uses its default values.
     */
    public void setDeliveryModel(@Nullable DeliveryPresenter DeliveryModel) {
        // Moves the property-change registration for slot 0 to the new presenter, so changes on
        // the old one stop arriving through onFieldChange.
        updateRegistration(0, DeliveryModel);
        this.mDeliveryModel = DeliveryModel;
        synchronized(this) {
            // ORed in, not assigned, so bits already set by other changes waiting for a pass are
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its deliveryModel variable changed.
        notifyPropertyChanged(BR.deliveryModel);
        // Schedules executeBindings; several calls before it runs collapse into one pass over the
        // combined bits.
        super.requestRebind();
    }
    @Nullable
    public DeliveryPresenter getDeliveryModel() {
        return mDeliveryModel;
    }

    /**
     * Receives property-change notices for observed slots; only slot 0, the presenter, exists.
     * Returning true tells the base class to schedule a rebind; false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryModel((DeliveryPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each presenter property id to one dirty bit: _all 0x1, showMap 0x2,
     * locationNameAvailable 0x4, locationSelectedValid 0x8, locationDetected 0x10,
     * selectedLocationName 0x20, locationOpen 0x40, outletClosedError 0x80, preOrderOnly 0x100,
     * preOrder 0x200. The group masks in executeBindings are built from these bits; for example
     * 0x509 means presenter, selected-valid, pre-order-only or full rebind.
     */
    private boolean onChangeDeliveryModel(DeliveryPresenter DeliveryModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showMap) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.locationNameAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.locationSelectedValid) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.locationDetected) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.selectedLocationName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.locationOpen) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.outletClosedError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.preOrderOnly) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.preOrder) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any other property on the presenter is ignored and causes no rebind.
        return false;
    }

    /**
     * Runs in three stages. It snapshots and clears the mask; it reads presenter getters and
     * computes derived values, ORing extra branch bits above 0x400 into the local copy to note
     * which side of each conditional was taken; then it calls the view setters whose masks hit. A
     * getter behind a conditional is read only when a branch bit shows its value is needed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared in one locked step, so a change that arrives while this pass runs
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one presenter, even if
        // setDeliveryModel runs on another thread meanwhile.
        DeliveryPresenter deliveryModel = mDeliveryModel;
        // These defaults are what the views get when the presenter is null: false flags, null
        // strings, alpha 0.0, and visibility 0, which equals View.VISIBLE.
        float deliveryModelIsLocationOpenFloat10Float05 = 0.0f;
        boolean deliveryModelIsLocationNameAvailable = false;
        boolean deliveryModelIsLocationOpen = false;
        boolean noneDeliveryModelIsLocationOpen = false;
        boolean deliveryModelIsShowMap = false;
        boolean noneDeliveryModelIsShowMap = false;
        OnMapReadyCallback deliveryModelOnMapReadyCallback = null;
        boolean deliveryModelIsLocationSelectedValid = false;
        boolean noneDeliveryModelIsLocationSelectedValid = false;
        boolean deliveryModelClosedAndSelected = false;
        java.lang.String deliveryModelOutletClosedError = null;
        java.lang.String deliveryNotAvailableMessageText = null;
        boolean deliveryModelIsLocationDetected = false;
        int deliveryModelIsLocationDetectedViewINVISIBLEViewVISIBLE = 0;
        int messageVisibility = 0;
        java.lang.String deliveryModelSelectedLocationName = null;
        Drawable mapStatusIconLocationSelectedValidDrawable = null;
        Drawable mapStatusIconDrawable = null;
        boolean locationNameAvailableAndNotSelectedValid = false;
        java.lang.String chooseLocationButtonText = null;
        boolean showDeliveryNotAvailableMessage = false;
        int deliveryNotAvailableMessageVisibility = 0;
        boolean deliveryModelIsPreOrder = false;
        boolean pickupButtonVisible = false;
        int pickupButtonVisibility = 0;
        boolean deliveryModelIsPreOrderOnly = false;
        boolean noneDeliveryModelIsPreOrderOnly = false;
        boolean locationSelectedValidAndNotPreOrderOnly = false;
        boolean locationSelectedValidAndPreOrder = false;
        int orderNowVisibility = 0;
        boolean locationSelectedValidAndPreOrderOnly = false;
        int orderNowPreorderVisibility = 0;
        boolean locationSelectedValidAndOpen = false;
        boolean showEstimatedDelivery = false;
        int estimatedDeliveryContainerVisibility = 0;
        boolean orIconVisible = false;
        boolean orderLaterVisible = false;
        int orIconVisibility = 0;
        int orderLaterVisibility = 0;

        // 0x7ff covers the ten property bits plus 0x400, so this first block runs for any change.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // 0x43d gathers the changes that affect anything derived from
                // locationNameAvailable: the presenter, the flag itself, selected-valid, detected,
                // the name, and a full rebind.
                if ((dirtyFlags & 0x43dL) != 0) {
                        if (deliveryModel != null) {
                            // read deliveryModel.isLocationNameAvailable
                            deliveryModelIsLocationNameAvailable = deliveryModel.isLocationNameAvailable();
                        }
                    // Records the branch for the message visibility: 0x2000 on the not-available
                    // side, which later causes isLocationDetected to be read.
                    if((dirtyFlags & 0x415L) != 0) {
                        if(deliveryModelIsLocationNameAvailable) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // 0x100000 on the available side later pulls in isLocationSelectedValid for
                    // the status icon's drawable.
                    if((dirtyFlags & 0x40dL) != 0) {
                        if(deliveryModelIsLocationNameAvailable) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x80000000000L) != 0) {
                        if(deliveryModelIsLocationNameAvailable) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // On the available side, 0x10000000000 causes getSelectedLocationName to be
                    // read for the button text; on the other side the string resource is used.
                    if((dirtyFlags & 0x425L) != 0) {
                        if(deliveryModelIsLocationNameAvailable) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                }

                // 0x4cd gathers the changes that feed the closed-and-selected rule and the
                // orderNow alpha: presenter, name, valid, open, outlet error, full rebind.
                if ((dirtyFlags & 0x4cdL) != 0) {
                        if (deliveryModel != null) {
                            // read deliveryModel.isLocationOpen
                            deliveryModelIsLocationOpen = deliveryModel.isLocationOpen();
                        }
                    // Branch bits for the alpha and clickability of orderNow, which depend only on
                    // isLocationOpen.
                    if((dirtyFlags & 0x441L) != 0) {
                        if(deliveryModelIsLocationOpen) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                        // read !deliveryModel.isLocationOpen
                        noneDeliveryModelIsLocationOpen = !deliveryModelIsLocationOpen;
                    if((dirtyFlags & 0x4cdL) != 0) {
                        // When the location is closed, 0x1000000000000000 asks the block below to
                        // read isLocationSelectedValid, which the closed-and-selected test needs.
                        if(noneDeliveryModelIsLocationOpen) {
                                dirtyFlags |= 0x1000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000000L;
                        }
                    }
                    if((dirtyFlags & 0x441L) != 0) {
                        // read deliveryModel.isLocationOpen ? 1.0f : 0.5f
                        deliveryModelIsLocationOpenFloat10Float05 = ((deliveryModelIsLocationOpen) ? (1.0f) : (0.5f));
                    }
                }

                // 0x403 means presenter, showMap or full rebind; the map and the status icon
                // always get opposite visibilities.
                if ((dirtyFlags & 0x403L) != 0) {
                        if (deliveryModel != null) {
                            // read deliveryModel.isShowMap
                            deliveryModelIsShowMap = deliveryModel.isShowMap();
                        }

                    // read !deliveryModel.isShowMap
                    noneDeliveryModelIsShowMap = !deliveryModelIsShowMap;
                }

                // The callback is a field on the presenter, not an observed property, so only bit
                // 0x1 or a full rebind refreshes it.
                if ((dirtyFlags & 0x401L) != 0) {
                        if (deliveryModel != null) {
                            // read deliveryModel.onMapReadyCallback
                            deliveryModelOnMapReadyCallback = deliveryModel.onMapReadyCallback;
                        }
                }

                // 0x74d covers every change that feeds a rule built on isLocationSelectedValid.
                if ((dirtyFlags & 0x74dL) != 0) {

                        if (deliveryModel != null) {
                            // read deliveryModel.isLocationSelectedValid
                            deliveryModelIsLocationSelectedValid = deliveryModel.isLocationSelectedValid();
                        }
                    if((dirtyFlags & 0x100000L) != 0) {
                        if(deliveryModelIsLocationSelectedValid) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // On the valid side, 0x4000000 later pulls in isPreOrderOnly and 0x400000000
                    // pulls in isPreOrder for the button rules.
                    if((dirtyFlags & 0x709L) != 0) {
                        if(deliveryModelIsLocationSelectedValid) {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    // On the valid side, 0x1000000000 also requests isPreOrderOnly, for the
                    // orderNowPreorder rule.
                    if((dirtyFlags & 0x509L) != 0) {
                        if(deliveryModelIsLocationSelectedValid) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    // On the valid side, 0x40000000000 requests isLocationOpen for the
                    // estimated-delivery rule.
                    if((dirtyFlags & 0x549L) != 0) {
                        if(deliveryModelIsLocationSelectedValid) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                    if((dirtyFlags & 0x40dL) != 0) {
                        // read !deliveryModel.isLocationSelectedValid
                        noneDeliveryModelIsLocationSelectedValid = !deliveryModelIsLocationSelectedValid;
                        // These bits record the negated flag's branch; the pickup-button rule
                        // later uses the negated value.
                        if(noneDeliveryModelIsLocationSelectedValid) {
                                dirtyFlags |= 0x400000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000000L;
                        }
                    }
                }
        }

        // Reached when the location was found closed; it reads the valid flag again and records
        // the same branch bits, so this path does not depend on the block above having run.
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
                if (deliveryModel != null) {
                    // read deliveryModel.isLocationSelectedValid
                    deliveryModelIsLocationSelectedValid = deliveryModel.isLocationSelectedValid();
                }
            if((dirtyFlags & 0x100000L) != 0) {
                if(deliveryModelIsLocationSelectedValid) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x709L) != 0) {
                if(deliveryModelIsLocationSelectedValid) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x509L) != 0) {
                if(deliveryModelIsLocationSelectedValid) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x549L) != 0) {
                if(deliveryModelIsLocationSelectedValid) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
        }

        // The closed-and-selected flag is true only when the location is closed and the selection
        // is valid; it decides which text the not-available message shows.
        if ((dirtyFlags & 0x4cdL) != 0) {
                // read !deliveryModel.isLocationOpen ? deliveryModel.isLocationSelectedValid : false
                deliveryModelClosedAndSelected = ((noneDeliveryModelIsLocationOpen) ? (deliveryModelIsLocationSelectedValid) : (false));
            if((dirtyFlags & 0x4c9L) != 0) {
                // 0x1000 on the true side later causes getOutletClosedError to be read; 0x800 on
                // the false side keeps the resource string.
                if(deliveryModelClosedAndSelected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x44dL) != 0) {
                // 0x80000000000 on the false side means the message visibility falls back to the
                // name-available-but-invalid test, which needs isLocationNameAvailable.
                if(deliveryModelClosedAndSelected) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
        }

        // Runs only when one of the branches just recorded needs a value: the name flag for the
        // fallback test, or the outlet error for the closed case.
        if ((dirtyFlags & 0x80000001000L) != 0) {

                if ((dirtyFlags & 0x80000000000L) != 0) {
                        if (deliveryModel != null) {
                            // read deliveryModel.isLocationNameAvailable
                            deliveryModelIsLocationNameAvailable = deliveryModel.isLocationNameAvailable();
                        }
                    if((dirtyFlags & 0x415L) != 0) {
                        if(deliveryModelIsLocationNameAvailable) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x40dL) != 0) {
                        if(deliveryModelIsLocationNameAvailable) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x80000000000L) != 0) {
                        if(deliveryModelIsLocationNameAvailable) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x425L) != 0) {
                        if(deliveryModelIsLocationNameAvailable) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                }

                // Set only on the closed-and-selected side, so the error string is never fetched
                // when the resource text is shown.
                if ((dirtyFlags & 0x1000L) != 0) {
                        if (deliveryModel != null) {
                            // read deliveryModel.getOutletClosedError()
                            deliveryModelOutletClosedError = deliveryModel.getOutletClosedError();
                        }
                }
        }

        if ((dirtyFlags & 0x4c9L) != 0) {
                // read deliveryModelClosedAndSelected ? deliveryModel.getOutletClosedError() : @string/label_delivery_not_available
                deliveryNotAvailableMessageText = ((deliveryModelClosedAndSelected) ? (deliveryModelOutletClosedError) : (deliveryNotAvailableMessage.getResources().getString(R.string.label_delivery_not_available)));
        }

        // Set only when no location name is available, because when a name is available the
        // message is hidden whatever the detected flag says.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (deliveryModel != null) {
                    // read deliveryModel.isLocationDetected
                    deliveryModelIsLocationDetected = deliveryModel.isLocationDetected();
                }

                if((dirtyFlags & 0x2000L) != 0) {
                    if(deliveryModelIsLocationDetected) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }

                // read deliveryModel.isLocationDetected ? View.INVISIBLE : View.VISIBLE
                deliveryModelIsLocationDetectedViewINVISIBLEViewVISIBLE = ((deliveryModelIsLocationDetected) ? (View.INVISIBLE) : (View.VISIBLE));
        }

        // Set only on the name-available branch, so a null or stale name is never shown in place
        // of the choose_location prompt.
        if ((dirtyFlags & 0x10000000000L) != 0) {
                if (deliveryModel != null) {
                    // read deliveryModel.getSelectedLocationName()
                    deliveryModelSelectedLocationName = deliveryModel.getSelectedLocationName();
                }
        }

        // 0x100000 needs the valid flag to pick the icon drawable, and 0x400000 needs its negation
        // for the not-available message; either one triggers this read.
        if ((dirtyFlags & 0x500000L) != 0) {

                if (deliveryModel != null) {
                    // read deliveryModel.isLocationSelectedValid
                    deliveryModelIsLocationSelectedValid = deliveryModel.isLocationSelectedValid();
                }
            if((dirtyFlags & 0x100000L) != 0) {
                if(deliveryModelIsLocationSelectedValid) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x709L) != 0) {
                if(deliveryModelIsLocationSelectedValid) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x509L) != 0) {
                if(deliveryModelIsLocationSelectedValid) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x549L) != 0) {
                if(deliveryModelIsLocationSelectedValid) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }

            if((dirtyFlags & 0x100000L) != 0) {
                // read deliveryModel.isLocationSelectedValid ? @drawable/ic_location_detected : @drawable/ic_location_not_detected
                mapStatusIconLocationSelectedValidDrawable = ((deliveryModelIsLocationSelectedValid) ? (getDrawableFromResource(mapStatusIcon, R.drawable.ic_location_detected)) : (getDrawableFromResource(mapStatusIcon, R.drawable.ic_location_not_detected)));
            }

            if((dirtyFlags & 0x400000L) != 0) {
                // read !deliveryModel.isLocationSelectedValid
                noneDeliveryModelIsLocationSelectedValid = !deliveryModelIsLocationSelectedValid;
                if((dirtyFlags & 0x40dL) != 0) {
                    if(noneDeliveryModelIsLocationSelectedValid) {
                            dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000000L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x415L) != 0) {
                // read deliveryModel.isLocationNameAvailable ? View.INVISIBLE : (deliveryModel.isLocationDetected ? View.INVISIBLE : View.VISIBLE)
                messageVisibility = ((deliveryModelIsLocationNameAvailable) ? (View.INVISIBLE) : (deliveryModelIsLocationDetectedViewINVISIBLEViewVISIBLE));
        }

        if ((dirtyFlags & 0x40dL) != 0) {
                // read deliveryModel.isLocationNameAvailable ? (selected location drawable) : @drawable/ic_location_not_detected
                mapStatusIconDrawable = ((deliveryModelIsLocationNameAvailable) ? (mapStatusIconLocationSelectedValidDrawable) : (getDrawableFromResource(this.mapStatusIcon, R.drawable.ic_location_not_detected)));
        }

        if ((dirtyFlags & 0x80000000000L) != 0) {
                // read deliveryModel.isLocationNameAvailable ? !deliveryModel.isLocationSelectedValid : false
                locationNameAvailableAndNotSelectedValid = ((deliveryModelIsLocationNameAvailable) ? (noneDeliveryModelIsLocationSelectedValid) : (false));
        }

        if ((dirtyFlags & 0x425L) != 0) {
                // read deliveryModel.isLocationNameAvailable ? deliveryModel.selectedLocationName : @string/choose_location
                chooseLocationButtonText = ((deliveryModelIsLocationNameAvailable) ? (deliveryModelSelectedLocationName) : (chooseLocationButton.getResources().getString(R.string.choose_location)));
        }

        // The message is shown when the location is closed with a valid selection, or when it is
        // named but not valid; otherwise it is GONE.
        if ((dirtyFlags & 0x44dL) != 0) {
                // read deliveryModelClosedAndSelected ? true : locationNameAvailableAndNotSelectedValid
                showDeliveryNotAvailableMessage = ((deliveryModelClosedAndSelected) ? (true) : (locationNameAvailableAndNotSelectedValid));
            if((dirtyFlags & 0x44dL) != 0) {
                if(showDeliveryNotAvailableMessage) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                deliveryNotAvailableMessageVisibility = ((showDeliveryNotAvailableMessage) ? (View.VISIBLE) : (View.GONE));
        }

        // Set only on the valid side of 0x709, so isPreOrder is called only when the selection is
        // valid.
        if ((dirtyFlags & 0x400000000L) != 0) {
                if (deliveryModel != null) {
                    // read deliveryModel.isPreOrder
                    deliveryModelIsPreOrder = deliveryModel.isPreOrder();
                }
        }

        // The valid side of 0x549 requested the open flag; if it was not already read above, the
        // estimated-delivery rule gets it here.
        if ((dirtyFlags & 0x40000000000L) != 0) {
                if (deliveryModel != null) {
                    // read deliveryModel.isLocationOpen
                    deliveryModelIsLocationOpen = deliveryModel.isLocationOpen();
                }
            if((dirtyFlags & 0x441L) != 0) {
                if(deliveryModelIsLocationOpen) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }

        if ((dirtyFlags & 0x40dL) != 0) {
                // read !deliveryModel.isLocationSelectedValid ? deliveryModel.isLocationNameAvailable : false
                pickupButtonVisible = ((noneDeliveryModelIsLocationSelectedValid) ? (deliveryModelIsLocationNameAvailable) : (false));
            if((dirtyFlags & 0x40dL) != 0) {
                if(pickupButtonVisible) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
                pickupButtonVisibility = ((pickupButtonVisible) ? (View.VISIBLE) : (View.GONE));
        }

        // Either valid-side bit, 0x1000000000 or 0x4000000, requests isPreOrderOnly; its negation
        // is computed only for the 0x4000000 case.
        if ((dirtyFlags & 0x1004000000L) != 0) {
                if (deliveryModel != null) {
                    // read deliveryModel.isPreOrderOnly
                    deliveryModelIsPreOrderOnly = deliveryModel.isPreOrderOnly();
                }
            if((dirtyFlags & 0x4000000L) != 0) {
                // read !deliveryModel.isPreOrderOnly
                noneDeliveryModelIsPreOrderOnly = !deliveryModelIsPreOrderOnly;
            }
        }

        // Both values are false when the selection is invalid, and every button rule below builds
        // on them.
        if ((dirtyFlags & 0x709L) != 0) {
                // read deliveryModel.isLocationSelectedValid ? !deliveryModel.isPreOrderOnly : false
                locationSelectedValidAndNotPreOrderOnly = ((deliveryModelIsLocationSelectedValid) ? (noneDeliveryModelIsPreOrderOnly) : (false));
                // read deliveryModel.isLocationSelectedValid ? deliveryModel.isPreOrder : false
                locationSelectedValidAndPreOrder = ((deliveryModelIsLocationSelectedValid) ? (deliveryModelIsPreOrder) : (false));
            if((dirtyFlags & 0x509L) != 0) {
                if(locationSelectedValidAndNotPreOrderOnly) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }
            // The true side, 0x40000000000000, later requests isPreOrder for the orIcon rule.
            if((dirtyFlags & 0x709L) != 0) {
                if(locationSelectedValidAndNotPreOrderOnly) {
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000000L;
                }
            }
            // The true side, 0x100000000000000, later requests the negated pre-order-only flag for
            // the orderLater rule.
            if((dirtyFlags & 0x709L) != 0) {
                if(locationSelectedValidAndPreOrder) {
                        dirtyFlags |= 0x100000000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000000L;
                }
            }
            if((dirtyFlags & 0x509L) != 0) {
                orderNowVisibility = ((locationSelectedValidAndNotPreOrderOnly) ? (View.VISIBLE) : (View.GONE));
            }
        }

        if ((dirtyFlags & 0x509L) != 0) {
                // read deliveryModel.isLocationSelectedValid ? deliveryModel.isPreOrderOnly : false
                locationSelectedValidAndPreOrderOnly = ((deliveryModelIsLocationSelectedValid) ? (deliveryModelIsPreOrderOnly) : (false));
            if((dirtyFlags & 0x509L) != 0) {
                if(locationSelectedValidAndPreOrderOnly) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                orderNowPreorderVisibility = ((locationSelectedValidAndPreOrderOnly) ? (View.VISIBLE) : (View.GONE));
        }

        // True only for a valid selection at an open location; it gates the estimated-delivery
        // row.
        if ((dirtyFlags & 0x549L) != 0) {
                // read deliveryModel.isLocationSelectedValid ? deliveryModel.isLocationOpen : false
                locationSelectedValidAndOpen = ((deliveryModelIsLocationSelectedValid) ? (deliveryModelIsLocationOpen) : (false));
            if((dirtyFlags & 0x549L) != 0) {
                if(locationSelectedValidAndOpen) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }

        // Reached from the validAndNotPreOrderOnly branch, so orIcon can test isPreOrder even when
        // the earlier read did not run.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
                if (deliveryModel != null) {
                    // read deliveryModel.isPreOrder
                    deliveryModelIsPreOrder = deliveryModel.isPreOrder();
                }
        }

        // Either the validAndPreOrder branch or the validAndOpen branch needs the negated
        // pre-order-only flag, so it is read and negated here.
        if ((dirtyFlags & 0x100000040000000L) != 0) {
                if (deliveryModel != null) {
                    // read deliveryModel.isPreOrderOnly
                    deliveryModelIsPreOrderOnly = deliveryModel.isPreOrderOnly();
                }
                // read !deliveryModel.isPreOrderOnly
                noneDeliveryModelIsPreOrderOnly = !deliveryModelIsPreOrderOnly;
        }

        // For example, valid true, open true and preOrderOnly false make the estimated-delivery
        // row VISIBLE; a closed location makes it INVISIBLE.
        if ((dirtyFlags & 0x549L) != 0) {
                // read locationSelectedValidAndOpen ? !deliveryModel.isPreOrderOnly : false
                showEstimatedDelivery = ((locationSelectedValidAndOpen) ? (noneDeliveryModelIsPreOrderOnly) : (false));
            if((dirtyFlags & 0x549L) != 0) {
                if(showEstimatedDelivery) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                estimatedDeliveryContainerVisibility = ((showEstimatedDelivery) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // With valid true, preOrderOnly false and preOrder true, orIcon and orderLater are both
        // VISIBLE, next to a visible orderNow. If preOrder is false, both become GONE.
        if ((dirtyFlags & 0x709L) != 0) {
                // read locationSelectedValidAndNotPreOrderOnly ? deliveryModel.isPreOrder : false
                orIconVisible = ((locationSelectedValidAndNotPreOrderOnly) ? (deliveryModelIsPreOrder) : (false));
                // read locationSelectedValidAndPreOrder ? !deliveryModel.isPreOrderOnly : false
                orderLaterVisible = ((locationSelectedValidAndPreOrder) ? (noneDeliveryModelIsPreOrderOnly) : (false));
            if((dirtyFlags & 0x709L) != 0) {
                if(orIconVisible) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags & 0x709L) != 0) {
                if(orderLaterVisible) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
                orIconVisibility = ((orIconVisible) ? (View.VISIBLE) : (View.GONE));
                orderLaterVisibility = ((orderLaterVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
                this.chooseLocation.setOnClickListener(mCallback67);
                this.orderLater.setOnClickListener(mCallback70);
                this.orderNow.setOnClickListener(mCallback68);
                this.orderNowPreorder.setOnClickListener(mCallback69);
                this.pickupButton.setOnClickListener(mCallback71);
        }
        // Each setter below runs only when its group mask intersects the bits of this pass, so
        // unrelated property changes leave the other views untouched.
        if ((dirtyFlags & 0x44dL) != 0) {
                this.deliveryNotAvailableMessage.setVisibility(deliveryNotAvailableMessageVisibility);
        }
        if ((dirtyFlags & 0x4c9L) != 0) {
                // Passes the text through the shared htmlText adapter rather than setting it
                // directly; this runs for mask 0x4c9, separately from the visibility update above.
                BindAdapterMethods.htmlText(this.deliveryNotAvailableMessage, deliveryNotAvailableMessageText);
        }
        if ((dirtyFlags & 0x549L) != 0) {
                this.estimatedDeliveryContainer.setVisibility(estimatedDeliveryContainerVisibility);
        }
        if ((dirtyFlags & 0x401L) != 0) {
                // Hands the map the presenter's callback; with no presenter this passes null.
                BindAdapterMethods.mapReadyListener(this.map, deliveryModelOnMapReadyCallback);
        }
        if ((dirtyFlags & 0x403L) != 0) {
                BindAdapterMethods.showHide(this.map, deliveryModelIsShowMap);
                // The icon gets the negated flag, so exactly one of map and icon is shown at a
                // time.
                BindAdapterMethods.showHide(this.mapStatusIcon, noneDeliveryModelIsShowMap);
        }
        if ((dirtyFlags & 0x40dL) != 0) {
                // Drawable and pickup visibility share mask 0x40d because both depend on the
                // name-available and selected-valid flags.
                ImageViewBindingAdapter.setImageDrawable(this.mapStatusIcon, mapStatusIconDrawable);
                this.pickupButton.setVisibility(pickupButtonVisibility);
        }
        if ((dirtyFlags & 0x425L) != 0) {
                // Goes through TextViewBindingAdapter.setText with the value computed under mask
                // 0x425.
                TextViewBindingAdapter.setText(this.chooseLocationButton, chooseLocationButtonText);
        }
        if ((dirtyFlags & 0x415L) != 0) {
                this.message.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x709L) != 0) {
                this.orIcon.setVisibility(orIconVisibility);
                this.orderLater.setVisibility(orderLaterVisibility);
        }
        if ((dirtyFlags & 0x509L) != 0) {
                this.orderNow.setVisibility(orderNowVisibility);
                this.orderNowPreorder.setVisibility(orderNowPreorderVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
                // Alpha and clickability both follow isLocationOpen alone, so a closed location
                // leaves orderNow visible but dimmed and not clickable.
                BindAdapterMethods.setAlpha(this.orderNow, deliveryModelIsLocationOpenFloat10Float05);
                BindAdapterMethods.isClickable(this.orderNow, deliveryModelIsLocationOpen);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Chooses the presenter method by the source id fixed in the constructor; the view that
        // was clicked is passed along. When the presenter is null the click has no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // deliveryModel
                DeliveryPresenter deliveryModel = mDeliveryModel;
                // deliveryModel != null
                boolean deliveryModelJavaLangObjectNull = false;



                deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
                if (deliveryModelJavaLangObjectNull) {
                    // Source id 1 is the chooseLocation frame.
                    deliveryModel.onChooseLocationClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // deliveryModel
                DeliveryPresenter deliveryModel = mDeliveryModel;
                // deliveryModel != null
                boolean deliveryModelJavaLangObjectNull = false;



                deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
                if (deliveryModelJavaLangObjectNull) {
                    // Source id 4 is the orderLater button.
                    deliveryModel.onOrderLaterClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // deliveryModel
                DeliveryPresenter deliveryModel = mDeliveryModel;
                // deliveryModel != null
                boolean deliveryModelJavaLangObjectNull = false;



                deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
                if (deliveryModelJavaLangObjectNull) {
                    // Source id 2 is the orderNow button.
                    deliveryModel.onOrderNowClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // deliveryModel
                DeliveryPresenter deliveryModel = mDeliveryModel;
                // deliveryModel != null
                boolean deliveryModelJavaLangObjectNull = false;



                deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
                if (deliveryModelJavaLangObjectNull) {
                    // Source id 5 is the pickup button.
                    deliveryModel.onPickupButtonClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // deliveryModel
                DeliveryPresenter deliveryModel = mDeliveryModel;
                // deliveryModel != null
                boolean deliveryModelJavaLangObjectNull = false;



                deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
                if (deliveryModelJavaLangObjectNull) {
                    deliveryModel.onOrderLaterClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Inflates the delivery_fragment layout through the default binding component and can attach
     * it to the given parent.
     */
    @NonNull
    public static DeliveryFragmentView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeliveryFragmentView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating and constructs this class for the layout, so the
        // result is cast rather than created here.
        return (DeliveryFragmentView)DataBindingUtil.inflate(inflater, R.layout.delivery_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the caller must add the returned root view to a hierarchy.
     */
    @NonNull
    public static DeliveryFragmentView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeliveryFragmentView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind on the
        // new root.
        return bind(inflater.inflate(R.layout.delivery_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static DeliveryFragmentView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that was already inflated. The root must carry the delivery_fragment layout
     * tag; any other view, including one with no tag, throws a RuntimeException naming the tag it
     * found.
     */
    @NonNull
    public static DeliveryFragmentView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/delivery_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeliveryFragmentView(bindingComponent, view);
    }
}
