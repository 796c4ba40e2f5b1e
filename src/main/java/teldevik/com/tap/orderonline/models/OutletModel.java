/*
 * Holds one outlet's details, which Gson reads from the JSON keys named in the @SerializedName
 * annotations, and carries them between Android components as a Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so those two methods must always
 * change together. Nested lists of PreOrderSlot, ContactDetail, OutletSlot, OutletDeliverySlot,
 * OutletService and DeliverySetting are written and rebuilt through each type's own CREATOR. The
 * two computed strings, estimated time and minimum amount, come from the first DeliverySetting
 * only. cityName is set by the caller after parsing and is neither parsed nor parceled.
 */
package teldevik.com.tap.orderonline.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.OutletDeliverySlot;
import teldevik.com.tap.orderonline.models.menumodels.ContactDetail;

/**
 * Boxed Integer and Double fields can stay null when a key is absent from the JSON. The int, long
 * and boolean fields fall back to 0 or false, so a missing value cannot be told apart from a real
 * zero or false.
 */
public class OutletModel implements Parcelable {
    /**
     * Stays null, not an empty list, when the key is missing; getPreOrderSlots hands back whatever
     * is stored.
     */
    @Expose
    @SerializedName("preOrderSlots")
    private List<PreOrderSlot> preOrderSlots = null;
    @Expose
    @SerializedName("closedTill")
    private long closedTill;
    @SerializedName("closureMessage")
    public String closureMessage;
    @Expose
    @SerializedName("outletOpen")
    public boolean outletOpen;
    /**
     * transient keeps Gson from reading or writing this field, and writeToParcel leaves it out. An
     * instance rebuilt from a parcel therefore has a null city name until setCityName is called
     * again.
     */
    private transient String cityName;
    @Expose
    @SerializedName("outletId")
    private int outletId;
    @Expose
    @SerializedName("brandId")
    private int brandId;
    @Expose
    @SerializedName("outletName")
    private String outletName;
    @Expose
    @SerializedName("status")
    private boolean status;
    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("close")
    private boolean close;
    @Expose
    @SerializedName("outletLogo")
    private String outletLogo;
    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("locationId")
    private Integer locationId;
    @Expose
    @SerializedName("deliveryRadius")
    private Double deliveryRadius;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("geometryPoint")
    private String geometryPoint;
    @Expose
    @SerializedName("createdAt")
    private int createdAt;
    @Expose
    @SerializedName("updatedAt")
    private int updatedAt;
    @Expose
    @SerializedName("domainName")
    private String domainName;
    @Expose
    @SerializedName("financeDetail")
    private String financeDetail;
    @SerializedName("localityLatitude")
    public Double localityLatitude;

    @SerializedName("localityLongitude")
    public Double localityLongitude;
    @Expose
    @SerializedName("contactDetails")
    private List<ContactDetail> contactDetails;


    @Expose
    @SerializedName("outletSlots")
    private List<OutletSlot> outletSlots = null;


    @Expose
    @SerializedName("outletDeliverySlots")
    private List<OutletDeliverySlot> outletDeliverySlots = null;

    @Expose
    @SerializedName("outletServices")
    private List<OutletService> outletServices = null;
    @Expose
    @SerializedName("deliverySettings")
    private List<DeliverySetting> deliverySettings;
    @Expose
    @SerializedName("contactDetailsList")
    private ContactDetailsList contactDetailsList;
    @Expose
    @SerializedName("metadata")
    private String metadata;
    @Expose
    @SerializedName("preOrder")
    private boolean preOrder;
    @Expose
    @SerializedName("onlyPreOrder")
    private boolean onlyPreOrder;

    @Expose
    @SerializedName("preOrderOffset")
    private int preOrderOffset;
    @Expose
    @SerializedName("preOrderInterval")
    private int preOrderInterval;
    @Expose
    @SerializedName("preOrderDayDuration")
    private int preOrderDayDuration;

    @Expose
    @SerializedName("takeAwayPreparationTime")
    private int takeAwayPreparationTime;


