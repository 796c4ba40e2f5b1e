/*
 * Holds one priced cart entry that Gson maps from JSON and that Android passes between components
 * as a Parcelable. Gson fills the fields through their @SerializedName keys. writeToParcel and the
 * Parcel constructor copy the same fields to and from a Parcel in one fixed order, and both sides
 * must keep that order in step. An entry can nest more entries of its own type in addons, so
 * parceling recurses through that list. It also carries Taxes and Offer lists, which are parceled
 * through those types' own CREATOR fields.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartAddon implements Parcelable {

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
  @SerializedName("itemTotalPrice")
  @Expose
  private Double itemTotalPrice;
  @SerializedName("itemPrice")
  @Expose
  private Double itemPrice;
  @SerializedName("itemQuantity")
  @Expose
  private Integer itemQuantity;
  @SerializedName("itemType")
  @Expose
  private Integer itemType;
  @SerializedName("offeredPrice")
  @Expose
  private Double offeredPrice;
  /**
   * This is a boxed Boolean, so it has three states: true, false, or null when the JSON omits the
   * key and no setter has run.
   */
  @SerializedName("itemAutoAdditionByOffer")
  @Expose
  private Boolean itemAutoAdditionByOffer;

  // For tax include btw start
  @SerializedName("taxInclusiveItemPrice")
  @Expose
  private Double taxInclusiveItemPrice;
  @SerializedName("taxInclusiveTotalPrice")
  @Expose
  private Double taxInclusiveTotalPrice;
  @SerializedName("taxInclusiveOfferedPrice")
  @Expose
  private Double taxInclusiveOfferedPrice;
  @SerializedName("taxInclusiveDiscount")
  @Expose
  private Double taxInclusiveDiscount;
  @SerializedName("totalTaxableAmount")
  @Expose
  private Double totalTaxableAmount;
  // For tax include btw end

  @SerializedName("addons")
  @Expose
  private List<CartAddon> addons = null;
  /**
   * itemTaxes and itemOffers start null and stay null when the JSON lacks the key. Unlike addons,
   * they also come back null from a Parcel when null was written.
   */
  @SerializedName("itemTaxes")
  @Expose
  private List<Taxes> itemTaxes = null;
  @SerializedName("itemOffers")
  @Expose
  private List<Offer> itemOffers = null;

  /**
   * Gson can create instances through this no-arg constructor, so the field initialisers run
   * before any JSON values are assigned.
   */
  public CartAddon() {
  }

  /**
   * Rebuilds an entry by reading values in exactly the order writeToParcel wrote them. Reading one
   * field early or late shifts every later field, which corrupts values or makes a cast fail.
   * readValue gives back null for a written null, so the nullable boxed fields survive the round
   * trip.
   */
  protected CartAddon(Parcel in) {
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
    itemTotalPrice = (Double) in.readValue(Double.class.getClassLoader());
    itemPrice = (Double) in.readValue(Double.class.getClassLoader());
    itemQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
    itemType = (Integer) in.readValue(Integer.class.getClassLoader());
    offeredPrice = (Double) in.readValue(Double.class.getClassLoader());
    itemAutoAdditionByOffer = (Boolean) in.readValue(Boolean.class.getClassLoader());
    // addons is read with readList into a fresh ArrayList, so after unparceling it is never null;
    // a null list written by writeList comes back empty. Each element was written with its class
    // name and is rebuilt through CartAddon.CREATOR, which recurses into any nested addons.
    addons = new ArrayList<>();
    in.readList(addons, CartAddon.class.getClassLoader());
    // createTypedArrayList returns null when writeTypedList was given null, so these two lists,
    // unlike addons, keep a null through the round trip.
    itemTaxes = in.createTypedArrayList(Taxes.CREATOR);
    itemOffers = in.createTypedArrayList(Offer.CREATOR);
    // The tax-inclusive fields come last in the parcel, after the three lists, to match
    // writeToParcel; their place in the stream does not follow their position in the class.
    taxInclusiveItemPrice = (Double) in.readValue(Double.class.getClassLoader());
    taxInclusiveTotalPrice = (Double) in.readValue(Double.class.getClassLoader());
    taxInclusiveOfferedPrice = (Double) in.readValue(Double.class.getClassLoader());
    taxInclusiveDiscount = (Double) in.readValue(Double.class.getClassLoader());
    totalTaxableAmount = (Double) in.readValue(Double.class.getClassLoader());
  }

  /**
   * The accessors below store and return each field as it is, with no copying, rounding or null
   * checks. Lists are returned as the same instance, so a caller that changes one changes this
   * entry.
   */
  public Double getTaxInclusiveItemPrice() {
    return taxInclusiveItemPrice;
  }

  public void setTaxInclusiveItemPrice(Double taxInclusiveItemPrice) {
    this.taxInclusiveItemPrice = taxInclusiveItemPrice;
  }

  public Double getTaxInclusiveTotalPrice() {
    return taxInclusiveTotalPrice;
  }

  public void setTaxInclusiveTotalPrice(Double taxInclusiveTotalPrice) {
    this.taxInclusiveTotalPrice = taxInclusiveTotalPrice;
  }

  public Double getTaxInclusiveOfferedPrice() {
    return taxInclusiveOfferedPrice;
  }

  public void setTaxInclusiveOfferedPrice(Double taxInclusiveOfferedPrice) {
    this.taxInclusiveOfferedPrice = taxInclusiveOfferedPrice;
  }

  public Double getTaxInclusiveDiscount() {
    return taxInclusiveDiscount;
  }

  public void setTaxInclusiveDiscount(Double taxInclusiveDiscount) {
    this.taxInclusiveDiscount = taxInclusiveDiscount;
  }

  public Double getTotalTaxableAmount() {
    return totalTaxableAmount;
  }

  public void setTotalTaxableAmount(Double totalTaxableAmount) {
    this.totalTaxableAmount = totalTaxableAmount;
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

  public Double getItemTotalPrice() {
    return itemTotalPrice;
  }

  public void setItemTotalPrice(Double itemTotalPrice) {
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

  public Double getOfferedPrice() {
    return offeredPrice;
  }

  public void setOfferedPrice(Double offeredPrice) {
    this.offeredPrice = offeredPrice;
  }

  public Boolean getItemAutoAdditionByOffer() {
    return itemAutoAdditionByOffer;
  }

  public void setItemAutoAdditionByOffer(Boolean itemAutoAdditionByOffer) {
    this.itemAutoAdditionByOffer = itemAutoAdditionByOffer;
  }

  public List<CartAddon> getAddons() {
    return addons;
  }

  public void setAddons(List<CartAddon> addons) {
    this.addons = addons;
  }

  public List<Taxes> getItemTaxes() {
    return itemTaxes;
  }

  public void setItemTaxes(List<Taxes> itemTaxes) {
    this.itemTaxes = itemTaxes;
  }

  public List<Offer> getItemOffers() {
    return itemOffers;
  }

  public void setItemOffers(List<Offer> itemOffers) {
    this.itemOffers = itemOffers;
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the fields in the same order the Parcel constructor reads them, so a new field must be
   * written and read at the same position in both places. writeValue tags each boxed value with
   * its type, so null Integer, Double and Boolean values are written as nulls instead of failing.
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
    // addons uses writeList, which writes each element as a generic value together with its class
    // name. itemTaxes and itemOffers use writeTypedList, which writes only their contents and
    // relies on the reader to supply the CREATOR.
    dest.writeList(addons);
    dest.writeTypedList(itemTaxes);
    dest.writeTypedList(itemOffers);
    dest.writeValue(taxInclusiveItemPrice);
    dest.writeValue(taxInclusiveTotalPrice);
    dest.writeValue(taxInclusiveOfferedPrice);
    dest.writeValue(taxInclusiveDiscount);
    dest.writeValue(totalTaxableAmount);
  }

  /**
   * Android looks up this static CREATOR field to rebuild instances, and CartItem passes it to
   * createTypedArrayList to read its addons.
   */
  public static final Parcelable.Creator<CartAddon> CREATOR = new Parcelable.Creator<CartAddon>() {
    @Override
    public CartAddon createFromParcel(Parcel source) {
      return new CartAddon(source);
    }

    @Override
    public CartAddon[] newArray(int size) {
      return new CartAddon[size];
    }
  };
}
