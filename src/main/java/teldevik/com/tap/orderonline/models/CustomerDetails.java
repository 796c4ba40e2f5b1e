/*
 * Pairs a verified-user model with a delivery address for one customer. It can be built from ready
 * objects through the constructor and plain setters, or from an OrderCustomer through the
 * overloaded setters. showAddress tells whether the address has a first line to display.
 */
package teldevik.com.tap.orderonline.models;

import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.ordertracking.models.OrderCustomer;

public class CustomerDetails {

    UserVerifiedModel userVerifiedModel;

    public UserVerifiedModel getUserVerifiedModel() {
        return userVerifiedModel;
    }

    public void setUserVerifiedModel(UserVerifiedModel userVerifiedModel) {
        this.userVerifiedModel = userVerifiedModel;
    }

    public BrandUserAddressResponseDTO getAddress() {
        return address;
    }

    public void setAddress(BrandUserAddressResponseDTO address) {
        this.address = address;
    }

    BrandUserAddressResponseDTO address;

    /**
     * A null customer leaves the current model untouched, unlike setAddress(OrderCustomer). Only
     * the email, name and mobile are copied, so the brand and user ids stay unset.
     */
    public void setUserVerifiedModel(OrderCustomer customer) {
        if(customer==null){
            return;
        }
        UserVerifiedModel userVerifiedModel=new UserVerifiedModel();
        userVerifiedModel.setUserEmail(customer.getEmail());
        userVerifiedModel.setUserFullName(customer.getFullName());
        userVerifiedModel.setUserMobile(customer.getMobile());
        this.userVerifiedModel=userVerifiedModel;
    }

    /**
     * Always replaces the address; a null customer yields an empty DTO, for which showAddress then
     * returns false.
     */
    public void setAddress(OrderCustomer customer) {
        BrandUserAddressResponseDTO brandUserAddressResponseDTO=new BrandUserAddressResponseDTO();
        if(customer!=null) {
            brandUserAddressResponseDTO.setAddress1(customer.getAddress1());
            brandUserAddressResponseDTO.setAddress2(customer.getAddress2());
            brandUserAddressResponseDTO.setCity(customer.getCity());
            brandUserAddressResponseDTO.setLocationName(customer.getLocationName());
        }
        this.address=brandUserAddressResponseDTO;
    }

    public CustomerDetails(UserVerifiedModel userVerifiedModel,BrandUserAddressResponseDTO address){
        this.userVerifiedModel=userVerifiedModel;
        this.address=address;
    }

    public CustomerDetails(){}

    /**
     * Returns false for a missing address or a null or empty first line. An address1 of " " still
     * counts as present, because isEmpty does not trim.
     */
    public boolean showAddress() {
        if(address==null){
            return false;
        }
        return address.getAddress1()!=null && !address.getAddress1().isEmpty();
    }
}
