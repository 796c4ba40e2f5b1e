/*
 * Holds the combined menu response: menu and offer lists, outlet, cart, loyalty card and config,
 * and the veg/non-veg and terms object. Gson fills it from JSON keys, and it travels between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must walk the seven
 * fields in the same order, because a Parcel stores no field names. CREATOR calls that constructor
 * to rebuild an instance, and each nested value does its own parcelling.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyMenuCard;
import teldevik.com.tap.orderonline.models.OutletModel;

public class MenuAggregatedDataModel implements Parcelable {

    @Expose
    @SerializedName("menu")
    private List<Menu> menu = null;

    @Expose
    @SerializedName("offers")
    private List<MenuOffers> offers = null;

    @Expose
    @SerializedName("outlet")
    private OutletModel outlet;

    @Expose
    @SerializedName("cart")
    private Cart cart;

    @SerializedName("menu_card")
    private LoyaltyMenuCard loyaltyMenuCard;

    /**
     * The JSON key here is mixed case and must match exactly, unlike the snake_case keys beside
     * it.
     */
    @SerializedName("OOMVegNonVegAndTnc")
    private OOMVegNonVegAndTnc oomVegNonVegAndTnc;

    @Expose
    @SerializedName("loyalty_config")
    private LoyaltyConfig loyaltyConfig;


    public MenuAggregatedDataModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: menu, outlet, offers, cart, loyalty card,
     * veg/tnc, loyalty config. Swapping two lines would hand one field's bytes to another type's
     * reader. A list written as null comes back null from createTypedArrayList, and a null
     * Parcelable comes back null.
     */
    protected MenuAggregatedDataModel(Parcel in) {
        menu = in.createTypedArrayList(Menu.CREATOR);
        outlet = in.readParcelable(OutletModel.class.getClassLoader());
        offers = in.createTypedArrayList(MenuOffers.CREATOR);
        cart = in.readParcelable(Cart.class.getClassLoader());
        loyaltyMenuCard = in.readParcelable(LoyaltyMenuCard.class.getClassLoader());
        oomVegNonVegAndTnc = in.readParcelable(OOMVegNonVegAndTnc.class.getClassLoader());
        loyaltyConfig = in.readParcelable(LoyaltyConfig.class.getClassLoader());
    }

    public OOMVegNonVegAndTnc getOomVegNonVegAndTnc() {
        return oomVegNonVegAndTnc;
    }

    public LoyaltyMenuCard getLoyaltyMenuCard() {
        return loyaltyMenuCard;
    }

    public void setLoyaltyMenuCard(LoyaltyMenuCard loyaltyMenuCard) {
        this.loyaltyMenuCard = loyaltyMenuCard;
    }

    public LoyaltyConfig getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public void setLoyaltyConfig(LoyaltyConfig loyaltyConfig) {
        this.loyaltyConfig = loyaltyConfig;
    }

    public List<Menu> getMenu() {
        return menu;
    }

    public void setMenu(List<Menu> menu) {
        this.menu = menu;
    }

    public OutletModel getOutlet() {
        return outlet;
    }

    public void setOutlet(OutletModel outlet) {
        this.outlet = outlet;
    }

    public List<MenuOffers> getOffers() {
        return offers;
    }

    public void setOffers(List<MenuOffers> offers) {
        this.offers = offers;
    }


    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    @Override
    public String toString() {
        // Only menu, outlet, offers and cart are printed; the loyalty and veg/tnc fields are left
        // out of the text.
        return "MenuAggregatedDataModel{" +
                "menu=" + menu +
                ", outlet=" + outlet +
                ", offers=" + offers +
                ", cart=" + cart +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Lists go through writeTypedList, which writes each element with its own writeToParcel
        // and no class name. That is why the reader needs Menu.CREATOR and MenuOffers.CREATOR.
        // Single objects use writeParcelable, which stores the class name and so is read back with
        // a class loader.
        dest.writeTypedList(menu);
        dest.writeParcelable(outlet, flags);
        dest.writeTypedList(offers);
        dest.writeParcelable(cart, flags);
        dest.writeParcelable(loyaltyMenuCard, flags);
        dest.writeParcelable(oomVegNonVegAndTnc, flags);
        dest.writeParcelable(loyaltyConfig, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MenuAggregatedDataModel> CREATOR = new Parcelable.Creator<MenuAggregatedDataModel>() {
        @Override
        public MenuAggregatedDataModel createFromParcel(Parcel in) {
            return new MenuAggregatedDataModel(in);
        }

        @Override
        public MenuAggregatedDataModel[] newArray(int size) {
            return new MenuAggregatedDataModel[size];
        }
    };
}
