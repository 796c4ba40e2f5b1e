/*
 * Models one menu product: ids, type, quantity limits, addon flag, rank, name, images, description
 * and its SKU list. Gson maps it from camelCase JSON keys, and it is passed between components as
 * a Parcelable. The Parcel constructor reads the twelve fields in the order writeToParcel writes
 * them, and CREATOR wraps that constructor. Boxed numbers and the Boolean stay null when missing
 * from the JSON and keep that null through a Parcel round trip. The two lists, however, come back
 * differently.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductItem implements Parcelable {

    @Expose
    @SerializedName("brandProductId")
    private Integer brandProductId;

    @Expose
    @SerializedName("productExternalId")
    private String productExternalId;

    @Expose
    @SerializedName("productType")
    private String productType;

    /**
     * Together with maximumQuantity these are the quantity bounds from the JSON. This class stores
     * them without checking that the minimum does not exceed the maximum.
     */
    @Expose
    @SerializedName("minimumQuantity")
    private Integer minimumQuantity;

    @Expose
    @SerializedName("maximumQuantity")
    private Integer maximumQuantity;

    /**
     * A boxed Boolean with three states: true, false, and null when the key is absent. Unboxing it
     * directly throws NullPointerException on null.
     */
    @Expose
    @SerializedName("isAddon")
    private Boolean isAddon;

    @Expose
    @SerializedName("rank")
    private Integer rank;

    @Expose
    @SerializedName("productName")
    private String productName;

    @Expose
    @SerializedName("productImageList")
    private List<String> productImageList = null;

    @Expose
    @SerializedName("productDescription")
    private String productDescription;
    /**
     * Integer id kept as given; no code here links it to brandProductId.
     */
    @Expose
    @SerializedName("oldAddonProductId")
    private Integer oldAddonProductId;

    @Expose
    @SerializedName("productSkuList")
    private List<ProductSkuList> productSkuList = null;

    public ProductItem() {
    }

    /**
     * Field order must match writeToParcel exactly. productImageList comes back null if a null
     * list was written, since createStringArrayList returns null for the -1 length marker.
     */
    protected ProductItem(Parcel in) {
        this.brandProductId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productExternalId = in.readString();
        this.productType = in.readString();
        this.minimumQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maximumQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isAddon = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.rank = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productName = in.readString();
        this.productImageList = in.createStringArrayList();
        this.productDescription = in.readString();
        this.oldAddonProductId = (Integer) in.readValue(Integer.class.getClassLoader());
        // The SKU list is created empty before readList fills it, so the result here is never
        // null: a null list written by writeList reads back as an empty ArrayList. Elements are
        // read with readValue using ProductSkuList's class loader.
        this.productSkuList=new ArrayList<>();
        in.readList(productSkuList, ProductSkuList.class.getClassLoader());
    }

    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel source) {
            return new ProductItem(source);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };

    public Integer getBrandProductId() {
        return brandProductId;
    }

    public void setBrandProductId(Integer brandProductId) {
        this.brandProductId = brandProductId;
    }

    public String getProductExternalId() {
        return productExternalId;
    }

    public void setProductExternalId(String productExternalId) {
        this.productExternalId = productExternalId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public Integer getMinimumQuantity() {
        return minimumQuantity;
    }

    public void setMinimumQuantity(Integer minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public Integer getMaximumQuantity() {
        return maximumQuantity;
    }

    public void setMaximumQuantity(Integer maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public Boolean getIsAddon() {
        return isAddon;
    }

    public void setIsAddon(Boolean isAddon) {
        this.isAddon = isAddon;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<String> getProductImageList() {
        return productImageList;
    }

    public void setProductImageList(List<String> productImageList) {
        this.productImageList = productImageList;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public Integer getOldAddonProductId() {
        return oldAddonProductId;
    }

    public void setOldAddonProductId(Integer oldAddonProductId) {
        this.oldAddonProductId = oldAddonProductId;
    }

    public List<ProductSkuList> getProductSkuList() {
        return productSkuList;
    }

    public void setProductSkuList(List<ProductSkuList> productSkuList) {
        this.productSkuList = productSkuList;
    }

    /**
     * Prints every field, including both lists through their own toString.
     */
    @Override
    public String toString() {
        return "ProductItem{" +
                "brandProductId=" + brandProductId +
                ", productExternalId='" + productExternalId + '\'' +
                ", productType='" + productType + '\'' +
                ", minimumQuantity=" + minimumQuantity +
                ", maximumQuantity=" + maximumQuantity +
                ", isAddon=" + isAddon +
                ", rank=" + rank +
                ", productName='" + productName + '\'' +
                ", productImageList=" + productImageList +
                ", productDescription='" + productDescription + '\'' +
                ", oldAddonProductId=" + oldAddonProductId +
                ", productSkuList=" + productSkuList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers and isAddon go through writeValue, which tags the type and records null;
        // strings use writeString.
        dest.writeValue(this.brandProductId);
        dest.writeString(this.productExternalId);
        dest.writeString(this.productType);
        dest.writeValue(this.minimumQuantity);
        dest.writeValue(this.maximumQuantity);
        dest.writeValue(this.isAddon);
        dest.writeValue(this.rank);
        dest.writeString(this.productName);
        dest.writeStringList(this.productImageList);
        dest.writeString(this.productDescription);
        dest.writeValue(this.oldAddonProductId);
        // writeList writes the size and then each element through writeValue, unlike the typed
        // lists in MenuAggregatedDataModel. The matching readList call in the constructor must
        // stay last.
        dest.writeList(productSkuList);
    }
}
