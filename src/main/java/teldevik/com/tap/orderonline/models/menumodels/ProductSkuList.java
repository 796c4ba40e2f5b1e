/*
 * Holds one product SKU from the menu data. Gson fills the annotated fields from the JSON keys of
 * the same names, and Parcelable lets an instance be passed between Android components.
 * writeToParcel and the Parcel constructor must touch the fields in exactly the same order,
 * because a Parcel is read back sequentially with no field names. Nested addons travel as a typed
 * list through Addon.CREATOR, while the scalar values and the plain lists use generic Parcel
 * writes.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductSkuList implements Parcelable {
    /**
     * Boxed types are used throughout, so a key missing from the JSON stays null instead of
     * defaulting to 0 or false; writeValue below keeps that null across parceling.
     */
    @Expose
    @SerializedName("brandProductSkuId")
    private Integer brandProductSkuId;
    @Expose
    @SerializedName("outletProductSkuId")
    private Integer outletProductSkuId;
    @Expose
    @SerializedName("outOfStock")
    private Boolean outOfStock;
    @Expose
    @SerializedName("brandOutletId")
    private String brandOutletId;
    @Expose
    @SerializedName("productSkuName")
    private String productSkuName;
    @Expose
    @SerializedName("productSkuDescription")
    private String productSkuDescription;
    /**
     * Starts null, so a response without this key leaves the list null rather than empty, and
     * callers must check before iterating.
     */
    @Expose
    @SerializedName("productSkuImageList")
    private List<String> productSkuImageList = null;
    @Expose
    @SerializedName("productSkuPrice")
    private Double productSkuPrice;
    /**
     * Two separate keys: addonsList carries bare integers while addons below carries full Addon
     * objects, and nothing in this class keeps the two in step.
     */
    @Expose
    @SerializedName("addonsList")
    private List<Integer> addonsList = null;
    @Expose
    @SerializedName("addons")
    private List<Addon> addons = null;
    @Expose
    @SerializedName("activeOnOutlet")
    private Boolean activeOnOutlet;

    /**
     * Parcelable requires this creator: Android calls createFromParcel to rebuild an instance
     * through the protected Parcel constructor, and newArray when it needs a typed array.
     */
    public static final Parcelable.Creator<ProductSkuList> CREATOR = new Parcelable.Creator<ProductSkuList>() {
        @Override
        public ProductSkuList createFromParcel(Parcel source) {
            return new ProductSkuList(source);
        }

        @Override
        public ProductSkuList[] newArray(int size) {
            return new ProductSkuList[size];
        }
    };

    public Integer getBrandProductSkuId() {
        return brandProductSkuId;
    }

    public void setBrandProductSkuId(Integer brandProductSkuId) {
        this.brandProductSkuId = brandProductSkuId;
    }

    public Integer getOutletProductSkuId() {
        return outletProductSkuId;
    }

    public void setOutletProductSkuId(Integer outletProductSkuId) {
        this.outletProductSkuId = outletProductSkuId;
    }

    public Boolean getOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(Boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    public String getBrandOutletId() {
        return brandOutletId;
    }

    public void setBrandOutletId(String brandOutletId) {
        this.brandOutletId = brandOutletId;
    }

    public String getProductSkuName() {
        return productSkuName;
    }

    public void setProductSkuName(String productSkuName) {
        this.productSkuName = productSkuName;
    }

    public Object getProductSkuDescription() {
        return productSkuDescription;
    }

    public void setProductSkuDescription(String productSkuDescription) {
        this.productSkuDescription = productSkuDescription;
    }

    public List<String> getProductSkuImageList() {
        return productSkuImageList;
    }

    public void setProductSkuImageList(List<String> productSkuImageList) {
        this.productSkuImageList = productSkuImageList;
    }

    public Double getProductSkuPrice() {
        return productSkuPrice;
    }

    public void setProductSkuPrice(Double productSkuPrice) {
        this.productSkuPrice = productSkuPrice;
    }

    public List<Integer> getAddonsList() {
        return addonsList;
    }

    public void setAddonsList(List<Integer> addonsList) {
        this.addonsList = addonsList;
    }

    public List<Addon> getAddons() {
        return addons;
    }

    public void setAddons(List<Addon> addons) {
        this.addons = addons;
    }

    public Boolean getActiveOnOutlet() {
        return activeOnOutlet;
    }

    public void setActiveOnOutlet(Boolean activeOnOutlet) {
        this.activeOnOutlet = activeOnOutlet;
    }

    @Override
    public String toString() {
        return "ProductSkuList{" +
                "brandProductSkuId=" + brandProductSkuId +
                ", outletProductSkuId=" + outletProductSkuId +
                ", outOfStock=" + outOfStock +
                ", brandOutletId='" + brandOutletId + '\'' +
                ", productSkuName='" + productSkuName + '\'' +
                ", productSkuDescription=" + productSkuDescription +
                ", productSkuImageList=" + productSkuImageList +
                ", productSkuPrice=" + productSkuPrice +
                ", addonsList=" + addonsList +
                ", addons=" + addons +
                ", activeOnOutlet=" + activeOnOutlet +
                '}';
    }

    /**
     * Declared explicitly because the Parcel constructor would otherwise remove the implicit
     * no-argument constructor; Gson uses it when present, so field initializers run.
     */
    public ProductSkuList() {
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null Integer, Boolean or Double
        // round-trips as null, and readValue returns the same boxed type the constructor's casts
        // expect.
        dest.writeValue(this.brandProductSkuId);
        dest.writeValue(this.outletProductSkuId);
        dest.writeValue(this.outOfStock);
        // writeString accepts null, and readString gives null back.
        dest.writeString(this.brandOutletId);
        dest.writeString(this.productSkuName);
        dest.writeString(this.productSkuDescription);
        dest.writeStringList(this.productSkuImageList);
        dest.writeValue(this.productSkuPrice);
        dest.writeList(this.addonsList);
        // writeTypedList stores no class names, so the reader must supply Addon.CREATOR, and any
        // change to Addon's own parcel layout changes this stream too.
        dest.writeTypedList(this.addons);
        dest.writeValue(this.activeOnOutlet);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Inserting, removing or
     * reordering a field on one side only shifts every later read, which gives wrong values or a
     * ClassCastException.
     */
    protected ProductSkuList(Parcel in) {
        this.brandProductSkuId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.outletProductSkuId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.outOfStock = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.brandOutletId = in.readString();
        this.productSkuName = in.readString();
        this.productSkuDescription = in.readString();
        this.productSkuImageList = in.createStringArrayList();
        this.productSkuPrice = (Double) in.readValue(Double.class.getClassLoader());
        // readList fills an existing list rather than creating one, so a fresh ArrayList is
        // allocated first.
        this.addonsList = new ArrayList<Integer>();
        in.readList(this.addonsList, Integer.class.getClassLoader());
        this.addons = in.createTypedArrayList(Addon.CREATOR);
        this.activeOnOutlet = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }
}
