/*
 * Holds the app's shared constants: key strings, default locale values, validation patterns,
 * numeric codes, analytics event names and user-facing error texts, grouped by area into nested
 * classes. Besides constants it holds one mutable static flag, isOutletLevel, and one method,
 * getCardsIcon. That method maps an order state, a service type and an auto-decline flag to a
 * drawable resource. Wherever a constant's value is used as a key or compared, the value matters
 * and the Java name does not, so renaming a constant is harmless but editing its value is not.
 */
package teldevik.com.tap.orderonline;

import android.util.Patterns;

import teldevik.com.tap.R;

public class Constants {
    public static final String AUTHORIZATION_HEADER = "x-authorization";
    public static final String USER_SESSION_DATA = "user_session_data";
    public static final String CART_DATA_CONSTANT = "cart";
    public static final String DEFAULT_COUNTRY_CODE = "+91";
    public static final String DEFAULT_COUNTRY_CODE_SEPARATE = "-";
    /**
     * When matched against a whole string, this accepts an optional "+91" or "0" prefix followed
     * by a ten-digit number whose first digit is not 0. "+911234567890" and "1234567890" pass.
     * "0123456789" fails: after the optional "0" only nine digits remain, and without the prefix
     * the number starts with 0.
     */
    public static final String DEFAULT_PHONE_REGEX = "(\\+91|0)?[1-9][0-9]{9}";
    /**
     * Pattern.toString returns the source expression, so this keeps the platform's email pattern
     * as a plain string, usable the same way as DEFAULT_PHONE_REGEX.
     */
    public static final String DEFAULT_EMAIL_REGEX = Patterns.EMAIL_ADDRESS.toString();
    public static final String PARENT_ACTIVTIY = "parent_activity";
    /**
     * A time-zone database id, so it can be passed to java.util.TimeZone.getTimeZone as is.
     */
    public static final String DEFAULT_TIMEZONE = "Asia/Kolkata";
    public static final String DEFAULT_CURRENCY = "Rs";
    public static final String CITY_DATA = "city_data";
    public static final String COUNTRY_CODE = "country_code";
    public static final String HOMESCREEN_KEY = "homescreen";
    public static final String LAST_ORDER_DETAILS_KEY = "orderdetails";
    public static final String MODULE_KEY = "module";
    public static final String PRECISION_KEY = "precision";
    public static final String PRECEDENCE_KEY = "precedence";
    public static final String ORDER_STATES_KEY = "orderstates";
    /**
     * The key value is "timezon" exactly as written, and that string is what any lookup uses.
     */
    public static final String TIMEZONE_KEY = "timezon";
    public static final String USER_REGISTERATION_DATA = "USER_DATA";
    public static final String IS_LATEST_KEY = "is latest version";
    public static final String IS_INTERNATIONAL_KEY = "is international version";
    public static final String CURRENCY_KEY = "currency";
    public static final String FORCE_UPDATE_KEY = "force update";
    public static final String TIMELINE_KEY = "timeline";
    public static final String USER_SESSION_ID = "user_session_id";
    public static final String CONFIG_SESSION_ID = "session_id";
    public static final String LATITUDE_KEY = "latitude";
    public static final String LONGITUDE_KEY = "longitude";
    public static final String FCM_TOKEN = "fcm_token";
    /**
     * Must stay consistent with ERROR.ERROR_PASSWORD_LENGTH, whose text writes the same minimum of
     * 6 as a literal.
     */
    public static final int PASSWORD_MINIMUM_LENGTH = 6;
    public static final String OTP_TYPE_DEFAULT_VALUE = "MOBILE";
    public static final String OTP_TYPE_EMAIL_VALUE = "EMAIL";
    public static final int OTP_NOT_VERIFIED = 401;
    public static final String OTP_PURPOSE_STRING = "otpPurpose";
    public static final String OTP_PURPOSE_RESET_PASS = "RESET_PASS";
    public static final String OTP_PURPOSE_VERIFY = "VERIFY";
    public static final String OTP_PURPOSE_REGISTER = "VERIFY_REGISTERATION";
    public static final String USER_EXISTS = "otp";
    public static final int TIMER_VALUE = 30;
    public static final int PAGE_START = 1;
    /**
     * getCardsIcon compares the service type only against SERVICE_TYPE_DELIVERY;
     * SERVICE_TYPE_PICKUP is not checked there.
     */
    public static final int SERVICE_TYPE_DELIVERY = 2;
    public static final int SERVICE_TYPE_PICKUP = 1;
    public static final int PAGE_SIZE = 10;

