/*
 * Holds one nested menu category that Gson fills from JSON and that travels between Android
 * components as a Parcelable. Gson sets the annotated fields directly, and the getters and setters
 * expose them. writeToParcel and the Parcel constructor move all nineteen fields in one fixed
 * order, and both must keep that order. Menu holds a typed list of these, while this class types
 * its own childCategories list as plain Object.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChildCategory implements Parcelable {

    @SerializedName("categoryBrandOutlet")
    @Expose
    private List<CategoryBrandOutlet> categoryBrandOutlet = null;
    /**
     * The JSON key is "productList" even though the field is named productItem. Parsing depends on
     * the annotation string, not on the field name.
     */
    @SerializedName("productList")
    @Expose
    private List<ProductItem> productItem = null;
    @SerializedName("categoryProducts")
    @Expose
    private List<String> categoryProducts = null;
    @SerializedName("categoryImageList")
    @Expose
    private List<String> categoryImageList = null;
    /**
     * Declared as List<Object>, so Gson fills it with its generic JSON forms (maps, lists,
     * strings, numbers) rather than ChildCategory objects. When parcelled, each element goes
     * through Parcel.writeValue, which throws for types it cannot write.
     */
    @SerializedName("childCategories")
    @Expose
    private List<Object> childCategories = null;
    /**
     * Boxed types let absent JSON keys stay null, so callers that unbox these values must handle
     * null.
     */
    @SerializedName("brandCategoryId")
    @Expose
    private Integer brandCategoryId;
    @SerializedName("outletCategoryId")
    @Expose
    private Integer outletCategoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("categoryDescription")
    @Expose
    private String categoryDescription;
    @SerializedName("isAddon")
    @Expose
    private Boolean isAddon;
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("sourceId")
    @Expose
    private String sourceId;
    @SerializedName("brandId")
    @Expose
    private String brandId;
    @SerializedName("discountExempted")
    @Expose
    private Boolean discountExempted;
    @SerializedName("brandParentCategoryId")
    @Expose
    private Integer brandParentCategoryId;
    @SerializedName("oldAddonCategoryId")
    @Expose
    private Integer oldAddonCategoryId;
    @SerializedName("categoryType")
    @Expose
    private String categoryType;
    @SerializedName("min")
    @Expose
    private Integer min;
    @SerializedName("max")
    @Expose
    private Integer max;


    /**
     * Gson uses a no-argument constructor when one exists, so every field stays null until a
     * parsed key is assigned to it.
     */
    public ChildCategory() {

    }

    /**
     * The Parcel carries no field names, so reads must follow writeToParcel's order exactly. For
     * example, swapping the two readString calls for name and description in only one method gives
     * each field the other's text. Moving a readValue past a readString misaligns every later
     * read.
     */
    protected ChildCategory(Parcel in) {
        // readValue returns null when writeValue stored null, so null boxed fields survive the
        // round trip.
        brandCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        outletCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryName = in.readString();
        categoryDescription = in.readString();
        isAddon = (Boolean) in.readValue(Boolean.class.getClassLoader());
        rank = (Integer) in.readValue(Integer.class.getClassLoader());
        sourceId = in.readString();
        brandId = in.readString();
        discountExempted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        brandParentCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Pairs with writeTypedList and reads each element through CategoryBrandOutlet.CREATOR. A
        // null list written there comes back null.
        this.categoryBrandOutlet = in.createTypedArrayList(CategoryBrandOutlet.CREATOR);
        // readList adds into a list it is given, hence the fresh ArrayList. Because of this, a
        // null productItem written by writeList comes back as an empty list, not null.
        this.productItem = new ArrayList<>();
        in.readList(this.productItem, ProductItem.class.getClassLoader());
        // createStringArrayList mirrors writeStringList and returns null when a null list was
        // written.
        this.categoryProducts = in.createStringArrayList();
        this.categoryImageList = in.createStringArrayList();
        oldAddonCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryType = in.readString();
        this.childCategories = new ArrayList<>();
        // Elements come back through readValue as whatever types writeValue recorded for them.
        in.readList(this.childCategories, Object.class.getClassLoader());
        min = (Integer) in.readValue(Integer.class.getClassLoader());
        max = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this exact public static CREATOR field to rebuild instances. newArray
     * serves reads of typed arrays.
     */
    public static final Creator<ChildCategory> CREATOR = new Creator<ChildCategory>() {
        @Override
        public ChildCategory createFromParcel(Parcel in) {
            return new ChildCategory(in);
        }

        @Override
        public ChildCategory[] newArray(int size) {
            return new ChildCategory[size];
        }
    };

    public Integer getBrandCategoryId() {
        return brandCategoryId;
    }

    public void setBrandCategoryId(Integer brandCategoryId) {
        this.brandCategoryId = brandCategoryId;
    }

    public Integer getOutletCategoryId() {
        return outletCategoryId;
    }

    public void setOutletCategoryId(Integer outletCategoryId) {
        this.outletCategoryId = outletCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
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

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public Boolean getDiscountExempted() {
        return discountExempted;
    }

    public void setDiscountExempted(Boolean discountExempted) {
        this.discountExempted = discountExempted;
    }

    public Integer getBrandParentCategoryId() {
        return brandParentCategoryId;
    }

    public void setBrandParentCategoryId(Integer brandParentCategoryId) {
        this.brandParentCategoryId = brandParentCategoryId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it alter this object.
     */
    public List<CategoryBrandOutlet> getCategoryBrandOutlet() {
        return categoryBrandOutlet;
    }

    public void setCategoryBrandOutlet(List<CategoryBrandOutlet> categoryBrandOutlet) {
        this.categoryBrandOutlet = categoryBrandOutlet;
    }

    public List<ProductItem> getProductItem() {
        return productItem;
    }

    public void setProductItem(List<ProductItem> productItem) {
        this.productItem = productItem;
    }

    public List<String> getCategoryProducts() {
        return categoryProducts;
    }

    public void setCategoryProducts(List<String> categoryProducts) {
        this.categoryProducts = categoryProducts;
    }

    public List<String> getCategoryImageList() {
        return categoryImageList;
    }

    public void setCategoryImageList(List<String> categoryImageList) {
        this.categoryImageList = categoryImageList;
    }

    public Integer getOldAddonCategoryId() {
        return oldAddonCategoryId;
    }

    public void setOldAddonCategoryId(Integer oldAddonCategoryId) {
        this.oldAddonCategoryId = oldAddonCategoryId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public List<Object> getChildCategories() {
        return childCategories;
    }

    public void setChildCategories(List<Object> childCategories) {
        this.childCategories = childCategories;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    /**
     * Lists print through their own toString, so nested elements appear in full.
     */
    @Override
    public String toString() {
        return "ChildCategory{" +
                "brandCategoryId=" + brandCategoryId +
                ", outletCategoryId=" + outletCategoryId +
                ", categoryName='" + categoryName + '\'' +
                ", categoryDescription='" + categoryDescription + '\'' +
                ", isAddon=" + isAddon +
                ", rank=" + rank +
                ", sourceId='" + sourceId + '\'' +
                ", brandId='" + brandId + '\'' +
                ", discountExempted=" + discountExempted +
                ", brandParentCategoryId=" + brandParentCategoryId +
                ", categoryBrandOutlet=" + categoryBrandOutlet +
                ", productItem=" + productItem +
                ", categoryProducts=" + categoryProducts +
                ", categoryImageList=" + categoryImageList +
                ", oldAddonCategoryId=" + oldAddonCategoryId +
                ", categoryType='" + categoryType + '\'' +
                ", childCategories=" + childCategories +
                ", min=" + min +
                ", max=" + max +
                '}';
    }

    /**
     * flags is not used. Any new field must be written here and read in the constructor at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(brandCategoryId);
        dest.writeValue(outletCategoryId);
        dest.writeString(categoryName);
        dest.writeString(categoryDescription);
        dest.writeValue(isAddon);
        dest.writeValue(rank);
        dest.writeString(sourceId);
        dest.writeString(brandId);
        dest.writeValue(discountExempted);
        dest.writeValue(brandParentCategoryId);
        // writeTypedList writes each element's data without its class name, which is why the
        // reader needs CategoryBrandOutlet.CREATOR. Menu writes the same field with writeList, so
        // the two byte layouts differ and each must be read with its matching call.
        dest.writeTypedList(categoryBrandOutlet);
        dest.writeList(productItem);
        dest.writeStringList(categoryProducts);
        dest.writeStringList(categoryImageList);
        dest.writeValue(oldAddonCategoryId);
        dest.writeString(categoryType);
        dest.writeList(childCategories);
        dest.writeValue(min);
        dest.writeValue(max);
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
