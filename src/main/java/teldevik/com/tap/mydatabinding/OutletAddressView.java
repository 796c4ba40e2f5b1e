/*
 * Binds an outlet address layout to an OutletAddressPresenter, showing its outlet name, phone
 * number and address in three text views. Setting the presenter or a full change notification sets
 * a dirty bit and requests a rebind; executeBindings then clears the mask and copies the three
 * strings into the views. With no presenter, all three views receive null text.
 */
package teldevik.com.tap.mydatabinding;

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

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.orderonline.presentor.OutletAddressPresenter;

public class OutletAddressView extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout addressContainer;
    @NonNull
    private final CustomFontTextView outletNameView;
    @NonNull
    private final CustomFontTextView outletPhoneView;
    @NonNull
    private final CustomFontTextView outletAddressView;
    @Nullable
    private OutletAddressPresenter outletAddressModel;
    /**
     * Bit 0x1 marks the presenter replaced or fully changed, bit 0x2 a full invalidation; -1 stays
     * only until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public OutletAddressView(DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, holding the presenter.
        super(bindingComponent, root, 1);
        // Four slots: the container at 0 and the name, phone and address views at 1 to 3; no
        // includes or id-only views are declared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        addressContainer = (LinearLayout)bindings[0];
        this.addressContainer.setTag(null);
        outletNameView = (CustomFontTextView)bindings[1];
        this.outletNameView.setTag(null);
        outletPhoneView = (CustomFontTextView)bindings[2];
        this.outletPhoneView.setTag(null);
        outletAddressView = (CustomFontTextView)bindings[3];
        this.outletAddressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                    // Assigns rather than ORs; 0x2 alone still passes the 0x3 test, so every view
                    // is refreshed.
                    dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
        if (BR.outletAddressModel == variableId) {
            setOutletAddressModel((OutletAddressPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOutletAddressModel(@Nullable OutletAddressPresenter OutletAddressModel) {
        // Moves the observer from any previous presenter to this one, so its change notifications
        // reach onChangeOutletAddressModel.
        updateRegistration(0, OutletAddressModel);
        this.outletAddressModel = OutletAddressModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.outletAddressModel);
        super.requestRebind();
    }
    @Nullable
    public OutletAddressPresenter getOutletAddressModel() {
        return outletAddressModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOutletAddressModel((OutletAddressPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutletAddressModel(OutletAddressPresenter OutletAddressModel, int fieldId) {
        // Only the all-properties notification triggers a rebind; any individual property id
        // returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock lets a change arriving during the pass schedule
            // another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String outletAddressModelOutletPhoneNoPresenter = null;
        String outletAddressModelOutletNamePresenter = null;
        String outletAddressModelOutletAddressPresenter = null;
        OutletAddressPresenter outletAddressModel = this.outletAddressModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // All three getters run together because both dirty bits invalidate all three
                // views; with a null presenter the strings stay null.
                if (outletAddressModel != null) {
                    // read outletAddressModel.outletPhoneNo
                    outletAddressModelOutletPhoneNoPresenter = outletAddressModel.getOutletPhoneNo();
                    // read outletAddressModel.outletName
                    outletAddressModelOutletNamePresenter = outletAddressModel.getOutletName();
                    // read outletAddressModel.outletAddress
                    outletAddressModelOutletAddressPresenter = outletAddressModel.getOutletAddress();
                }
        }
        // Example: after setOutletAddressModel(null) the flags are 0x1, so this block runs and
        // clears all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.outletNameView, outletAddressModelOutletNamePresenter);
            TextViewBindingAdapter.setText(this.outletPhoneView, outletAddressModelOutletPhoneNoPresenter);
            TextViewBindingAdapter.setText(this.outletAddressView, outletAddressModelOutletAddressPresenter);
        }
    }
    @NonNull
    public static OutletAddressView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
@SuppressWarnings("unchecked")
    public static OutletAddressView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OutletAddressView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.outlet_address_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OutletAddressView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OutletAddressView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly.
        return bind(inflater.inflate(R.layout.outlet_address_layout, null, false), bindingComponent);
    }
    @NonNull
    public static OutletAddressView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OutletAddressView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not match this layout, so a view inflated from another
        // layout cannot be bound.
        if (!"layout/outlet_address_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OutletAddressView(bindingComponent, view);
    }


}
