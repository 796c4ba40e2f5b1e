/*
 * Binds one row of a city list: a text view shows the city's name, and a click on the row goes to
 * the CityViewModel. Three variables can be set. Only the city model is observed (slot 0); the
 * filter string and the click listener just mark a bit and request a rebind. The bits are 0x1
 * model, 0x2 filter, 0x4 listener, 0x8 the model's cityName property and 0x10 setup. The row's
 * click listener is created once and attached on the setup pass. It reads the current model and
 * listener fields at click time, so swapping either needs no rebind to take effect.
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
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;

public class CityListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final CustomFontTextView mboundView1;
    @Nullable
    private CityViewModel mCityModel;
    @Nullable
    private String mFilterByString;
    @Nullable
    private ListViewModel.OnItemClickListener mItemClickListener;

    /**
     * Routes clicks to _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener mCallback10;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Fields are read at click time. A null model drops the click, while a null listener is
        // still passed through to onClick.
        ListViewModel.OnItemClickListener ItemClickListener = mItemClickListener;
        CityViewModel CityModel = mCityModel;
        if (CityModel != null ? true : false) {
            CityModel.onClick(callbackArg, ItemClickListener);
        }
    }

    public CityListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, holding the city model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the listener exists when the first bind attaches
        // it.
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Assignment, not OR: the setup bit alone is enough, because 0x10 is inside
                    // the 0x1b mask that re-reads the name.
                    mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each id goes to one setter; a value of the wrong type fails the cast with a
            // ClassCastException.
            if (BR.cityModel == variableId) {
                setCityModel((CityViewModel) variable);
            }
            else if (BR.filterByString == variableId) {
                setFilterByString((String) variable);
            }
            else if (BR.itemClickListener == variableId) {
                setItemClickListener((ListViewModel.OnItemClickListener) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCityModel(@Nullable CityViewModel CityModel) {
        // Only the model is registered for change notifications; the other two variables reach the
        // view only through their setters.
        updateRegistration(0, CityModel);
        this.mCityModel = CityModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cityModel);
        super.requestRebind();
    }
    @Nullable
    public CityViewModel getCityModel() {
        return mCityModel;
    }
    public void setFilterByString(@Nullable String FilterByString) {
        this.mFilterByString = FilterByString;
        synchronized(this) {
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
        // Bit 0x4 is in neither the 0x1b mask nor the 0x10 mask, so setting only the listener
        // changes no view; the click callback picks up the new value on its own.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeCityModel((CityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCityModel(CityViewModel CityModel, int fieldId) {
        // A whole-object change marks 0x1 and a cityName change marks 0x8; any other property
        // returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cityName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        CityViewModel cityModel = mCityModel;
        String filterByString = mFilterByString;
        String cityName = null;

        // 0x1b is 0x1, 0x2, 0x8 and 0x10 together. For example, flags of 0x2 (the filter changed)
        // match, so the name is re-read and highlighting is reapplied with the new filter.
        if ((dirtyFlags & 0x1bL) != 0) {



                // With a null model, cityName stays null and that null is passed to highlightText.
                if (cityModel != null) {
                    // read cityModel.cityName
                    cityName = cityModel.getCityName();
                }


        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached on the setup pass only; later passes keep the same
            // instance.
            this.mboundView0.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            BindAdapterMethods.highlightText(this.mboundView1, filterByString, cityName);
        }
    }

    public static CityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CityListItemBinding) DataBindingUtil.inflate(inflater, R.layout.city_list_item, root, attachToRoot, bindingComponent);
    }

    public static CityListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.city_list_item, null, false), bindingComponent);
    }

    public static CityListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CityListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; a view from any other layout is rejected before a
        // binding is built on it.
        if (!"layout/city_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CityListItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
