/*
 * Binds a layout holding a RecyclerView to a StoreLocatorPresenter, so the list shows the items,
 * item binding, adapter and factory from the presenter's listViewModel. Setters and observer
 * callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, walks presenter → listViewModel → items, and
 * hands the results to the RecyclerView adapter binding. The linear layout manager and divider
 * spacing are applied only on a full invalidate, which the constructor triggers. The static
 * inflate and bind methods create instances, and bind rejects views whose tag doesn't match this
 * layout.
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
import android.widget.FrameLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;
import teldevik.com.tap.storelocator.presentor.StoreLocatorPresenter;
import teldevik.com.tap.storelocator.viewmodels.StoreLocatorListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class StoreLocatorView extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the view with the search container id at slot 2 of the array that mapBindings
        // returns. The root and the RecyclerView fill slots 0 and 1.
        sViewsWithIds.put(R.id.search_container_layout, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final RecyclerView mboundView1;

    @NonNull
    public final FrameLayout searchContainerLayout;


    private StoreLocatorPresenter mContentStoreModel;

    /**
     * Bits: 0x1 items list changed, 0x2 presenter set or changed, 0x4 listViewModel changed, 0x8
     * full invalidate. The initial -1 sets every bit, but the constructor's invalidateAll replaces
     * it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public StoreLocatorView(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable local fields used with updateRegistration: 0 the items
        // list, 1 the presenter, 2 the listViewModel.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag once the view has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.searchContainerLayout = (FrameLayout) bindings[2];
        setRootTag(root);
        // Forces a first pass, so the layout manager, the divider and an adapter with null data
        // are applied even before a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask tested in executeBindings includes 0x8,
            // so that bit alone reruns every step.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count; it contains no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can try another binding.
        if (BR.contentStoreModel == variableId) {
            setContentStoreModel((StoreLocatorPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContentStoreModel(@Nullable StoreLocatorPresenter ContentStoreModel) {
        // Moves the observer for local field 1 onto the new presenter, so its notifications reach
        // onFieldChange case 1.
        updateRegistration(1, ContentStoreModel);
        this.mContentStoreModel = ContentStoreModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentStoreModel);
        // Only schedules executeBindings; the views are not touched inside this setter.
        super.requestRebind();
    }

    @Nullable
    public StoreLocatorPresenter getContentStoreModel() {
        return mContentStoreModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. A true result marks this binding for
        // rebinding, and false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeContentStoreModelListViewModelItems((ObservableArrayList<OutletViewModel>) object, fieldId);
            case 1:
                return onChangeContentStoreModel((StoreLocatorPresenter) object, fieldId);
            case 2:
                return onChangeContentStoreModelListViewModel((StoreLocatorListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentStoreModelListViewModelItems(ObservableArrayList<OutletViewModel> ContentStoreModelListViewModelItems, int fieldId) {
        // Only a BR._all notification sets a bit; any other fieldId returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentStoreModel(StoreLocatorPresenter ContentStoreModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentStoreModelListViewModel(StoreLocatorListViewModel ContentStoreModelListViewModel, int fieldId) {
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
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives while binding
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreLocatorPresenter ContentStoreModel = mContentStoreModel;

        StoreLocatorListViewModel ContentStoreModelListViewModel = null;
        ObservableArrayList<OutletViewModel> ContentStoreModelListViewModelItems = null;
        ItemBinding<OutletViewModel> ContentStoreModelListViewModelItemView = null;
        BindingRecyclerViewAdapter ContentStoreModelListViewModelAdapter = null;
        BindingRecyclerViewAdapter.ViewHolderFactory ContentStoreModelListViewModelFactory = null;

        // 0xf covers all four bits, so any change at any level rereads the whole chain from the
        // presenter down.
        if ((dirtyFlags & 0xfL) != 0) {


                if (ContentStoreModel != null) {
                    // read contentStoreModel.listViewModel
                    ContentStoreModelListViewModel = ContentStoreModel.listViewModel;
                }
                // Re-registers field 2 on the current listViewModel, or on nothing when the
                // presenter is null, so replacing it moves the observer to the new object.
                updateRegistration(2, ContentStoreModelListViewModel);


                if (ContentStoreModelListViewModel != null) {
                    // read contentStoreModel.listViewModel.items
                    ContentStoreModelListViewModelItems = ContentStoreModelListViewModel.items;
                    // read contentStoreModel.listViewModel.itemView
                    ContentStoreModelListViewModelItemView = ContentStoreModelListViewModel.getItemView();
                    // read contentStoreModel.listViewModel.adapter
                    ContentStoreModelListViewModelAdapter = ContentStoreModelListViewModel.getAdapter();
                    // read contentStoreModel.listViewModel.factory
                    ContentStoreModelListViewModelFactory = ContentStoreModelListViewModel.getFactory();
                }
                // Also re-registers field 0 on the current items list. With no listViewModel, all
                // five values stay null.
                updateRegistration(0, ContentStoreModelListViewModelItems);



        }
        // Only the 0x8 bit redoes the layout manager and the divider, whose spacing comes from an
        // integer resource; model changes never reapply them.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
            BindAdapterMethods.marginDivider(this.mboundView1, this.mboundView1.getResources().getInteger(R.integer.recylerview_spacing), null, null, null, null);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Passes the values exactly as read, which includes nulls when no presenter or
            // listViewModel is set.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, ContentStoreModelListViewModelItemView, ContentStoreModelListViewModelItems, ContentStoreModelListViewModelAdapter, null, ContentStoreModelListViewModelFactory);
        }
    }


    @NonNull
    public static StoreLocatorView inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreLocatorView inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates content_store_locator into root and returns its binding cast to
        // this type.
        return DataBindingUtil.<StoreLocatorView>inflate(inflater, R.layout.content_store_locator, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StoreLocatorView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreLocatorView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the detached root view.
        return bind(inflater.inflate(R.layout.content_store_locator, null, false), bindingComponent);
    }

    @NonNull
    public static StoreLocatorView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreLocatorView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for variant 0 of content_store_locator; any other tag,
        // including null, throws with the tag that was found.
        if (!"layout/content_store_locator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreLocatorView(bindingComponent, view);
    }
}