    public static final int MAX_CARDS_TYPE = 4;
    public static final int DEFAULT_PRECEDENCE = 1;
    public static final String CONSTANT_PRODUCT_IDENTIFIER = "TAP";
    /**
     * CONVEYOR_PRODUCT_ID, CHANNEL_ID and PRODUCT_ID are separate constants that share the value
     * 2. Changing one does not change the others.
     */
    public static final int CONVEYOR_PRODUCT_ID = 2;
    public static final int CHANNEL_ID = 2;
    public static final int CONVEYOR_PLATFORM_ID = 1;
    /**
     * The three product types hold distinct values 0, 1 and 2, so a type value matches exactly one
     * of them.
     */
    public static final int PRODUCT_TYPE_NONE = 0;
    public static final int PRODUCT_TYPE_VEG = 1;
    public static final int PRODUCT_TYPE_NON_VEG = 2;
    public static final int VENDOR_ISONLINE = 1;
    public static final int VENDOR_COD = 2;
    public static final int PRODUCT_ID = 2;
    /**
     * The feedback states take distinct values 1 to 3. None is 0, so a zero value matches no
     * state.
     */
    public static final int FEEDBACK_STATE_DISABLED = 1;
    public static final int FEEDBACK_STATE_FEEDBACK_GIVEN = 2;
    public static final int FEEDBACK_STATE_FEEDBACK_NOT_GIVEN = 3;
    public static final String FEEDBACK_SUBMITTED_KEY = "feedback";
    public static final String FEEDBACK_ENABLED = "feedback enabled";

    /**
     * The only non-final field in the class. It is a process-wide static flag that any code can
     * change at run time, and it starts as false.
     */
    public static boolean isOutletLevel = false;

    /**
     * All module ids are distinct and mix non-negative and negative values, with gaps: there is no
     * 3, 4, 7 or 8, and nothing from -2 to -6. A module therefore cannot be found by counting
     * through a range.
     */
    public static class Modules {
        public static final int MORE = -1;
        public static final int HOME = 0;
        public static final int OO = 1;
        public static final int STORE_LOCATOR = 2;
        public static final int GALLERY = 5;
        public static final int ABOUT_US = 6;
        public static final int EVENTS = 9;
        public static final int PROFILE = -7;
        public static final int CALLUS = -8;
        public static final int SHARE = -9;
        public static final int RATE_US = -10;
        public static final int LOYALTY_POINTS_HISTORY = -11;
        public static final int LOYALTY_GET_POINTS = -12;
        public static final int LOYALTY_TERMS_CONDITION = -13;
        public static final int LOYALTY = -14;
        public static final int TNC = -15;
        public static final int REFERRAL = -16;
    }

    /**
     * Fixed English messages kept as Java strings rather than Android resources, so they are not
     * part of the app's resource strings.
     */
    public static class ERROR {
        public static final String ERROR_EMPTY_PASSWORD = "Please enter Password";

        public static final String ERROR_EMPTY_EMAIL = "Please enter your Email";

        public static final String ERROR_EMPTY_PHONE_NUMBER = "Phone number cannot be empty";

        public static final String ERROR_INVALID_PASSWORD = "Invalid Password";

        public static final String ERROR_INVALID_PHONE_NUMBER = "Phone number is invalid";

        public static final String ERROR_INVALID_EMAIL = "Please enter a correct email address";

        public static final String ERROR_INVALID_ADDRESS = "Please enter a valid address";

        public static final String ERROR_EMPTY_OTP = "Please enter the OTP to proceed";

        public static final String ERROR_EMPTY_NAME = "Please enter your Name";
        public static final String ERROR_PASSWORD_MATCH = "Passwords don't match";
        public static final String ERROR_PASSWORD_LENGTH = "Password should be atleast 6 characters long";
    }

    public static final String USERNAME_STRING = "username";

    /**
     * This is an inner class, not a static nested one. Its members are compile-time constants,
     * though, so they are read as Constants.StyleConstants.DISABLED_ALPHA without any instance. An
     * alpha of 0.5 draws at half opacity and 1.0 draws fully opaque.
     */
    public class StyleConstants {
        public static final float DISABLED_ALPHA = 0.5f;
        public static final float ENABLED_ALPHA = 1.0f;
    }

