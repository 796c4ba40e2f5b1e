/*
 * Binds the store_locator_item card to an OutletViewModel and an item click listener. The setters
 * and the model's property callbacks set bits in mDirtyFlags, and executeBindings tests those bits
 * against masks to decide which reads and view updates to repeat. Bit 0x1 means the model was
 * replaced or changed as a whole, 0x2 that the listener was replaced, 0x4 that only showAddress
 * changed, and 0x8 a full rebind from invalidateAll. Clicks on six views return through
 * _internalCallbackOnClick, which forwards them to the model's onClick, onCall or onNavigate along
 * with the current listener.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;

public class StoreLocatorItemView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map: all ten views are located through their tags in mapBindings, and each
     * tag is cleared afterwards.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CustomFontTextView cityName;
    public final FloatingActionButton call;
    public final CustomFontTextView localityName;
    public final FloatingActionButton locator;
    public final CustomMapView map;
    private final BaseCardView mboundView0;
    private final LinearLayout mboundView1;
    private final View mboundView3;
    private final CustomFontTextView mboundView4;
    private final CustomFontTextView mboundView7;
    // variables
    private ListViewModel.OnItemClickListener mItemClickListener;
    private OutletViewModel mOutletModelData;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;

    public StoreLocatorItemView(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by outletModelData as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.call = (FloatingActionButton) bindings[8];
        this.call.setTag(null);
        this.cityName = (CustomFontTextView) bindings[6];
        this.cityName.setTag(null);
        this.localityName = (CustomFontTextView) bindings[5];
        this.localityName.setTag(null);
        this.locator = (FloatingActionButton) bindings[9];
        this.locator.setTag(null);
        this.map = (CustomMapView) bindings[2];
        this.map.setTag(null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (CustomFontTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Recognises the two variable ids; any other id returns false without storing anything.
        if (BR.outletModelData == variableId) {
            setOutletModelData((OutletViewModel) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOutletModelData(OutletViewModel OutletModelData) {
        // Moves the property-change subscription to the new model at local field 0, dropping the
        // previous one; later changes arrive in onFieldChange with id 0.
        updateRegistration(0, OutletModelData);
        this.mOutletModelData = OutletModelData;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every model value and rebind texts, visibility,
            // the map and the item click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.outletModelData);
        super.requestRebind();
    }
    public OutletViewModel getOutletModelData() {
        return mOutletModelData;
    }
    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // The listener is not observed; bit 0x2 passes only mask 0xb, so a new listener
            // rebinds just the item click on mboundView1.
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
        // Only local field 0, the outlet model, is registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeOutletModelData((OutletViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property change into a dirty bit; any other property returns false and marks
     * nothing, so it causes no rebind.
     */
    private boolean onChangeOutletModelData(OutletViewModel OutletModelData, int fieldId) {
        // whole model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // showAddress changed
        else if (fieldId == BR.showAddress) {
            synchronized(this) {
                    // Only the address visibility depends on this property, so it gets a narrower
                    // bit than 0x1 and skips the full reread.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All locals start at false or null, so when the model or its data is null the views are
        // bound to empty text and false flags.
        long dirtyFlags = 0;
        boolean outletModelDataCanCall = false;
        boolean outletModelDataCanNavigate = false;
        OutletsWithDeliveryDetails outletModelDataData = null;
        java.lang.String outletModelDataAddress = null;
        java.lang.String outletModelDataDistance = null;
        boolean showDistance = false;
        boolean outletModelDataShowAddress = false;
        java.lang.String outletModelDataDataOutletName = null;
        java.lang.String outletModelDataDataCityName = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass uses one consistent model and
        // listener.
        OutletViewModel outletModelData = mOutletModelData;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // Mask 0xf is the union of all four bits, so a pass with no flags set skips every read.
        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0x9 passes when the model was replaced or changed as a whole, or on a full
                // rebind.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (outletModelData != null) {
                            // read outletModelData.canCall()
                            outletModelDataCanCall = outletModelData.canCall();
                            // read outletModelData.Address
                            outletModelDataAddress = outletModelData.getAddress();
                            // read outletModelData.Data
                            outletModelDataData = outletModelData.getData();
                            // read outletModelData.Distance
                            outletModelDataDistance = outletModelData.getDistance();
                            // read outletModelData.canNavigate()
                            outletModelDataCanNavigate = outletModelData.canNavigate();
                        }
                        // getData() may give null, which leaves both names null and clears the two
                        // text views.
                        if (outletModelDataData != null) {
                            // read outletModelData.Data.OutletName
                            outletModelDataDataOutletName = outletModelDataData.getOutletName();
                            // read outletModelData.Data.CityName
                            outletModelDataDataCityName = outletModelDataData.getCityName();
                        }
                    // hidden only when the distance is known to be empty
                    showDistance = outletModelDataDistance != null ? !outletModelDataDistance.isEmpty() : true;
                }
                // Mask 0xd adds the showAddress bit: flags 0x4 alone skip the reads above but
                // reread isShowAddress here.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (outletModelData != null) {
                        // read outletModelData.showAddress
                        outletModelDataShowAddress = outletModelData.isShowAddress();
                    }
                }
        }
        // The forwarders never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.call.setOnClickListener(mCallback8);
            this.locator.setOnClickListener(mCallback9);
            this.map.setOnClickListener(mCallback7);
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        // call and locator each take one flag for both clickability and showHide: canCall for
        // call, canNavigate for locator.
        if ((dirtyFlags & 0x9L) != 0) {
            this.call.setClickable(outletModelDataCanCall);
            BindAdapterMethods.showHide(this.call, outletModelDataCanCall);
            TextViewBindingAdapter.setText(this.cityName, outletModelDataDataCityName);
            TextViewBindingAdapter.setText(this.localityName, outletModelDataDataOutletName);
            this.locator.setClickable(outletModelDataCanNavigate);
            BindAdapterMethods.showHide(this.locator, outletModelDataCanNavigate);
            // The map adapter receives the model itself, including null.
            BindAdapterMethods.mapReadyListener(this.map, outletModelData);
            TextViewBindingAdapter.setText(this.mboundView4, outletModelDataAddress);
            TextViewBindingAdapter.setText(this.mboundView7, outletModelDataDistance);
            BindAdapterMethods.showHide(this.mboundView7, showDistance);
        }
        // Mask 0xb covers model, listener or full rebind; on a full pass this runs after
        // mCallback4 has been attached to mboundView1 above.
        if ((dirtyFlags & 0xbL) != 0) {
            BindAdapterMethods.bindClickListener(this.mboundView1, itemClickListener, outletModelData);
        }
        // mboundView3 and the address text mboundView4 both follow showAddress; with a null model
        // the flag stays false.
        if ((dirtyFlags & 0xdL) != 0) {
            BindAdapterMethods.showHide(this.mboundView3, outletModelDataShowAddress);
            BindAdapterMethods.showHide(this.mboundView4, outletModelDataShowAddress);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        OutletViewModel outletModelData = mOutletModelData;
        // When the model is null, every branch below skips its call, so the click does nothing.
        boolean outletModelDataJavaLangObjectNull = (outletModelData) != (null);
        switch (sourceId) {
            // Ids 1 to 4, which are mboundView1, the map, mboundView3 and mboundView4, all go to
            // the model's onClick.
            case 1:
            case 2:
            case 3:
            case 4: {
                if (outletModelDataJavaLangObjectNull) {
                    outletModelData.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
            // Id 5 comes from the call button.
            case 5: {
                if (outletModelDataJavaLangObjectNull) {
                    outletModelData.onCall(callbackArg_0, itemClickListener);
                }
                break;
            }
            // Id 6 comes from the locator button.
            case 6: {
                if (outletModelDataJavaLangObjectNull) {
                    outletModelData.onNavigate(callbackArg_0, itemClickListener);
                }
                break;
            }
        }
    }

    public static StoreLocatorItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StoreLocatorItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StoreLocatorItemView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.store_locator_item, root, attachToRoot, bindingComponent);
    }
    public static StoreLocatorItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StoreLocatorItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the view directly instead of going through
        // DataBindingUtil.
        return bind(inflater.inflate(R.layout.store_locator_item, null, false), bindingComponent);
    }
    public static StoreLocatorItemView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StoreLocatorItemView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other throws, reporting the tag
        // it had.
        if (!"layout/store_locator_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreLocatorItemView(bindingComponent, view);
    }
}
