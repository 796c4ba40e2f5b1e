/*
 * Holds the choices gathered while placing an order: service, outlet and location ids, preorder
 * flag and slot, delivery address, cart, payment mode, minimum amount, city and the order-creation
 * response. It is a plain mutable holder, neither Parcelable nor Gson-mapped, so it lives only in
 * memory. It is shared by reference with whatever code holds it. Setting an address also updates
 * the stored address id.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.PreOrderSlot;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;

public class OrderDetails {

    /**
     * Fields are package-private, so code in this package can write them directly and skip setter
     * side effects such as the address-id sync.
     */
    boolean isPreorder = false;

    int serviceId;
    int outletId;
    int locationId;
    /**
     * A public String kept beside the Double minimumAmount; the two are separate fields and
     * nothing here keeps them equal.
     */
    public String minAmount = "0";
    /**
     * Stays -1 until setPayment_mode runs; neither constructor touches it.
     */
    int payment_mode = -1;
    Double minimumAmount = 0.0;

    /**
     * Zero until set, either directly or through setAddressResponseDTO.
     */
    long brandUserAddressId;
    Cart cart;
    CreateOrderResponseModel createOrderResponseModel;
    PreOrderSlot preOrderSlot;
    BrandUserAddressResponseDTO addressResponseDTO;
    OutletModel outletModel;
    String city;
    String suggestedLocationsModel;

    /**
     * Leaves outletModel, cart, address, slot and the other references null. The second
     * constructor, or setOutletModel, supplies the outlet object.
     */
    public OrderDetails(int serviceId, int outletId, int locationId, boolean isPreorder) {
        this.serviceId = serviceId;
        this.outletId = outletId;
        this.locationId = locationId;
        this.isPreorder = isPreorder;
    }

    public OrderDetails(int serviceId, int outletId, int locationId, boolean isPreorder,OutletModel outletModel) {
        this.serviceId = serviceId;
        this.outletId = outletId;
        this.locationId = locationId;
        this.isPreorder = isPreorder;
        this.outletModel = outletModel;
    }

    public void setMinimumAmount(Double minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public Double getMinimumAmount() {
        return minimumAmount;
    }

    public void setPayment_mode(int payment_mode) {
        this.payment_mode = payment_mode;
    }

    public int getPayment_mode() {
        return payment_mode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSuggestedLocations(String suggestedLocationsModel) {
        this.suggestedLocationsModel = suggestedLocationsModel;
    }

    public String getCity() {
        return city;
    }

    public String getSuggestedLocations() {
        return suggestedLocationsModel;
    }

    public PreOrderSlot getPreOrderSlot() {
        return preOrderSlot;
    }

    public void setPreOrderSlot(PreOrderSlot preOrderSlot) {
        this.preOrderSlot = preOrderSlot;
    }

    public boolean isPreorder() {
        return isPreorder;
    }

    public void setPreorder(boolean preorder) {
        isPreorder = preorder;
    }

    public long getBrandUserAddressId() {
        return brandUserAddressId;
    }

    public void setBrandUserAddressId(long brandUserAddressId) {
        this.brandUserAddressId = brandUserAddressId;
    }

    public OutletModel getOutletModel() {
        return outletModel;
    }

    public void setOutletModel(OutletModel outletModel) {
        this.outletModel = outletModel;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public void setCreateOrderResponseModel(CreateOrderResponseModel createOrderResponseModel) {
        this.createOrderResponseModel = createOrderResponseModel;
    }

    public Cart getCart() {
        return cart;
    }

    public CreateOrderResponseModel getCreateOrderResponseModel() {
        return createOrderResponseModel;
    }

    public void setAddressResponseDTO(BrandUserAddressResponseDTO addressResponseDTO) {
        this.addressResponseDTO = addressResponseDTO;
        // A null DTO clears the stored DTO but keeps the previous brandUserAddressId. Example:
        // after setting an address whose id is 42, passing null leaves getBrandUserAddressId() at
        // 42 while getAddressResponseDTO() returns null.
        if (addressResponseDTO != null) {
            this.brandUserAddressId = addressResponseDTO.getBrandUserAddressId();
        }
    }

    public BrandUserAddressResponseDTO getAddressResponseDTO() {
        return addressResponseDTO;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getOutletId() {
        return outletId;
    }

    public void setOutletId(int outletId) {
        this.outletId = outletId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }
}
