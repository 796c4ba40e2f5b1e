/*
 * Binds a timeline screen, a FrameLayout holding a RecyclerView, to a TimeLinePresenter. The
 * setter and the observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and re-reads only the presenter values
 * whose bits are set. It then pushes them to the RecyclerView as a scroll listener, a margin
 * divider and an adapter over the list items. Observers occupy three slots: the presenter, its
 * listView and that list's items, and the last two are re-pointed on each pass that reads them.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.timeline.presenter.TimeLinePresenter;
import teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel;
import teldevik.com.tap.timeline.viewmodels.list.TimelineListView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TimelineView extends ViewDataBinding  {

    /**
     * No included layouts and no id-only views are handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final RecyclerView timelineRv;
    public final FrameLayout timeLineContainer;
    private TimeLinePresenter mTimelineModel;

    /**
     * Bits follow the mapping at the end of the class, with 0x10 meaning rebind everything; the
     * constructor's invalidateAll replaces this all-ones start value with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TimelineView(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observer slots, matching local field ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Locates the two tagged views in root: index 0 is the container and index 1 the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.timeLineContainer = (FrameLayout) bindings[0];
        this.timeLineContainer.setTag(null);
        this.timelineRv = (RecyclerView) bindings[1];
        this.timelineRv.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, which runs with a null presenter until setTimelineModel is
        // called: margin 0 and a null item list are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x10 is part of every mask tested in
                // executeBindings (0x1f, 0x19, 0x17, 0x11).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than timelineModel and changes nothing in that case.
        boolean variableSet = true;
        // timelineModel
        if (BR.timelineModel == variableId) {
            setTimelineModel((TimeLinePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimelineModel(TimeLinePresenter TimelineModel) {
        // Points observer slot 0 at the new presenter so its later property changes reach
        // onChangeTimelineModel.
        updateRegistration(0, TimelineModel);
        this.mTimelineModel = TimelineModel;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so a new presenter refreshes the scroll
            // listener, divider and adapter together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timelineModel);
        super.requestRebind();
    }

    public TimeLinePresenter getTimelineModel() {
        return mTimelineModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot: 0 is the presenter, 1 its listView and 2 that list's items;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTimelineModel((TimeLinePresenter) object, fieldId);
            case 1 :
                return onChangeTimelineModelListView((TimelineListView) object, fieldId);
            case 2 :
                return onChangeTimelineModelListViewItems((ObservableArrayList<TimelineViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change or a margin change marks work; any other presenter property
     * returns false and triggers no rebind.
     */
    private boolean onChangeTimelineModel(TimeLinePresenter TimelineModel, int fieldId) {
        // whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // margin
        else if (fieldId == BR.margin) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all on the listView sets 0x2, which leads to re-reading the listView and its items
     * and resetting the adapter.
     */
    private boolean onChangeTimelineModelListView(TimelineListView TimelineModelListView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * An items notification sets 0x4, which sends the list to setAdapter again on the next pass.
     */
    private boolean onChangeTimelineModelListViewItems(ObservableArrayList<TimelineViewModel> TimelineModelListViewItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change arriving mid-pass sets
        // fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int timelineModelMargin = 0;
        ObservableArrayList<TimelineViewModel> timelineModelListViewItems = null;
        ItemBinding timelineModelListViewItemView = null;
        java.lang.Integer timelineRvGetResourcesGetIntegerRecylerviewSpacing1 = null;
        int timelineRvGetResourcesGetIntegerRecylerviewSpacing = 0;
        TimeLinePresenter timelineModel = mTimelineModel;
        TimelineListView timelineModelListView = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a margin change sets only 0x8. 0x8 & 0x19 is nonzero, so margin and spacing
            // are re-read and marginDivider runs. 0x8 & 0x17 and 0x8 & 0x11 are both zero, so the
            // adapter and scroll listener are left as they are.
            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null presenter the margin stays 0, but the spacing resource is still
                    // read.
                    if (timelineModel != null) {
                        // read timelineModel.margin
                        timelineModelMargin = timelineModel.getMargin();
                    }


                    // read @integer/recylerview_spacing
                    timelineRvGetResourcesGetIntegerRecylerviewSpacing = timelineRv.getResources().getInteger(R.integer.recylerview_spacing);
                    // read java.lang.Integer.valueOf(@integer/recylerview_spacing)
                    timelineRvGetResourcesGetIntegerRecylerviewSpacing1 = timelineRvGetResourcesGetIntegerRecylerviewSpacing;
            }
            // 0x17 covers presenter, listView, items or a full rebind.
            if ((dirtyFlags & 0x17L) != 0) {


                    if (timelineModel != null) {
                        // read timelineModel.listView
                        timelineModelListView = timelineModel.listView;
                    }
                    // Re-points slot 1 at the listView just read, possibly null, so later changes
                    // to that list object are observed.
                    updateRegistration(1, timelineModelListView);


                    if (timelineModelListView != null) {
                        // read timelineModel.listView.items
                        timelineModelListViewItems = timelineModelListView.items;
                        // read timelineModel.listView.itemView
                        timelineModelListViewItemView = timelineModelListView.getItemView();
                    }
                    // Same for slot 2 and the items; when the listView is null, both items and the
                    // item binding stay null.
                    updateRegistration(2, timelineModelListViewItems);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Runs only when the presenter itself changed or on a full rebind, passing the
            // presenter even when it is null.
            BindAdapterMethods.setScrollListener(this.timelineRv, timelineModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the spacing from the recylerview_spacing integer resource, boxed, then the
            // margin twice with a null Integer before each, in the parameter order marginDivider
            // takes.
            BindAdapterMethods.marginDivider(this.timelineRv, timelineRvGetResourcesGetIntegerRecylerviewSpacing1, (Integer) null, timelineModelMargin, (Integer) null, timelineModelMargin);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Passes the item binding and items to the library adapter with no custom adapter,
            // item ids or view holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.timelineRv, timelineModelListViewItemView, timelineModelListViewItems, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }

    public static TimelineView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TimelineView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil for timeline_fragment; the cast
        // relies on that call producing this type.
        return (TimelineView) DataBindingUtil.inflate(inflater, R.layout.timeline_fragment, root, attachToRoot, bindingComponent);
    }

    public static TimelineView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TimelineView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.timeline_fragment, null, false), bindingComponent);
    }

    public static TimelineView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TimelineView bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match the timeline_fragment marker; a view from another layout, or one
        // with a null tag, throws RuntimeException.
        if (!"layout/timeline_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimelineView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): timelineModel
        flag 1 (0x2L): timelineModel.listView
        flag 2 (0x4L): timelineModel.listView.items
        flag 3 (0x8L): timelineModel.margin
        flag 4 (0x10L): null
    flag mapping end*/
}
