/*
 * Binds a cart preview screen to one CartPreviewPresenter, copying its pickup, cart list, outlet
 * address, taxes and customer details presenters onto views and onto two included layout bindings.
 * Setters and change callbacks only set bits in a shared dirty mask under the object's lock and
 * ask for a rebind. executeBindings then takes and clears that mask, reads just the model parts
 * whose bits are set, writes the matching views, and finally flushes the included and
 * stub-inflated child bindings. Listener registration is keyed by local field ids 0 to 7, and
 * onFieldChange maps each id back to the bit for that presenter.
 */
package teldevik.com.tap.mydatabinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomNestedScrollView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.PickupTimeViewBinding;
import teldevik.com.tap.orderonline.presentor.CartListPresenter;
import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;
import teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter;
import teldevik.com.tap.orderonline.presentor.OutletAddressPresenter;
import teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter;
import teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter;

public class CartPreviewView extends ViewDataBinding {
    
    /**
     * Describes the two include tags in the layout: which bindings-array slot holds each included
     * layout's root and which slot it sits inside.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that are needed for lookup but have no binding expression to their slots in
     * the bindings array (12, 13 and 14).
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Fifteen slots in all, one per bound or looked-up view (indices 0 to 14), matching the
        // count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The pickup_time_view layout is included inside the view at slot 2, and its binding is
        // stored at slot 10.
        sIncludes.setIncludes(2, 
            new String[] {"pickup_time_view"},
            new int[] {10},
            new int[] {R.layout.pickup_time_view});
        // The outlet_address_layout is included inside the view at slot 7, and its binding is
        // stored at slot 11.
        sIncludes.setIncludes(7, 
            new String[] {"outlet_address_layout"},
            new int[] {11},
            new int[] {R.layout.outlet_address_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_container, 12);
        sViewsWithIds.put(R.id.taxesViewStub, 13);
        sViewsWithIds.put(R.id.customer_details_container, 14);
    }
    
    public final ViewStubProxy cartContainer;
    public final OutletAddressView outletAddressContainer;
    public final ViewStubProxy customerDetailsContainer;
    public final BaseCardView taxesContainerCardView;
    public final PickupTimeViewBinding pickupTime;
    public final ViewStubProxy taxesViewStub;
    private final teldevik.com.tap.commons.Views.CustomNestedScrollView mboundView0;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView1;
    private final teldevik.com.tap.commons.BaseCardView mboundView2;
    private final teldevik.com.tap.commons.BaseCardView mboundView3;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView5;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView6;
    private final teldevik.com.tap.commons.BaseCardView mboundView7;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView8;
    private final teldevik.com.tap.commons.BaseCardView mboundView9;
    /**
     * Current model; null until setCartPreviewModel is called, and every read of it in
     * executeBindings is guarded against null.
     */
    private CartPreviewPresenter mCartPreviewModel;
    
