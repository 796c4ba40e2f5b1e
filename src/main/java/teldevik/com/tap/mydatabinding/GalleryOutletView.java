/*
 * Binds the outlet gallery layout's RecyclerView to a GalleryOutletPresenter, filling it from the
 * presenter's listViewModel items with the item binding that listViewModel provides. Listener
 * slots are numbered in reverse of reading order: 2 is the presenter, 1 its listViewModel and 0
 * the items list. Slots 1 and 0 are re-pointed whenever executeBindings re-reads the chain.
 * Setters and callbacks only set dirty bits and request a rebind. executeBindings rebuilds the
 * adapter on any bit and applies the linear layout manager and spacing decoration only on full
 * invalidation.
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
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.gallery.presenter.GalleryOutletPresenter;
import teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel;
import teldevik.com.tap.gallery.viewmodels.list.GalleryOutletListViewModel;

public class GalleryOutletView extends ViewDataBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final RelativeLayout rootLayout;
    private final RecyclerView recyclerView;
    private GalleryOutletPresenter mGalleryModel;
    /**
     * Dirty bits follow the slot numbers: 0x1 is the items list, 0x2 the listViewModel and 0x4 the
     * presenter, plus 0x8 for full invalidation. Starting at -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public GalleryOutletView(DataBindingComponent bindingComponent, View root) {
        // Reserves three listener slots; mapBindings finds both views, the root and the
        // RecyclerView, by binding tag because sViewsWithIds is null.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.galleryModel == variableId) {
            setGalleryModel((GalleryOutletPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGalleryModel(GalleryOutletPresenter GalleryModel) {
        // The presenter uses slot 2 and bit 0x4, matching case 2 in onFieldChange.
        updateRegistration(2, GalleryModel);
        this.mGalleryModel = GalleryModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.galleryModel);
        super.requestRebind();
    }

    public GalleryOutletPresenter getGalleryModel() {
        return mGalleryModel;
    }

    /**
     * Each handler sets its bit only for BR._all and returns false otherwise, so a change to a
     * single named property triggers no rebind here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGalleryModelListViewModelItems((ObservableArrayList<teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel>) object, fieldId);
            case 1:
                return onChangeGalleryModelListViewModel((GalleryOutletListViewModel) object, fieldId);
            case 2:
                return onChangeGalleryModel((GalleryOutletPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGalleryModelListViewModelItems(
        ObservableArrayList<teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel> GalleryModelListViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGalleryModelListViewModel(
        GalleryOutletListViewModel GalleryModelListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGalleryModel(
        GalleryOutletPresenter GalleryModel, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copying and clearing the flags under the lock keeps bits raised during the update for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<GalleryOutletViewModel> galleryModelListViewModelItemView = null;
        ObservableArrayList<GalleryOutletViewModel> galleryModelListViewModelItems = null;
        teldevik.com.tap.gallery.viewmodels.list.GalleryOutletListViewModel galleryModelListViewModel = null;
        teldevik.com.tap.gallery.presenter.GalleryOutletPresenter galleryModel = mGalleryModel;

        // Any dirty bit (mask 0xf) re-reads the whole chain. A null presenter or listViewModel
        // leaves the items and item binding null, and they go to the adapter that way.
        if ((dirtyFlags & 0xfL) != 0) {



                if (galleryModel != null) {
                    // read galleryModel.listViewModel
                    galleryModelListViewModel = galleryModel.listViewModel;
                }
                // Keeps slot 1 on whichever listViewModel the current presenter holds, so
                // replacing the presenter also moves the nested listener.
                updateRegistration(1, galleryModelListViewModel);


                if (galleryModelListViewModel != null) {
                    // read galleryModel.listViewModel.items
                    galleryModelListViewModelItems = galleryModelListViewModel.items;
                    // read galleryModel.listViewModel.itemView
                    galleryModelListViewModelItemView = galleryModelListViewModel.getItemView();
                }

            // Slot 0 follows the items list read just above, so its notifications go to
            // onChangeGalleryModelListViewModelItems.
            updateRegistration(0, galleryModelListViewModelItems);
        }
        // Bit 0x8 comes only from invalidateAll, so this setup runs at construction and on
        // explicit invalidation, not on model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
                // The spacing comes from the recylerview_spacing integer resource; the four null
                // margins are passed to marginDivider unchanged.
                int spacing = this.recyclerView.getResources().getInteger(R.integer.recylerview_spacing);
                java.lang.Integer noMargin = null;

            BindAdapterMethods.marginDivider(this.recyclerView, spacing, noMargin, noMargin, noMargin, noMargin);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Hands the current item binding and items to the collection adapter library whenever
            // any bit was set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, galleryModelListViewModelItemView, galleryModelListViewModelItems, null, null, null);
        }
    }

    public static GalleryOutletView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryOutletView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GalleryOutletView) DataBindingUtil.inflate(inflater, R.layout.content_outlet_gallery, root, attachToRoot, bindingComponent);
    }
    public static GalleryOutletView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryOutletView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.content_outlet_gallery, null, false), bindingComponent);
    }
    public static GalleryOutletView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryOutletView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for content_outlet_gallery is accepted. Anything else, including an
        // untagged view, raises a RuntimeException that shows the tag it found.
        if (!"layout/content_outlet_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryOutletView(bindingComponent, view);
    }



}
