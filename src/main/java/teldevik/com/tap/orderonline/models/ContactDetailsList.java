/*
 * Holds lists of contact strings for phones, tracking emails, emails, enquiry emails and enquiry
 * phones. Gson fills them from the JSON keys named in the annotations. The class also carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the five lists in the same order, because a Parcel stores values without field names. CREATOR is
 * what the platform calls to rebuild single instances and arrays.
 */
package teldevik.com.tap.orderonline.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactDetailsList implements Parcelable {

    /**
     * Each list stays null until a setter or Gson assigns it, so a key absent from the JSON leaves
     * its field null.
     */
    @SerializedName("phone")
    @Expose
    private List<String> phone = null;
    @SerializedName("tracking_email")
    @Expose
    private List<String> trackingEmail = null;
    @SerializedName("email")
    @Expose
    private List<String> email = null;
    @SerializedName("enquiry_email")
    @Expose
    private List<String> enquiryEmail = null;
    @SerializedName("enquiry_phone")
    @Expose
    private List<String> enquiryPhone = null;

    public static final Creator<ContactDetailsList> CREATOR = new Creator<ContactDetailsList>() {
        @Override
        public ContactDetailsList createFromParcel(Parcel source) {
            return new ContactDetailsList(source);
        }

        @Override
        public ContactDetailsList[] newArray(int size) {
            return new ContactDetailsList[size];
        }
    };

    /**
     * Reads the lists in exactly the order writeToParcel wrote them. Swapping two lines on either
     * side would, for example, put the emails into phone without any error.
     */
    protected ContactDetailsList(Parcel in) {
        this.phone = in.createStringArrayList();
        this.trackingEmail = in.createStringArrayList();
        this.email = in.createStringArrayList();
        this.enquiryEmail = in.createStringArrayList();
        this.enquiryPhone = in.createStringArrayList();
    }

    public ContactDetailsList() {
    }

    /**
     * Returns phone, so a value given to setPhone or read from "phone" is returned here.
     */
    public List<String> getPhone() {
        return phone;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }

    public List<String> getTrackingEmail() {
        return trackingEmail;
    }

    public void setTrackingEmail(List<String> trackingEmail) {
        this.trackingEmail = trackingEmail;
    }

    public List<String> getEmail() {
        return email;
    }

    public void setEmail(List<String> email) {
        this.email = email;
    }

    public List<String> getEnquiryEmail() {
        return enquiryEmail;
    }

    public void setEnquiryEmail(List<String> enquiryEmail) {
        this.enquiryEmail = enquiryEmail;
    }

    public List<String> getEnquiryPhone() {
        return enquiryPhone;
    }

    public void setEnquiryPhone(List<String> enquiryPhone) {
        this.enquiryPhone = enquiryPhone;
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList marks a null list separately from an empty one, so createStringArrayList
        // on the read side gives back null rather than an empty list.
        dest.writeStringList(this.phone);
        dest.writeStringList(this.trackingEmail);
        dest.writeStringList(this.email);
        dest.writeStringList(this.enquiryEmail);
        dest.writeStringList(this.enquiryPhone);
    }
}
