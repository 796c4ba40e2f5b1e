/*
 * Holds one menu category record that Gson reads from JSON and that can be passed between Android
 * components as a Parcelable. Gson matches fields by their @SerializedName keys. The Parcel
 * constructor rebuilds an instance from the sequence writeToParcel emits, so those two methods
 * share one order, and it differs from the order the fields are declared in. The nested
 * CategoryBrandOutlet, ProductItem and ChildCategory lists are restored through each type's own
 * CREATOR. Every field is a boxed type or a list, so any value may be null, and nulls survive the
 * parcel round trip.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Addon implements Parcelable {

    /**
     * Android looks up this field by the exact name CREATOR when unparceling an Addon.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of the requested size, with every slot null.
     */
    public static final Creator<Addon> CREATOR = new Creator<Addon>() {
        @Override
        public Addon createFromParcel(Parcel in) {
            return new Addon(in);
        }

        @Override
        public Addon[] newArray(int size) {
            return new Addon[size];
        }
    };

    /**
     * The lists start as null, so when the JSON leaves out a key, Gson leaves the list null rather
     * than empty, and callers must check for null before iterating.
     */
    @Expose
    @SerializedName("categoryBrandOutlet")
    private List<CategoryBrandOutlet> categoryBrandOutlet = null;
    /**
     * Gson binds this field to the JSON key productList, not to its Java name, so the annotation
     * string, not the field name, must match the response.
     */
    @Expose
    @SerializedName("productList")
    private List<ProductItem> productItem = null;
    @Expose
    @SerializedName("categoryProducts")
    private List<String> categoryProducts = null;
    @Expose
    @SerializedName("categoryImageList")
    private List<String> categoryImageList = null;
    @Expose
    @SerializedName("childCategories")
    private List<ChildCategory> childCategories = null;

    /**
     * Scalars are boxed, so a missing JSON key stays null instead of defaulting to 0 or false,
     * which lets callers tell an absent value from a zero.
     */
    @Expose
    @SerializedName("brandCategoryId")
    private Integer brandCategoryId;
    @Expose
    @SerializedName("outletCategoryId")
    private Integer outletCategoryId;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("categoryDescription")
    private String categoryDescription;
    /**
     * Read through getIsAddon, which returns the Boolean as stored; unboxing a null result into a
     * boolean throws NullPointerException.
     */
    @Expose
    @SerializedName("isAddon")
    private Boolean isAddon;
    @Expose
    @SerializedName("rank")
    private Integer rank;
    @Expose
    @SerializedName("sourceId")
    private String sourceId;
    @Expose
    @SerializedName("brandId")
    private String brandId;
    @Expose
    @SerializedName("discountExempted")
    private Boolean discountExempted;
    @Expose
    @SerializedName("brandParentCategoryId")
    private Integer brandParentCategoryId;
    @Expose
    @SerializedName("oldAddonCategoryId")
    private Integer oldAddonCategoryId;
    @Expose
    @SerializedName("categoryType")
    private String categoryType;
    @Expose
    @SerializedName("min")
    private Integer min;
    @Expose
    @SerializedName("max")
    private Integer max;

    /**
     * Gson can build instances through this no-argument constructor, which runs the field
     * initializers, so omitted lists start as null.
     */
    public Addon() {
    }

    /**
     * Reads the values in the same order, and with the matching Parcel methods, as writeToParcel.
     * One read out of step shifts every later value. Each readValue pairs with a writeValue, which
     * tags the value with its type, so a null Integer or Boolean comes back as null.
     */
    protected Addon(Parcel in) {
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
        // createTypedArrayList returns null when writeTypedList was given a null list and an empty
        // list for an empty one, so each list keeps its null-or-empty state across the parcel.
        categoryBrandOutlet = in.createTypedArrayList(CategoryBrandOutlet.CREATOR);
        productItem = in.createTypedArrayList(ProductItem.CREATOR);
        categoryProducts = in.createStringArrayList();
        categoryImageList = in.createStringArrayList();
        // oldAddonCategoryId is read between the string lists and categoryType, matching its slot
        // in writeToParcel rather than where it is declared.
        oldAddonCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryType = in.readString();
        childCategories = in.createTypedArrayList(ChildCategory.CREATOR);
        min = (Integer) in.readValue(Integer.class.getClassLoader());
        max = (Integer) in.readValue(Integer.class.getClassLoader());
    }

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

    /**
     * Returns the stored Integer under the declared type Object, so callers need a cast to use it
     * as a number.
     */
    public Object getOldAddonCategoryId() {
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

    public List<ChildCategory> getChildCategories() {
        return childCategories;
    }

    public void setChildCategories(List<ChildCategory> childCategories) {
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

    @Override
    public String toString() {
        // Includes every field; lists print through their elements' own toString, and a null field
        // prints as the text null.
        return "Addon{" +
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

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. A new field must go
        // into both methods at the same position, with paired methods such as writeValue with
        // readValue.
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
        // writeTypedList has each element write itself without a class name, so the reader must
        // name the element type, which the constructor does through each type's CREATOR.
        dest.writeTypedList(categoryBrandOutlet);
        dest.writeTypedList(productItem);
        dest.writeStringList(categoryProducts);
        dest.writeStringList(categoryImageList);
        dest.writeValue(oldAddonCategoryId);
        dest.writeString(categoryType);
        dest.writeTypedList(childCategories);
        dest.writeValue(min);
        dest.writeValue(max);
    }
}
