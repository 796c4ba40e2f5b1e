/*
 * Holds one top-level cart line that Gson maps from JSON and that Android passes between
 * components as a Parcelable; its add-ons are held as CartAddon entries. Gson fills the fields by
 * their @SerializedName keys. writeToParcel and the Parcel constructor copy them to and from a
 * Parcel in one shared order that ends with isTaxInclusive. Unlike CartAddon, some prices here are
 * Float rather than Double. addons is parceled as a typed list through CartAddon.CREATOR, so a
 * null addons list stays null after a round trip.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The fields mirror CartAddon's keys, except that this class lacks totalTaxableAmount and alone
 * has isTaxInclusive.
 */
public class CartItem implements Parcelable {

  @SerializedName("cartItemId")
  @Expose
  private Integer cartItemId;
  @SerializedName("totalTax")
  @Expose
  private Double totalTax;
  @SerializedName("totalDiscount")
  @Expose
  private Double totalDiscount;
  @SerializedName("outletProductSkuId")
  @Expose
  private Integer outletProductSkuId;
  @SerializedName("brandProductSkuId")
  @Expose
  private Integer brandProductSkuId;
  @SerializedName("itemVariantName")
  @Expose
  private String itemVariantName;
  @SerializedName("productSkuExternalId")
  @Expose
  private String productSkuExternalId;
  @SerializedName("categoryId")
  @Expose
  private String categoryId;
  @SerializedName("categoryName")
  @Expose
  private String categoryName;
  @SerializedName("brandProductId")
  @Expose
  private String brandProductId;
  @SerializedName("itemName")
  @Expose
  private String itemName;
  /**
   * This is Float, not Double as in CartAddon. Gson parses the JSON number to the nearest float,
   * so 1234.5678 is stored as 1234.5677490234375, and a float keeps only about seven significant
   * digits.
   */
  @SerializedName("itemTotalPrice")
  @Expose
  private Float itemTotalPrice;
  @SerializedName("itemPrice")
  @Expose
  private Double itemPrice;
  @SerializedName("itemQuantity")
  @Expose
  private Integer itemQuantity;
  @SerializedName("itemType")
  @Expose
  private Integer itemType;
  /**
   * This is Float like itemTotalPrice, so the same narrowing applies to the offered price.
   */
  @SerializedName("offeredPrice")
  @Expose
  private Float offeredPrice;
  @SerializedName("itemAutoAdditionByOffer")
  @Expose
  private Boolean itemAutoAdditionByOffer;
  /**
   * Defaults to false when the JSON omits the key. It is written to the parcel last, after the
   * tax-inclusive prices.
   */
  @SerializedName("isTaxInclusive")
  @Expose
  private Boolean isTaxInclusive = false;

  // For tax include btw start
  @SerializedName("taxInclusiveItemPrice")
  @Expose
  private Double taxInclusiveItemPrice;
  /**
   * taxInclusiveTotalPrice and taxInclusiveOfferedPrice are Float, while taxInclusiveItemPrice and
   * taxInclusiveDiscount are Double; the getters and setters keep each field's own type.
   */
  @SerializedName("taxInclusiveTotalPrice")
  @Expose
  private Float taxInclusiveTotalPrice;
  @SerializedName("taxInclusiveOfferedPrice")
  @Expose
  private Float taxInclusiveOfferedPrice;
  @SerializedName("taxInclusiveDiscount")
  @Expose
  private Double taxInclusiveDiscount;
  // For tax include btw end

  @SerializedName("addons")
  @Expose
  private List<CartAddon> addons = null;
  @SerializedName("itemTaxes")
  @Expose
  private List<Taxes> itemTaxes = null;
  @SerializedName("itemOffers")
  @Expose
  private List<Offer> itemOffers = null;

  /**
   * Gson can create instances through this no-arg constructor, which is what lets the
   * isTaxInclusive initialiser take effect.
   */
  public CartItem() {
  }

  /**
   * Returns the boxed flag, which is null if it was set to null or read from a parcel that carried
   * null; unboxing it into a boolean then throws NullPointerException.
   */
  public Boolean getTaxInclusive() {
    return isTaxInclusive;
  }

