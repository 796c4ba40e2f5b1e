/*
 * Binds the auto-detected-location screen to an AutoDetectedLocationList, feeding its items and
 * item layout to a RecyclerView adapter and styling the list and navigation icon. Two observed
 * fields are tracked: the list model (field 0, bit 0x1) and the model's items list (field 1, bit
 * 0x2); invalidateAll sets bit 0x4 for a full refresh. executeBindings re-registers the items list
 * and re-sets the adapter whenever any bit is set, while the divider, layout manager, spacing and
 * icon tint are applied only on a full refresh.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.AutoDetectedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.AutoDetectedLocationList;

public class AutoDetectView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions are located by id; each value is the view's slot in the
     * bindings array, for example R.id.toolbar lands in slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.fragment_content, 6);
    }

    // views
    public final AppBarLayout appbarLayout;
    public final FrameLayout fragmentContent;
    public final RecyclerView listContainer;

    private final CoordinatorLayout rootLayout;
    public final ImageView navigationIcon;
    public final CustomFontTextView title;
    public final Toolbar toolbar;
    // variables
    private AutoDetectedLocationList mListViewModel;
    private long mDirtyFlags = -1L;

    public AutoDetectView(DataBindingComponent bindingComponent, View root) {
        // Two observed fields: the list model and its items list.
        super(bindingComponent, root, 2);
        // Seven slots: 0 to 2 come from layout tags and 3 to 6 from sViewsWithIds; only the tagged
        // views have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appbarLayout = (AppBarLayout) bindings[3];
        this.fragmentContent = (FrameLayout) bindings[6];
        this.listContainer = (RecyclerView) bindings[2];
        this.listContainer.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationIcon = (ImageView) bindings[1];
        this.navigationIcon.setTag(null);
        this.title = (CustomFontTextView) bindings[5];
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone selects both update blocks in executeBindings, covering the styling and
            // the adapter.
            mDirtyFlags = 0x4L;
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
            case BR.listViewModel:
                setListViewModel((AutoDetectedLocationList) variable);
                return true;
        }
        return false;
    }

    public void setListViewModel(AutoDetectedLocationList ListViewModel) {
        // Observes the model as field 0; its items list is registered separately in
        // executeBindings, since it can only be read once the model is known.
        updateRegistration(0, ListViewModel);
        this.mListViewModel = ListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listViewModel);
        super.requestRebind();
    }

    public AutoDetectedLocationList getListViewModel() {
        return mListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListViewModel((AutoDetectedLocationList) object, fieldId);
            case 1:
                // The items list arrives here as field 1 once executeBindings has registered it.
                return onChangeListViewModelItems((android.databinding.ObservableArrayList<AutoDetectedLocationViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListViewModel(AutoDetectedLocationList ListViewModel, int fieldId) {
        // Only a whole-object change is handled; any other property of the model is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelItems(android.databinding.ObservableArrayList<AutoDetectedLocationViewModel> ListViewModelItems, int fieldId) {
        // A whole-list change sets bit 0x2, which makes executeBindings hand the adapter the list
        // again.
        if (fieldId == BR._all) {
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
        // variables
        AutoDetectedLocationList listViewModel = mListViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding listViewModelItemView = null;
        android.databinding.ObservableArrayList<AutoDetectedLocationViewModel> listViewModelItems = null;

        // if dirty
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model both values stay null, so the adapter is set with a null item binding
            // and a null list.
            if (listViewModel != null) {
                // read listViewModel.itemView
                listViewModelItemView = listViewModel.getItemView();
                // read listViewModel.items
                listViewModelItems = listViewModel.items;
            }
            // Moves observation of field 1 from any previous items list to the current one; a null
            // list removes it.
            updateRegistration(1, listViewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh (0x4): divider drawable, linear layout manager, item
            // spacing read from an integer resource as the first margin argument with the rest
            // null, and the icon tint colour.
            BindAdapterMethods.setDivider(this.listContainer, getDrawableFromResource(this.listContainer, R.drawable.line_divider));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listContainer, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            int listContainerGetResourcesGetInteger = this.listContainer.getResources().getInteger(R.integer.recylerview_spacing);
            BindAdapterMethods.marginDivider(this.listContainer, listContainerGetResourcesGetInteger, null, null, null, null);
            BindAdapterMethods.setTintColor(this.navigationIcon, getColorFromResource(navigationIcon, R.color.icon_color));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any set bit in 0x7, so a change to the model or to its items passes the
            // adapter the current item binding and list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listContainer, listViewModelItemView, listViewModelItems, null, null, null);
        }
    }

    public static AutoDetectView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AutoDetectView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the auto_detect_fragment layout through DataBindingUtil with the given
        // component.
        return android.databinding.DataBindingUtil.<AutoDetectView>inflate(inflater, R.layout.auto_detect_fragment, root, attachToRoot, bindingComponent);
    }

    public static AutoDetectView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AutoDetectView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.auto_detect_fragment, null, false), bindingComponent);
    }

    public static AutoDetectView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AutoDetectView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged by the auto_detect_fragment layout is accepted; any other view
        // throws.
        if (!"layout/auto_detect_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AutoDetectView(bindingComponent, view);
    }
}
