/*
 * Holds one contact entry that Gson fills from JSON and that travels between Android components as
 * a Parcelable. Gson sets the eleven annotated fields directly, and the getters and setters expose
 * them. writeToParcel and the Parcel constructor move all eleven fields in one shared order. There
 * are no lists, so each field goes through writeValue or writeString, and nulls survive the round
 * trip.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactDetail implements Parcelable {

    @SerializedName("contactDetailId")
    @Expose
    private Integer contactDetailId;
    @SerializedName("apiReferenceId")
    @Expose
    private Integer apiReferenceId;
    @SerializedName("contactDetailType")
    @Expose
    private String contactDetailType;
    @SerializedName("contactDetailPurpose")
    @Expose
    private String contactDetailPurpose;
    @SerializedName("contactDetailValue")
    @Expose
    private String contactDetailValue;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Typed as Integer, so a JSON value outside the 32-bit int range makes Gson's parse fail. Both
     * time fields stay null when their key is absent.
     */
    @SerializedName("createdAt")
    @Expose
    private Integer createdAt;
    @SerializedName("updatedAt")
    @Expose
    private Integer updatedAt;
    @SerializedName("itemId")
    @Expose
    private String itemId;
    @SerializedName("itemType")
    @Expose
    private String itemType;
    /**
     * A boxed Boolean that is null when the JSON lacks "status". Unboxing it without a check
     * throws.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public Integer getContactDetailId() {
        return contactDetailId;
    }

    public void setContactDetailId(Integer contactDetailId) {
        this.contactDetailId = contactDetailId;
    }

    public Integer getApiReferenceId() {
        return apiReferenceId;
    }

    public void setApiReferenceId(Integer apiReferenceId) {
        this.apiReferenceId = apiReferenceId;
    }

    public String getContactDetailType() {
        return contactDetailType;
    }

    public void setContactDetailType(String contactDetailType) {
        this.contactDetailType = contactDetailType;
    }

    public String getContactDetailPurpose() {
        return contactDetailPurpose;
    }

    public void setContactDetailPurpose(String contactDetailPurpose) {
        this.contactDetailPurpose = contactDetailPurpose;
    }

    public String getContactDetailValue() {
        return contactDetailValue;
    }

    public void setContactDetailValue(String contactDetailValue) {
        this.contactDetailValue = contactDetailValue;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Null fields print as the text "null".
     */
    @Override
    public String toString() {
        return "ContactDetail{" +
                "contactDetailId=" + contactDetailId +
                ", apiReferenceId=" + apiReferenceId +
                ", contactDetailType='" + contactDetailType + '\'' +
                ", contactDetailPurpose=" + contactDetailPurpose +
                ", contactDetailValue='" + contactDetailValue + '\'' +
                ", comment=" + comment +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", itemId='" + itemId + '\'' +
                ", itemType='" + itemType + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor. For example, writing comment before
     * contactDetailValue in only one of the two methods swaps those two strings on the reading
     * side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(contactDetailId);
        dest.writeValue(apiReferenceId);
        dest.writeString(contactDetailType);
        dest.writeString(contactDetailPurpose);
        dest.writeString(contactDetailValue);
        dest.writeString(comment);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeString(itemId);
        dest.writeString(itemType);
        dest.writeValue(status);
    }

    /**
     * Gson uses this constructor when present, leaving unset fields null.
     */
    public ContactDetail() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; readValue and readString return
     * null wherever null was written.
     */
    protected ContactDetail(Parcel in) {
        contactDetailId = (Integer) in.readValue(Integer.class.getClassLoader());
        apiReferenceId = (Integer) in.readValue(Integer.class.getClassLoader());
        contactDetailType = in.readString();
        contactDetailPurpose = in.readString();
        contactDetailValue = in.readString();
        comment = in.readString();
        createdAt = (Integer) in.readValue(Integer.class.getClassLoader());
        updatedAt = (Integer) in.readValue(Integer.class.getClassLoader());
        itemId = in.readString();
        itemType = in.readString();
        status = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android locates this public static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ContactDetail> CREATOR = new Parcelable.Creator<ContactDetail>() {
        @Override
        public ContactDetail createFromParcel(Parcel source) {
            return new ContactDetail(source);
        }

        @Override
        public ContactDetail[] newArray(int size) {
            return new ContactDetail[size];
        }
    };
}
