/*
 * Binds one suggested-location row: the text view shows the model's name highlighted against
 * filterByString, and a click on the row passes the view and the item click listener to the model.
 * Of the three variables, only SuggestedLocationViewModel is observed; changes to its name arrive
 * through onChangeSuggestedLocationModel as bit 0x8. executeBindings redraws the text when the
 * model, its name, the filter or a full refresh is flagged. The listener is not drawn at all and
 * is read only at click time.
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
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;

public class SuggestedLocationListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private String mFilterByString;
    private ListViewModel.OnItemClickListener mItemClickListener;
    private SuggestedLocationViewModel mSuggestedLocationModel;

    /**
     * Bit 0x1 is model replaced or all of its properties changed, 0x2 is filterByString, 0x4 is
     * itemClickListener, 0x8 is the model's name, and 0x10 is a full refresh.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;private final CustomFontTextView mboundView1;private final View.OnClickListener mCallback6;

    public SuggestedLocationListItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, number 0, for the location model. The filter string and the
        // listener are not observed.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet both view masks contain it, so the text is drawn and the row's
            // listener is attached.
            mDirtyFlags = 0x10L;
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
        if (BR.filterByString == variableId) {
            setFilterByString((String) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else if (BR.suggestedLocationModel == variableId) {
            setSuggestedLocationModel((SuggestedLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFilterByString(@Nullable String FilterByString) {
        this.mFilterByString = FilterByString;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.filterByString);
        super.requestRebind();
    }
    @Nullable
    public String getFilterByString() {
        return mFilterByString;
    }
    public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            // 0x4 is outside the 0x1b redraw mask. Setting a listener only marks a binding as
            // pending and redraws nothing, because the click callback reads mItemClickListener
            // directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Nullable
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }
    public void setSuggestedLocationModel(@Nullable SuggestedLocationViewModel SuggestedLocationModel) {
        // Moves change observation to the new model at slot 0, so its name notifications reach
        // onFieldChange.
        updateRegistration(0, SuggestedLocationModel);
        this.mSuggestedLocationModel = SuggestedLocationModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.suggestedLocationModel);
        super.requestRebind();
    }
    @Nullable
    public SuggestedLocationViewModel getSuggestedLocationModel() {
        return mSuggestedLocationModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuggestedLocationModel((SuggestedLocationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestedLocationModel(SuggestedLocationViewModel SuggestedLocationModel, int fieldId) {
        // BR._all sets the same bit as replacing the model, so every model-derived value is read
        // again.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other model property ids return false and do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterByString = null;
        ListViewModel.OnItemClickListener itemClickListener = null;
        SuggestedLocationViewModel suggestedLocationModel = null;
        java.lang.String suggestedLocationModelName = null;

        filterByString = mFilterByString;
        itemClickListener = mItemClickListener;
        suggestedLocationModel = mSuggestedLocationModel;

        // 0x1b is full refresh, name, filter and model. For example, a filter change alone (0x2)
        // still reads the name, because highlightText needs both values.
        if ((dirtyFlags & 0x1bL) != 0) {


                // With no model the name stays null and is passed to highlightText as null.
                if (suggestedLocationModel != null) {
                    // read suggestedLocationModel.name
                    suggestedLocationModelName = suggestedLocationModel.getName();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The row listener is attached only on a full refresh. It stays valid across model and
            // listener changes because the callback reads the fields at click time.
            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Receives the filter string and the name together, so any change to either one
            // redraws the text.
            BindAdapterMethods.highlightText(this.mboundView1, filterByString, suggestedLocationModelName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        SuggestedLocationViewModel suggestedLocationModel = mSuggestedLocationModel;
        // suggestedLocationModel != null
        boolean suggestedLocationModelJavaLangObjectNull = false;



        // Without a model the click is dropped. With a model, the listener is passed as it is,
        // which may be null.
        suggestedLocationModelJavaLangObjectNull = (suggestedLocationModel) != (null);
        if (suggestedLocationModelJavaLangObjectNull) {
            suggestedLocationModel.onClick(callbackArg_0, itemClickListener);
        }
    }
    @NonNull
    public static SuggestedLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SuggestedLocationListItemBinding)DataBindingUtil.<SuggestedLocationListItemBinding>inflate(inflater, R.layout.suggested_location_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SuggestedLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.suggested_location_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static SuggestedLocationListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedLocationListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root view's tag is not this layout's tag, before the constructor casts
        // the mapped views.
        if (!"layout/suggested_location_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestedLocationListItemBinding(bindingComponent, view);
    }
}
