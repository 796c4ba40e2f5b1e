/*
 * Binds the choose-address screen to a ChooseAddressPresenter. Two RecyclerViews show the items of
 * the presenter's listViewModel and listViewModelOthers. A heading appears over the second list, a
 * Next button forwards clicks to the presenter, and an included error layout shows an
 * empty-address message. Change notifications from the presenter, both list view models and both
 * item lists each set their own bit in mDirtyFlags through onFieldChange. executeBindings reads
 * those bits, moves its observers to whatever objects the presenter now holds and derives the
 * heading and error visibility from the loading state and list sizes. It then pushes only the
 * affected values into the views and finally runs the included binding.
 */
package teldevik.com.tap.mydatabinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.ChooseAddressPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.AddressListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ChooseAddressFragmentView extends ViewDataBinding  {

    /**
     * Seven binding slots; slot 1, the FrameLayout, contains the included error_layout, whose
     * binding is slot 6.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final RecyclerView chooseAddressRv;
    /**
     * Binding slot 4; shows the items of listViewModelOthers.
     */
    public final RecyclerView container2;
    /**
     * Shown only while the presenter is not loading and the other-addresses list has items.
     */
    public final CustomFontTextView heading;
    /**
     * Hidden when the presenter's isShowMyAddresses is true; a click calls the presenter's Next.
     */
    public final CustomFontButton next;
    // variables
    private ChooseAddressPresenter mChooseAddressModel;
    // values
    private final RelativeLayout mboundView0;
    private final FrameLayout mboundView1;
    /**
     * Child binding for the included error layout; its invalidation, pending state, lifecycle
     * owner and execution follow this binding's.
     */
    private final CustomErrorView mboundView11;
    // listeners
    private OnClickListenerImpl mChooseAddressModelNextAndroidViewViewOnClickListener;

    /**
     * Bits 0x1 to 0x20 record which observed source changed (see onFieldChange) and 0x40 a full
     * rebind; executeBindings adds the higher bits 0x80 to 0x1000 only to its local copy, never to
     * this field.
     */
    private long mDirtyFlags = -1L;
    static {
        // Tells mapBindings that the view in slot 1 includes error_layout, whose root becomes slot
        // 6.
        sIncludes.setIncludes(1, 
            new String[] {"error_layout"},
            new int[] {6},
            new int[] {R.layout.error_layout});
    }

    public ChooseAddressFragmentView(DataBindingComponent bindingComponent, View root) {
        // Five local field ids, 0 to 4, are observed.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chooseAddressRv = (RecyclerView) bindings[2];
        this.chooseAddressRv.setTag(null);
        this.container2 = (RecyclerView) bindings[4];
        this.container2.setTag(null);
        this.heading = (CustomFontTextView) bindings[3];
        this.heading.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (CustomErrorView) bindings[6];
        // Registers the child binding so it is executed and tracked together with this one.
        setContainedBinding(this.mboundView11);
        this.next = (CustomFontButton) bindings[5];
        this.next.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone passes every mask test in executeBindings (0x4d, 0x48, 0x5a, 0x6d,
                // 0x7f), so the whole screen is refreshed, including the one-time setup block.
                mDirtyFlags = 0x40L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included error view also counts.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.chooseAddressModel == variableId) {
            setChooseAddressModel((ChooseAddressPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChooseAddressModel(ChooseAddressPresenter ChooseAddressModel) {
        // Local id 3 watches the presenter; a change to its loading property maps to bit 0x20.
        updateRegistration(3, ChooseAddressModel);
        this.mChooseAddressModel = ChooseAddressModel;
        synchronized(this) {
            // 0x8 is in every mask except the 0x40-only setup block, so all views derived from the
            // presenter are recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.chooseAddressModel);
        super.requestRebind();
    }
    public ChooseAddressPresenter getChooseAddressModel() {
        return mChooseAddressModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the included binding.
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to sources: 0 the others list model, 1 the main list model, 2 the others
        // items, 3 the presenter, 4 the main items.
        switch (localFieldId) {
            case 0 :
                return onChangeChooseAddressModelListViewModelOthers((teldevik.com.tap.orderonline.viewmodels.list.AddressListViewModel) object, fieldId);
            case 1 :
                return onChangeChooseAddressModelListViewModel((teldevik.com.tap.orderonline.viewmodels.list.AddressListViewModel) object, fieldId);
            case 2 :
                return onChangeChooseAddressModelListViewModelOthersItems((android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel>) object, fieldId);
            case 3 :
                return onChangeChooseAddressModel((ChooseAddressPresenter) object, fieldId);
            case 4 :
                return onChangeChooseAddressModelListViewModelItems((android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChooseAddressModelListViewModelOthers(AddressListViewModel ChooseAddressModelListViewModelOthers, int fieldId) {
        // For the list models and item lists only a full-object change counts; any other field id
        // returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseAddressModelListViewModel(AddressListViewModel ChooseAddressModelListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseAddressModelListViewModelOthersItems(ObservableArrayList<AddressViewModel> ChooseAddressModelListViewModelOthersItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseAddressModel(ChooseAddressPresenter ChooseAddressModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseAddressModelListViewModelItems(ObservableArrayList<AddressViewModel> ChooseAddressModelListViewModelItems, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // localize variables for thread safety
            // chooseAddressModel
            ChooseAddressPresenter chooseAddressModel = mChooseAddressModel;
            // chooseAddressModel.listViewModelOthers
            AddressListViewModel chooseAddressModelListViewModelOthers = null;
            // chooseAddressModel.listViewModelOthers.items
            ObservableArrayList chooseAddressModelListViewModelOthersItems = null;
            // chooseAddressModel.listViewModelOthers.itemView
            ItemBinding chooseAddressModelListViewModelOthersItemView = null;
            // chooseAddressModel.listViewModel
            AddressListViewModel chooseAddressModelListViewModel = null;
            // chooseAddressModel.listViewModel.items
            ObservableArrayList chooseAddressModelListViewModelItems = null;
            // chooseAddressModel.listViewModel.itemView
            ItemBinding chooseAddressModelListViewModelItemView = null;
            // !chooseAddressModel.isShowMyAddresses
            boolean chooseAddressModelIsShowMyAddressesNot = false;
            // !chooseAddressModel.isLoading()
            boolean chooseAddressModelIsLoadingNot = false;
            // chooseAddressModel.listViewModelOthers.items.size == 0
            boolean chooseAddressModelListViewModelOthersItemsEmpty = false;
            // heading is shown while not loading and other addresses exist
            boolean showHeading = false;
            // error is shown while not loading and both address lists are empty
            boolean showError = false;
            // callback = (chooseAddressModel==null) ? null : (chooseAddressModel.next(android.view.View))
            android.view.View.OnClickListener chooseAddressModelNextAndroidViewView = null;

            // Derivation runs when any of the seven source bits is set.
            if ((dirtyFlags & 0x7fL) != 0) {
                // 0x4d covers the others list model, its items, the presenter and a full rebind;
                // this block reads the second list's items and item binding and moves the
                // observers for ids 0 and 2 to the current objects.
                if ((dirtyFlags & 0x4dL) != 0) {
                    // chooseAddressModel.listViewModelOthers
                    chooseAddressModelListViewModelOthers = (chooseAddressModel != null) ? (chooseAddressModel.listViewModelOthers) : (null);
                    updateRegistration(0, chooseAddressModelListViewModelOthers);
                    if (chooseAddressModelListViewModelOthers != null) {
                        chooseAddressModelListViewModelOthersItems = chooseAddressModelListViewModelOthers.items;
                        chooseAddressModelListViewModelOthersItemView = chooseAddressModelListViewModelOthers.getItemView();
                    }
                    // When the others model is absent, null is registered, which drops the
                    // observer on the old item list.
                    updateRegistration(2, chooseAddressModelListViewModelOthersItems);
                }
                // 0x48, a presenter change or full rebind, recomputes the button's visibility and
                // its click listener.
                if ((dirtyFlags & 0x48L) != 0) {
                    // chooseAddressModel.isShowMyAddresses
                    boolean chooseAddressModelIsShowMyAddresses = false;
                    if (chooseAddressModel != null) {
                        chooseAddressModelIsShowMyAddresses = chooseAddressModel.isShowMyAddresses;
                        // read chooseAddressModel.next(android.view.View)
                        chooseAddressModelNextAndroidViewView = (((mChooseAddressModelNextAndroidViewViewOnClickListener == null) ? (mChooseAddressModelNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mChooseAddressModelNextAndroidViewViewOnClickListener).setValue(chooseAddressModel));
                    }
                    // With a null presenter, isShowMyAddresses stays false, so Next is shown with
                    // no listener.
                    chooseAddressModelIsShowMyAddressesNot = !chooseAddressModelIsShowMyAddresses;
                }
                // 0x5a does for the main list, under ids 1 and 4, what 0x4d does for the others
                // list.
                if ((dirtyFlags & 0x5aL) != 0) {
                    // chooseAddressModel.listViewModel
                    chooseAddressModelListViewModel = (chooseAddressModel != null) ? (chooseAddressModel.listViewModel) : (null);
                    updateRegistration(1, chooseAddressModelListViewModel);
                    if (chooseAddressModelListViewModel != null) {
                        chooseAddressModelListViewModelItemView = chooseAddressModelListViewModel.getItemView();
                        chooseAddressModelListViewModelItems = chooseAddressModelListViewModel.items;
                    }
                    updateRegistration(4, chooseAddressModelListViewModelItems);
                }
                // !chooseAddressModel.isLoading()
                chooseAddressModelIsLoadingNot = (chooseAddressModel != null) ? (!chooseAddressModel.isLoading()) : (true);
                // Splits the error path on loading: 0x100 when not loading, 0x80 when loading;
                // these bits exist only in the local copy and steer the blocks below.
                if ((dirtyFlags & 0x7fL) != 0) {
                    if (chooseAddressModelIsLoadingNot) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Makes the same split for the heading path with 0x1000 and 0x800, but only when a
                // heading input (0x6d) changed.
                if ((dirtyFlags & 0x6dL) != 0) {
                    if (chooseAddressModelIsLoadingNot) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            // Runs when not loading on either path; the others list is read again because the 0x4d
            // block may have been skipped, e.g. when only the main items changed (0x10) the error
            // still needs the others' size.
            if ((dirtyFlags & 0x1100L) != 0) {
                if (chooseAddressModel != null) {
                    chooseAddressModelListViewModelOthers = chooseAddressModel.listViewModelOthers;
                }
                updateRegistration(0, chooseAddressModelListViewModelOthers);
                if (chooseAddressModelListViewModelOthers != null) {
                    chooseAddressModelListViewModelOthersItems = chooseAddressModelListViewModelOthers.items;
                }
                updateRegistration(2, chooseAddressModelListViewModelOthersItems);
                // chooseAddressModel.listViewModelOthers.items.size
                int chooseAddressModelListViewModelOthersItemsSize = (chooseAddressModelListViewModelOthersItems != null) ? (chooseAddressModelListViewModelOthersItems.size()) : (0);
                // On the error path, records whether the others list is empty: 0x400 when empty,
                // 0x200 when not.
                if ((dirtyFlags & 0x100L) != 0) {
                    chooseAddressModelListViewModelOthersItemsEmpty = chooseAddressModelListViewModelOthersItemsSize == 0;
                    if (chooseAddressModelListViewModelOthersItemsEmpty) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Example: not loading, two other addresses and a full rebind set 0x100 and
                // 0x1000, the size 2 is non-zero, so the heading is shown.
                showHeading = ((dirtyFlags & 0x1000L) != 0) && (chooseAddressModelListViewModelOthersItemsSize != 0);
            }
            // The heading is forced hidden while loading or when no heading input changed.
            if ((dirtyFlags & 0x6dL) == 0 || !chooseAddressModelIsLoadingNot) {
                showHeading = false;
            }
            // Only when the others list is empty is the main list checked; it is reread in case
            // the 0x5a block was skipped, e.g. when only the others items changed (0x4).
            if ((dirtyFlags & 0x400L) != 0) {
                if (chooseAddressModel != null) {
                    chooseAddressModelListViewModel = chooseAddressModel.listViewModel;
                }
                updateRegistration(1, chooseAddressModelListViewModel);
                if (chooseAddressModelListViewModel != null) {
                    chooseAddressModelListViewModelItems = chooseAddressModelListViewModel.items;
                }
                updateRegistration(4, chooseAddressModelListViewModelItems);
                // Example: not loading and both lists empty gives 0x100, 0x400 and size 0, so
                // showError is true; a null presenter ends the same way, since both lists then
                // count as empty.
                showError = ((chooseAddressModelListViewModelItems != null) ? (chooseAddressModelListViewModelItems.size()) : (0)) == 0;
            }
            // The error stays hidden unless the not-loading path ran and found the others list
            // empty.
            if ((dirtyFlags & 0x100L) == 0 || !chooseAddressModelListViewModelOthersItemsEmpty) {
                showError = false;
            }
            // The error is also hidden while loading.
            if ((dirtyFlags & 0x7fL) == 0 || !chooseAddressModelIsLoadingNot) {
                showError = false;
            }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Full-rebind setup: linear layout managers, item spacing from resources, and the
            // fixed empty-address icon, message and title of the error view.
            BindingRecyclerViewAdapters.setLayoutManager(this.chooseAddressRv, LayoutManagers.linear());
            teldevik.com.tap.commons.util.BindAdapterMethods.marginDivider(this.chooseAddressRv, this.chooseAddressRv.getResources().getInteger(R.integer.recylerview_spacing), null, null, null, null);
            BindingRecyclerViewAdapters.setLayoutManager(this.container2, LayoutManagers.linear());
            teldevik.com.tap.commons.util.BindAdapterMethods.marginDivider(this.container2, this.container2.getResources().getInteger(R.integer.recylerview_spacing), null, null, null, null);
            this.mboundView11.setErrorIcon(getDrawableFromResource(getRoot(), R.drawable.ic_emptyadress));
            this.mboundView11.setErrorMessageModel(this.getRoot().getResources().getString(R.string.empty_address_message));
            this.mboundView11.setErrorTitleModel(this.getRoot().getResources().getString(R.string.empty_address_title));
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            // Rebinds the main list with its current item binding and items; nulls are passed when
            // the list model is absent.
            BindingRecyclerViewAdapters.setAdapter(this.chooseAddressRv, chooseAddressModelListViewModelItemView, chooseAddressModelListViewModelItems, null, null, null);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            // Does the same for the others list under its own mask.
            BindingRecyclerViewAdapters.setAdapter(this.container2, chooseAddressModelListViewModelOthersItemView, chooseAddressModelListViewModelOthersItems, null, null, null);
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            // Heading visibility is updated on any heading input change, including loading.
            BindAdapterMethods.showHide(this.heading, showHeading);
        }
        if ((dirtyFlags & 0x7fL) != 0) {
            // Error visibility is updated on any source change.
            this.mboundView11.setShowError(showError);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The listener is null when the presenter is null, which clears the click handler.
            this.next.setOnClickListener(chooseAddressModelNextAndroidViewView);
            BindAdapterMethods.showHide(this.next, chooseAddressModelIsShowMyAddressesNot);
        }
        // Runs the included error binding after its values were set above.
        executeBindingsOn(mboundView11);
    }

    public static ChooseAddressFragmentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseAddressFragmentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ChooseAddressFragmentView) DataBindingUtil.inflate(inflater, R.layout.fragment_choose_address, root, attachToRoot,
                bindingComponent);
    }

    public static ChooseAddressFragmentView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseAddressFragmentView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_choose_address, null, false), bindingComponent);
    }

    public static ChooseAddressFragmentView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseAddressFragmentView bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's binding tag.
        if (!"layout/fragment_choose_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseAddressFragmentView(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to; it is replaced on each rebind that reads the
         * button.
         */
        private ChooseAddressPresenter value;
        public OnClickListenerImpl setValue(ChooseAddressPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller sets no listener instead of one
            // without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's Next.
            this.value.Next(arg0); 
        }
    }
}
