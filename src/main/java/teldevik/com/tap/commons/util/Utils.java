package teldevik.com.tap.commons.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import teldevik.com.tap.MainApp;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.NetworkAvailability;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.Views.Typefaces;
import teldevik.com.tap.events.activities.EventActivity;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;
import teldevik.com.tap.feedback.models.FeedbackModel;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.OrderStatesModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrderPayment;
import teldevik.com.tap.ordertracking.models.OrderState;
import teldevik.com.tap.services.NotificationModel;
import teldevik.com.tap.splash.activity.SplashActivity;

/**
 * Static helpers shared by the screens. Times from the server are epoch seconds; dates are shown
 * and calculated in the time zone of the configuration.
 */
public class Utils {
    /** Date of a pre-order day, e.g. "05 Mar 2019". */
    public static final String DEFAULT_TIME_FORMAT1 = "dd MMM yyyy";
    /** Time of day, e.g. "07:30 PM". */
    public static final String DEFAULT_TIME_FORMAT3 = "hh:mm a";
    public static final String DEFAULT_TIME_FORMAT4 = "dd MMM yyyy, hh:mm a";
    public static final String DEFAULT_TIME_FORMAT5 = "EEE, dd MMM yyyy hh:mm a";
    public static final String DEFAULT_TIME_FORMAT8 = "dd MMM, hh:mm a";
    public static final String DEFAULT_TIME_FORMAT9 = "dd MMM yyyy hh:mm a";
    public static final String DEFAULT_TIME_FORMAT10 = "hh:mm a, dd MMM";

    public static final int SMS_PERMISSION_REQUEST = 104;
    public static final String NOTIFICATION_TYPE_ORDER = "order";
    public static final String NOTIFICATION_TYPE_EVENT = "event";
    public static final String NOTIFICATION_TYPE_LOYALTY = "loyalty";

    // region resources, fonts and views

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The drawable tinted with the colour resource.
     */
    public static Drawable getDrawable(int colorRes, int drawableRes, Context context) {
        return BindAdapterMethods.getTintDrawable(context, drawableRes, colorRes);
    }

    /**
     * The drawable of that resource name; an unknown or null name gives a transparent drawable.
     */
    public static Drawable getDrawable(String name, Context context) {
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? new ColorDrawable(Color.TRANSPARENT) : ContextCompat.getDrawable(context, id);
    }

    public static Typeface getTitleTypeFace(Context context) {
        return getTitleTypeFace(context, R.string.font_roboto_medium_full);
    }

    /**
     * fontRes is a string resource holding the font's asset path.
     */
    public static Typeface getTitleTypeFace(Context context, int fontRes) {
        return Typefaces.get(context, context.getString(fontRes));
    }

    public static Typeface getTitleTypeFace(Context context, String fontName) {
        return Typefaces.get(context, fontName);
    }

    public static SpannableString getTextWithCustomFont(Context context, String text, int fontRes) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Typeface typeface = getTitleTypeFace(context, fontRes);
        if (typeface != null)
            spannable.setSpan(new TypefaceSpan(typeface), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static void setFont(TextView view, int fontRes) {
        Typeface typeface = getTitleTypeFace(view.getContext(), fontRes);
        if (typeface != null) view.setTypeface(typeface);
    }

    public static void setButtonBackground(Button button, int colorRes) {
        setButtonBackgroundWithColorResource(button, getColor(colorRes, button.getContext()));
    }

    /**
     * Tints the button's background with the colour value, keeping its shape.
     */
    public static void setButtonBackgroundWithColorResource(Button button, int color) {
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(color));
    }

    public static void setButtonTextColor(Button button, int color) {
        button.setTextColor(color);
    }