  public void setTaxInclusive(Boolean taxInclusive) {
    isTaxInclusive = taxInclusive;
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them. A mismatch shifts every later
   * value, which either makes a cast throw ClassCastException or puts values into the wrong
   * fields.
   */
  protected CartItem(Parcel in) {
    cartItemId = (Integer) in.readValue(Integer.class.getClassLoader());
    totalTax = (Double) in.readValue(Double.class.getClassLoader());
    totalDiscount = (Double) in.readValue(Double.class.getClassLoader());
    outletProductSkuId = (Integer) in.readValue(Integer.class.getClassLoader());
    brandProductSkuId = (Integer) in.readValue(Integer.class.getClassLoader());
    itemVariantName = in.readString();
    productSkuExternalId = in.readString();
    categoryId = in.readString();
    categoryName = in.readString();
    brandProductId = in.readString();
    itemName = in.readString();
    // readValue returns the type that writeValue tagged, so a Float written here comes back as a
    // Float and the cast holds.
    itemTotalPrice = (Float) in.readValue(Float.class.getClassLoader());
    itemPrice = (Double) in.readValue(Double.class.getClassLoader());
    itemQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
    itemType = (Integer) in.readValue(Integer.class.getClassLoader());
    offeredPrice = (Float) in.readValue(Float.class.getClassLoader());
    itemAutoAdditionByOffer = (Boolean) in.readValue(Boolean.class.getClassLoader());
    // Read with createTypedArrayList to match writeTypedList: a null list stays null, and each
    // element is rebuilt by CartAddon's Parcel constructor.
    addons = in.createTypedArrayList(CartAddon.CREATOR);
    itemTaxes = in.createTypedArrayList(Taxes.CREATOR);
    itemOffers = in.createTypedArrayList(Offer.CREATOR);
    taxInclusiveItemPrice = (Double) in.readValue(Double.class.getClassLoader());
    // The class loader argument is only consulted for Parcelable or Serializable values, so
    // passing Double's loader still yields the Float that writeValue tagged.
    taxInclusiveTotalPrice = (Float) in.readValue(Double.class.getClassLoader());
    taxInclusiveOfferedPrice = (Float) in.readValue(Double.class.getClassLoader());
    taxInclusiveDiscount = (Double) in.readValue(Double.class.getClassLoader());
    // Read last because writeToParcel writes it last. A parcel that carried null leaves this field
    // null rather than false.
    isTaxInclusive = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  public Integer getCartItemId() {
    return cartItemId;
  }

  public void setCartItemId(Integer cartItemId) {
    this.cartItemId = cartItemId;
  }

  public Double getTotalTax() {
    return totalTax;
  }

  public void setTotalTax(Double totalTax) {
    this.totalTax = totalTax;
  }

  public Double getTotalDiscount() {
    return totalDiscount;
  }

  public void setTotalDiscount(Double totalDiscount) {
    this.totalDiscount = totalDiscount;
  }

  public Integer getOutletProductSkuId() {
    return outletProductSkuId;
  }

  public void setOutletProductSkuId(Integer outletProductSkuId) {
    this.outletProductSkuId = outletProductSkuId;
  }

  public Integer getBrandProductSkuId() {
    return brandProductSkuId;
  }

  public void setBrandProductSkuId(Integer brandProductSkuId) {
    this.brandProductSkuId = brandProductSkuId;
  }

  public String getItemVariantName() {
    return itemVariantName;
  }

  public void setItemVariantName(String itemVariantName) {
    this.itemVariantName = itemVariantName;
  }

  public String getProductSkuExternalId() {
    return productSkuExternalId;
  }

  public void setProductSkuExternalId(String productSkuExternalId) {
    this.productSkuExternalId = productSkuExternalId;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public String getBrandProductId() {
    return brandProductId;
  }

  public void setBrandProductId(String brandProductId) {
    this.brandProductId = brandProductId;
  }

  public String getItemName() {
    return itemName;
  }

  public void setItemName(String itemName) {
    this.itemName = itemName;
  }

  public Float getItemTotalPrice() {
    return itemTotalPrice;
  }

  public void setItemTotalPrice(Float itemTotalPrice) {
    this.itemTotalPrice = itemTotalPrice;
  }

  public Double getItemPrice() {
    return itemPrice;
  }

  public void setItemPrice(Double itemPrice) {
    this.itemPrice = itemPrice;
  }

  public Integer getItemQuantity() {
    return itemQuantity;
  }

  public void setItemQuantity(Integer itemQuantity) {
    this.itemQuantity = itemQuantity;
  }

  public Integer getItemType() {
    return itemType;
  }

  public void setItemType(Integer itemType) {
    this.itemType = itemType;
  }

  public Float getOfferedPrice() {
    return offeredPrice;
  }

  public void setOfferedPrice(Float offeredPrice) {
    this.offeredPrice = offeredPrice;
  }

  public Boolean getItemAutoAdditionByOffer() {
    return itemAutoAdditionByOffer;
  }

  public void setItemAutoAdditionByOffer(Boolean itemAutoAdditionByOffer) {
    this.itemAutoAdditionByOffer = itemAutoAdditionByOffer;
  }

  public Double getTaxInclusiveItemPrice() {
    return taxInclusiveItemPrice;
  }

  public void setTaxInclusiveItemPrice(Double taxInclusiveItemPrice) {
    this.taxInclusiveItemPrice = taxInclusiveItemPrice;
  }

  public Float getTaxInclusiveTotalPrice() {
    return taxInclusiveTotalPrice;
  }

  public void setTaxInclusiveTotalPrice(Float taxInclusiveTotalPrice) {
    this.taxInclusiveTotalPrice = taxInclusiveTotalPrice;
  }

  public Float getTaxInclusiveOfferedPrice() {
    return taxInclusiveOfferedPrice;
  }

  public void setTaxInclusiveOfferedPrice(Float taxInclusiveOfferedPrice) {
    this.taxInclusiveOfferedPrice = taxInclusiveOfferedPrice;
  }

  public Double getTaxInclusiveDiscount() {
    return taxInclusiveDiscount;
  }

  public void setTaxInclusiveDiscount(Double taxInclusiveDiscount) {
    this.taxInclusiveDiscount = taxInclusiveDiscount;
  }

  /**
   * Returns the stored list itself, or null when neither the JSON nor the parcel supplied one.
   */
  public List<CartAddon> getAddons() {
    return addons;
  }

  /**
   * Builds a debug string of the fields from cartItemId through itemOffers; the tax-inclusive
   * prices and isTaxInclusive do not appear in it. Lists print through their own toString, and
   * CartAddon has none, so its entries show as default Object strings.
   */
  @Override
  public String toString() {
    return "CartItem{" +
            "cartItemId=" + cartItemId +
            ", totalTax=" + totalTax +
            ", totalDiscount=" + totalDiscount +
            ", outletProductSkuId=" + outletProductSkuId +
            ", brandProductSkuId=" + brandProductSkuId +
            ", itemVariantName='" + itemVariantName + '\'' +
            ", productSkuExternalId='" + productSkuExternalId + '\'' +
            ", categoryId='" + categoryId + '\'' +
            ", categoryName='" + categoryName + '\'' +
            ", brandProductId='" + brandProductId + '\'' +
            ", itemName='" + itemName + '\'' +
            ", itemTotalPrice=" + itemTotalPrice +
            ", itemPrice=" + itemPrice +
            ", itemQuantity=" + itemQuantity +
            ", itemType=" + itemType +
            ", offeredPrice=" + offeredPrice +
            ", itemAutoAdditionByOffer=" + itemAutoAdditionByOffer +
            ", addons=" + addons +
            ", itemTaxes=" + itemTaxes +
            ", itemOffers=" + itemOffers +
            '}';
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Field order here is the parcel format and must mirror the Parcel constructor. isTaxInclusive
   * is written last.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(cartItemId);
    dest.writeValue(totalTax);
    dest.writeValue(totalDiscount);
    dest.writeValue(outletProductSkuId);
    dest.writeValue(brandProductSkuId);
    dest.writeString(itemVariantName);
    dest.writeString(productSkuExternalId);
    dest.writeString(categoryId);
    dest.writeString(categoryName);
    dest.writeString(brandProductId);
    dest.writeString(itemName);
    dest.writeValue(itemTotalPrice);
    dest.writeValue(itemPrice);
    dest.writeValue(itemQuantity);
    dest.writeValue(itemType);
    dest.writeValue(offeredPrice);
    dest.writeValue(itemAutoAdditionByOffer);
    // writeTypedList writes each CartAddon's fields without a class name, which is why the reader
    // must supply CartAddon.CREATOR.
    dest.writeTypedList(addons);
    dest.writeTypedList(itemTaxes);
    dest.writeTypedList(itemOffers);
    // Four tax-inclusive prices follow the lists. Float and Double values are tagged by type, so
    // each must be cast back to the same boxed type on read.
    dest.writeValue(taxInclusiveItemPrice);
    dest.writeValue(taxInclusiveTotalPrice);
    dest.writeValue(taxInclusiveOfferedPrice);
    dest.writeValue(taxInclusiveDiscount);
    dest.writeValue(isTaxInclusive);
  }

  /**
   * Android looks up this static CREATOR field to rebuild CartItem instances from a Parcel.
   */
  public static final Parcelable.Creator<CartItem> CREATOR = new Parcelable.Creator<CartItem>() {
    @Override
    public CartItem createFromParcel(Parcel source) {
      return new CartItem(source);
    }

    @Override
    public CartItem[] newArray(int size) {
      return new CartItem[size];
    }
  };
}
