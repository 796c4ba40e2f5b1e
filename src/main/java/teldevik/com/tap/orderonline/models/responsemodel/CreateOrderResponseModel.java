package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.ordermodels.Order;

/** The placed order and the cart it was made from. */
public class CreateOrderResponseModel {

    @Expose
    @SerializedName("order")
    private Order order;
    @Expose
    @SerializedName("cart")
    private Cart cart;

    public Order getOrder() {
        return order;
    }

    public Cart getCart() {
        return cart;
    }
}
