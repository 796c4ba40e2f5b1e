// Stand-in for Answers (com.crashlytics.sdk.android:answers, not served here): keeps every logged
// event in memory and sends nothing.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    /** Every event logged, in order. */
    public final List<AnswersEvent<?>> events = Collections.synchronizedList(new ArrayList<AnswersEvent<?>>());

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        events.add(event);
    }

    public void logAddToCart(AddToCartEvent event) {
        events.add(event);
    }

    public void logPurchase(PurchaseEvent event) {
        events.add(event);
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        events.add(event);
    }
}