    /**
     * Bit mask of what must be rebound. 0x1 to 0x80 match local field ids 0 to 7, 0x100 is the
     * pickup presenter's preOrder property, and 0x200 means everything. Starting at -1 sets all
     * bits, so the first pass rebinds everything.
     */
    private long mDirtyFlags = -1;

    
    public CartPreviewView(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of local field ids (0 to 7) that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 8);
        // Walks the inflated tree once and fills 15 slots using sIncludes and sViewsWithIds. The
        // casts below depend on each slot holding the view type the layout puts there.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // ViewStubs are wrapped in proxies because their real views and bindings only exist after
        // inflation. Each proxy is linked back to this binding so that an inflated child can be
        // tied to it.
        this.cartContainer = new ViewStubProxy((ViewStub) bindings[12]);
        this.cartContainer.setContainingBinding(this);
        this.customerDetailsContainer = new ViewStubProxy((ViewStub) bindings[14]);
        this.customerDetailsContainer.setContainingBinding(this);
        this.mboundView0 = (teldevik.com.tap.commons.Views.CustomNestedScrollView) bindings[0];
        // Clearing the tag on each bound view removes the layout marker tag the views were
        // inflated with, leaving only the root tagged by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (teldevik.com.tap.commons.BaseCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (teldevik.com.tap.commons.BaseCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (teldevik.com.tap.commons.BaseCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (teldevik.com.tap.commons.BaseCardView) bindings[9];
        this.mboundView9.setTag(null);
        this.outletAddressContainer = (OutletAddressView) bindings[11];
        // Registering the included binding as contained lets its changes and rebinds go through
        // this parent.
        setContainedBinding(this.outletAddressContainer);
        this.pickupTime = (PickupTimeViewBinding) bindings[10];
        setContainedBinding(this.pickupTime);
        this.taxesContainerCardView = (BaseCardView) bindings[4];
        this.taxesContainerCardView.setTag(null);
        this.taxesViewStub = new ViewStubProxy((ViewStub) bindings[13]);
        this.taxesViewStub.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first full bind once every field above has been assigned.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is part of every mask tested in executeBindings,
                // so this single bit forces every branch to run on the next pass.
                mDirtyFlags = 0x200L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately;
        // otherwise their views would keep stale values.
        pickupTime.invalidateAll();
        outletAddressContainer.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pickupTime.hasPendingBindings()) {
            return true;
        }
        if (outletAddressContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.cartPreviewModel == variableId) {
            setCartPreviewModel((CartPreviewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setCartPreviewModel(CartPreviewPresenter CartPreviewModel) {
        // Moves the change listener for local id 7 to the new model, so later
        // notifyChange(BR._all) calls on it arrive at onChangeCartPreviewModel.
        updateRegistration(7, CartPreviewModel);
        this.mCartPreviewModel = CartPreviewModel;
        synchronized(this) {
            // 0x80 appears in every branch mask in executeBindings, so replacing the model
            // re-reads all of its presenters.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.cartPreviewModel);
        super.requestRebind();
    }

    public CartPreviewPresenter getCartPreviewModel() {
        return mCartPreviewModel;
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pickupTime.setLifecycleOwner(lifecycleOwner);
        outletAddressContainer.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartPreviewModelPickupTimeViewPresenter((PickupTimeViewPresenter) object, fieldId);
            case 1 :
                return onChangeCartPreviewModelCartListPresenter((CartListPresenter) object, fieldId);
            case 2 :
                return onChangeCartPreviewModelOutletAddressPresenter((OutletAddressPresenter) object, fieldId);
            case 3 :
                return onChangeOutletAddressContainer((OutletAddressView) object, fieldId);
            case 4 :
                return onChangeCartPreviewModelTaxesLayoutPresenter((TaxesLayoutPresenter) object, fieldId);
            case 5 :
                return onChangePickupTime((PickupTimeViewBinding) object, fieldId);
            case 6 :
                return onChangeCartPreviewModelCustomerDetailsPresenter((CustomerDetailsPresenter) object, fieldId);
            case 7 :
                return onChangeCartPreviewModel((CartPreviewPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only two kinds of change count here: a whole-object change sets 0x1, which rereads title,
     * preOrder and the pickup binding; a preOrder-only change sets 0x100, which touches only the
     * visibility of slots 1 and 2.
     */
    private boolean onChangeCartPreviewModelPickupTimeViewPresenter(PickupTimeViewPresenter CartPreviewModelPickupTimeViewPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.preOrder) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any other field id on these presenters returns false, so only whole-object changes (BR._all)
     * cause a rebind.
     */
    private boolean onChangeCartPreviewModelCartListPresenter(CartListPresenter CartPreviewModelCartListPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartPreviewModelOutletAddressPresenter(OutletAddressPresenter CartPreviewModelOutletAddressPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x8 and 0x20 from the two included bindings appear in none of the branch masks in
     * executeBindings. They only make hasPendingBindings true, so the next pass flushes the
     * children at its end.
     */
    private boolean onChangeOutletAddressContainer(OutletAddressView OutletAddressContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartPreviewModelTaxesLayoutPresenter(TaxesLayoutPresenter CartPreviewModelTaxesLayoutPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePickupTime(PickupTimeViewBinding PickupTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartPreviewModelCustomerDetailsPresenter(CustomerDetailsPresenter CartPreviewModelCustomerDetailsPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartPreviewModel(CartPreviewPresenter CartPreviewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The mask is copied and reset in one locked step, so a change that lands while views are
        // being written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean CartPreviewModelPickupTimeViewPresenterPreOrder = false;
        java.lang.String CartPreviewModelPickupTimeViewPresenterTitle = null;
        CartListPresenter CartPreviewModelCartListPresenter = null;
        java.lang.String CartPreviewModelCartLabel = null;
        java.lang.String stringCheckFalseCustomerDetailsStringTitleCustomerDetailsTitleCustomerDetailsPickUp = null;
        CartPreviewPresenter CartPreviewModel = mCartPreviewModel;
        OutletAddressPresenter CartPreviewModelOutletAddressPresenter = null;
        boolean CartPreviewModelIsTakeAway= false;
        CustomerDetailsPresenter CartPreviewModelCustomerDetailsPresenter = null;
        TaxesLayoutPresenter CartPreviewModelTaxesLayoutPresenter = null;
        boolean CartPreviewModelOutletAddressPresenterShow = false;
        boolean hasCartLabel = false;
        PickupTimeViewPresenter CartPreviewModelPickupTimeViewPresenter = null;

        // 0x3d7 is the union of every model-reading mask below (0x1, 0x2, 0x4, 0x10, 0x40, 0x80,
        // 0x100, 0x200). It leaves out 0x8 and 0x20, so a pass caused only by child changes reads
        // nothing from the model.
        if ((dirtyFlags & 0x3d7L) != 0) {
                // 0x381 covers the whole model, the pickup presenter and its preOrder property.
                // The nested 0x281 test then rereads the title only when more than preOrder
                // changed, because 0x100 alone is not in 0x281.
                if ((dirtyFlags & 0x381L) != 0) {
                        if (CartPreviewModel != null) {
                            // read cartPreviewModel.pickupTimeViewPresenter
                            CartPreviewModelPickupTimeViewPresenter = CartPreviewModel.pickupTimeViewPresenter;
                        }
                        // Runs even when the presenter read is null, so the registration for id 0
                        // always follows whatever the model currently holds.
                        updateRegistration(0, CartPreviewModelPickupTimeViewPresenter);
                        if (CartPreviewModelPickupTimeViewPresenter != null) {
                            // read cartPreviewModel.pickupTimeViewPresenter.preOrder
                            CartPreviewModelPickupTimeViewPresenterPreOrder = CartPreviewModelPickupTimeViewPresenter.isPreOrder();
                        }
                        if ((dirtyFlags & 0x281L) != 0) {

                                if (CartPreviewModelPickupTimeViewPresenter != null) {
                                    // read cartPreviewModel.pickupTimeViewPresenter.title
                                    CartPreviewModelPickupTimeViewPresenterTitle = CartPreviewModelPickupTimeViewPresenter.getTitle();
                                }
                        }
                }
                if ((dirtyFlags & 0x282L) != 0) {

                        if (CartPreviewModel != null) {
                            // read cartPreviewModel.cartListPresenter
                            CartPreviewModelCartListPresenter = CartPreviewModel.cartListPresenter;
                        }
                        // Registering the cart list presenter under id 1 means a whole-object
                        // change on it rebinds the cart card at slot 3 without rereading the other
                        // presenters.
                        updateRegistration(1, CartPreviewModelCartListPresenter);
                }
                if ((dirtyFlags & 0x284L) != 0) {
                        if (CartPreviewModel != null) {
                            // read cartPreviewModel.outletAddressPresenter
                            CartPreviewModelOutletAddressPresenter = CartPreviewModel.outletAddressPresenter;
                        }
                        // The same show() value drives both the label at slot 6 and the card at
                        // slot 7 further down.
                        updateRegistration(2, CartPreviewModelOutletAddressPresenter);
                        if (CartPreviewModelOutletAddressPresenter != null) {
                            // read cartPreviewModel.outletAddressPresenter.show
                            CartPreviewModelOutletAddressPresenterShow = CartPreviewModelOutletAddressPresenter.show();
                        }
                }
                if ((dirtyFlags & 0x290L) != 0) {

                        if (CartPreviewModel != null) {
                            // read cartPreviewModel.taxesLayoutPresenter
                            CartPreviewModelTaxesLayoutPresenter = CartPreviewModel.taxesLayoutPresenter;
                        }
                        updateRegistration(4, CartPreviewModelTaxesLayoutPresenter);
                }
                // 0x280 covers only a full invalidation or a new model, since the cart label and
                // the take-away flag are read straight from the model and are not observed on
                // their own.
                if ((dirtyFlags & 0x280L) != 0) {

                        // read cartPreviewModel.isTakeAway()
                        CartPreviewModelIsTakeAway = (CartPreviewModel != null) ? CartPreviewModel.isTakeAway() : false;
                        // read cartPreviewModel.cartLabel
                        CartPreviewModelCartLabel = (CartPreviewModel != null) ? CartPreviewModel.getCartLabel() : null;
                        if((dirtyFlags & 0x280L) != 0) {
                            if(CartPreviewModelIsTakeAway) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }

                        // read cartPreviewModel.isTakeAway() ? mboundView8.getResources().getString(R.string.title_customer_details_pickup) : mboundView8.getResources().getString(R.string.title_customer_details)
                        stringCheckFalseCustomerDetailsStringTitleCustomerDetailsTitleCustomerDetailsPickUp = ((CartPreviewModelIsTakeAway) ? (mboundView8.getResources().getString(R.string.title_customer_details_pickup)) : (mboundView8.getResources().getString(R.string.title_customer_details)));

                        // read cartPreviewModel.cartLabel != null ? !cartPreviewModel.cartLabel.isEmpty() : true
                        hasCartLabel = (((CartPreviewModelCartLabel) != (null)) ? (!CartPreviewModelCartLabel.isEmpty()) : (true));
                }
                if ((dirtyFlags & 0x2c0L) != 0) {

                        if (CartPreviewModel != null) {
                            // read cartPreviewModel.customerDetailsPresenter
                            CartPreviewModelCustomerDetailsPresenter = CartPreviewModel.customerDetailsPresenter;
                        }
                        updateRegistration(6, CartPreviewModelCustomerDetailsPresenter);
                }
        }
        // The view writes below reuse the same masks as the reads above, so each view is touched
        // only when one of its inputs could have changed, and locals that were skipped keep their
        // defaults.
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, CartPreviewModelCartLabel);
            BindAdapterMethods.showHide(this.mboundView5, hasCartLabel);
            TextViewBindingAdapter.setText(this.mboundView8, stringCheckFalseCustomerDetailsStringTitleCustomerDetailsTitleCustomerDetailsPickUp);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // Passes the cart list presenter to the card at slot 3; BindAdapterMethods decides
            // what binding the card gets.
            BindAdapterMethods.bindStubBinding(this.mboundView3, CartPreviewModelCartListPresenter);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            BindAdapterMethods.showHide(this.mboundView6, CartPreviewModelOutletAddressPresenterShow);
            BindAdapterMethods.showHide(this.mboundView7, CartPreviewModelOutletAddressPresenterShow);
            // Hands the outlet presenter to the included binding; executeBindingsOn further down
            // makes that binding apply it in the same pass.
            this.outletAddressContainer.setOutletAddressModel(CartPreviewModelOutletAddressPresenter);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            BindAdapterMethods.bindStubBinding(this.mboundView9, CartPreviewModelCustomerDetailsPresenter);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            BindAdapterMethods.bindStubBinding(this.taxesContainerCardView, CartPreviewModelTaxesLayoutPresenter);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, CartPreviewModelPickupTimeViewPresenterTitle);
            // The pickup presenter goes to the included binding under the same 0x281 condition as
            // the title, so a preOrder-only change leaves both alone.
            this.pickupTime.setPickupTimeModel(CartPreviewModelPickupTimeViewPresenter);
        }
        if ((dirtyFlags & 0x381L) != 0) {
            // Visibility of the title at slot 1 and the card at slot 2 follows preOrder alone, and
            // a null presenter counts as false.
            BindAdapterMethods.showHide(this.mboundView1, CartPreviewModelPickupTimeViewPresenterPreOrder);
            BindAdapterMethods.showHide(this.mboundView2, CartPreviewModelPickupTimeViewPresenterPreOrder);
        }
        // Children are flushed after this binding has set their models, so what was handed to them
        // above reaches their views in this same pass.
        executeBindingsOn(pickupTime);
        executeBindingsOn(outletAddressContainer);
        // A stub proxy has a binding only after its ViewStub has been inflated; before that there
        // is nothing to flush.
        if (cartContainer.getBinding() != null) {
            executeBindingsOn(cartContainer.getBinding());
        }
        if (customerDetailsContainer.getBinding() != null) {
            executeBindingsOn(customerDetailsContainer.getBinding());
        }
        if (taxesViewStub.getBinding() != null) {
            executeBindingsOn(taxesViewStub.getBinding());
        }
    }

    public static CartPreviewView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the parent and attachToRoot are passed through to
        // DataBindingUtil.inflate unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CartPreviewView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (CartPreviewView) DataBindingUtil.inflate(inflater, R.layout.cart_preview, root, attachToRoot, bindingComponent);
    }

    public static CartPreviewView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CartPreviewView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the resulting root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.cart_preview, null, false), bindingComponent);
    }

    public static CartPreviewView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CartPreviewView bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, so a view from another
        // layout cannot be bound here. A view with a null tag also fails the check.
        if (!"layout/cart_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartPreviewView(bindingComponent, view);
    }
}