    /**
     * The auto-decline flag is checked first and overrides the state. Otherwise the state is
     * lowercased and matched exactly. A null orderState throws NullPointerException unless
     * isAutoDeclined is true.
     */
    public static int getCardsIcon(String orderState, int deliveryType, boolean isAutoDeclined) {


        if (isAutoDeclined) {
            return R.drawable.declined;
        } else {
            // Lowercasing makes the exact matches case-insensitive: "Accepted" and "ACCEPTED" both
            // give the accepted icon.
            switch (orderState.toLowerCase()) {
                case "pending":
                    return R.drawable.pending;
                case "accepted":
                    return R.drawable.accepted;
                case "prepared":
                    return R.drawable.prepared;
                case "dispatched":
                    // A dispatched order shows the dispatched icon only for delivery. For pickup
                    // or any other service type it shows the prepared icon.
                    if (deliveryType == SERVICE_TYPE_DELIVERY)
                        return R.drawable.dispatched;
                    else
                        return R.drawable.prepared;
                case "delivered":
                    return R.drawable.delivered;

                default:
                    // This fallback test uses the string as given, not its lowercased form, so it
                    // is case-sensitive and ignores the delivery type. "dispatched late" gives the
                    // dispatched icon, while "Dispatched late" falls through to pending, as does
                    // any unknown or empty state.
                    if (orderState.contains("dispatched"))
                        return R.drawable.dispatched;
                    else

                        return R.drawable.pending;
            }
        }


    }

    /**
     * The int codes in this class are all distinct. EVENTS_SUBCHANNEL is a boxed Integer rather
     * than an int, so it is not a compile-time constant and cannot serve as a switch case label.
     */
    public static class AppConstants {

        public static final int CHAT = 789;
        public static final int EVENTS = 333;
        public static final Integer EVENTS_SUBCHANNEL = 3;
        public static final int ONLINE_ORDERS = 123;
        public static final int TABLE_RESERVATION = 234;
        public static final int ORDER_HISTORY = 345;
        public static final int LOGIN = 456;
        public static final int PROFILE = 567;
        public static final int PAYMENT = 678;
        public static final int OFFER = 8910;
        public static final String TR_BASE_URL = "http://cmsapi.example";
        public static final String PAYMENT_METHOD = "paymentMethod";
        public static final String PAYMENT_ID = "paymentId";
        public static final String CHECKSUM_ID = "checksum";
        public static final String REF_NO = "referenceNo";
        public static final String LOCATION_ID = "locationId";
        public static final String PAYMENT_TYPE = "paymentType";
        public static final String IS_LOGIN = "isLogin";
        public static final String STATUS_CODE = "status_code";
        /**
         * The value is spelled "venderId", and that spelling is what lookups with this key use.
         */
        public static final String VENDOR_ID = "venderId";
        public static final String TRANSACTION_ID = "transactionId";
        public static final String AMOUNT = "amount";
        public static final String IS_PAYMENT_COMPLETED = "isPaymentComplete";
        public static final String REQUEST_CODE = "requestCode";
        public static final String REQUEST_ID = "requestId";
        public static final String BROWSER_CALLBACK = "browserCallback";
        public static final String WEBHOOK_CALLBACK = "webhookCallback";

    }

    /**
     * Apart from the key names, PAYSERVE_RESULT_SUCCESS, _FAILED and _CANCELLED hold three
     * distinct codes, so a result matches at most one of them.
     */
    public static class PayserveConstants {
        public static final String PAYSERVE_REQUEST_ID_KEY = "request_id";
        public static final String PAYSERVE_URL_KEY = "payserv url";
        public static final String PAYSERVE_SUB_CHANNEL_KEY = "subchannel";
        public static final String PAYSERVE_AMOUNT_KEY = "amount";
        public static final String PAYSERVE_LOCATION_ID_KEY = "location_id";
        public static final String PAYSERVE_CALLBACK_URL_KEY = "callback_url";
        public static final String PAYSERVE_SERVER_CALLBACK_URL_KEY = "server_callback_url";
        public static final String PAYSERVE_SIGNATURE_KEY = "signature";
        public static final String PAYSERVE_RESULT = "payserve_result_key";
        public static final String PAYSERVE_REFERENCE_NO_KEY = "reference";
        public static final String PAYSERVE_RESULT_SUCCESS = "P000";
        public static final String PAYSERVE_RESULT_FAILED = "P001";
        public static final String PAYSERVE_RESULT_CANCELLED = "P002";
        public static final String PAYSERVE_VENDOR_ID = "vendor_id";
    }

    /**
     * The two codes are distinct strings, so a response code matches at most one of them.
     */
    public static class LoginConstants {

