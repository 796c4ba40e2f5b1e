/*
 * Holds one payment vendor as read from JSON. Gson fills each exposed field from the snake_case
 * key named in its SerializedName, and the getters and setters read and write those public fields
 * directly. PaymentModesPresenter extends it, so getPaymentType here feeds the online/offline rule
 * in PaymentMethodHandler.
 */
package teldevik.com.tap.commons.util.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import teldevik.com.tap.commons.Model;

public class PaymentVendor extends Model {

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("payment_type")
    public Integer paymentType;

    @Expose
    @SerializedName("vendor")
    public String vendor;
    /**
     * This is a primitive int, so it reads 0 when the key is absent, unlike the Integer fields,
     * which stay null.
     */
    @Expose
    @SerializedName("cloud_site_id")
    public int cloudSiteId;
    @Expose
    @SerializedName("display_name")
    public String displayName;


    @Expose
    @SerializedName("sub_payment_option")
    public Integer subPaymentOption;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    @Expose
    @SerializedName("vendor_sub_text")
    public String vendorSubText;

    @Expose
    @SerializedName("change")
    public ArrayList<String> change;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the held list itself, so a caller that edits it changes this vendor's data.
     */
    public ArrayList<String> getChange() {
        return change;
    }

    public void setChange(ArrayList<String> change) {
        this.change = change;
    }

    public void setVendorSubText(String vendorSubText) {
        this.vendorSubText = vendorSubText;
    }


    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getId() {
        return id;
    }

    public void setSubPaymentOption(Integer subPaymentOption) {
        this.subPaymentOption = subPaymentOption;
    }

    public Integer getSubPaymentOption() {
        return subPaymentOption;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public int getCloudSiteId() {
        return cloudSiteId;
    }

    public void setCloudSiteId(int cloudSiteId) {
        this.cloudSiteId = cloudSiteId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * A null sub text becomes an empty string for readers, while setVendorSubText still stores
     * null as given.
     */
    public String getVendorSubText() {
        if (vendorSubText == null) {
            return "";
        }
        return vendorSubText;
    }

    @Override
    public String toString() {
        // Payment type, sub option, image URL, sub text and the change list are left out of this
        // text.
        return "PaymentVendor{" +
                "id=" + id +
                ", vendor='" + vendor + '\'' +
                ", cloudSiteId=" + cloudSiteId +
                ", displayName='" + displayName + '\'' +
                '}';
    }
}
