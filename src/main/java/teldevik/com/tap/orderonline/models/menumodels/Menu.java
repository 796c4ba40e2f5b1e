/*
 * Holds one top-level menu category that Gson fills from JSON and that travels between Android
 * components as a Parcelable. It has the same nineteen fields as ChildCategory, except that its
 * childCategories list is typed as ChildCategory. Gson builds the nested children, and the getters
 * and setters expose the fields. writeToParcel and the Parcel constructor must move the fields in
 * one identical order. Each of its list fields is written with writeList or writeStringList, so
 * list elements go through Parcel.writeValue and return through readList.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Menu implements Parcelable {

    @SerializedName("categoryBrandOutlet")
    @Expose
    private List<CategoryBrandOutlet> categoryBrandOutlet = null;
    /**
     * The JSON key "productList" differs from the field name. Parsing follows the annotation
     * string.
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
     * Typed as ChildCategory, so Gson builds real ChildCategory objects one level down. Their own
     * children stay untyped because ChildCategory declares that list as List<Object>.
     */
    @SerializedName("childCategories")
    @Expose
    private List<ChildCategory> childCategories = null;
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
     * The Parcel carries no field names, so this sequence must mirror writeToParcel step for step.
     * Inserting a read in one method alone shifts every value after it.
     */
    protected Menu(Parcel in) {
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
        // readList fills the supplied list and rebuilds each element from the class name
        // writeValue stored. A null list written by writeList therefore comes back empty, not
        // null.
        this.categoryBrandOutlet = new ArrayList<>();
        in.readList(this.categoryBrandOutlet, CategoryBrandOutlet.class.getClassLoader());
        this.productItem = new ArrayList<>();
        in.readList(this.productItem, ProductItem.class.getClassLoader());
        // createStringArrayList returns null when a null list was written.
        this.categoryProducts = in.createStringArrayList();
        this.categoryImageList = in.createStringArrayList();
        oldAddonCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryType = in.readString();
        // The elements are Parcelable ChildCategory objects, so readValue rebuilds each one
        // through ChildCategory.CREATOR.
        this.childCategories = new ArrayList<>();
        in.readList(this.childCategories, ChildCategory.class.getClassLoader());
        min = (Integer) in.readValue(Integer.class.getClassLoader());
        max = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this exact public static CREATOR name to rebuild Menu objects. newArray
     * serves typed-array reads.
     */
    public static final Creator<Menu> CREATOR = new Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel in) {
            return new Menu(in);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };

    /**
     * Gson uses a no-argument constructor when present, so unset fields stay null.
     */
    public Menu() {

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

    /**
     * Returns the stored list itself, so changes made by a caller show up in this Menu.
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

    /**
     * Null when the JSON had no "childCategories" key and the object was not rebuilt from a
     * Parcel.
     */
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

    /**
     * Nested children print through ChildCategory.toString, so the output includes the whole
     * subtree.
     */
    @Override
    public String toString() {
        return "Menu{" +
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
     * flags is not used. A field added here must be read at the same position in the Parcel
     * constructor.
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
        // writeList stores each element's class name before its data. This differs from
        // ChildCategory's writeTypedList for the same field, so both ends of this class must keep
        // using writeList and readList together.
        dest.writeList(categoryBrandOutlet);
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
