/*
 * Binds one outlet list item layout to an OutletViewModel and an item click listener, keeping the
 * item's texts, visibility, map and click wiring in step with them. Each setter ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, then refreshes only the views whose inputs changed. The model is observed in slot 0, so a
 * whole-object change it reports marks it dirty again. All three click callbacks go through one
 * dispatcher that hands the click to the model with the current listener.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;

public class OutletItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * Both are passed to mapBindings as null, meaning the layout declares no included layouts and
     * no id-only views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CustomFontTextView cityName;
    public final CustomFontTextView localityName;
    public final CustomFontButton locator;
    public final CustomMapView map;
    private final BaseCardView mboundView0;
    private final LinearLayout mboundView1;
    /**
     * A plain View whose only binding is its visibility, which follows the outlet being closed.
     */
    private final View mboundView3;
    private final CustomFontTextView mboundView4;
    private final CustomFontTextView mboundView7;
    // variables
    @Nullable
    private OutletViewModel mOutletModelData;
    @Nullable
    private ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    private final View.OnClickListener mCallback92;
    private final View.OnClickListener mCallback90;
    private final View.OnClickListener mCallback91;
    /**
     * Bit 0x1 marks the model, 0x2 the listener and 0x4 a full refresh. It starts as -1 (every bit
     * set) until the constructor's invalidateAll call replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public OutletItemBinding(DataBindingComponent _bindingComponent, View _root) {
        // The 1 reserves a single observable slot, slot 0, which setOutletModelData fills with the
        // model.
        super(_bindingComponent, _root, 1);
        // mapBindings collects the 9 tagged views into an array indexed 0 to 8, and the casts
        // below depend on those exact indices.
        final Object[] bindings = mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds);
        this.cityName = (CustomFontTextView) bindings[6];
        // Each view's binding tag is cleared once the view has been located.
        this.cityName.setTag(null);
        this.localityName = (CustomFontTextView) bindings[5];
        this.localityName.setTag(null);
        this.locator = (CustomFontButton) bindings[8];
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
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(_root);
        // listeners
        mCallback92 = new OnClickListener(this, 3);
        mCallback90 = new OnClickListener(this, 1);
        mCallback91 = new OnClickListener(this, 2);
        // The first rebind refreshes every view and attaches the listeners, because 0x4 falls
        // inside every mask executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped. No view is skipped,
                // though, because 0x4 is part of the 0x5, 0x4 and 0x7 masks.
                mDirtyFlags = 4L;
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
        switch(variableId) {
            // Any other id returns false and changes nothing.
            case BR.outletModelData : {
                setOutletModelData((OutletViewModel) variable);
                return true;
            }
            case BR.itemClickListener : {
                setItemClickListener((ListViewModel.OnItemClickListener) variable);
                return true;
            }
        }
        return false;
    }

    public void setOutletModelData(@Nullable OutletViewModel OutletModelData) {
        // The observed object in slot 0 is swapped before the field is stored, so later
        // notifications come from the new model and reach onFieldChange with local id 0.
        updateRegistration(0, OutletModelData);
        this.mOutletModelData = OutletModelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.outletModelData);
        super.requestRebind();
    }

    @Nullable
    public OutletViewModel getOutletModelData() {
        return mOutletModelData;
    }

    public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener ItemClickListener) {
        // The listener is not observed. It only sets bit 0x2, which just the 0x7 branch of
        // executeBindings reacts to.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Nullable
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOutletModelData((OutletViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOutletModelData(OutletViewModel OutletModelData, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the model dirty. A single-property
            // notification returns false and does not refresh the views.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during binding
        // leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final OutletViewModel outletModelData = mOutletModelData;
        final ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        String outletModelDataErrorMessage = null;
        boolean showHideOutletModelDataOutletOpen = false;
        String outletModelDataActionText = null;
        boolean showHideOutletModelDataActionText = false;
        OutletsWithDeliveryDetails outletModelDataData = null;
        String outletModelDataDataCityName = null;
        String outletModelDataDataOutletName = null;
        String outletModelDataDistance = null;
        boolean showHideOutletModelDataDistance = false;
        boolean outletModelDataOutletOpen = false;
        boolean outletModelDataDistanceEmpty = false;
        boolean outletModelDataActionTextEmpty = false;
        // 0x5 covers a model change or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model every value keeps its default. outletOpen stays false, so the
            // closed-state views are shown, and the texts are set to null.
            if (outletModelData != null) {
                outletModelDataErrorMessage = outletModelData.getErrorMessage();
                outletModelDataActionText = outletModelData.getActionText();
                outletModelDataData = outletModelData.getData();
                outletModelDataDistance = outletModelData.getDistance();
                outletModelDataOutletOpen = outletModelData.isOutletOpen();
            }
            showHideOutletModelDataOutletOpen = !outletModelDataOutletOpen;
            // A null action text does not count as empty, so the locator stays visible. Only ""
            // hides it. For example, null gives empty false, so showHide is true.
            outletModelDataActionTextEmpty = (outletModelDataActionText != null) ? outletModelDataActionText.isEmpty(): false;
            showHideOutletModelDataActionText = !outletModelDataActionTextEmpty;
            if(outletModelDataData != null) {
                outletModelDataDataCityName = outletModelDataData.getCityName();
                outletModelDataDataOutletName = outletModelDataData.getOutletName();
            }

            // Distance follows the same rule: null keeps mboundView7 shown, and "" hides it.
            outletModelDataDistanceEmpty = (outletModelDataDistance != null) ? outletModelDataDistance.isEmpty(): false;
            showHideOutletModelDataDistance = !outletModelDataDistanceEmpty;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.cityName, outletModelDataDataCityName);
            TextViewBindingAdapter.setText(this.localityName, outletModelDataDataOutletName);
            TextViewBindingAdapter.setText(this.locator, outletModelDataActionText);
            BindAdapterMethods.showHide(this.locator, showHideOutletModelDataActionText);
            // The map adapter receives the whole model, including null.
            BindAdapterMethods.mapReadyListener(this.map, outletModelData);
            // mboundView3 and mboundView4 are both shown only while the outlet is not open, and
            // mboundView4 carries the error message.
            BindAdapterMethods.showHide(this.mboundView3, showHideOutletModelDataOutletOpen);
            TextViewBindingAdapter.setText(this.mboundView4, outletModelDataErrorMessage);
            BindAdapterMethods.showHide(this.mboundView4, showHideOutletModelDataOutletOpen);
            TextViewBindingAdapter.setText(this.mboundView7, outletModelDataDistance);
            BindAdapterMethods.showHide(this.mboundView7, showHideOutletModelDataDistance);
        }
        // The listeners are attached only on a full refresh. They need no rebinding afterward,
        // because they read the current fields when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.locator.setOnClickListener(mCallback92);
            this.map.setOnClickListener(mCallback91);
            this.mboundView1.setOnClickListener(mCallback90);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindAdapterMethods.bindClickListener(this.mboundView1, itemClickListener, outletModelData);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int viewID, View view) {
        // All three ids act the same way. They read the fields at click time, so the latest
        // listener is used even before a rebind, and they do nothing while the model is null.
        switch(viewID) {
            case 1: {
                final ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                final OutletViewModel outletModelData = mOutletModelData;
                boolean hasOutletModelData = outletModelData != null;
                if (hasOutletModelData) {
                    outletModelData.onClick(view, itemClickListener);
                }
                break;
            }
            case 2: {
                final ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                final OutletViewModel outletModelData = mOutletModelData;
                boolean hasOutletModelData = outletModelData != null;
                if (hasOutletModelData) {
                    outletModelData.onClick(view, itemClickListener);
                }
                break;
            }
            case 3: {
                final ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                final OutletViewModel outletModelData = mOutletModelData;
                boolean hasOutletModelData = outletModelData != null;
                if (hasOutletModelData) {
                    outletModelData.onClick(view, itemClickListener);
                }
                break;
            }
        }
    }
    // Util Methods
    @NonNull
    public static OutletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OutletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated through DataBindingUtil, which returns the binding tied to the
        // inflated root.
        return (OutletItemBinding)DataBindingUtil.<OutletItemBinding>inflate(inflater, R.layout.outlet_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OutletItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OutletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.outlet_item, null, false), bindingComponent);
    }
    @NonNull
    public static OutletItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OutletItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind accepts only a root whose tag is exactly this layout's marker. Any other view,
        // including one with a null tag, throws a RuntimeException that shows the tag.
        if (!"layout/outlet_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OutletItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): outletModelData
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