        public static final String INVALID_USERNAME_PASSWORD = "LOGIN104";
        public static final String USERNAME_NOT_VERIFIED = "LOGIN105";

    }

    public static final String PAYSERVE_HEADER = "x_payserv_signature";

    /**
     * Analytics event names, nearly all with the "LT " prefix. LT_UNCAUGHT_EX has no prefix. The
     * four constants after the "user events" comment hold field-like values ("name", "email",
     * "phone number", "id") rather than LT event names.
     */
    public static class OrderOnlineEvents {
        public static final String FEEDBACK = "LT Open Feedback";

        public static final String FEEDBACK_CLOSED = "LT Feedback Auto Close";

        public static final String HOME = "LT Home Screen";
        public static final String LOCATION_DETETCTED = "LT Auto Location Fetched";
        public static final String OUTLET_DETECTED = "LT Auto Location City Fetched";
        public static final String OUTLET_SELECTED = "LT Outlet Selected";
        public static final String MANUAL_LOCATION = "LT Manual location";

        public static final String LT_OUTLET_NOT_FETCHED = "LT Outlet Not Fetched";
        public static final String LOCATION_DETECTED_API = "LT API Location Fetched";
        public static final String LOCATION_NOT_DETECTED_API = "LT API Location Not Fetched";
        /**
         * LOCATION_NOT_DETECTED and LT_AUTO_LOCATION_NOT_FETCHED hold the same string, so an event
         * sent under either name cannot be told apart by its name.
         */
        public static final String LOCATION_NOT_DETECTED = "LT Auto Location Not Fetched";
        public static final String LT_AUTO_LOCATION_NOT_FETCHED = "LT Auto Location Not Fetched";
        public static final String OUTLET_NOT_DETECTED = "LT Auto Location City Not Fetched";
        public static final String SPLASH = "LT Splash Screen";
        public static final String ORDER_ONLINE = "LT Module Order Online";

        public static final String LT_APP_KILLED = "LT App Killed";
        public static final String MODULE = "LT Module Opened";
        public static final String SPECIFIC_GALLERY = "LT Open Gallery";
        public static final String CHOOSE_ADDRESS = "LT Choose Addresses";
        public static final String OPEN_ADDRESS = "LT Open Addresses";
        public static final String OPEN_CHANGE_PASS = "LT open Change Password";
        public static final String OPEN_ORDER_DETAILS = "LT open Order Details";
        public static final String OPEN_ORDERS = "LT open Order History";
        public static final String CHANGE_PASS = "LT Changed Password";
        public static final String CART_ADDED = "LT Cart increase";
        public static final String CART_REMOVED = "LT Cart decrease";
        public static final String API_ERROR = "LT Api error";
        public static final String PAY_ONLINE = "LT Pay Online Started";
        public static final String PAY_SUCCESS = "LT Pay Success";
        public static final String PAY_FAILURE = "LT Failure";
        public static final String USER_LOGIN = "LT User login";
        public static final String USER_EDIT_ADDRESS = "LT Edit Address";
        public static final String USER_Delete_ADDRESS = "LT Delete Address";
        public static final String USER_ADD_ADDRESS = "LT Add Address";
        public static final String USER_LOGOUT = "LT Logout";
        public static final String THANK_YOU = "LT Thank you";
        public static final String LT_UNCAUGHT_EX = "UnCaught Exception";


        // user events
        public static final String USER_NAME = "name";
        /**
         * USER_ID is "id", the same key that CleverTap.logEventModule and Netcore.logEventModule
         * use for their id property.
         */
        public static final String USER_EMAIL = "email";
        public static final String USER_NUMBER = "phone number";
        public static final String USER_ID = "id";

        public static final String CARD_CLICKED = "LT Card clicked";
        public static final String CARD_CTA_CLICKED = "LT Card cta clicked";

        public static final String LT_SELECTED_PICKUP = "LT Selected Pickup";
        public static final String LT_SELECTED_DELIVERY = "LT Selected Delivery";

        public static final String LT_SEARCH_LOCATION = "LT Search Location";
        public static final String LT_CLICK_SEARCH_LOCATION = "LT Click on Search in Location";

        public static final String LT_FORGOT_PASSWORD = "LT Forgot Password Success";

        public static final String LT_FORGOT_PASSWORD_FAILED = "LT Forgot Password Failed";

        public static final String LT_CLICKED_FORGOT_PASSWORD = "LT Clicked Forgot Password";

        public static final String LT_RESEND_OTP = "LT Clicked Resend OTP";

