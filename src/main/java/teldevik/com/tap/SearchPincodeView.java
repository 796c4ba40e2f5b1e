/*
 * Binds the pincode search screen's layout to a SearchPincodePresenter. The presenter's search
 * text, placeholder and error message drive the edit box, the error label and the suggestions
 * list, and text typed into the edit box or error label flows back into the presenter. Setters,
 * observed-object callbacks routed through onFieldChange, and invalidateAll all record pending
 * work as bits in mDirtyFlags. The pass scheduled by requestRebind then runs executeBindings,
 * which takes and clears those bits and updates only the affected views. Three observable slots
 * are watched: 0 the suggestion items list, 1 the suggestion list view model, and 2 the presenter.
 * Slots 0 and 1 are registered again on each pass that reads them, so replacing the list or its
 * items moves the observation to the new objects.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.SearchPincodePresenter;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.SuggestedLocationListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * The inflate and bind factories are the entry points, and each one ends in the constructor, which
 * needs a root view tagged for the search_pincode layout.
 */
public class SearchPincodeView extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings finds all six views
     * through their binding tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final CustomFontButton pincodeSearchButton;
    @NonNull
    private final MaterialEditText searchEditText;
    @NonNull
    private final CustomFontTextView errorText;
    @NonNull
    private final RecyclerView suggestionsList;
    @NonNull
    public final FrameLayout toolbarContainer;
    /**
     * May be null; every read in executeBindings then falls back to null or false, and the inverse
     * listeners drop the edit.
     */
    @Nullable
    private SearchPincodePresenter mSearchPincodeModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchEditTextAttrChanged = new InverseBindingListener() {
        // The text watcher attached in the full-refresh branch of executeBindings calls this on
        // each edit box change. It writes the presenter's search field directly instead of going
        // through a setter.
        @Override
        public void onChange() {
            // Inverse of searchModel.search
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            // searchModel
            SearchPincodePresenter searchModel = mSearchPincodeModel;
            // searchModel != null
            boolean searchModelJavaLangObjectNull = false;


            // The field is copied to a local first, so the null check and the write act on the
            // same presenter even if setSearchPincodeModel runs in between.
            searchModelJavaLangObjectNull = (searchModel) != (null);
            if (searchModelJavaLangObjectNull) {



                searchModel.search = callbackArg_0;
            }
        }
    };
    private InverseBindingListener errorTextAttrChanged = new InverseBindingListener() {
        // Follows the same pattern as the edit box listener, but the error label's text goes back
        // through setErrorMessage rather than a plain field write.
        @Override
        public void onChange() {
            // Inverse of searchModel.errorMessage
            //         is searchModel.setErrorMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(errorText);
            // searchModel != null
            boolean searchModelJavaLangObjectNull = false;
            // searchModel
            SearchPincodePresenter searchModel = mSearchPincodeModel;


            searchModelJavaLangObjectNull = (searchModel) != (null);
            if (searchModelJavaLangObjectNull) {



                searchModel.setErrorMessage(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Holds pending-work bits: 0x1 items list, 0x2 suggestion list view model, 0x4 presenter
     * replaced or all of its properties, 0x8 placeholder, 0x10 errorMessage, 0x20 full refresh. It
     * starts at -1 (every bit set), and the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;



    public SearchPincodeView(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, matching localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Six bound views are looked up, indexed as the casts below show: 0 root, 1 toolbar
        // container, 2 edit box, 3 button, 4 error label, 5 suggestions list.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEditText = (MaterialEditText) bindings[2];
        this.searchEditText.setTag(null);
        this.errorText = (CustomFontTextView) bindings[4];
        this.errorText.setTag(null);
        this.suggestionsList = (RecyclerView) bindings[5];
        this.suggestionsList.setTag(null);
        this.pincodeSearchButton = (CustomFontButton) bindings[3];
        this.pincodeSearchButton.setTag(null);
        this.toolbarContainer = (FrameLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views show the model as soon as one is set and a
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x20 alone is enough, because every mask tested in executeBindings includes
            // 0x20. One pass therefore refreshes every view and also does the one-time watcher,
            // layout manager and divider setup.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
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
        // Only the searchPincodeModel id is accepted; any other id returns false.
        if (BR.searchPincodeModel == variableId) {
            setSearchPincodeModel((SearchPincodePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchPincodeModel(@Nullable SearchPincodePresenter SearchPincodeModel) {
        // Moves slot 2's observation to the new presenter, or drops it for null, before storing
        // it. Bit 0x4 is part of masks 0x34, 0x24, 0x2c and 0x27, so it reruns every model-driven
        // branch but not the 0x20-only setup.
        updateRegistration(2, SearchPincodeModel);
        this.mSearchPincodeModel = SearchPincodeModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchPincodeModel);
        super.requestRebind();
    }
    @Nullable
    public SearchPincodePresenter getSearchPincodeModel() {
        return mSearchPincodeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot number given to updateRegistration. Returning true means a
        // bit was set and a rebind is wanted, while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchPincodeModelSuggestedLocationListViewModelItems((ObservableArrayList<SuggestedLocationViewModel>) object, fieldId);
            case 1 :
                return onChangeSearchPincodeModelSuggestedLocationListViewModel((SuggestedLocationListViewModel) object, fieldId);
            case 2 :
                return onChangeSearchPincodeModel((SearchPincodePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchPincodeModelSuggestedLocationListViewModelItems(ObservableArrayList<SuggestedLocationViewModel> SearchPincodeModelSuggestedLocationListViewModelItems, int fieldId) {
        // For the items list and its parent view model, only a whole-object notification (BR._all)
        // counts. Bits 0x1 and 0x2 fall only inside mask 0x27, so they rebuild the adapter and
        // nothing else.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchPincodeModelSuggestedLocationListViewModel(SuggestedLocationListViewModel SearchPincodeModelSuggestedLocationListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-presenter change marks 0x4, a placeholder change marks 0x8, and an errorMessage
     * change marks 0x10. A notification for any other property id returns false and refreshes
     * nothing.
     */
    private boolean onChangeSearchPincodeModel(SearchPincodePresenter SearchPincodeModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.placeholder) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving while views are being
        // updated set fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // suggestedLocationListViewModel.items
        ObservableArrayList suggestedLocationListViewModelItems = null;
        // (searchModel.errorMessage) == ("") ? View.VISIBLE : View.GONE
        int suggestedLocationListViewVISIBLEGONE = 0;
        // suggestedLocationListViewModel.getItemView()
        ItemBinding suggestedLocationListViewModelGetItemView = null;
        // suggestedLocationListViewModel
        SuggestedLocationListViewModel SearchPincodeModelSuggestedLocationListViewModel = null;
        // (searchModel.errorMessage) == ("") ? View.GONE : View.VISIBLE
        int errorTextVISIBLEGONE = 0;
        // searchModel
        SearchPincodePresenter searchModel = mSearchPincodeModel;
        // searchModel.getPlaceholder()
        java.lang.String searchModelGetPlaceholder = null;
        // searchModel.search
        java.lang.String searchModelSearch = null;
        // searchModel.errorMessage
        java.lang.String searchModelErrorMessage = null;
        // (searchModel.errorMessage) == ("")
        boolean searchModelErrorMessageEmpty = false;


        // The mask 0x3f covers every bit that setters, field changes or invalidateAll can set, and
        // model values are read only when one of them is present.
        if ((dirtyFlags & 0x3fL) != 0) {


                // The mask 0x34 is errorMessage, presenter or full refresh. A null presenter or
                // null message makes "".equals false, so the label is shown and the list hidden.
                // For example, "Invalid pincode" gives errorText VISIBLE and the list GONE, while
                // "" gives errorText GONE and the list VISIBLE.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (searchModel != null) {
                            // read searchModel.errorMessage
                            searchModelErrorMessage = searchModel.getErrorMessage();
                        }

                        // read (searchModel.errorMessage) == ("")
                        searchModelErrorMessageEmpty = "".equals(searchModelErrorMessage);
                    // The bits 0x40 to 0x200 are set only on the local copy. Every later test
                    // masks with 0x3f or less, so they change no outcome below.
                    if((dirtyFlags & 0x34L) != 0) {
                        if(searchModelErrorMessageEmpty) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read (searchModel.errorMessage) == ("") ? View.GONE : View.VISIBLE
                        errorTextVISIBLEGONE = ((searchModelErrorMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read (searchModel.errorMessage) == ("") ? View.VISIBLE : View.GONE
                        suggestedLocationListViewVISIBLEGONE = ((searchModelErrorMessageEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // The search text and button listener are read under 0x24, so they refresh only on
                // presenter replacement or a full refresh, not on placeholder or error changes.
                if ((dirtyFlags & 0x24L) != 0 && searchModel != null) {
                    // read searchModel.search
                    searchModelSearch = searchModel.search;
                }

                if ((dirtyFlags & 0x2cL) != 0 && searchModel != null) {
                    // read searchModel.getPlaceholder()
                    searchModelGetPlaceholder = searchModel.getPlaceholder();
                }

                // Slot 1 is registered again to the current list view model and slot 0 to its
                // items. Null values drop the old observer, so a replaced list stops notifying
                // this binding.
                if ((dirtyFlags & 0x27L) != 0) {

                        if (searchModel != null) {
                            // read searchModel.suggestedLocationListViewModel
                            SearchPincodeModelSuggestedLocationListViewModel = searchModel.suggestedLocationListViewModel;
                        }
                        updateRegistration(1, SearchPincodeModelSuggestedLocationListViewModel);

                        if (SearchPincodeModelSuggestedLocationListViewModel != null) {
                            // read searchModel.suggestedLocationListViewModel.items
                            suggestedLocationListViewModelItems = SearchPincodeModelSuggestedLocationListViewModel.items;
                            // read searchModel.suggestedLocationListViewModel.getItemView()
                            suggestedLocationListViewModelGetItemView = SearchPincodeModelSuggestedLocationListViewModel.getItemView();
                        }
                        updateRegistration(0, suggestedLocationListViewModelItems);
                }
        }


        if ((dirtyFlags & 0x2cL) != 0) {

                // A null placeholder, including one caused by a null presenter, leaves the edit
                // box with no hint.
                this.searchEditText.setHint(searchModelGetPlaceholder);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                TextViewBindingAdapter.setText(this.searchEditText, searchModelSearch);
                // The presenter itself serves as the button's click listener, and a null presenter
                // clears the listener.
                this.pincodeSearchButton.setOnClickListener(searchModel);
        }
        // This branch runs only on a full refresh. It attaches the text watchers that feed both
        // inverse listeners, the linear layout manager and the line_divider drawable, and calls
        // toggleSlideUpDown with false on the toolbar container.
        if ((dirtyFlags & 0x20L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.searchEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchEditTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.errorText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, errorTextAttrChanged);
                BindingRecyclerViewAdapters.setLayoutManager(suggestionsList, LayoutManagers.linear());
                BindAdapterMethods.setDivider(suggestionsList, getDrawableFromResource(suggestionsList, R.drawable.line_divider));
                BindAdapterMethods.toggleSlideUpDown(this.toolbarContainer, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // The error text and both visibilities are applied together, so the label and list
                // always reflect the same errorMessage read.
                TextViewBindingAdapter.setText(this.errorText, searchModelErrorMessage);
                this.errorText.setVisibility(errorTextVISIBLEGONE);
                this.suggestionsList.setVisibility(suggestedLocationListViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x27L) != 0) {

                // The item layout and the items both come from the list view model, and with a
                // null presenter or list view model both are passed as null.
                BindingRecyclerViewAdapters.setAdapter(this.suggestionsList, suggestedLocationListViewModelGetItemView, suggestedLocationListViewModelItems, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }

    /**
     * Overloads without a component use the default DataBindingComponent; the ones taking a parent
     * go through DataBindingUtil, which picks this class from the layout.
     */
    public static SearchPincodeView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SearchPincodeView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SearchPincodeView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.search_pincode, root, attachToRoot, bindingComponent);
    }
    public static SearchPincodeView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SearchPincodeView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent does not attach the view, and the result still goes through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.search_pincode, null, false), bindingComponent);
    }
    public static SearchPincodeView bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchPincodeView bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not the search_pincode layout tag, so the six casts in the
        // constructor only run on views from that layout.
        if (!"layout/search_pincode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchPincodeView(bindingComponent, view);
    }
}
