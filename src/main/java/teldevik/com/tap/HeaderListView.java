/*
 * Binds the header_list_view layout to a HeaderViewItem. The item's data supplies the title and
 * subtitle text, and its listViewModel supplies the items and item binding for the RecyclerView.
 * Setters and observer callbacks only set bits in mDirtyFlags under the instance lock and then
 * request a rebind. executeBindings later takes and clears those bits in one step and refreshes
 * only the views whose bits are set. Bit 4 is set only by invalidateAll, so the divider and the
 * linear layout manager are applied once per full invalidation. Instances come from the static
 * inflate and bind methods, which require the root view to carry the layout's tag.
 */
package teldevik.com.tap;

import android.view.View;

public class HeaderListView extends  android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the header view's id to slot 4 of the array that mapBindings fills. Slots 0 to 3 hold
     * the root, title, subtitle and list views, which the constructor reads and whose tags it then
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
    }
    // views
    public final android.widget.LinearLayout header;
    private final android.widget.RelativeLayout headerRoot;
    private final teldevik.com.tap.commons.Views.CustomFontTextView titleView;
    private final teldevik.com.tap.commons.Views.CustomFontTextView subtitleView;
    private final android.support.v7.widget.RecyclerView listView;
    // variables
    private teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem mRadioListModel;
    /**
     * Read once at the start of executeBindings, so a setHeaderItem call made during a pass takes
     * effect in the next pass.
     */
    private teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem mHeaderItem;

    /**
     * The 4 passed to super is the number of observed local field slots (0 to 3) that
     * onFieldChange dispatches on. The 5 is the size of the bindings array, covering slots 0 to 4.
     */
    public HeaderListView(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.header = (android.widget.LinearLayout) bindings[4];
        this.headerRoot = (android.widget.RelativeLayout) bindings[0];
        this.headerRoot.setTag(null);
        this.titleView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.listView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.listView.setTag(null);
        setRootTag(root);
        // Ends with invalidateAll so that the first pass runs every branch of executeBindings,
        // including the one-time divider and layout manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. Bit 4 alone reaches every branch
                // of executeBindings, because 0x10 falls inside each of the 0x1e, 0x18 and 0x10
                // masks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has been recorded and not yet taken by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.radioListModel == variableId) {
            setRadioListModel((teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem) variable);
        }
        else if (BR.headerItem == variableId) {
            setHeaderItem((teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: it registers no observer, sets no dirty bit and requests no
     * rebind.
     */
    public void setRadioListModel(teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem RadioListModel) {
        this.mRadioListModel = RadioListModel;
    }
    public teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem getRadioListModel() {
        return mRadioListModel;
    }
    /**
     * updateRegistration ties observer slot 3 to this item, so the item's own change notifications
     * arrive in onFieldChange as local field 3. Bit 0x8 then makes executeBindings reread the list
     * model and the titles, and requestRebind schedules that pass.
     */
    public void setHeaderItem(teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem HeaderItem) {
        updateRegistration(3, HeaderItem);
        this.mHeaderItem = HeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.headerItem);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem getHeaderItem() {
        return mHeaderItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRadioListModel((teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem) object, fieldId);
            case 1 :
                return onChangeHeaderItemListViewModelItems((android.databinding.ObservableArrayList<teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem>) object, fieldId);
            case 2 :
                return onChangeHeaderItemListViewModel((teldevik.com.tap.commons.Views.viewmodels.list.RadioListViewItem) object, fieldId);
            case 3 :
                return onChangeHeaderItem((teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to BR._all, meaning a change of the whole object, and
     * marks its own bit. A notification for a single property returns false and leaves the flags
     * alone.
     */
    private boolean onChangeRadioListModel(teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem RadioListModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in the 0x1e mask but not in 0x18, so executeBindings resets the adapter without
     * touching the title texts.
     */
    private boolean onChangeHeaderItemListViewModelItems(android.databinding.ObservableArrayList<teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem> HeaderItemListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 works the same way: executeBindings rereads the list model's items and item binding
     * and resets the adapter.
     */
    private boolean onChangeHeaderItemListViewModel(teldevik.com.tap.commons.Views.viewmodels.list.RadioListViewItem HeaderItemListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the same bit that setHeaderItem sets, so an in-place change of the item refreshes
     * the titles and the list just as replacing the item does.
     */
    private boolean onChangeHeaderItem(teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem HeaderItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside one lock, so a change marked while the pass runs
        // sets fresh bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem headerItem = mHeaderItem;

        // headerItem.listViewModel.items
        android.databinding.ObservableArrayList<teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem> headerItemListViewModelItems = null;
        // headerItem.listViewModel
        teldevik.com.tap.commons.Views.viewmodels.list.RadioListViewItem headerItemListViewModel = null;
        // headerItem.data.title2
        java.lang.String headerItemDataTitle2 = null;
        // headerItem.data.title1
        java.lang.String headerItemDataTitle1 = null;
        // headerItem.listViewModel.myItems
        me.tatarka.bindingcollectionadapter2.OnItemBind<teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem> headerItemListViewModelMyItems = null;
        // headerItem.data
        teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem.HeaderModel headerItemData = null;

        // Mask 0x1e covers bits 1 to 4. For example, an items change gives 0x2 & 0x1e = 0x2, so
        // the list model is reread and re-observed, while 0x2 & 0x18 = 0 skips the title reads.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (headerItem != null) {
                    // read headerItem.listViewModel
                    headerItemListViewModel = headerItem.listViewModel;
                }
                // Registration happens even when the value is null, so an item without a list
                // model stops observing the previous list model.
                updateRegistration(2, headerItemListViewModel);

                if (headerItemListViewModel != null) {
                    // read headerItem.listViewModel.items
                    headerItemListViewModelItems = headerItemListViewModel.items;
                    // read headerItem.listViewModel.myItems
                    headerItemListViewModelMyItems = headerItemListViewModel.getMyItems();
                }
                updateRegistration(1, headerItemListViewModelItems);
            // The titles are read only when headerItem itself changed (0x8) or everything was
            // invalidated (0x10). With a null item or null data, both titles stay null.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (headerItem != null) {
                        // read headerItem.data
                        headerItemData = headerItem.getData();
                    }

                    if (headerItemData != null) {
                        // read headerItem.data.title2
                        headerItemDataTitle2 = headerItemData.title2;
                        // read headerItem.data.title1
                        headerItemDataTitle1 = headerItemData.title1;
                    }
            }
        }
        // Uses the same 0x18 mask as the reads above, so a null title reaching setText here comes
        // from a null item or null data.
        if ((dirtyFlags & 0x18L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, headerItemDataTitle1);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, headerItemDataTitle2);
        }
        // Only bit 4 reaches this block, so the divider and the linear layout manager are set once
        // per invalidateAll, not on every header change.
        if ((dirtyFlags & 0x10L) != 0) {

                teldevik.com.tap.commons.util.BindAdapterMethods.setDivider(this.listView, getDrawableFromResource(listView, R.drawable.line_divider));
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                // Runs for any of bits 1 to 4. If the list model is null, both the item binding
                // source and the items passed here are null.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(headerItemListViewModelMyItems), headerItemListViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radioListModel
        flag 1 (0x2L): headerItem.listViewModel.items
        flag 2 (0x4L): headerItem.listViewModel
        flag 3 (0x8L): headerItem
        flag 4 (0x10L): null
    flag mapping end*/

    public static HeaderListView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default binding
        // component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderListView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which attaches the view to root
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<HeaderListView>inflate(inflater, R.layout.header_list_view, root, attachToRoot, bindingComponent);
    }
    public static HeaderListView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderListView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.header_list_view, null, false), bindingComponent);
    }
    public static HeaderListView bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeaderListView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag isn't this layout's root tag, throwing a RuntimeException
        // that names the tag it found.
        if (!"layout/header_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderListView(bindingComponent, view);
    }
}
