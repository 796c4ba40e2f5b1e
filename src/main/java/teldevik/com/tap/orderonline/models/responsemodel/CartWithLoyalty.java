package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.loyalty.models.UserTransactionData;
import teldevik.com.tap.orderonline.models.menumodels.Cart;

/** The cart with the user's loyalty state: points that can be redeemed on it and will be credited. */
public class CartWithLoyalty {

    @Expose
    @SerializedName("cart")
    private Cart cart;
    @Expose
    @SerializedName("loyaltyConfig")
    private LoyaltyConfig loyaltyConfig;
    @Expose
    @SerializedName("userTransactionData")
    private UserTransactionData userTransactionData;

    public Cart getCart() {
        return cart;
    }

    public LoyaltyConfig getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public UserTransactionData getUserTransactionData() {
        return userTransactionData;
    }
}
