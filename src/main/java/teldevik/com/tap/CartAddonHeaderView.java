/*
 * Binds a cart add-on header layout to a CartAddonViewModel: a category-name text view whose text
 * and visibility come from the model, and a RecyclerView that lists the items of the model's
 * listViewModel. Setters and observable callbacks only record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * touches only the views whose inputs changed. Three sources are observed by local id: the header
 * model (0), its list's items (1) and the list view model (2). They are re-registered on rebinds
 * so that observers follow replaced objects, and the static bind rejects a view whose root tag
 * does not match this layout.
 */
package teldevik.com.tap;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CartAddonHeaderView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomFontTextView categoryNameView;
    @NonNull
    public final android.support.v7.widget.RecyclerView container;
    // variables
    private teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel mCartAddonHeader;

    /**
     * Bit set of pending updates, always read and written under the instance lock, with bits as
     * listed in the flag mapping at the end of the class. The starting value of all ones is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the three tagged views of the layout into bindings 0 to 2, then clears their tags so
     * the mapping markers do not stay on the views. The 3 passed to super is the count of observed
     * local field ids, not of views, and invalidateAll at the end forces the first full bind.
     */
    public CartAddonHeaderView(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.support.v7.widget.RecyclerView) bindings[2];
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryNameView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.categoryNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x10 is left set. executeBindings treats that
                // bit as every input being dirty because each of its masks includes 0x10, and it
                // is the only bit that installs the layout manager and divider.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a field change that has not
            // been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and reported back as false.
        if (BR.cartAddonHeader == variableId) {
            setCartAddonHeader((teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartAddonHeader(@Nullable teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel CartAddonHeader) {
        // Registers the new model as observed source 0 before storing it, replacing any earlier
        // registration, so its later property changes arrive in onFieldChange case 0. A null model
        // just drops the observer.
        updateRegistration(0, CartAddonHeader);
        this.mCartAddonHeader = CartAddonHeader;
        synchronized(this) {
            // Bit 0x1 falls inside all three masks in executeBindings, so the adapter inputs, the
            // visibility flag and the category text are all recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cartAddonHeader);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel getCartAddonHeader() {
        return mCartAddonHeader;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration. A true result tells the base
        // class that the change needs a rebind, while unknown ids return false and nothing is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeCartAddonHeader((teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel) object, fieldId);
            case 1 :
                return onChangeCartAddonHeaderListViewModelItems((android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel>) object, fieldId);
            case 2 :
                return onChangeCartAddonHeaderListViewModel((teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartAddonHeader(teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel CartAddonHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.categoryName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartAddonHeaderListViewModelItems(android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel> CartAddonHeaderListViewModelItems, int fieldId) {
        // Only a whole-object notification on the items list sets 0x2; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartAddonHeaderListViewModel(teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel CartAddonHeaderListViewModel, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing inside the lock means a change flagged while views are being
            // updated lands in mDirtyFlags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cartAddonHeaderCategoryName = null;
        android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel> cartAddonHeaderListViewModelItems = null;
        teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel cartAddonHeaderListViewModel = null;
        teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel cartAddonHeader = mCartAddonHeader;
        boolean isPreview = false;
        boolean cartAddonHeaderIsPreview = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel> cartAddonListViewModelItemView = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x17 covers a new header, changed items, a changed list view model or a full
            // invalidation, each of which can change what the adapter shows.
            if ((dirtyFlags & 0x17L) != 0) {

                if (cartAddonHeader != null) {
                    // read cartAddonHeader.listViewModel
                    cartAddonHeaderListViewModel = cartAddonHeader.listViewModel;
                }
                // Registering here lets observation follow a replaced listViewModel. When the
                // header or its listViewModel is null, null is registered, and the items and item
                // binding stay null, so the adapter is set with nulls.
                updateRegistration(2, cartAddonHeaderListViewModel);

                if (cartAddonHeaderListViewModel != null) {
                    // read cartAddonHeader.listViewModel.items
                    cartAddonHeaderListViewModelItems = cartAddonHeaderListViewModel.items;
                    // read cartAddonHeader.listViewModel.itemView
                    cartAddonListViewModelItemView = cartAddonHeaderListViewModel.getItemView();
                }
                updateRegistration(1, cartAddonHeaderListViewModelItems);
            }


                // isPreview is a plain field read, so it is re-read only when the whole header
                // changed or everything was invalidated (0x11). With a null header it stays false,
                // and its negation, true, is passed on.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (cartAddonHeader != null) {
                            // read cartAddonHeader.isPreview
                            cartAddonHeaderIsPreview = cartAddonHeader.isPreview;
                        }


                        // read !cartAddonHeader.isPreview
                        isPreview = !cartAddonHeaderIsPreview;
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (cartAddonHeader != null) {
                            // read cartAddonHeader.categoryName
                            cartAddonHeaderCategoryName = cartAddonHeader.getCategoryName();
                        }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Runs only when 0x10 is set, so the linear layout manager and the divider are
                // installed once per invalidateAll rather than on every data change. The divider
                // spacing comes from the cart_addon_spacing integer resource.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.container, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
                teldevik.com.tap.commons.util.BindAdapterMethods.marginDivider(this.container, this.container.getResources().getInteger(R.integer.cart_addon_spacing), (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.container, cartAddonListViewModelItemView, cartAddonHeaderListViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryNameView, cartAddonHeaderCategoryName);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Receives the negated flag computed above, not the model's own isPreview value.
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.categoryNameView, isPreview);
        }
    }
    public static CartAddonHeaderView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup roots, boolean attachToRoot) {
        return inflate(inflater, roots, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CartAddonHeaderView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup roots, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate cart_addon_header_item with the given parent and attach
        // choice and build the binding for it.
        return (CartAddonHeaderView)android.databinding.DataBindingUtil.<CartAddonHeaderView>inflate(inflater, R.layout.cart_addon_header_item, roots, attachToRoot, bindingComponent);
    }
    public static CartAddonHeaderView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
     public static CartAddonHeaderView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so that the tag check
        // applies.
        return bind(inflater.inflate(R.layout.cart_addon_header_item, null, false), bindingComponent);
     }
    public static CartAddonHeaderView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CartAddonHeaderView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails here, and so does a view with no tag, since equals
        // against null is false.
        if (!"layout/cart_addon_header_item_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartAddonHeaderView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cartAddonHeader
        flag 1 (0x2L): cartAddonHeader.listViewModel.items
        flag 2 (0x4L): cartAddonHeader.listViewModel
        flag 3 (0x8L): cartAddonHeader.categoryName
        flag 4 (0x10L): null
    flag mapping end*/
}
