/*
 * Builds one named analytics event and sends it to several tracking services, and also offers two
 * standalone reports for login and revenue. The constructor seeds the shared data map with the
 * signed-in user's mobile and, when it can be read, the device's line number. name(), data() and
 * level() then add to the same instance, and submit() converts every map entry for Answers,
 * CleverTap, Netcore, Facebook and Branch. Set a name before submit(), because every service
 * receives this.name as the event name. logLogin() and logRevenue() send at once and do not use
 * the name or the map.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.facebook.appevents.AppEventsLogger;

import io.branch.referral.Branch;
import io.branch.referral.util.CommerceEvent;
import io.branch.referral.util.CurrencyType;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.Netcore;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEvent {

    /**
     * Intended values for level(), which stores one of them under the "level" key so it travels
     * with the other data entries.
     */
    public static final String EVENT_CRITICAL = "critical";
    public static final String EVENT_ERROR = "error";
    public static final String EVENT_INFO = "info";
    public static final String EVENT_WARNING = "warn";

    String name;
    /**
     * Shared by the constructor, data(), level() and submit(). Putting an existing key replaces
     * its earlier value, so the last write wins.
     */
    HashMap<String,Object> data = new HashMap<>();
    Context context;
    AppEventsLogger FbLogger;

    /**
     * Declared to throw, so callers of with() must handle Exception even though the telephony
     * lookup below swallows its own failures.
     */
    public LogEvent(Context context) throws Exception {
        this.context = context;
        FbLogger = AppEventsLogger.newLogger(context);
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(this.context);
        // Users who are not signed in, or who have no stored user data, start with an empty map.
        if(prefs.isUserLoggedIn() && prefs.getUserData()!=null) {
            data.put("user",prefs.getUserData().getUserMobile() );
            // Any failure reading the line number, such as a missing phone permission, is ignored,
            // so the event is still built, just without "device_number".
            try {
                TelephonyManager tMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                String mPhoneNumber = tMgr.getLine1Number();
                if(mPhoneNumber!=null) {
                    data.put("device_number",mPhoneNumber);
                    // Unlike the map entry, this key is set on the Crashlytics reporter itself
                    // rather than on this one event.
                    Crashlytics.setString("phoneNo",String.valueOf(mPhoneNumber));
                }
            } catch (Exception ignored) {}

        }

    }

    public static LogEvent with(Context context) throws Exception { return new LogEvent(context); }

    /**
     * Returns void, so it cannot sit in the middle of a chain; call it on its own before submit().
     */
    public void level(String level){
        data.put("level",level);
    }


    public LogEvent name(String name){
        this.name = name;
        return this;
    }

    public LogEvent data(String key, String value){
        data.put(key, value);
        return this;
    }
    /**
     * Keeps the value's own type in the map. submit() turns it into a string for Answers and
     * Facebook, but passes the raw object to CleverTap, Netcore and the Branch JSON.
     */
    public LogEvent data(String key, Object value){
        data.put(key, value);
        return this;
    }

    /**
     * Pushes the verified user's name, id, email and phone to the CleverTap profile at once. A
     * null response or a missing verified model sends nothing.
     */
    public LogEvent logLogin(LoyaltyUserResponse response){
        if(response!=null && response.getUserVerifiedModel()!=null){
                HashMap<String,Object> profile = new HashMap<>();
                profile.put("Name",response.getUserVerifiedModel().getUserFullName());
                profile.put("Identity",response.getUserVerifiedModel().getBrandUserId().toString());
                profile.put("Email",response.getUserVerifiedModel().getUserEmail());
                profile.put("Phone",response.getUserVerifiedModel().getUserMobile());
                CleverTapAPI cleverTapAPI = CleverTap.getInstance(context);
                if (cleverTapAPI != null)
                    cleverTapAPI.pushProfile(profile);
            }
        return this;
    }

    /**
     * Reports a finished order. Each cart item becomes an add-to-cart and a purchase on Answers;
     * then Facebook gets one purchase for the payable amount, Answers gets an optional discount
     * line and a checkout, and Branch gets a commerce event. Every call sits in one try, so an
     * exception, for example from Currency.getInstance on an unknown code, stops reporting at that
     * point and keeps whatever was already sent.
     */
    public LogEvent logRevenue(Cart cart){
        try {
            SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(context);
            String currencyCode = prefs.getConfigurations().getCurrencyCode();
            Currency currencyType = Currency.getInstance(currencyCode);
            if (cart != null && cart.getCartItems() != null) {
                for (CartItem item : cart.getCartItems()) {
                    // The add-to-cart name joins item and variant with a space, so "Latte" and
                    // "Large" give "Latte Large"; the purchase below uses the item name alone.
                    Answers.getInstance().logAddToCart(new AddToCartEvent()
                            .putItemPrice(BigDecimal.valueOf(item.getItemPrice()))
                            .putItemName(item.getItemName() + " " + item.getItemVariantName())
                            .putItemType(item.getCategoryName())
                            .putCurrency(currencyType)
                            .putItemId(String.valueOf(item.getOutletProductSkuId()))
                    );


                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(item.getItemPrice()))
                            .putItemId(String.valueOf(item.getOutletProductSkuId()))
                            .putItemName(item.getItemName())
                            .putCurrency(currencyType)
                            .putSuccess(true)
                    );
                }
                // Facebook receives the cart total once, not one purchase per item.
                FbLogger.logPurchase(BigDecimal.valueOf(cart.getPayableAmount()), currencyType);

                // A discount is logged as a purchase line whose id and name are both "discount". A
                // null or zero discount logs nothing.
                if (cart.getTotalDiscount() != null && cart.getTotalDiscount() > 0)
                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(cart.getTotalDiscount()))
                            .putItemId("discount")
                            .putItemName("discount")
                            .putCurrency(currencyType)
                            .putSuccess(true));

                // The count is the number of entries in the cart item list.
                Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                        .putTotalPrice(BigDecimal.valueOf(cart.getPayableAmount()))
                        .putCurrency(currencyType)
                        .putItemCount(cart.getCartItems().size())
                );

                CommerceEvent commerceEvent = new CommerceEvent();
                commerceEvent.setRevenue(cart.getPayableAmount());
                // The code is upper-cased before the Branch lookup, so "inr" and "INR" map alike.
                commerceEvent.setCurrencyType(CurrencyType.getValue(currencyCode.toUpperCase()));
                commerceEvent.setTransactionID(cart.getOrderId());
                Branch.getInstance(context.getApplicationContext()).sendCommerceEvent(commerceEvent, new JSONObject(), null);

                MyLogger.debug("logging revenue");
            }
        }catch (Exception e){

        }
        return this;
    }



    /**
     * Sends the event to each service in a fixed order. One try surrounds the whole method, so an
     * exception stops every service after the failing one and is not reported; the inner catch
     * only drops a single key from the Branch JSON.
     */
    public void submit(){
        try {
            MyLogger.info("Event ---> " + this.name);
            JSONObject jsonObject = new JSONObject();

            CustomEvent event = new CustomEvent(this.name);

            Bundle params = new Bundle();
            for (Map.Entry<String, Object> entry : data.entrySet()) {   // Iterate through hashmap
                MyLogger.info("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                // The Bundle stores every value as a string. A null value makes toString() throw
                // here, before any service is called, so the whole event is dropped.
                params.putString(entry.getKey(), entry.getValue().toString());
                event.putCustomAttribute(entry.getKey(), String.valueOf(entry.getValue()));
                try {
                    jsonObject.put(entry.getKey(),entry.getValue());
                } catch (JSONException ignored) { }       //creating json object for branch
            }
            Answers.getInstance().logCustom(event);
            new CleverTap(context).logEvent(this.name,data);
            Netcore.logEvent(context,this.name,data);
            FbLogger.logEvent(this.name,params);
            Branch.getInstance(context.getApplicationContext()).userCompletedAction(this.name, jsonObject);

        } catch (Exception ignored) {}
    }
}
