/*
 * Binds the menu search layout to a search presenter and a tab presenter. It shows a formatted
 * error message when a search has no results, and it shows the results frame only when the tab's
 * item list exists and is non-empty. Setters and observer callbacks record each changed input as a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads the presenters once, and updates only the views whose inputs changed. The included menu
 * list binding gets the tab presenter and is invalidated, checked and executed together with this
 * one.
 */
package teldevik.com.tap.mydatabinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.MenuView;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;
import teldevik.com.tap.orderonline.presentor.SearchMenuPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel;

/**
 * The bits of mDirtyFlags are: 0x1 the tab model's list view model, 0x2 the search presenter, 0x4
 * the list items, 0x8 the included menu view, 0x10 the tab presenter, 0x20 the search text, 0x40
 * the has-results flag and 0x80 a full invalidation. executeBindings also uses 0x100 to 0x800 as
 * local branch markers.
 */
public class MenuSearchPresenterView extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four view slots. The entry at index 1, the results frame, includes the
        // menu_list layout, whose binding is stored in slot 3 and becomes menuContainerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"menu_list"},
            new int[] {3},
            new int[] {R.layout.menu_list});
        // No view is looked up by id, so all four views are found through the tags that
        // mapBindings reads.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final CustomFontTextView errorContainer;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final FrameLayout resultsFrame;
    @NonNull
    public final MenuView menuContainerView;
    // variables
    @Nullable
    private SearchMenuPresenter mMenuSearchModel;
    @Nullable
    private MenuTabPresenter mMenuTabModel;

    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces this with 0x80, so
     * the first executeBindings refreshes every view.
     */
    private long mDirtyFlags = -1L;

    public MenuSearchPresenterView(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 5 reserves one observer slot for each local field id, 0 to 4, that onFieldChange
        // handles.
        super(bindingComponent, root, 5);
        // Index 0 is the root frame, 1 the results frame, 2 the error text and 3 the included menu
        // binding; the setTag(null) calls below clear the markers used to find these views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.errorContainer = (CustomFontTextView) bindings[2];
        this.errorContainer.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.resultsFrame = (FrameLayout) bindings[1];
        this.resultsFrame.setTag(null);
        this.menuContainerView = (MenuView) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.menuContainerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the full-refresh bit already covers every
                // other input.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated too, so a full refresh also redraws the included list.
        menuContainerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (menuContainerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can report an unknown variable.
        if (BR.menuSearchModel == variableId) {
            setMenuSearchModel((SearchMenuPresenter) variable);
        }
        else if (BR.menuTabModel == variableId) {
            setMenuTabModel((MenuTabPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuSearchModel(@Nullable SearchMenuPresenter MenuSearchModel) {
        // Points observer slot 1 at the new presenter, so that its later property changes arrive
        // through onFieldChange with id 1.
        updateRegistration(1, MenuSearchModel);
        this.mMenuSearchModel = MenuSearchModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings recompute the error text, the error visibility and the
            // branch bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menuSearchModel);
        super.requestRebind();
    }
    @Nullable
    public SearchMenuPresenter getMenuSearchModel() {
        return mMenuSearchModel;
    }

    public void setMenuTabModel(@Nullable MenuTabPresenter MenuTabModel) {
        // Slot 4 observes the tab presenter. Bit 0x10 re-reads its list view model and hands the
        // presenter to the included binding.
        updateRegistration(4, MenuTabModel);
        this.mMenuTabModel = MenuTabModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.menuTabModel);
        super.requestRebind();
    }
    @Nullable
    public MenuTabPresenter getMenuTabModel() {
        return mMenuTabModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included binding observes with the same lifecycle owner.
        menuContainerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of each updateRegistration call: 0 is the list
        // view model, 1 the search presenter, 2 the items and 4 the tab presenter, while 3 is the
        // included menu view. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuTabModelListViewModel((MenuListViewModel) object, fieldId);
            case 1 :
                return onChangeMenuSearchModel((SearchMenuPresenter) object, fieldId);
            case 2 :
                return onChangeMenuTabModelListViewModelItems((ObservableArrayList<MenuViewModel>) object, fieldId);
            case 3 :
                return onChangeMenuContainerView((MenuView) object, fieldId);
            case 4 :
                return onChangeMenuTabModel((MenuTabPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuTabModelListViewModel(MenuListViewModel MenuTabModelListViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks this input; any specific property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuSearchModel(SearchMenuPresenter MenuSearchModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.search) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.hasResults) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuTabModelListViewModelItems(ObservableArrayList<MenuViewModel> MenuTabModelListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuContainerView(MenuView MenuContainerView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 is in no mask in executeBindings; the child's own pending work still
                    // runs through executeBindingsOn.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuTabModel(MenuTabPresenter MenuTabModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made while views are being
        // updated sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean noSearchResults = false;
        boolean menuTabModelListViewModelItemsNotNull = false;
        String menuSearchModelSearch = null;
        String javaLangStringFormatMenuSearchModelSearch = null;
        ObservableArrayList<MenuViewModel> menuTabModelListViewModelItems = null;
        // The presenters are read once into locals, so every step of this pass sees the same
        // objects.
        final SearchMenuPresenter menuSearchModel = mMenuSearchModel;
        final MenuTabPresenter menuTabModel = mMenuTabModel;

        // Mask 0xe2 covers the search presenter, the search text, the has-results flag and a full
        // refresh, which are everything the error container depends on.
        if ((dirtyFlags & 0xe2L) != 0) {
                // read !menuSearchModel.hasResults()
                noSearchResults = (menuSearchModel == null) || !menuSearchModel.isHasResults();
                // Bits 0x200 and 0x100 record which branch was taken; only the no-results branch
                // (0x200) reads the search text again for the visibility check further down.
                if(noSearchResults) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // Mask 0xa2 leaves out 0x40, so a has-results change on its own keeps the old
                // message. For example, with the search "abc" the error_menu_search string is
                // formatted with "abc".
                if ((dirtyFlags & 0xa2L) != 0) {
                        if (menuSearchModel != null) {
                            // read menuSearchModel.search
                            menuSearchModelSearch = menuSearchModel.getSearch();
                        }

                        // read String.format(errorContainer.getResources().getString(R.string.error_menu_search), menuSearchModel.search)
                        javaLangStringFormatMenuSearchModelSearch = String.format(errorContainer.getResources().getString(R.string.error_menu_search), menuSearchModelSearch);
                }
        }
        // Mask 0x95 covers the list view model, the items, the tab presenter and a full refresh.
        if ((dirtyFlags & 0x95L) != 0) {
                final MenuListViewModel menuTabModelListViewModel = (menuTabModel != null) ? menuTabModel.listViewModel : null;
                // Slots 0 and 2 are re-pointed on every such pass, because a new tab presenter or
                // list view model can bring a different items list.
                updateRegistration(0, menuTabModelListViewModel);
                if (menuTabModelListViewModel != null) {
                    // read menuTabModel.listViewModel.items
                    menuTabModelListViewModelItems = menuTabModelListViewModel.items;
                }
                updateRegistration(2, menuTabModelListViewModelItems);
                menuTabModelListViewModelItemsNotNull = menuTabModelListViewModelItems != null;
                // Bit 0x800 marks a non-null items list and gates the isEmpty check that follows;
                // 0x400 marks a null list.
                if(menuTabModelListViewModelItemsNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }
        // read !menuTabModel.listViewModel.items.isEmpty()
        final boolean menuTabModelListViewModelItemsNotEmpty = ((dirtyFlags & 0x800L) != 0)
                && ((menuTabModelListViewModelItems == null) || !menuTabModelListViewModelItems.isEmpty());
        boolean menuSearchModelSearchNotEmpty = false;
        // Runs only when the search has no results, so the search text is read here even if the
        // text branch above was skipped.
        if ((dirtyFlags & 0x200L) != 0) {
                if (menuSearchModel != null) {
                    // read menuSearchModel.search
                    menuSearchModelSearch = menuSearchModel.getSearch();
                }

                // a missing search text counts as non-empty
                menuSearchModelSearchNotEmpty = (menuSearchModelSearch == null) || !menuSearchModelSearch.isEmpty();
        }
        // For example, hasResults false with the search "soup" shows the error, the search ""
        // hides it, and hasResults true hides it whatever the text.
        final boolean showErrorContainer = ((dirtyFlags & 0xe2L) != 0) && noSearchResults && menuSearchModelSearchNotEmpty;
        // The results frame shows only when the items list exists and holds at least one entry; a
        // null tab presenter, a null list view model or an empty list hides it.
        final boolean showResults = ((dirtyFlags & 0x95L) != 0) && menuTabModelListViewModelItemsNotNull && menuTabModelListViewModelItemsNotEmpty;
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0) {
            // Sets the formatted message on the error view through the project's binding adapter.
            BindAdapterMethods.htmlText(this.errorContainer, javaLangStringFormatMenuSearchModelSearch);
        }
        if ((dirtyFlags & 0xe2L) != 0) {
            BindAdapterMethods.showHide(this.errorContainer, showErrorContainer);
        }
        if ((dirtyFlags & 0x95L) != 0) {
            BindAdapterMethods.showHide(this.resultsFrame, showResults);
        }
        // The included binding receives the tab presenter only on a tab presenter change or a full
        // refresh.
        if ((dirtyFlags & 0x90L) != 0) {
            this.menuContainerView.setMenuTabModel(menuTabModel);
        }
        // Runs the included binding's pending updates after this binding's own views are set.
        executeBindingsOn(menuContainerView);
    }
    @NonNull
    public static MenuSearchPresenterView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuSearchPresenterView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates menu_search and creates this binding for its root view.
        return DataBindingUtil.<MenuSearchPresenterView>inflate(inflater, R.layout.menu_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MenuSearchPresenterView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuSearchPresenterView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.menu_search, null, false), bindingComponent);
    }
    @NonNull
    public static MenuSearchPresenterView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuSearchPresenterView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of menu_search's root view; any other view, including one
        // with no tag, throws a RuntimeException.
        if (!"layout/menu_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuSearchPresenterView(bindingComponent, view);
    }

}
