// Stand-in for Answers (com.crashlytics.sdk.android:answers, not served here): the add-to-cart event.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class AddToCartEvent extends AnswersEvent<AddToCartEvent> {
    public AddToCartEvent() {
        super("addToCart");
    }

    public AddToCartEvent putItemPrice(BigDecimal price) {
        return put("itemPrice", price);
    }

    public AddToCartEvent putItemName(String name) {
        return put("itemName", name);
    }

    public AddToCartEvent putItemType(String type) {
        return put("itemType", type);
    }

    public AddToCartEvent putItemId(String id) {
        return put("itemId", id);
    }

    public AddToCartEvent putCurrency(Currency currency) {
        return put("currency", currency);
    }
}