    public static void setHeightPx(View view, int heightPx) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        params.height = heightPx;
        view.setLayoutParams(params);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    /**
     * Diagonal of the screen in inches.
     */
    public static double getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    public static void addBackButton(Toolbar toolbar, final Activity activity) {
        if (toolbar == null || activity == null) return;
        toolbar.setNavigationIcon(BindAdapterMethods.getTintDrawable(activity, R.drawable.ic_icon_back, R.color.buttonIconColorSelected));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * Commits allowing state loss, so a commit after the state was saved does not throw.
     */
    public static void commitTransaction(FragmentTransaction transaction) {
        transaction.commitAllowingStateLoss();
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * duration in milliseconds; above two seconds the long toast is used.
     */
    public static void toast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int messageRes) {
        toast(context, context.getString(messageRes));
    }

    /**
     * A one-button alert; the button calls onPositiveButtonClicked.
     */
    public static void showAlert(Context context, String title, String message, String button, final ConfirmAlertCallback callback) {
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(context);
        if (!checkNullOrEmpty(title)) builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) callback.onPositiveButtonClicked();
            }
        });
        builder.show();
    }

    public static void hideKeyboardFrom(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        hideSoftKeyboard(activity, view);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static Spanned getHtml(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    public static void requestSMSPermissions(Activity activity) {
        String[] permissions = {android.Manifest.permission.READ_SMS, android.Manifest.permission.RECEIVE_SMS};
        if (!PermissionUtil.hasSelfPermission(activity, permissions))
            ActivityCompat.requestPermissions(activity, permissions, SMS_PERMISSION_REQUEST);
    }

    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[in.available()];
            int read = in.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // endregion

    // region device, phone and network

    public static boolean isNetworkAvailable(Context context) {
        return NetworkAvailability.isAvailable(context);
    }

    public static boolean isConnectedToInternet(Context context) {
        return NetworkAvailability.isAvailable(context);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void Call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(context, intent);
    }

    /**
     * Opens a map app at the coordinates, labelled with the name.
     */
    public static void navigate(Double latitude, Double longitude, String name, Context context) {
        String point = latitude + "," + longitude;
        Uri uri = Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(name == null ? "" : name) + ")");
        startActivity(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            toast(context, "No app found to open this");
        }
    }

    /**
     * The country code and separator put before phone usernames, e.g. "+91-".
     */
    public static String getPrefix(Activity activity) {
        return SharedPreferenceUtil.getInstance(activity).getCountryCode() + Constants.DEFAULT_COUNTRY_CODE_SEPARATE;
    }

    public static String trimZero(String number) {
        return number == null ? null : number.replaceFirst("^0+", "");
    }

    public static int getCloudSiteId(Context context) {
        return context.getResources().getInteger(R.integer.restaurant_id);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getUserName(Context context) {
        SharedPreferenceUtil preferences = SharedPreferenceUtil.getInstance(context);
        return preferences.isUserLoggedIn() && preferences.getUserFullName() != null ? preferences.getUserFullName() : "";
    }

    /**
     * The account icon, in the highlight colour while a user is logged in.
     */
    public static Drawable getUserIcon(Context context) {
        boolean loggedIn = SharedPreferenceUtil.getInstance(context).isUserLoggedIn();
        return getDrawable(loggedIn ? R.color.buttonIconColorSelected : R.color.primaryTextColor, R.drawable.dynamic_user_icon, context);
    }

    // endregion

    // region text and numbers

    public static boolean checkNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Case-insensitive containment; an empty query matches everything.
     */
    public static boolean search(String text, String query) {
        if (checkNullOrEmpty(query)) return true;
        return text != null && text.toLowerCase(Locale.US).contains(query.trim().toLowerCase(Locale.US));
    }

    /**
     * The price with the configured currency symbol and number of decimals.
     */
    public static String getPriceText(Context context, String price) {
        return SharedPreferenceUtil.getInstance(context).getPrice(price);
    }

    public static String convertToDoublePrecision(Integer amount) {
        return String.format(Locale.US, "%.2f", amount == null ? 0d : amount.doubleValue());
    }

    /**
     * Server text may carry escaped line breaks; they become real ones.
     */
    public static String formatCustomString(String text) {
        return text == null ? null : text.replace("\\n", "\n").trim();
    }

    /**
     * Fills the {name} and {app} placeholders of card text.
     */
    public static String formatCardText(Context context, String text) {
        if (text == null) return "";
        return formatCustomString(text.replace("{name}", getUserName(context)).replace("{app}", getAppName(context)));
    }

    public static String attachSuffix(String value, String suffix) {
        return value + " " + suffix;
    }

    public static String getTimeFromMinutes(int minutes) {
        return String.valueOf(minutes);
    }

    public static String MetersToKm(Double meters) {
        return String.format(Locale.US, "%.1f", meters == null ? 0d : meters / 1000d);
    }

    public static String secondsToMinutesString(int seconds) {
        seconds = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Hex SHA-256 of the password followed by the username.
     */
    public static String generatePasswordChecksum(String password, String username) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return hex(digest.digest((password + username).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hex HmacSHA256 of the payload.
     */
    public static String createHmacSignature(String key, String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) builder.append(String.format("%02x", b));
        return builder.toString();
    }

    // endregion

    // region dates in the configured time zone

    private static TimeZone zone(Context context) {
        Context c = context != null ? context : MainApp.application;
        return TimeZone.getTimeZone(SharedPreferenceUtil.getInstance(c).getTimeZone());
    }

    public static String formatDate(Date date, String format) {
        return formatDate(date, format, null);
    }

    public static String formatDate(Date date, String format, Context context) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        dateFormat.setTimeZone(zone(context));
        return dateFormat.format(date);
    }

    public static Calendar getCalendarInstance(Context context) {
        return Calendar.getInstance(zone(context));
    }

    public static Calendar getCalendarInstance(Context context, long millis) {
        Calendar calendar = getCalendarInstance(context);
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static Calendar getDateCalendar(Context context, int year, int month, int day) {
        Calendar calendar = getCalendarInstance(context);
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public static String getDate(Context context, int year, int month, int day, String format) {
        return formatDate(getDateCalendar(context, year, month, day).getTime(), format, context);
    }

    public static Date getDate(Context context, Long millis) {
        return new Date(millis);
    }

    public static long convertTimeToMilli(long seconds) {
        return seconds * 1000L;
    }

    /**
     * Start of the day of that instant, both in milliseconds.
     */
    public static Long getMidNightEpochSeconds(Context context, long millis) {
        Calendar calendar = getCalendarInstance(context, millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Formats epoch seconds (a number or a numeric string); anything else gives "".
     */
    public static String getTime(Context context, Object epochSeconds, String format) {
        try {
            long seconds = epochSeconds instanceof Number ? ((Number) epochSeconds).longValue() : Long.parseLong(String.valueOf(epochSeconds));
            return formatDate(new Date(seconds * 1000L), format, context);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String getTimeAgo(int epochSeconds, Context context) {
        return DateUtils.getRelativeTimeSpanString(epochSeconds * 1000L, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    // endregion

    // region orders

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * When the order was placed: the time of its first recorded state, else the client time.
     */
    public static long getCreationTime(List<OrderState> orderStates, Long clientCreationTime, String currentState) {
        if (orderStates != null) {
            for (OrderState state : orderStates) {
                Object time = state == null ? null : state.getStateTime();
                if (time instanceof Number) return ((Number) time).longValue();
            }
        }
        return clientCreationTime == null ? now() : clientCreationTime;
    }

    private static boolean isCompleted(Context context, String state) {
        return state != null && (state.equalsIgnoreCase(getString(context, R.string.state_delivered))
                || state.equalsIgnoreCase(getString(context, R.string.state_picked)));
    }

    /**
     * Seconds until a delivery (orderTypeId 2) or pickup order should be ready, counted from
     * creationTime; 0 once it is due or completed.
     */
    public static int getDeliveryPickupTimeLeft(String currentState, Context context, Integer orderTypeId, Integer deliveryTime, Integer preparationTime, long creationTime) {
        if (isCompleted(context, currentState)) return 0;
        Integer minutes = orderTypeId != null && orderTypeId == Constants.SERVICE_TYPE_DELIVERY ? deliveryTime : preparationTime;
        long left = creationTime + (minutes == null ? 0 : minutes) * 60L - now();
        return (int) Math.max(left, 0);
    }

    /**
     * A pre-order shows its slot, others the minutes still to wait.
     */
    public static String getEstimatedTime(String currentState, Context context, Boolean isPreorder, Integer orderTypeId, Long preorderStartTime, Long preorderEndTime, Integer deliveryTime, Integer preparationTime, Long clientCreationTime) {
        if (Boolean.TRUE.equals(isPreorder) && preorderStartTime != null) {
            String start = getTime(context, preorderStartTime, DEFAULT_TIME_FORMAT3);
            return preorderEndTime == null ? start : start + " - " + getTime(context, preorderEndTime, DEFAULT_TIME_FORMAT3);
        }
        int seconds = getDeliveryPickupTimeLeft(currentState, context, orderTypeId, deliveryTime, preparationTime, clientCreationTime == null ? now() : clientCreationTime);
        return attachSuffix(getTimeFromMinutes((seconds + 59) / 60), "minutes");
    }

    private static OrderStatesModel stateModel(Context context, Integer orderTypeId, String state) {
        try {
            return OrderStates.getInstance(context).get(orderTypeId == null ? 0 : orderTypeId, state, true);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Feedback is asked for when it is enabled, not yet given and the order, not declined, is
     * delivered or past its due time (a pre-order: past its slot).
     */
    public static boolean showFeedback(Context context, FeedbackModel feedback, Integer orderTypeId, Boolean isPreorder, Long preorderStartTime, Long preorderEndTime, long creationTime, Integer deliveryTime, String currentState, boolean showFeedBack) {
        if (getFeedbackState(context, feedback) != Constants.FEEDBACK_STATE_FEEDBACK_NOT_GIVEN || feedback.getUrl() == null)
            return false;
        OrderStatesModel state = stateModel(context, orderTypeId, currentState);
        if (state != null && state.isNegativeState()) return false;
        if (showFeedBack || isCompleted(context, currentState)) return true;
        long due = Boolean.TRUE.equals(isPreorder) && preorderEndTime != null ? preorderEndTime
                : creationTime + (deliveryTime == null ? 0 : deliveryTime) * 60L;
        return now() >= due;
    }

    /**
     * Constants.FEEDBACK_STATE_DISABLED, _FEEDBACK_GIVEN or _FEEDBACK_NOT_GIVEN.
     */
    public static int getFeedbackState(Context context, FeedbackModel feedback) {
        if (feedback == null || !SharedPreferenceUtil.getInstance(context).getFeedbackEnabled())
            return Constants.FEEDBACK_STATE_DISABLED;
        return feedback.isSubmitted() ? Constants.FEEDBACK_STATE_FEEDBACK_GIVEN : Constants.FEEDBACK_STATE_FEEDBACK_NOT_GIVEN;
    }

    public static boolean hasFeedbackSubmitted(Context context, String orderId) {
        return SharedPreferenceUtil.getInstance(context).hasOrderId(orderId);
    }

    public static void saveFeedbackSubmitted(Context context, String orderId) {
        SharedPreferenceUtil.getInstance(context).saveOrderIdFeedbackSubmitted(orderId);
    }

    /**
     * The cart of a placed order, read from the order's own fields.
     */
    public static Cart getCartFromOrderDetail(OrderDetailResponseModel model) {
        if (model == null || model.getOrder() == null) return null;
        Gson gson = new Gson();
        JsonObject order = gson.toJsonTree(model.getOrder()).getAsJsonObject();
        order.add("cartItems", order.get("orderItems"));
        order.add("subTotal", order.get("subtotal"));
        order.add("orderId", order.get("ltOrderId"));
        order.add("loyaltyDiscountAmount", order.get("loyaltyAmount"));
        order.add("loyaltyDiscountPoint", order.get("loyaltyPoints"));
        order.add("taxInclusiveSubTotal", order.get("taxInclusiveSubtotal"));
        order.add("taxInclusiveLoyaltyDiscountAmount", order.get("taxInclusiveLoyaltyAmount"));
        return gson.fromJson(order, Cart.class);
    }

    public static String getCartLabel(OrderPayment payment) {
        return payment == null || payment.getPaymentMode() == null ? "" : "Payment Mode : " + payment.getPaymentMode();
    }

    public static int getTotalCartItems(Cart cart) {
        int count = 0;
        if (cart != null && cart.getCartItems() != null) {
            for (CartItem item : cart.getCartItems()) {
                if (item.getItemQuantity() != null) count += item.getItemQuantity();
            }
        }
        return count;
    }

    /**
     * The lowest SKU price, 0 when no SKU has one.
     */
    public static Double getMinimumSkuPrice(List<ProductSkuList> skus) {
        Double min = null;
        if (skus != null) {
            for (ProductSkuList sku : skus) {
                Double price = sku.getProductSkuPrice();
                if (price != null && (min == null || price < min)) min = price;
            }
        }
        return min == null ? 0d : min;
    }

    /**
     * Complete addresses of the user: all of them, or only those in the given locality.
     */
    public static List<BrandUserAddressResponseDTO> filteredValidAddresses(UserDetailsResponseModel user, boolean allLocations, int locationId) {
        List<BrandUserAddressResponseDTO> result = new ArrayList<>();
        if (user == null || user.getBrandUserAddresses() == null) return result;
        for (BrandUserAddressResponseDTO address : user.getBrandUserAddresses()) {
            if (address == null || address.getLocationId() == null || checkNullOrEmpty(address.getLocationName()) || checkNullOrEmpty(address.getCity()))
                continue;
            if (allLocations || address.getLocationId().equalsIgnoreCase(String.valueOf(locationId)))
                result.add(address);
        }
        return result;
    }

    /**
     * Why a closed outlet is closed and when it opens; "" while it is open.
     */
    public static String getOperationalTimeString(Context context, OutletModel outlet) {
        if (outlet == null || outlet.isOutletOpen()) return "";
        if (!checkNullOrEmpty(outlet.getClosureMessage())) return outlet.getClosureMessage();
        String closed = getString(context, R.string.message_outlet_is_closed);
        return outlet.getClosedTill() > 0 ? closed + " Opens at " + getTime(context, outlet.getClosedTill(), DEFAULT_TIME_FORMAT8) : closed;
    }

    /**
     * The card header, followed for an order by the name of its state in bold.
     */
    public static SpannableString getHeaderText(Context context, CardModel card, OrderStates orderStates) {
        String header = card.getHeader() == null ? "" : formatCardText(context, card.getHeader());
        if (card.getOrderDetail() == null) return new SpannableString(header);
        String state = card.getOrderDetail().getCurrentState() == null ? "" : card.getOrderDetail().getCurrentState();
        try {
            state = orderStates.get(card.getOrderDetail().getOrderTypeId(), state, true).getDisplayName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String text = header.isEmpty() ? state : header + " - " + state;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), text.length() - state.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * For an order the text of its state, with the slot start in bold for a pre-order.
     */
    public static SpannableString getOrderCardSubtitle(Context context, CardModel card, OrderStates orderStates) {
        if (card.getOrderDetail() == null)
            return new SpannableString(card.getSubtitle() == null ? "" : card.getSubtitle());
        try {
            OrderStatesModel state = orderStates.get(card.getOrderDetail().getOrderTypeId(), card.getOrderDetail().getCurrentState(), true);
            String text = state.getHeaderSubText();
            if (Boolean.TRUE.equals(card.getOrderDetail().getIsPreorder()) && state.getPreOrderSubText() != null) {
                String time = getTime(context, card.getOrderDetail().getPreorderStartTime(), DEFAULT_TIME_FORMAT8);
                text = state.getPreOrderSubText().replace("%s", "<b>" + time + "</b>");
            }
            return new SpannableString(getHtml(text));
        } catch (Exception e) {
            return new SpannableString(card.getSubtitle() == null ? "" : card.getSubtitle());
        }
    }

    /**
     * What a tap on an order card does: give feedback when it is due, else view the order.
     */
    public static String getOrderActionText(Context context, CardModel card, OrderStates orderStates) {
        if (card.getOrderDetail() == null) return card.getActionText() == null ? "" : card.getActionText();
        if (card.getFeedback() != null && card.getFeedback().getUrl() != null && !card.getFeedback().isSubmitted()
                && card.getOrderDetail().isShowFeedBack())
            return getString(context, R.string.action_feedback);
        return getString(context, R.string.action_view_details);
    }

    // endregion

    // region events and modules

    public static int getTotalTickets(List<TicketsModelPresenter> tickets) {
        int count = 0;
        if (tickets != null) for (TicketsModelPresenter ticket : tickets) count += ticket.cartAddCount;
        return count;
    }

    public static int getTotalSum(List<TicketsModelPresenter> tickets) {
        int sum = 0;
        if (tickets != null) for (TicketsModelPresenter ticket : tickets) sum += ticket.getTotalCount();
        return sum;
    }

    /**
     * Orders the modules by rank.
     */
    public static void sortModules(List<Module> modules) {
        if (modules == null) return;
        Collections.sort(modules, new Comparator<Module>() {
            @Override
            public int compare(Module a, Module b) {
                return a.getRank() < b.getRank() ? -1 : (a.getRank() == b.getRank() ? 0 : 1);
            }
        });
    }

    // endregion

    // region notifications

    /**
     * Posts the message on the app's channel; a tap opens SplashActivity with the model, which
     * then routes to getNotificationIntent.
     */
    public static void createNotification(NotificationModel model, Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(SplashActivity.NOTIFICATION_DATA, model);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int id = (int) (System.currentTimeMillis() & 0xfffffff);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.CHANNEL_ONE_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(model.getTitle())
                .setContentText(model.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(model.getMessage()))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.notify(id, builder.build());
    }

    /**
     * The screen a notification names by customType: an order (customId = its id), events,
     * loyalty, else home.
     */
    public static Intent getNotificationIntent(Context context, NotificationModel model) {
        String type = model == null || model.getCustomType() == null ? "" : model.getCustomType().toLowerCase(Locale.US);
        if (type.contains(NOTIFICATION_TYPE_ORDER) && !checkNullOrEmpty(model.getCustomId())) {
            OrderDetailActivity.isFromNotification = true;
            return new Intent(context, OrderDetailActivity.class).putExtra(OrderDetailActivity.ORDER_ID, model.getCustomId());
        }
        if (type.contains(NOTIFICATION_TYPE_EVENT)) return new Intent(context, EventActivity.class);
        if (type.contains(NOTIFICATION_TYPE_LOYALTY)) return new Intent(context, LoyaltyProfile.class);
        return new Intent(context, HomeActivity.class);
    }

    // endregion

    /**
     * Draws text in a given typeface.
     */
    private static class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            paint.setTypeface(typeface);
        }
    }
}
