/*
 * Binds one selectable amount row to a BringChangeItemViewModel. It shows the model's amount
 * through the price-text adapter and forwards row taps to the model together with the current item
 * click listener. The setters and the model's property notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes those bits and refreshes the amount text and, on a
 * full refresh, the click listener. The static inflate and bind methods check the layout tag
 * before constructing an instance.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel;

public class BringChangeItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final CustomFontTextView amountText;
    /**
     * Bit 0x1 means the model changed, 0x2 means the click listener changed, 0x4 means the model's
     * amount property changed and 0x8 means a full refresh. The constructor's invalidateAll
     * replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * One fixed listener with source id 1. Taps go to _internalCallbackOnClick, which reads the
     * model and the item listener only when the tap happens.
     */
    private final View.OnClickListener mCallback;
    private BringChangeItemViewModel mBringChangeModel;
    private ListViewModel.OnItemClickListener mItemClickListener;

    public BringChangeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which holds the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.amountText = (CustomFontTextView) bindings[1];
        this.amountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both masks used in executeBindings, so the next pass attaches the
            // listener and rewrites the amount.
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
        switch (variableId) {
            case BR.bringChangeModel:
                setBringChangeModel((BringChangeItemViewModel) variable);
                return true;
            case BR.itemClickListener:
                setItemClickListener((ListViewModel.OnItemClickListener) variable);
                return true;
        }
        return false;
    }

    public void setBringChangeModel(BringChangeItemViewModel BringChangeModel) {
        // Observes the new model in slot 0, so both its whole-object notifications and its amount
        // notifications reach onChangeBringChangeModel.
        updateRegistration(0, BringChangeModel);
        this.mBringChangeModel = BringChangeModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bringChangeModel);
        super.requestRebind();
    }

    public BringChangeItemViewModel getBringChangeModel() {
        return mBringChangeModel;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            // Bit 0x2 is outside every mask in executeBindings, so changing only the listener
            // refreshes no view. The new listener takes effect at the next tap because the
            // callback reads this field then.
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
            case 0:
                return onChangeBringChangeModel((BringChangeItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBringChangeModel(BringChangeItemViewModel BringChangeModel, int fieldId) {
        // A whole-object notification marks the model bit. An amount notification sets its own bit
        // 0x4, and any other property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.amount) {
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
        // Taking and clearing the flags together under the lock means a change that arrives
        // mid-pass sets fresh bits and schedules a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bringChangeModelGetAmount = null;
        BringChangeItemViewModel bringChangeModel = mBringChangeModel;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // 0xd combines 0x1, 0x4 and 0x8. For example, an amount notification sets 0x4, and 0x4 &
        // 0xd is nonzero, so the amount is re-read. A listener-only change (0x2) gives 0x2 & 0xd =
        // 0, so the amount is not re-read.
        if ((dirtyFlags & 0xdL) != 0) {
            if (bringChangeModel != null) {
                // read bringChangeModel.getAmount()
                bringChangeModelGetAmount = bringChangeModel.getAmount();
            }
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null model, the amount passed to setPriceText is null.
            BindAdapterMethods.setPriceText(this.amountText, bringChangeModelGetAmount);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean bringChangeModelNull;
        // bringChangeModel
        BringChangeItemViewModel bringChangeModel = mBringChangeModel;
        // bringChangeModel != null
        bringChangeModelNull = (bringChangeModel) != (null);
        // itemClickListener
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        // if
        if (bringChangeModelNull) {
            // The click listener may be null when it is passed to the model. With no model, the
            // tap is ignored.
            bringChangeModel.onClick(callbackArg_0, itemClickListener);
        }
    }

    @NonNull
    public static BringChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BringChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BringChangeItemBinding) DataBindingUtil.<BringChangeItemBinding>inflate(inflater, R.layout.bring_change_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BringChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BringChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached root, so no parent layout params are
        // applied.
        return bind(inflater.inflate(R.layout.bring_change_item, null, false), bindingComponent);
    }

    @NonNull
    public static BringChangeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BringChangeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, including a view with a null tag, makes
        // bind throw a RuntimeException.
        if (!"layout/bring_change_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BringChangeItemBinding(bindingComponent, view);
    }
}
