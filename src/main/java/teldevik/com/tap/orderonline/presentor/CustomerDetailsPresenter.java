/*
 * Exposes the customer's name, email, phone and delivery address as strings for data binding under
 * customerDetailsModel. The one-argument constructor builds the details from the stored user data
 * and the stored last order's address. The other constructor takes a CustomerDetails that is
 * already prepared. Each string getter returns an empty string when the details, or the part it
 * reads, is null.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.orderonline.models.CustomerDetails;

public class CustomerDetailsPresenter extends BasePresentor implements BindingHelper
{
    CustomerDetails customerDetails;

    public CustomerDetailsPresenter(BaseActivity activity) {
        super(activity);
        customerDetails = new CustomerDetails();
        customerDetails.setUserVerifiedModel(activity.getSharedPreferenceUtil().getUserData());
        // getLastOrderDetails must return a non-null value here, because its address is read
        // directly.
        customerDetails.setAddress(activity.getSharedPreferenceUtil().getLastOrderDetails().getAddressResponseDTO());
    }

    public CustomerDetailsPresenter(BaseActivity activity, CustomerDetails customerDetails) {
        super(activity);
        this.customerDetails = customerDetails;
    }
    /**
     * Delegates without a null check, unlike the string getters, so customerDetails must be set.
     */
    public boolean showAddress() {
        return customerDetails.showAddress();
    }
    public String getName() {
        if(customerDetails != null && customerDetails.getUserVerifiedModel() != null){
            return customerDetails.getUserVerifiedModel().getUserFullName();
        }
        return "";
    }
    public String getEmail(){
        if(customerDetails != null && customerDetails.getUserVerifiedModel() != null){
            return customerDetails.getUserVerifiedModel().getUserEmail();
        }
        return "";
    }
    public String getPhoneNo(){
        if(customerDetails != null && customerDetails.getUserVerifiedModel() != null){
            return customerDetails.getUserVerifiedModel().getUserMobile();
        }
        return "";
    }
    public String getDeliveryAddress(){
        if(customerDetails != null && customerDetails.getAddress() != null){
            // Joins the two lines with a space when the second one is present; for example "12
            // Main St" and "Flat 4" give "12 Main St Flat 4". Otherwise only the first line is
            // returned.
            if(customerDetails.getAddress().getAddress2() != null) {
                return customerDetails.getAddress().getAddress1() + " " + customerDetails.getAddress().getAddress2();
            }
            return customerDetails.getAddress().getAddress1();
        }
        return "";
    }
    public String getAddressLocationName(){
        if(customerDetails != null && customerDetails.getAddress() != null){
            return customerDetails.getAddress().getLocationName();
        }
        return "";
    }
    public String getAddressCity(){
        if(customerDetails != null && customerDetails.getAddress() != null){
            return customerDetails.getAddress().getCity();
        }
        return "";
    }
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.customerDetailsModel, this);
    }

    @Override
    public int getId() {
        return R.id.customer_details_container;
    }

    @Override
    public int getLayout() {
        return 0;
    }
}