        public static final String LT_RESEND_CALL_OTP = "LT Clicked Resend OTP Call";

        public static final String LT_CLOSE_PAYMENT = "LT Closed Payment";

        public static final String LT_CLICK_VIEW_SUMMARY = "LT Click on View Summary";

        public static final String LT_CLOSE_FEEDBACK_POPUP = "LT Close Feedback Pop Up";

        public static final String LT_OPEN_RESET_PASSWORD = "LT Did open Reset Password";

        public static final String LT_OPEN_FEEDBACK_FROM_POPUP = "LT Open Feedback From Pop Up";

        public static final String LT_CLICK_STORE_INFO = "LT Did Tap on Store Info";

        public static final String LT_CLICK_TWITTER = "LT Click Twitter";

        public static final String LT_NEW_USER_FAILED_OTP = "LT New User Registration Failed on OTP";

        public static final String LT_NEW_USER_OTP_SUCCESS = "LT New User OTP for Register Success";

        public static final String APPLY_OFFER = "LT Offer Applied";

        public static final String REMOVE_OFFER = "LT Offer removed";

        public static final String OTP_DROP = "LT OTP DROP";

        public static final String LT_CLICK_GOOGLE_PLUS = "LT Click Google Plus";

        public static final String LT_CLICK_FACEBOOK = "LT Click Facebook";

        public static final String LT_CLICK_INSTAGRAM = "LT Click Instagram";

        public static final String LT_CLICK_DIRECTIONS = "LT Directions to Outlet From Thank You";

        public static final String LT_CLICK_TRACK_ORDER = "LT Track your Order From Thank You";

        public static final String LT_CLICK_HOME_FROM_THANKYOU = "LT Back to Home from Thank You";

        public static final String LT_OPEN_REGISTER = "LT Did Open Register";

        public static final String LT_NEW_REGISTRATION_FAILED = "LT New User Registration Failed";

        public static final String LT_OPEN_SIGNIN = "LT Open Signin";


        public static final String LT_NEW_REGISTRATION_SUCCESSFULL = "LT New User Registration Successful";


        public static final String LT_MENU_FETCH = "LT Fetch Menu";

        public static final String LT_MENU_SEARCH_EMPTY = "LT Menu Search Empty";

        public static final String LT_CLICK_RATE_US = "LT Click Rate Us";

        public static final String LT_CLICK_SHARE = "LT Click Share";
        public static final String LT_SELECT_OUTLET_PICKUP = "LT Select Outlet Pickup";

        public static final String LT_CLICK_ABOUT = "LT Did Open About";
        public static final String LT_CLICK_STORE_LOCATOR = "LT Did Store Locator";
        public static final String LT_OPEN_OTP_REGISTER = "LT Did open OTP for Register";
        public static final String LT_CLICK_TNC = "LT Did Open T&C";
        public static final String LT_ORDER_NOW_CLICKED = "LT Clicked on Order Now";
        public static final String LT_ORDER_FOR_LATER_CLICKED = "LT Clicked on Order For Later";
        public static final String LT_CLICK_PROFILE_MENU = "LT Click On Profile in Menu";
        public static final String CALL_FROM_ORDER_TRACKING = "LT Call from Order Tracking";
        public static final String DIRECTIONS_FROM_ORDER_TRACKING = "LT Direction from Order Tracking";
        public static final String FILTER_APPLIED = "LT filter applied";
        public static final String FILTER_REMOVED = "LT filter removed";

        public static final String LT_ORDER_FAILED = "LT Order Failure";

        public static final String LT_LTY_EXPLORE_MENU = "LT LTY Explore in Menu";
        public static final String LT_LTY_CLOSE_MENU = "LT LTY Close in Menu";
        public static final String LT_LTY_VIEW_MENU = "LT LTY View in Menu";
        public static final String LT_LTY_EXPLORE_PROFILE = "LT LTY Explore in Profile";
        public static final String  LT_LTY_PROFILE_FEEDBACK = "LT LTY View Profile After Feedback";
        public static final String LT_LTY_REDEEM_POPUP = "LT LTY Redeem in popup";
        public static final String  LT_LTY_APPLY_IN_POPUP = "LT LTY Apply in popup";
        public static final String  LT_LTY_APPLY_POINTS = "LT LTY Apply Points";
        public static final String   LT_LTY_REMOVE_POINTS = "LT LTY Remove Points";
        public static final String LT_LTY_HISTORY = "LT LTY History";
        public static final String LT_LTY_PROFILE = "LT LTY Profile";




    }
}
