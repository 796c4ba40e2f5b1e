/*
 * Binds a CustomerDetailsPresenter to the customer details layout, copying its name, phone, email
 * and address strings into seven text views and showing or hiding the four address views from one
 * flag. Setting the model, or a whole-object change from it, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock and, if the model
 * bit or the invalidate-all bit is set, rereads every value and pushes it to the views. The static
 * inflate and bind methods create an instance, and bind refuses a root view whose tag is not this
 * layout's.
 */
package teldevik.com.tap.mybinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter;

public class CustomerDetailsView extends android.databinding.ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private CustomerDetailsPresenter customerDetailsModel;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final CustomFontTextView nameText;
    @NonNull
    private final CustomFontTextView phoneText;
    @NonNull
    private final CustomFontTextView emailText;
    @NonNull
    private final CustomFontTextView addressHeader;
    @NonNull
    private final CustomFontTextView deliveryAddressText;
    @NonNull
    private final CustomFontTextView locationNameText;
    @NonNull
    private final CustomFontTextView cityText;

    static {
        includes = null;
        viewsWithIds = null;
    }

    /**
     * Bit 0x1 means the model was replaced or changed as a whole, bit 0x2 means a full rebind; the
     * starting -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public CustomerDetailsView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot indexes 0 to 7 match the order of the casts below; each setTag(null) clears the
        // binding tag once the view has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (CustomFontTextView) bindings[1];
        this.nameText.setTag(null);
        this.phoneText = (CustomFontTextView) bindings[2];
        this.phoneText.setTag(null);
        this.emailText = (CustomFontTextView) bindings[3];
        this.emailText.setTag(null);
        this.addressHeader = (CustomFontTextView) bindings[4];
        this.addressHeader.setTag(null);
        this.deliveryAddressText = (CustomFontTextView) bindings[5];
        this.deliveryAddressText.setTag(null);
        this.locationNameText = (CustomFontTextView) bindings[6];
        this.locationNameText.setTag(null);
        this.cityText = (CustomFontTextView) bindings[7];
        this.cityText.setTag(null);
        // Links this binding to its root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing can drop a pending 0x1, which is harmless because
            // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after any set, change or invalidate until executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any other id returns false so callers know it was not applied here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.customerDetailsModel == variableId) {
            setCustomerDetailsModel((CustomerDetailsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCustomerDetailsModel(@Nullable CustomerDetailsPresenter CustomerDetailsModel) {
        // Listens to the new presenter in slot 0, so its notifications reach onFieldChange with
        // localFieldId 0, and stops listening to the previous one.
        updateRegistration(0, CustomerDetailsModel);
        this.customerDetailsModel = CustomerDetailsModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customerDetailsModel);
        // Only schedules executeBindings; the views change on that later pass, not during this
        // call.
        super.requestRebind();
    }

    @Nullable
    public CustomerDetailsPresenter getCustomerDetailsModel() {
        return customerDetailsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCustomerDetailsModel((CustomerDetailsPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCustomerDetailsModel(CustomerDetailsPresenter CustomerDetailsModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the model dirty; a change to one named
            // property returns false and does not refresh the views.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerDetailsModelPhoneNo = null;
        java.lang.String customerDetailsModelAddressLocationName = null;
        CustomerDetailsPresenter customerDetailsModel = this.customerDetailsModel;
        java.lang.String customerDetailsModelName = null;
        java.lang.String customerDetailsModelDeliveryAddress = null;
        boolean customerDetailsModelShowAddress = false;
        java.lang.String customerDetailsModelEmail = null;
        java.lang.String customerDetailsModelAddressCity = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model every string stays null and showAddress stays false, so the text
            // views get null text and false goes to each showHide call.
            if (customerDetailsModel != null) {
                customerDetailsModelPhoneNo = customerDetailsModel.getPhoneNo();
                customerDetailsModelAddressLocationName = customerDetailsModel.getAddressLocationName();
                customerDetailsModelName = customerDetailsModel.getName();
                customerDetailsModelDeliveryAddress = customerDetailsModel.getDeliveryAddress();
                customerDetailsModelAddressCity = customerDetailsModel.getAddressCity();
                customerDetailsModelShowAddress = customerDetailsModel.showAddress();
                customerDetailsModelEmail = customerDetailsModel.getEmail();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, customerDetailsModelName);
            TextViewBindingAdapter.setText(this.phoneText, customerDetailsModelPhoneNo);
            TextViewBindingAdapter.setText(this.emailText, customerDetailsModelEmail);
            // One showAddress value drives the header and the three address fields, so they are
            // shown or hidden together; name, phone and email are never passed to showHide here.
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.addressHeader, customerDetailsModelShowAddress);
            TextViewBindingAdapter.setText(this.deliveryAddressText, customerDetailsModelDeliveryAddress);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.deliveryAddressText, customerDetailsModelShowAddress);
            TextViewBindingAdapter.setText(this.locationNameText, customerDetailsModelAddressLocationName);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.locationNameText, customerDetailsModelShowAddress);
            TextViewBindingAdapter.setText(this.cityText, customerDetailsModelAddressCity);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.cityText, customerDetailsModelShowAddress);
        }
    }

    @NonNull
    public static CustomerDetailsView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomerDetailsView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CustomerDetailsView) DataBindingUtil.<CustomerDetailsView>inflate(inflater, R.layout.customer_details_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomerDetailsView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomerDetailsView inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.customer_details_layout, null, false), bindingComponent);
    }

    @NonNull
    public static CustomerDetailsView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomerDetailsView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of customer_details_layout carries the tag checked here; a view from any other
        // layout throws rather than having its children cast to the wrong types.
        if (!"layout/customer_details_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomerDetailsView(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): customerDetailsModel
        flag 1 (0x2L): null
    flag mapping end*/
}