    public OutletModel() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Each read must match the type
     * and position of the corresponding write, because a Parcel stores no field names and one
     * mismatch shifts every later value.
     */
    protected OutletModel(Parcel in) {
        // createTypedArrayList returns null when the list was written as null, so null and empty
        // lists come back as they were.
        preOrderSlots = in.createTypedArrayList(PreOrderSlot.CREATOR);
        outletId = in.readInt();
        brandId = in.readInt();
        outletName = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        status = in.readByte() != 0;
        active = in.readByte() != 0;
        close = in.readByte() != 0;
        outletLogo = in.readString();
        about = in.readString();
        address = in.readString();
        // readValue returns the boxed value, or null if writeValue recorded null, so the cast also
        // handles a missing locationId and the Double coordinates below.
        locationId = (Integer) in.readValue(Integer.class.getClassLoader());
        deliveryRadius = (Double) in.readValue(Double.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        geometryPoint = in.readString();
        createdAt = in.readInt();
        updatedAt = in.readInt();
        domainName = in.readString();
        financeDetail = in.readString();
        contactDetails = in.createTypedArrayList(ContactDetail.CREATOR);
        outletSlots = in.createTypedArrayList(OutletSlot.CREATOR);
        outletDeliverySlots = in.createTypedArrayList(OutletDeliverySlot.CREATOR);
        outletServices = in.createTypedArrayList(OutletService.CREATOR);
        deliverySettings = in.createTypedArrayList(DeliverySetting.CREATOR);
        // The class loader is passed so Parcel can find the CREATOR of ContactDetailsList when it
        // rebuilds the nested object.
        contactDetailsList = in.readParcelable(ContactDetailsList.class.getClassLoader());
        metadata = in.readString();
        preOrder = in.readByte() != 0;
        onlyPreOrder = in.readByte() != 0;
        preOrderOffset= in.readInt();
        preOrderInterval= in.readInt();
        preOrderDayDuration=in.readInt();
        // The open flag, closure fields, locality coordinates and preparation time follow the
        // pre-order fields in the same sequence as in writeToParcel. Any new field has to be added
        // at the same place in both methods.
        outletOpen = in.readByte() != 0;
        closedTill = in.readLong();
        closureMessage = in.readString();
        localityLatitude = (Double) in.readValue(Double.class.getClassLoader());
        localityLongitude = (Double) in.readValue(Double.class.getClassLoader());
        takeAwayPreparationTime=in.readInt();

    }

    public Double getLocalityLatitude() {
        return localityLatitude;
    }

    public Double getLocalityLongitude() {
        return localityLongitude;
    }

    /**
     * Returns the raw long value as parsed or parceled; nothing in this class converts its unit.
     */
    public long getClosedTill() {
        return closedTill;
    }

    public String getClosureMessage() {
        return closureMessage;
    }

    public void setClosedTill(long closedTill) {
        this.closedTill = closedTill;
    }

    public boolean isOutletOpen() {
        return outletOpen;
    }

    public void setOutletOpen(boolean outletOpen) {
        this.outletOpen = outletOpen;
    }

    public List<PreOrderSlot> getPreOrderSlots() {
        return preOrderSlots;
    }

    public void setPreOrderSlots(List<PreOrderSlot> preOrderSlots) {
        this.preOrderSlots = preOrderSlots;
    }


    /**
     * This is the only way cityName gets a value, because neither Gson nor the parcel constructor
     * sets it.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public int getOutletId() {
        return outletId;
    }

    public void setOutletId(int outletId) {
        this.outletId = outletId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getOutletName() {
        return outletName;
    }

    /**
     * Returns an empty string when the delivery settings are null or empty. Otherwise it takes
     * only the first setting's delivery time, converts it with Utils.getTimeFromMinutes and
     * appends the word minutes through Utils.attachSuffix; any later settings are ignored.
     */
    public String getEstimatedTime() {
        if (getDeliverySettings()==null || getDeliverySettings().isEmpty())
            return "";
        return Utils.attachSuffix(Utils.getTimeFromMinutes(getDeliverySettings().get(0).getDeliveryTime()),"minutes");
    }

    /**
     * Uses the same guard as getEstimatedTime, returning an empty string for a null or empty list.
     * Otherwise it returns String.valueOf of the first setting's minimum order amount, with no
     * currency or rounding added here.
     */
    public String getMinimumAmount() {
        if (getDeliverySettings()==null || getDeliverySettings().isEmpty())
            return "";
        return String.valueOf(getDeliverySettings().get(0).getMinOrderAmount());
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public String getOutletLogo() {
        return outletLogo;
    }

    public void setOutletLogo(String outletLogo) {
        this.outletLogo = outletLogo;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Double getDeliveryRadius() {
        return deliveryRadius;
    }

    public void setDeliveryRadius(Double deliveryRadius) {
        this.deliveryRadius = deliveryRadius;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getGeometryPoint() {
        return geometryPoint;
    }

    public void setGeometryPoint(String geometryPoint) {
        this.geometryPoint = geometryPoint;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(int updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getFinanceDetail() {
        return financeDetail;
    }

    public void setFinanceDetail(String financeDetail) {
        this.financeDetail = financeDetail;
    }

    public List<ContactDetail> getContactDetails() {
        return contactDetails;
    }

    public void setContactDetails(List<ContactDetail> contactDetails) {
        this.contactDetails = contactDetails;
    }

    public List<OutletSlot> getOutletSlots() {
        return outletSlots;
    }

    public void setOutletSlots(List<OutletSlot> outletSlots) {
        this.outletSlots = outletSlots;
    }

    public List<OutletDeliverySlot> getOutletDeliverySlots() {
        return outletDeliverySlots;
    }

    public void setOutletDeliverySlots(List<OutletDeliverySlot> outletDeliverySlots) {
        this.outletDeliverySlots = outletDeliverySlots;
    }

    public List<OutletService> getOutletServices() {
        return outletServices;
    }

    public void setOutletServices(List<OutletService> outletServices) {
        this.outletServices = outletServices;
    }

    public List<DeliverySetting> getDeliverySettings() {
        return deliverySettings;
    }

    public void setDeliverySettings(List<DeliverySetting> deliverySettings) {
        this.deliverySettings = deliverySettings;
    }

    public ContactDetailsList getContactDetailsList() {
        return contactDetailsList;
    }

    public void setContactDetailsList(ContactDetailsList contactDetailsList) {
        this.contactDetailsList = contactDetailsList;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public boolean isPreOrder() {
        return preOrder;
    }

    public void setPreOrder(boolean preOrder) {
        this.preOrder = preOrder;
    }

    public boolean isOnlyPreOrder() {
        return onlyPreOrder;
    }

    public void setOnlyPreOrder(boolean onlyPreOrder) {
        this.onlyPreOrder = onlyPreOrder;
    }

    public int getPreOrderOffset() {
        return preOrderOffset;
    }

    public void setPreOrderOffset(int preOrderOffset) {
        this.preOrderOffset = preOrderOffset;
    }

    public int getPreOrderInterval() {
        return preOrderInterval;
    }

    public void setPreOrderInterval(int preOrderInterval) {
        this.preOrderInterval = preOrderInterval;
    }

    public int getPreOrderDayDuration() {
        return preOrderDayDuration;
    }

    public void setPreOrderDayDuration(int preOrderDayDuration) {
        this.preOrderDayDuration = preOrderDayDuration;
    }

    public int getTakeAwayPreparationTime() {
        return takeAwayPreparationTime;
    }

    public void setTakeAwayPreparationTime(int takeAwayPreparationTime) {
        this.takeAwayPreparationTime = takeAwayPreparationTime;
    }

    /**
     * Writes every field except cityName in a fixed order that the Parcel constructor reads back.
     * Adding, removing or reordering a write without the matching read corrupts every field after
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the list size and then each element through that element's own
        // writeToParcel. A null list is stored as a marker that createTypedArrayList turns back
        // into null.
        dest.writeTypedList(preOrderSlots);
        dest.writeInt(outletId);
        dest.writeInt(brandId);
        dest.writeString(outletName);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (close ? 1 : 0));
        dest.writeString(outletLogo);
        dest.writeString(about);
        dest.writeString(address);
        // writeValue tags each value with its type, so a null id or coordinate survives the round
        // trip, which writeInt or writeDouble could not do.
        dest.writeValue(locationId);
        dest.writeValue(deliveryRadius);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(geometryPoint);
        dest.writeInt(createdAt);
        dest.writeInt(updatedAt);
        dest.writeString(domainName);
        dest.writeString(financeDetail);
        dest.writeTypedList(contactDetails);
        dest.writeTypedList(outletSlots);
        dest.writeTypedList(outletDeliverySlots);
        dest.writeTypedList(outletServices);
        dest.writeTypedList(deliverySettings);
        // flags is passed on so the nested object is written under the same conditions as this
        // one.
        dest.writeParcelable(contactDetailsList, flags);
        dest.writeString(metadata);
        dest.writeByte((byte) (preOrder ? 1 : 0));
        dest.writeByte((byte) (onlyPreOrder ? 1 : 0));
        dest.writeInt(preOrderOffset);
        dest.writeInt(preOrderInterval);
        dest.writeInt(preOrderDayDuration);
        dest.writeByte((byte) (outletOpen ? 1 : 0));
        // closedTill is the only long field; it is written with writeLong to match readLong in the
        // constructor.
        dest.writeLong(closedTill);
        dest.writeString(closureMessage);
        dest.writeValue(localityLatitude);
        dest.writeValue(localityLongitude);
        dest.writeInt(takeAwayPreparationTime);

    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this static field by name to rebuild OutletModel objects and arrays of them.
     */
    public static final Creator<OutletModel> CREATOR = new Creator<OutletModel>() {
        @Override
        public OutletModel createFromParcel(Parcel in) {
            return new OutletModel(in);
        }

        @Override
        public OutletModel[] newArray(int size) {
            return new OutletModel[size];
        }
    };
}
