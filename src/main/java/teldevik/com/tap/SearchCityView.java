/*
 * Binds the search-city layout's views to a SearchCityPresenter and keeps them in step with it in
 * both directions. Setting the presenter, or a change in it or in its two list view models and
 * their item lists, sets bits in mDirtyFlags and asks for a rebind. executeBindings then reads
 * only the presenter values behind the dirty bits and pushes them to the text field, the error
 * text, both RecyclerViews, the toolbar container and the detect-location button. Text typed into
 * the field goes back the other way, through setSearch. mDirtyFlags is shared between these paths,
 * and every read or write of it is made under a lock on this binding.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.SuggestedLocationListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Each bound view is kept as a field: autoDetectButton and toolbarContainer are public, and the
 * rest are reached only by the bindings below.
 */
public class SearchCityView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FloatingActionButton autoDetectButton;
    private final RelativeLayout mboundView0;
    private final MaterialEditText mboundView2;
    private final CustomFontTextView mboundView3;
    private final RecyclerView mboundView4;
    private final RecyclerView mboundView5;
    public final FrameLayout toolbarContainer;
    /**
     * Held only through getSearchCityModel and setSearchCityModel; it may be null, and each
     * binding step checks for that before reading from it.
     */
    private SearchCityPresenter mSearchCityModel;
    /**
     * Created on the first rebind and then reused, so the button keeps one listener object whose
     * presenter is swapped by setValue.
     */
    private OnClickListenerImpl mSearchCityModelDetectLocationAndroidViewViewOnClickListener;
    /**
     * Runs when the user edits mboundView2 and copies its text into the presenter's search
     * property; while no presenter is set the edit is dropped.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(mboundView2);
            SearchCityPresenter SearchCityModel = mSearchCityModel;

            boolean SearchCityModelJavaLangObjectNull = (SearchCityModel) != (null);

            if (SearchCityModelJavaLangObjectNull) {


                SearchCityModel.setSearch(value);
            }
        }
    };
    /**
     * Dirty bits: 0x1 presenter, 0x2 suggested-location items, 0x4 suggested-location list view
     * model, 0x8 city list view model, 0x10 city items, 0x20 selectedCityText, 0x40 citySelected,
     * 0x80 search, 0x100 showError, 0x200 full rebind. Starting at -1 reports pending bindings
     * until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public SearchCityView(DataBindingComponent bindingComponent, View root) {
        // The 5 reserves one observable slot for each localFieldId, 0 to 4, handled in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Seven bound views come back by layout index; index 1 is the toolbar container and index
        // 6 is the button, which is why the indices do not follow field order.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.autoDetectButton = (FloatingActionButton) bindings[6];
        // Clearing the tags after mapping means no view still carries the layout tag that bind
        // checks for.
        this.autoDetectButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (MaterialEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbarContainer = (FrameLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        // The root keeps a reference to this binding, so the binding can be found again from its
        // view.
        setRootTag(root);
        // The first pass must bind everything, including the one-time setup guarded by 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because 0x200 falls inside every group mask
            // checked in executeBindings and so covers all the other bits.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including 0x200 after invalidateAll, means executeBindings has
            // work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id reports that this layout does not declare it.
        if (BR.searchCityModel == variableId) {
            setSearchCityModel((SearchCityPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchCityModel(SearchCityPresenter SearchCityModel) {
        // Slot 0 listens for property changes on the new presenter and drops the listener on the
        // old one; a null presenter just clears the slot.
        updateRegistration(0, SearchCityModel);
        this.mSearchCityModel = SearchCityModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Other observers of this binding are told the variable changed.
        notifyPropertyChanged(BR.searchCityModel);
        // The rebind is scheduled rather than run here, so several changes in a row are applied in
        // one executeBindings pass.
        super.requestRebind();
    }

    public SearchCityPresenter getSearchCityModel() {
        return mSearchCityModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 in setSearchCityModel, and 1 to 4
        // in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeSearchCityModel((SearchCityPresenter) object, fieldId);
            case 1:
                return onChangeSearchCityModelSuggestedLocationListViewModelItems((ObservableArrayList<SuggestedLocationViewModel>) object, fieldId);
            case 2:
                return onChangeSearchCityModelSuggestedLocationListViewModel((SuggestedLocationListViewModel) object, fieldId);
            case 3:
                return onChangeSearchCityModelListViewModel((CityListViewModel) object, fieldId);
            case 4:
                return onChangeSearchCityModelListViewModelItems((ObservableArrayList<CityViewModel>) object, fieldId);
        }
        // Returning false tells the caller that no rebind is needed.
        return false;
    }

    /**
     * BR._all sets 0x1, which is part of every group mask except the 0x200-only setup, so every
     * presenter-driven view is refreshed. Each named property sets just its own bit.
     */
    private boolean onChangeSearchCityModel(SearchCityPresenter SearchCityModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.selectedCityText) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.citySelected) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.search) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.showError) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) counts here; any other field id is ignored and no
     * rebind follows.
     */
    private boolean onChangeSearchCityModelSuggestedLocationListViewModelItems(ObservableArrayList<SuggestedLocationViewModel> SearchCityModelSuggestedLocationListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchCityModelSuggestedLocationListViewModel(SuggestedLocationListViewModel SearchCityModelSuggestedLocationListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchCityModelListViewModel(CityListViewModel SearchCityModelListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchCityModelListViewModelItems(ObservableArrayList<CityViewModel> SearchCityModelListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int SearchCityModelMenu = 0;
        SearchCityPresenter SearchCityModel = mSearchCityModel;
        String SearchCityModelSearchViewAttrsTextAndroidStringNoLocationFoundMatchingLocationName = null;
        java.lang.String SearchCityModelSearch = null;
        java.lang.String SearchCityModelSelectedCityText = null;
        boolean SearchCityModelCitySelected1 = false;
        int SearchCityModelCitySelectedJavaLangBooleanTrueInt8192Int0 = 0;
        int SearchCityModelCitySelectedInt8256Int0 = 0;
        OnClickListenerImpl SearchCityModelDetectLocationAndroidViewViewOnClickListener = null;
        SuggestedLocationListViewModel SearchCityModelSuggestedLocationListViewModel = null;
        ObservableArrayList<SuggestedLocationViewModel> SearchCityModelSuggestedLocationListViewModelItems = null;
        ItemBinding<SuggestedLocationViewModel> SearchCityModelSuggestedLocationListViewModelItemView = null;
        CityListViewModel SearchCityModelListViewModel = null;
        ObservableArrayList<CityViewModel> SearchCityModelListViewModelItems = null;
        ItemBinding<CityViewModel> SearchCityModelListViewModelItemView = null;
        boolean SearchCityModelShowError = false;

        // 0x3ff covers the ten change bits 0x1 to 0x200; if none of them is set, every presenter
        // read below is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The 0x241 group reruns for a full rebind, a new presenter or a citySelected change.
            // A null presenter leaves citySelected false, which shows mboundView4 and hides
            // mboundView5.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (SearchCityModel != null) {
                        // read searchCityModel.citySelected
                        SearchCityModelCitySelected1 = SearchCityModel.isCitySelected();
                    }
                if((dirtyFlags & 0x241L) != 0) {
                    // The bits 0x1000 to 0x8000 record which branch was taken. They sit above
                    // 0x3ff and exist only in this local copy, never in mDirtyFlags.
                    if(SearchCityModelCitySelected1) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read searchCityModel.citySelected ? View.GONE : View.VISIBLE
                    SearchCityModelCitySelectedInt8256Int0 = ((SearchCityModelCitySelected1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read searchCityModel.citySelected ? View.VISIBLE : View.GONE
                    SearchCityModelCitySelectedJavaLangBooleanTrueInt8192Int0 = ((SearchCityModelCitySelected1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a presenter, setValue returns the reused listener; with null it returns null,
            // so the button loses its click listener.
            if ((dirtyFlags & 0x201L) != 0) {

                    if (SearchCityModel != null) {
                        // read searchCityModel.menu
                        SearchCityModelMenu = SearchCityModel.getMenu();
                    }


                    // read (searchCityModel::DetectLocation)
                    SearchCityModelDetectLocationAndroidViewViewOnClickListener = (((mSearchCityModelDetectLocationAndroidViewViewOnClickListener == null) ? (mSearchCityModelDetectLocationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSearchCityModelDetectLocationAndroidViewViewOnClickListener).setValue(SearchCityModel));
            }
            // The view model and then its items are registered in slots 2 and 1 each time, so a
            // replaced view model or list moves the listener to the new object. Null values clear
            // the slot.
            if ((dirtyFlags & 0x207L) != 0) {

                    if (SearchCityModel != null) {
                        // read searchCityModel.suggestedLocationListViewModel
                        SearchCityModelSuggestedLocationListViewModel = SearchCityModel.suggestedLocationListViewModel;
                    }
                    updateRegistration(2, SearchCityModelSuggestedLocationListViewModel);

                    if (SearchCityModelSuggestedLocationListViewModel != null) {
                        // read searchCityModel.suggestedLocationListViewModel.items
                        SearchCityModelSuggestedLocationListViewModelItems = SearchCityModelSuggestedLocationListViewModel.items;
                    }
                    updateRegistration(1, SearchCityModelSuggestedLocationListViewModelItems);


                    if (SearchCityModelSuggestedLocationListViewModel != null) {
                        // read searchCityModel.suggestedLocationListViewModel.itemView
                        SearchCityModelSuggestedLocationListViewModelItemView = SearchCityModelSuggestedLocationListViewModel.getItemView();
                    }
            }
            // The city list mirrors the suggested list, using slots 3 and 4 and mask 0x219.
            if ((dirtyFlags & 0x219L) != 0) {

                    if (SearchCityModel != null) {
                        // read searchCityModel.listViewModel
                        SearchCityModelListViewModel = SearchCityModel.listViewModel;
                    }
                    updateRegistration(3, SearchCityModelListViewModel);


                    if (SearchCityModelListViewModel != null) {
                        // read searchCityModel.listViewModel.items
                        SearchCityModelListViewModelItems = SearchCityModelListViewModel.items;
                    }
                    updateRegistration(4, SearchCityModelListViewModelItems);


                    if (SearchCityModelListViewModel != null) {
                        // read searchCityModel.listViewModel.itemView
                        SearchCityModelListViewModelItemView = SearchCityModelListViewModel.getItemView();
                    }
            }
            // Example: a search of "abc" gives No location found matching <b>"abc"</b>, which
            // htmlText later renders with the quoted text in bold.
            if ((dirtyFlags & 0x281L) != 0) {


                    if (SearchCityModel != null) {
                        // read searchCityModel.search
                        SearchCityModelSearch = SearchCityModel.getSearch();
                    }


                    // read ("No location found matching <b>\"") + (searchCityModel.search)
                    SearchCityModelSearchViewAttrsTextAndroidStringNoLocationFoundMatchingLocationName = ("No location found matching <b>\"") + (SearchCityModelSearch);
                    // read ("No location found matching <b>\"") + (searchCityModel.search) + ("\"</b>")
                    SearchCityModelSearchViewAttrsTextAndroidStringNoLocationFoundMatchingLocationName = SearchCityModelSearchViewAttrsTextAndroidStringNoLocationFoundMatchingLocationName + ("\"</b>");
            }
            // The toolbar title follows selectedCityText, and it is reread only for a full rebind,
            // a new presenter or a change to that property.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (SearchCityModel != null) {
                        // read searchCityModel.selectedCityText
                        SearchCityModelSelectedCityText = SearchCityModel.getSelectedCityText();
                    }
            }
            // 0x381 includes the search bit 0x80, because the error's visibility below also
            // depends on the search text.
            if ((dirtyFlags & 0x381L) != 0) {

                    if (SearchCityModel != null) {
                        // read searchCityModel.showError
                        SearchCityModelShowError = SearchCityModel.isShowError();
                    }
                // 0x800 (showError true) unlocks the search-text check below. 0x400 (false) leaves
                // the error hidden without reading search.
                if((dirtyFlags & 0x381L) != 0) {
                    if(SearchCityModelShowError) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // This defaults to false, and it is only computed when showError is true.
        boolean SearchCityModelSearchNullOrNotEmpty = false;

        // Search is read again here because the 0x281 block may not have run in this pass, for
        // instance when only showError changed.
        if ((dirtyFlags & 0x800L) != 0) {

                if (SearchCityModel != null) {
                    // read searchCityModel.search
                    SearchCityModelSearch = SearchCityModel.getSearch();
                }
                // read (searchCityModel.search) != (null) ? !searchCityModel.search.isEmpty() : true
                SearchCityModelSearchNullOrNotEmpty = ((SearchCityModelSearch) != (null)) ? (!SearchCityModelSearch.isEmpty()) : (true);
        }
        // Example: showError true with search "" gives false; with null or "ab" it gives true;
        // showError false always gives false.
        boolean SearchCityModelShowErrorVisible = false;

        if ((dirtyFlags & 0x381L) != 0) {

                // read searchCityModel.showError ? ((searchCityModel.search) != (null) ? !searchCityModel.search.isEmpty() : true) : false
                SearchCityModelShowErrorVisible = ((SearchCityModelShowError) ? (SearchCityModelSearchNullOrNotEmpty) : (false));
        }

        // The click listener, the text-change listener and the toolbar menu are all tied to the
        // presenter object itself, so they are refreshed only when it is replaced or invalidated.
        if ((dirtyFlags & 0x201L) != 0) {

            this.autoDetectButton.setOnClickListener(SearchCityModelDetectLocationAndroidViewViewOnClickListener);
            BindAdapterMethods.setOnTextChangeListener(this.mboundView2, SearchCityModel);
            BindAdapterMethods.setMenu(this.toolbarContainer, SearchCityModelMenu, SearchCityModel);
        }
        // The field text and the not-found message both come from search. A value typed by the
        // user comes back here after setSearch notifies, and it is set on the field again.
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, SearchCityModelSearch);
            BindAdapterMethods.htmlText(this.mboundView3, SearchCityModelSearchViewAttrsTextAndroidStringNoLocationFoundMatchingLocationName);
        }
        // Only a full rebind (0x200) sets these. The text watcher, layout managers and dividers do
        // not depend on the presenter, so they are set once, from the constructor's invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView4, LayoutManagers.linear());
            BindAdapterMethods.setDivider(this.mboundView4, getDrawableFromResource(mboundView4, R.drawable.line_divider));
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView5, LayoutManagers.linear());
            BindAdapterMethods.setDivider(this.mboundView5, getDrawableFromResource(mboundView5, R.drawable.line_divider));
        }
        // showHide receives the combined value worked out above, not showError on its own.
        if ((dirtyFlags & 0x381L) != 0) {

            BindAdapterMethods.showHide(this.mboundView3, SearchCityModelShowErrorVisible);
        }
        // The two lists are shown in turn: mboundView4 (cities) while nothing is selected, and
        // mboundView5 (suggested locations) once a city is selected. The toolbar container slides
        // with the same flag.
        if ((dirtyFlags & 0x241L) != 0) {

            this.mboundView4.setVisibility(SearchCityModelCitySelectedInt8256Int0);
            this.mboundView5.setVisibility(SearchCityModelCitySelectedJavaLangBooleanTrueInt8192Int0);
            BindAdapterMethods.toggleSlideUpDown(this.toolbarContainer, SearchCityModelCitySelected1);
        }
        // The adapter is set again whenever the city list view model or its items change, using
        // that view model's item binding. The nulls leave adapter, item ids and view holder
        // factory to the library's defaults.
        if ((dirtyFlags & 0x219L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, SearchCityModelListViewModelItemView, SearchCityModelListViewModelItems, (BindingRecyclerViewAdapter<CityViewModel>) null, (BindingRecyclerViewAdapter.ItemIds<? super CityViewModel>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // This is the same adapter wiring as for the city list, for the suggested-location
        // RecyclerView.
        if ((dirtyFlags & 0x207L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mboundView5, SearchCityModelSuggestedLocationListViewModelItemView, SearchCityModelSuggestedLocationListViewModelItems, (BindingRecyclerViewAdapter<SuggestedLocationViewModel>) null, (BindingRecyclerViewAdapter.ItemIds<? super SuggestedLocationViewModel>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // The title may be null when no presenter is set, and it is passed as-is.
        if ((dirtyFlags & 0x221L) != 0) {

            BindAdapterMethods.setTitle(this.toolbarContainer, SearchCityModelSelectedCityText);
        }
    }

    /**
     * Uses the default binding component, and inflates into the given parent.
     */
    public static SearchCityView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation goes through DataBindingUtil, which builds the binding for the layout's root view.
     */
    public static SearchCityView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SearchCityView) DataBindingUtil.<SearchCityView>inflate(inflater, R.layout.search_city, root, attachToRoot, bindingComponent);
    }

    public static SearchCityView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent the view is inflated detached and then bound through bind.
     */
    public static SearchCityView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.search_city, null, false), bindingComponent);
    }

    public static SearchCityView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root view whose tag marks it as this layout is accepted; any other view, including
     * one already bound (whose tag the constructor cleared), throws.
     */
    public static SearchCityView bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/search_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchCityView(bindingComponent, view);
    }
    /**
     * Forwards button clicks to the presenter's DetectLocation and holds one presenter at a time.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SearchCityPresenter value;

        public OnClickListenerImpl setValue(SearchCityPresenter value) {
            this.value = value;
            // The null return lets callers pass the result straight to setOnClickListener and so
            // clear the listener when no presenter is set.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The value is read at click time, so the presenter set by the most recent setValue
            // receives the call.
            value.DetectLocation(view);
        }
    }
}
