/*
 * Binds the content_gallery layout to a GalleryPresenter and fills its RecyclerView from the
 * presenter's list view model. A model setter or a change notification sets bits in mDirtyFlags
 * and schedules a rebind, and executeBindings later reads and clears those bits together. It then
 * walks presenter, listViewModel and items, moves its change listeners onto whatever objects it
 * finds, and hands the items and item layout to the RecyclerView adapter. The static inflate and
 * bind helpers create the instance, and bind first checks the root view's layout tag.
 */
package teldevik.com.tap.mydatabinding;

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
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.gallery.presenter.GalleryPresenter;
import teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel;
import teldevik.com.tap.gallery.viewmodels.list.GalleryListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class GalleryView extends ViewDataBinding {

    /**
     * Both tables stay null: the layout has no included layouts and no views looked up by id
     * alone, so mapBindings finds views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The root and the list have no ids, so they are kept private and reached only through
     * executeBindings.
     */
    private final RelativeLayout mboundView0;
    private final RecyclerView mboundView1;

    @Nullable
    private GalleryPresenter mGalleryModel;

    /**
     * Bits: 0x1 items list changed, 0x2 listViewModel changed, 0x4 presenter changed, 0x8 full
     * rebind. Starting at -1 sets every bit, so the binding reports pending work before its first
     * pass.
     */
    private long mDirtyFlags = -1;

    public GalleryView(DataBindingComponent bindingComponent, View root) {

        // The 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // The 2 is the slot count: index 0 is the root RelativeLayout and index 1 is the
        // RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((RecyclerView) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 with just 0x8, so the first pass also does the one-time
        // grid setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because 0x8 passes every test in
            // executeBindings.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(final int variableId, final Object variable) {

        boolean variableSet = true;
        // Any other id is reported as not set, and nothing changes.
        if (BR.galleryModel == variableId) {
            setGalleryModel((GalleryPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGalleryModel(@Nullable final GalleryPresenter GalleryModel) {

        // Slot 2 moves the listener from the previous presenter to the new one. A null argument
        // only drops the old listener.
        updateRegistration(2, GalleryModel);
        this.mGalleryModel = GalleryModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.galleryModel);
        super.requestRebind();
    }

    @Nullable
    public GalleryPresenter getGalleryModel() {

        return mGalleryModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // The slot numbers are the ones passed to updateRegistration: 0 for items, 1 for
        // listViewModel, 2 for the presenter. Any other slot causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeGalleryModelListViewModelItems((ObservableArrayList<GalleryViewModel>) object, fieldId);
            case 1:
                return onChangeGalleryModelListViewModel((GalleryListViewModel) object, fieldId);
            case 2:
                return onChangeGalleryModel((GalleryPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGalleryModelListViewModelItems(ObservableArrayList<GalleryViewModel> galleryModelListViewModelItems, int fieldId) {

        switch (fieldId) {

            // Only a whole-object notification (BR._all) marks the bit and returns true. A
            // notification for a single property id returns false and schedules nothing.
            case BR._all: {

                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGalleryModelListViewModel(GalleryListViewModel GalleryModelListViewModel, int fieldId) {

        switch (fieldId) {

            case BR._all: {

                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGalleryModel(GalleryPresenter GalleryModel, int fieldId) {

        switch (fieldId) {

            case BR._all: {

                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A change that arrives during the
            // pass then sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalleryPresenter galleryModel = mGalleryModel;

        ObservableArrayList galleryModelListViewModelItems = null;
        ItemBinding galleryModelListViewModelItemView = null;
        GalleryListViewModel galleryModelListViewModel = null;

        // 0xf covers all four bits, so any change re-reads the whole presenter, listViewModel and
        // items chain.
        if ((dirtyFlags & 0xfL) != 0) {


            if (galleryModel != null) {
                // read GalleryModel.listViewModel
                galleryModelListViewModel = galleryModel.listViewModel;
            }
            // If the presenter is null, listViewModel stays null, so registering it only releases
            // the old listener. The same holds for items in slot 0 below.
            updateRegistration(1, galleryModelListViewModel);


            if (galleryModelListViewModel != null) {
                // read GalleryModel.listViewModel.items
                galleryModelListViewModelItems = galleryModelListViewModel.items;
                // read GalleryModel.listViewModel.itemView
                galleryModelListViewModelItemView = galleryModelListViewModel.getItemView();
            }
            updateRegistration(0, galleryModelListViewModelItems);
        }
        // one-time setup of the grid layout and spacing on a full rebind
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when bit 0x8 is set. A new presenter (0x4) alone leaves the two-column
            // grid and divider in place.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.grid(2));
            // Spacing comes from an integer resource; the four other divider arguments are passed
            // as null.
            BindAdapterMethods.marginDividerGrid(this.mboundView1, this.mboundView1.getResources().getInteger(R.integer.recylerview_spacing), (Integer) null, (Integer) null, (Integer) null, (Integer) null);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // For example, if setGalleryModel sets 0x4, then 0x4 & 0xf is nonzero and the adapter
            // gets the newly read item layout and items. With no presenter, both are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, galleryModelListViewModelItemView, galleryModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @NonNull
    public static GalleryView inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryView inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @NonNull final DataBindingComponent bindingComponent) {

        return DataBindingUtil.<GalleryView>inflate(inflater, R.layout.content_gallery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GalleryView inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryView inflate(@NonNull final LayoutInflater inflater, @NonNull final DataBindingComponent bindingComponent) {

        // Inflates with no parent and no attachment, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.content_gallery, null, false), bindingComponent);
    }

    @NonNull
    public static GalleryView bind(@NonNull final View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryView bind(@NonNull final View view, @NonNull final DataBindingComponent bindingComponent) {

        // The root must carry this layout tag. Any other view, including one with no tag, makes
        // bind throw instead of returning a binding.
        if (!"layout/content_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryView(bindingComponent, view);
    }
}
