/*
 * Binds the bring-change layout to a RequestChangePresenter: the title text, a footer click that
 * calls the presenter's onSkip, and a RecyclerView fed from the presenter's list view model. Three
 * objects are observed: the presenter as local field 0, the list's items as 1 and the list view
 * model as 2. The presenter is registered by its setter; the other two are registered again during
 * each binding pass that touches the list, so a replaced list view model or items list is
 * followed. Each change notification ORs one bit into mDirtyFlags, and executeBindings reads the
 * bits to update only the views that depend on them. The static inflate and bind methods build
 * instances, and bind checks the root view's layout tag.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.orderonline.presentor.RequestChangePresenter;
import teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.BringChangeListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class BringChangeView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView bringChangeRv;
    public final CustomImageView btnClose;
    public final CustomFontTextView footer;
    public final CustomFontTextView title;
    private RequestChangePresenter mRequestChangeModel;
    /**
     * Cached footer listener, created on first use and reused; each pass only points it at the
     * current presenter.
     */
    private OnClickListenerImpl mRequestChangeModelOnSkipListener;
    private final RelativeLayout root;
    /**
     * Bits: 1 presenter, 2 items list, 4 list view model, 8 title, 16 full rebind; the
     * constructor's invalidateAll sets the value to 16.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The close button has an id but no binding tag, so it is looked up by id into slot 4; no
        // pass writes to it and its tag is not cleared.
        sViewsWithIds.put(R.id.btn_close, 4);
    }

    public BringChangeView(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Five views are collected: root 0, title 1, list 2, footer 3, close button 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bringChangeRv = (RecyclerView) bindings[2];
        this.bringChangeRv.setTag((Object) null);
        this.btnClose = (CustomImageView) bindings[4];
        this.footer = (CustomFontTextView) bindings[3];
        this.footer.setTag((Object) null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag((Object) null);
        this.title = (CustomFontTextView) bindings[1];
        this.title.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask used in executeBindings, so this one value refreshes all
            // views: the layout manager, adapter, footer listener and title.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.requestChangeModel == variableId) {
            setRequestChangeModel((RequestChangePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRequestChangeModel(RequestChangePresenter RequestChangeModel) {
        // Observes the presenter under local field 0, so its title and whole-object notifications
        // reach onChangeRequestChangeModel.
        updateRegistration(0, RequestChangeModel);
        this.mRequestChangeModel = RequestChangeModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.requestChangeModel);
        super.requestRebind();
    }

    public RequestChangePresenter getRequestChangeModel() {
        return this.mRequestChangeModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRequestChangeModel((RequestChangePresenter) object, fieldId);
            case 1:
                // The cast is unchecked; field 1 is only ever registered with the list view
                // model's items in executeBindings.
                return onChangeRequestChangeModelListViewModelItems((ObservableArrayList<BringChangeItemViewModel>) object, fieldId);
            case 2:
                return onChangeRequestChangeModelListViewModel((BringChangeListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRequestChangeModel(RequestChangePresenter object, int fieldId) {
        // A whole-object change sets bit 1, which is part of every mask, while a title change sets
        // only bit 8.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId != BR.title) {
            return false;
        } else {
            synchronized (this) {
                // Worked case: flags 8 give 25 & 8 = 8, so the title is reloaded, while 23 & 8 and
                // 17 & 8 are 0, so the adapter and footer stay untouched.
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    private boolean onChangeRequestChangeModelListViewModelItems(ObservableArrayList<BringChangeItemViewModel> object, int fieldId) {
        // Only the whole-object id marks the items dirty; bit 2 then makes the adapter be set
        // again.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeRequestChangeModelListViewModel(BringChangeListViewModel object, int fieldId) {
        // Bit 4 covers a replaced or changed list view model and leads to it being read and
        // registered again.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    protected void executeBindings() {
        ObservableArrayList bringChangeListViewModelItems = null;
        ItemBinding bringChangeListViewModelItemView = null;
        long dirtyFlags;
        String requestChangeModelTitle = null;
        OnClickListenerImpl requestChangeModelOnSkipListenerAndRequestChangeModel = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Bits are read and cleared in one locked step so that a change arriving during the
            // pass is kept for the next one.
            this.mDirtyFlags = 0;
        }
        RequestChangePresenter requestChangeModel = this.mRequestChangeModel;
        // Mask 31 is every bit; it only guards the work of reading values from the presenter.
        if ((31 & dirtyFlags) != 0) {
            // Mask 17 is the presenter bit or the full-rebind bit; with a null presenter the
            // listener variable stays null.
            if ((17 & dirtyFlags) != 0 && requestChangeModel != null) {
                if (this.mRequestChangeModelOnSkipListener == null) {
                    requestChangeModelOnSkipListenerAndRequestChangeModel = new OnClickListenerImpl();
                    this.mRequestChangeModelOnSkipListener = requestChangeModelOnSkipListenerAndRequestChangeModel;
                } else {
                    requestChangeModelOnSkipListenerAndRequestChangeModel = this.mRequestChangeModelOnSkipListener;
                }
                // setValue returns null for a null presenter, so the footer's click listener would
                // then be cleared.
                requestChangeModelOnSkipListenerAndRequestChangeModel = requestChangeModelOnSkipListenerAndRequestChangeModel.setValue(requestChangeModel);
            }
            if ((25 & dirtyFlags) == 0 || requestChangeModel == null) {
                requestChangeModelTitle = null;
            } else {
                requestChangeModelTitle = requestChangeModel.getTitle();
            }
            // Mask 23 covers presenter, items, list view model and full rebind, everything the
            // adapter depends on.
            if ((dirtyFlags & 23) != 0) {
                BringChangeListViewModel requestChangeModelListViewModel;
                if (requestChangeModel != null) {
                    requestChangeModelListViewModel = requestChangeModel.listViewModel;
                } else {
                    requestChangeModelListViewModel = null;
                }
                // Re-registering field 2 on every such pass moves observation onto a new list view
                // model; a null presenter registers null.
                updateRegistration(2, requestChangeModelListViewModel);
                if (requestChangeModelListViewModel != null) {
                    bringChangeListViewModelItems = requestChangeModelListViewModel.items;
                    bringChangeListViewModelItemView = requestChangeModelListViewModel.getItemView();
                }
                // Registers the current items, or null when there is no list view model, so item
                // changes set bit 2.
                updateRegistration(1, bringChangeListViewModelItems);
            }
        }
        if ((dirtyFlags & 16) != 0) {
            // A linear layout manager is set only on a full rebind, because nothing in the
            // presenter changes it.
            BindingRecyclerViewAdapters.setLayoutManager(this.bringChangeRv, LayoutManagers.linear());
        }
        if ((23 & dirtyFlags) != 0) {
            // Passes the item binding and items, possibly both null, with no custom adapter, item
            // ids or view-holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.bringChangeRv, bringChangeListViewModelItemView, bringChangeListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((17 & dirtyFlags) != 0) {
            this.footer.setOnClickListener(requestChangeModelOnSkipListenerAndRequestChangeModel);
        }
        if ((25 & dirtyFlags) != 0) {
            // Sets the title text, which is null when there is no presenter.
            TextViewBindingAdapter.setText(this.title, requestChangeModelTitle);
        }
    }

    public static BringChangeView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BringChangeView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BringChangeView) DataBindingUtil.inflate(inflater, R.layout.bring_change, root, attachToRoot, bindingComponent);
    }

    public static BringChangeView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BringChangeView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bring_change, (ViewGroup) null, false), bindingComponent);
    }

    public static BringChangeView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BringChangeView bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for this layout makes bind throw, with the tag found in the message.
        if ("layout/bring_change_0".equals(view.getTag())) {
            return new BringChangeView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reusable click listener that forwards to the presenter's onSkip.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RequestChangePresenter value;

        public OnClickListenerImpl setValue(RequestChangePresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the view's listener
            // instead of installing one that has nothing to call.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // Uses the presenter stored by the last setValue that returned this instance.
            this.value.onSkip(view);
        }
    }
}
