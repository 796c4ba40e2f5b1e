/*
 * Binds a SearchLocatorPresenter to the search_locator layout: a text view that reports when no
 * location matches the search, and a RecyclerView that lists city items. Three observable slots
 * are watched: 0 is the list's items, 1 the CityListViewModel and 2 the presenter. Their change
 * callbacks and the setter set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears these bits, adds local bits from 0x40 to 0x200 to record which branch of each condition
 * it took, and then updates the message text, its visibility and the list adapter.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.SearchLocatorPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SearchLocatorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    private SearchLocatorPresenter mSearchLocatorModel;
    /**
     * Bits: 0x1 items, 0x2 list view model, 0x4 presenter, 0x8 search, 0x10 loading, 0x20 full
     * invalidation; 0x40 to 0x200 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SearchLocatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: the presenter is registered by its setter, while the list view
        // model and the items are registered during binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask executeBindings tests (0x3f, 0x27, 0x2c and 0x20), so
            // this one bit forces every view to be rebound.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.searchLocatorModel == variableId) {
            setSearchLocatorModel((SearchLocatorPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchLocatorModel(@Nullable SearchLocatorPresenter SearchLocatorModel) {
        // Slot 2 observes the presenter, so its search, loading and listViewModel changes reach
        // onChangeSearchLocatorModel.
        updateRegistration(2, SearchLocatorModel);
        this.mSearchLocatorModel = SearchLocatorModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchLocatorModel);
        super.requestRebind();
    }

    @Nullable
    public SearchLocatorPresenter getSearchLocatorModel() {
        return mSearchLocatorModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slots 0 and 1 follow whatever list view model and items executeBindings last
                // read from the presenter.
                return onChangeSearchLocatorModelListViewModelItems((ObservableArrayList<CityViewModel>) object, fieldId);
            case 1:
                return onChangeSearchLocatorModelListViewModel((CityListViewModel) object, fieldId);
            case 2:
                return onChangeSearchLocatorModel((SearchLocatorPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchLocatorModelListViewModelItems(ObservableArrayList<CityViewModel> SearchLocatorModelListViewModelItems, int fieldId) {
        // A change reported for the items list sets 0x1, which falls in both the 0x3f and 0x27
        // masks, so the empty check and the adapter are both refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchLocatorModelListViewModel(CityListViewModel SearchLocatorModelListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchLocatorModel(SearchLocatorPresenter SearchLocatorModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // A search change sets 0x8, which is in 0x2c (message text) and 0x3f (visibility) but not
        // in 0x27, so the adapter is left alone.
        if (fieldId == BR.search) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Loading (0x10) is only in 0x3f, so it affects the message's visibility and nothing else.
        if (fieldId == BR.loading) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // A new listViewModel on the presenter shares bit 0x2 with a change reported by the list
        // view model itself; both lead to a re-read and a re-registration under 0x27.
        if (fieldId == BR.listViewModel) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchLocatorPresenter searchLocatorModel = mSearchLocatorModel;
        boolean searchLocatorModelLoadingInverse_ = false;
        CityListViewModel searchLocatorModelListViewModel = null;
        ObservableArrayList searchLocatorModelListViewModelItems = null;
        ItemBinding searchLocatorModelListViewModelItemView = null;
        java.lang.String searchLocatorModelSearch = null;
        java.lang.String searchLocatorModelNoLocationMessage = null;
        boolean searchLocatorModelSearchEmptyInverse_ = false;
        boolean searchLocatorModelLoadingInverse_SearchLocatorModelSearchEmptyInverse_ = false;
        boolean searchLocatorModelListViewModelItemsEmpty = false;
        boolean searchLocatorModelShowNoLocation = false;
        // 0x3f covers all six stored bits, so any change re-evaluates whether the presenter is
        // loading; a null presenter counts as not loading.
        if ((dirtyFlags & 0x3fL) != 0) {

            // read !searchLocatorModel.loading
            searchLocatorModelLoadingInverse_ = (searchLocatorModel != null) ? (!searchLocatorModel.isLoading()) : (true);
            // 0x200 records "not loading" and 0x100 "loading"; only 0x200 causes the search text
            // to be read and checked below.
            if ((dirtyFlags & 0x3fL) != 0) {
                if (searchLocatorModelLoadingInverse_) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // 0x27 is items, list view model, presenter or full. The list view model and its items
            // are re-read and registered in slots 1 and 0 so that changes to these objects are
            // observed; a null list view model leaves both null.
            if ((dirtyFlags & 0x27L) != 0) {

                if (searchLocatorModel != null) {
                    // read searchLocatorModel.listViewModel
                    searchLocatorModelListViewModel = searchLocatorModel.getListViewModel();
                }
                updateRegistration(1, searchLocatorModelListViewModel);


                if (searchLocatorModelListViewModel != null) {
                    // read searchLocatorModel.listViewModel.items
                    searchLocatorModelListViewModelItems = searchLocatorModelListViewModel.items;
                    // read searchLocatorModel.listViewModel.itemView
                    searchLocatorModelListViewModelItemView = searchLocatorModelListViewModel.getItemView();
                }
                updateRegistration(0, searchLocatorModelListViewModelItems);
            }
            // 0x2c is presenter, search or full. For a search of "Oslo" the message becomes No
            // location found matching  <b>"Oslo"</b>; a null search is joined as the text null.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (searchLocatorModel != null) {
                    // read searchLocatorModel.search
                    searchLocatorModelSearch = searchLocatorModel.getSearch();
                }


                // read "No location found matching  <b>\"" + searchLocatorModel.search + "\"</b>"
                searchLocatorModelNoLocationMessage = "No location found matching  <b>\"" + searchLocatorModelSearch + "\"</b>";
            }
        }
        // Reached only when not loading; a null search string yields true here, and an empty one
        // yields false.
        if ((dirtyFlags & 0x200L) != 0) {

            if (searchLocatorModel != null) {
                // read searchLocatorModel.search
                searchLocatorModelSearch = searchLocatorModel.getSearch();
            }


            // read !searchLocatorModel.search.empty
            searchLocatorModelSearchEmptyInverse_ = (searchLocatorModelSearch != null) ? (!searchLocatorModelSearch.isEmpty()) : (true);
        }
        // The condition is true only when the presenter is not loading and the search is
        // non-empty; 0x80 records true and 0x40 false.
        if ((dirtyFlags & 0x3fL) != 0) {

            // read !searchLocatorModel.loading ? !searchLocatorModel.search.empty : false
            searchLocatorModelLoadingInverse_SearchLocatorModelSearchEmptyInverse_ = (searchLocatorModelLoadingInverse_) ? (searchLocatorModelSearchEmptyInverse_) : (false);
            if ((dirtyFlags & 0x3fL) != 0) {
                if (searchLocatorModelLoadingInverse_SearchLocatorModelSearchEmptyInverse_) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Only when that condition holds are the items re-read to test for emptiness; a null items
        // list leaves the empty flag false.
        if ((dirtyFlags & 0x80L) != 0) {

            if (searchLocatorModel != null) {
                // read searchLocatorModel.listViewModel
                searchLocatorModelListViewModel = searchLocatorModel.getListViewModel();
            }
            updateRegistration(1, searchLocatorModelListViewModel);


            if (searchLocatorModelListViewModel != null) {
                // read searchLocatorModel.listViewModel.items
                searchLocatorModelListViewModelItems = searchLocatorModelListViewModel.items;
            }
            updateRegistration(0, searchLocatorModelListViewModelItems);


            if (searchLocatorModelListViewModelItems != null) {
                // read searchLocatorModel.listViewModel.items.empty
                searchLocatorModelListViewModelItemsEmpty = searchLocatorModelListViewModelItems.isEmpty();
            }
        }
        // The message shows only when not loading, the search is non-empty and the item list is
        // empty. For example, loading false, search "ab" and no items gives true; with loading
        // true it is false whatever the items are.
        if ((dirtyFlags & 0x3fL) != 0) {

            // read (!searchLocatorModel.loading && !searchLocatorModel.search.empty) ? searchLocatorModel.listViewModel.items.empty : false
            searchLocatorModelShowNoLocation = (searchLocatorModelLoadingInverse_SearchLocatorModelSearchEmptyInverse_) ? (searchLocatorModelListViewModelItemsEmpty) : (false);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The message carries <b> tags around the search term and is passed to
            // BindAdapterMethods.htmlText.
            BindAdapterMethods.htmlText(this.mboundView1, searchLocatorModelNoLocationMessage);
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            BindAdapterMethods.showHide(this.mboundView1, searchLocatorModelShowNoLocation);
        }
        // The linear layout manager and the line divider depend on no variable, so they are set
        // only on full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
            BindAdapterMethods.setDivider(this.mboundView2, getDrawableFromResource(this.mboundView2, R.drawable.line_divider));
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Passes the list view model's ItemBinding and items, with null for the adapter, item
            // ids and view holder factory; both values are null when there is no list view model.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, searchLocatorModelListViewModelItemView, searchLocatorModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @NonNull
    public static SearchLocatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchLocatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns the binding it creates for it.
        return (SearchLocatorBinding) DataBindingUtil.<SearchLocatorBinding>inflate(inflater, R.layout.search_locator, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchLocatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchLocatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check also applies here.
        return bind(inflater.inflate(R.layout.search_locator, null, false), bindingComponent);
    }

    @NonNull
    public static SearchLocatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchLocatorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout, which carries this tag; the
        // exception message shows the tag found.
        if (!"layout/search_locator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchLocatorBinding(bindingComponent, view);
    }
}
