/*
 * Keeps app state in one private SharedPreferences file through a lazily created singleton. Model
 * objects (city, user session, configurations, timeline, home screen, order states, feedback
 * cache) are stored as JSON strings by a single Gson instance. Their getters return null when the
 * key is missing or empty. Scalar settings use typed getters with hard-coded defaults.
 * setConfigurations spreads one Configurations object into the separate scalar keys that getPrice,
 * getTimeZone, isForceUpdate and the other getters read, so those return defaults until it has
 * run. Every write goes through getEditor and apply.
 */
package teldevik.com.tap.commons.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.feedback.models.SavedFeedbackDataCache;
import teldevik.com.tap.home.models.HomeScreenResponseModel;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.home.models.appconfiguration.ConfigurationsFlags;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.OrderStatesResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.timeline.models.TimelineResponseModel;

public class SharedPreferenceUtil {

    /**
     * The context passed by the first getInstance caller. It is used for the Branch call in
     * loginUser and the resource read in getImageIntensive.
     */
    private Context appContext;

    SharedPreferences sharedPref;
    /**
     * Static cache of the R.bool.imageIntensive resource. Null means it has not been read yet, so
     * getImageIntensive loads it once per process.
     */
    public static Boolean isImageIntensive;
    Gson gson = new Gson();

    private static SharedPreferenceUtil _instance;


    // region city stuff

    public void addCity(CityModel city) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("city_data", gson.toJson(city));
        editor.apply();
    }

    public CityModel getCity() {
        String userData = sharedPref.getString("city_data", "");
        // The empty-string default stands for "no city saved", which is reported as null.
        if (!userData.isEmpty()) {
            return gson.fromJson(userData, CityModel.class);
        } else {
            return null;
        }
    }

    public void removeCity() {
        SharedPreferences.Editor editor = getEditor();
        editor.remove("city_data");
        editor.apply();
    }
    // endregion

    // region login stuff

    public void loginUser(String sessionId, UserVerifiedModel userData) {
        SharedPreferences.Editor editor = getEditor();
        // The session id alone decides isUserLoggedIn; the user JSON is read only while that id is
        // non-empty.
        editor.putString("user_session_id", sessionId);
        editor.putString("user_session_data", gson.toJson(userData).toString());

        // If the brand user id is null, its toString throws NullPointerException. That exception,
        // and any Branch failure, is caught here so the apply below still saves the session.
        try {
            Branch.getInstance(appContext.getApplicationContext()).setIdentity(userData.getBrandUserId().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    public String getUserPhoneNo() {
        UserVerifiedModel userData = getUserData();
        // Null when logged out, when the stored JSON fails to parse in getUserData, or when the
        // field itself is null. getUserFullName and getUserEmail below follow the same pattern.
        if (userData != null && userData.getUserMobile() != null) {
            return userData.getUserMobile();
        } else {
            return null;
        }
    }

    public String getUserFullName() {
        UserVerifiedModel userData = getUserData();
        if (userData != null && userData.getUserFullName() != null) {
            return userData.getUserFullName();
        } else {
            return null;
        }
    }

    public String getUserEmail() {
        UserVerifiedModel userData = getUserData();
        if (userData != null && userData.getUserEmail() != null) {
            return userData.getUserEmail();
        } else {
            return null;
        }
    }

    public String getUserId() {
        // Returns the stored session id, or "" when logged out.
        if (isUserLoggedIn()) {
            return sharedPref.getString("user_session_id", "");
        } else {
            return "";
        }
    }

    public void logOutUser() {
        SharedPreferences.Editor editor = getEditor();
        // Only the two session keys are cleared. The city, config token, FCM token and cached
        // server data stay in place.
        editor.remove("user_session_id");
        editor.remove("user_session_data");
        editor.apply();
    }

    public void updateUser(UserVerifiedModel userData) {
        SharedPreferences.Editor editor = getEditor();
        // The session id is left untouched. If no session id is stored, getUserData still returns
        // null after this call.
        editor.putString("user_session_data", gson.toJson(userData).toString());
        editor.apply();
    }

    public void setConfigToken(String configToken) {
        SharedPreferences.Editor editor = getEditor();
        // The config token lives under "session_id", a key distinct from "user_session_id", so it
        // survives logOutUser.
        editor.putString("session_id", configToken);
        editor.apply();
    }

    public void removeConfig() {
        SharedPreferences.Editor editor = getEditor();
        editor.remove("session_id");
        editor.apply();
    }

    public String getConfig() {
        // Returns null when unset, unlike getSessionId, which returns "".
        return sharedPref.getString("session_id", null);
    }

    public boolean isUserLoggedIn() {
        String sessionId = sharedPref.getString("user_session_id", "");
        if (!sessionId.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public String getSessionId() {
        return sharedPref.getString("user_session_id", "");
    }

    public UserVerifiedModel getUserData() {
        try {
            if (isUserLoggedIn()) {
                String userData = sharedPref.getString("user_session_data", "");
                // Malformed JSON makes Gson throw; the catch below logs the message and returns
                // null.
                return gson.fromJson(userData, UserVerifiedModel.class);
            } else {
                return null;
            }
        } catch (Exception exp) {
            MyLogger.error(exp.getMessage());
            return null;
        }
    }
    // endregion


    //region properties
    public String getCountryCode() {
        // "+91" and "Rs" are the fallbacks until setConfigurations or the setters store server
        // values.
        return sharedPref.getString("country_code", "+91");
    }

    public void setCountryCode(String code) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("country_code", code);
        editor.apply();

    }

    public String getCurrencySymbol() {
        return sharedPref.getString("currency", "Rs");
    }

    public void setCurrencySymbol(String symbol) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("currency", symbol);
        editor.apply();

    }

    public void setPrecedence(int precedence) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("precedence", precedence);
        editor.apply();
    }

    public int getPrecedence() {
        // A value of 1, the default, puts the currency symbol before the amount in getPrice; any
        // other value puts it after.
        return sharedPref.getInt("precedence", 1);
    }

    public String getPrice(String price) {
        try {
            // With precision 2, "12.456" becomes "12.46", and with the default symbol and
            // precedence 1 the result is "Rs 12.46". If the string doesn't parse (for example
            // "abc"), the error is logged and the raw text is used, giving "Rs abc".
            Float floatValue = Float.parseFloat(price);
            // Locale.US keeps "." as the decimal separator whatever the device locale is.
            price = String.format(Locale.US, "%." + getPrecision() + "f", floatValue);
        } catch (Exception exp) {
            MyLogger.error(exp.getMessage());
        }

        if (getPrecedence() == 1) {
            return String.valueOf(getCurrencySymbol() + " " + price);
        } else {
            return String.valueOf(price + " " + getCurrencySymbol());
        }
    }

    public int getPrecision() {
        return sharedPref.getInt("precision", 0);
    }

    public void setPrecision(int precision) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("precision", precision);
        editor.apply();
    }

    public void setLastOrderDetails(OrderDetails m) {
        String modelStr = gson.toJson(m);
        SharedPreferences.Editor editor = getEditor();
        editor.putString("orderdetails", modelStr);
        editor.apply();
    }

    public void saveLastKnownLocation(Location location) {
        SharedPreferences.Editor editor = getEditor();
        // A null location is ignored. Coordinates are saved as strings because SharedPreferences
        // has no double type; getLastKnownLocation parses them back.
        if (location != null) {
            editor.putString("latitude", String.valueOf(location.getLatitude()));
            editor.putString("longitude", String.valueOf(location.getLongitude()));
            editor.apply();
        }
    }

    public void saveHomeScreenData(HomeScreenResponseModel model) {
        SharedPreferences.Editor editor = getEditor();
        if (model != null) {
            editor.putString("homescreen", gson.toJson(model));
            editor.apply();
        }

    }

    public void setTimeline(TimelineResponseModel m) {
        SharedPreferences.Editor editor = getEditor();
        if (m != null) {
            editor.putString("timeline", gson.toJson(m));
            editor.apply();
        }
    }


    public void setConfigurations(Configurations m) {
        SharedPreferences.Editor editor = getEditor();
        // The full object is kept as JSON under "module" for getConfigurations and getFlags. The
        // fields below are also copied into their own keys for the scalar getters.
        if (m != null) {
            editor.putString("module", gson.toJson(m));
            editor.apply();
        }

        if (m == null)
            return;

        setPrecedence(m.getCurrencyPrecedes());
        setTimeZone(m.getTimezone());
        setCurrencySymbol(m.getDefaultCurrency());
        setForceUpdate(m.getForceUpdate());
        setIsLatest(m.getLatest());
        setCountryCode(m.getCountryCode());
        // Only the value 1 marks the app as international; every other int stores false.
        setIsInternational(m.getIsInternational() == 1);

        setFeedbackEnabled(m.isFeedBackEnabled());
        // This is a static field in Constants. It holds its value only in memory, for as long as
        // the process lives after this call.
        teldevik.com.tap.orderonline.Constants.isOutletLevel = m.isLocationDependent();
        setPrecision(m.getPrecision());


    }

    public Configurations getConfigurations() {
        return getData("module", Configurations.class);
    }


    public TimelineResponseModel getTimeLine() {
        String serialized = sharedPref.getString("timeline", "");
        if (serialized == null || serialized.isEmpty()) return null;
        return gson.fromJson(serialized, TimelineResponseModel.class);
    }

    public <T> T getData(String key, Class<T> classOfT) {
        // Returns null for a missing or empty key. Primitives.wrap turns a primitive class such as
        // int.class into Integer.class so the cast succeeds; other classes pass through unchanged.
        String serialized = sharedPref.getString(key, "");
        if (serialized == null || serialized.isEmpty())
            return null;
        Object m = gson.fromJson(serialized, classOfT);
        return Primitives.wrap(classOfT).cast(m);
    }


    public HomeScreenResponseModel getHomeScreens() {
        String screens = sharedPref.getString("homescreen", "");
        if (screens == null || screens.isEmpty()) return null;
        return gson.fromJson(screens, HomeScreenResponseModel.class);
    }

    public Location getLastKnownLocation() {
        String strLatitude = sharedPref.getString("latitude", "");
        String strLongitude = sharedPref.getString("longitude", "");
        if (strLatitude == null || strLatitude.isEmpty() || strLongitude == null || strLongitude.isEmpty())
            return null;
        // Only latitude and longitude are restored. The provider name is empty, and time and
        // accuracy are not set.
        Location l = new Location("");
        l.setLatitude(Double.valueOf(strLatitude));
        l.setLongitude(Double.valueOf(strLongitude));
        return l;
    }

    public boolean getImageIntensive() {
        if (isImageIntensive == null) {
            isImageIntensive = appContext.getResources().getBoolean(R.bool.imageIntensive);
        }
        return isImageIntensive;
    }


    public OrderDetails getLastOrderDetails() {
        // The null default marks an unsaved order; no other check is made before parsing.
        String modelStr = sharedPref.getString("orderdetails", null);
        if (modelStr == null) return null;
        return gson.fromJson(modelStr, OrderDetails.class);
    }

    public void saveOrderSates(OrderStatesResponseModel response) {
        if (response != null) {
            SharedPreferences.Editor editor = getEditor();
            editor.putString("orderstates", gson.toJson(response));
            editor.apply();
        }
    }

    public OrderStatesResponseModel getOrderStates() {
        return getData("orderstates", OrderStatesResponseModel.class);
    }

    public void saveOrderIdFeedbackSubmitted(String orderId) {
        // Read-modify-write of the feedback cache: a new list is created on first use, then the id
        // is appended and the whole object is re-serialized. Existing ids are not checked, so
        // repeated calls store duplicates.
        SavedFeedbackDataCache feedbackCache = getData("feedback", SavedFeedbackDataCache.class);
        if (feedbackCache == null) {
            SavedFeedbackDataCache m = new SavedFeedbackDataCache();
            m.setOrderIds(new ArrayList<String>());
            m.getOrderIds().add(orderId);
            SharedPreferences.Editor editor = getEditor();
            editor.putString("feedback", gson.toJson(m));
            editor.apply();
        } else {
            feedbackCache.getOrderIds().add(orderId);
            SharedPreferences.Editor editor = getEditor();
            editor.putString("feedback", gson.toJson(feedbackCache));
            editor.apply();
        }
    }




    public String getTimeZone() {
        // The key "timezon" must match setTimeZone exactly. Otherwise reads fall back to
        // "Asia/Kolkata".
        return sharedPref.getString("timezon", "Asia/Kolkata");
    }

    public void setTimeZone(String timeZone) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("timezon", timeZone);
        editor.apply();
    }

    public void setForceUpdate(int app_version) {
        SharedPreferences.Editor editor = getEditor();
        // Stored as an int; isForceUpdate treats only the value 1 as true, and the default 0 as
        // false.
        editor.putInt("force update", app_version);
        editor.apply();
    }

    public boolean isForceUpdate() {
        int is_forceupdate = sharedPref.getInt("force update", 0);
        if (is_forceupdate == 1) {
            return true;
        }
        return false;
    }

    public boolean hasOrderId(String orderId) {
        // A missing cache or a null id list yields an empty list, so the answer is false. Matching
        // ignores case, and a null orderId matches nothing.
        SavedFeedbackDataCache feedbackDataCache = getData("feedback", SavedFeedbackDataCache.class);
        List<String> orderIds = new ArrayList<>();
        if (feedbackDataCache != null && feedbackDataCache.getOrderIds() != null) {
            orderIds = feedbackDataCache.getOrderIds();
        }

        for (String savedOrderId : orderIds) {
            if (savedOrderId.equalsIgnoreCase(orderId)) {
                return true;
            }
        }

        return false;
    }

    public boolean isLatest() {
        // Defaults to true, so no update prompt is implied before the configuration arrives.
        // isInternational below defaults to false.
        return sharedPref.getBoolean("is latest version", true);
    }


    public boolean isInternational() {
        return sharedPref.getBoolean("is international version", false);
    }


    public void setIsLatest(boolean isLatest) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("is latest version", isLatest);
        editor.apply();
    }


    public void setIsInternational(boolean isInternational) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("is international version", isInternational);
        editor.apply();
    }

    public ConfigurationsFlags getFlags() {
        // Returns the saved Configurations object typed as ConfigurationsFlags, or null if none
        // has been saved.
        return getConfigurations();
    }

    public void setFCMId(String fcmToken) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("fcm_token", fcmToken);
        editor.apply();
    }

    public String getFCMToken() {
        // Returns "" until setFCMId stores a token.
        return sharedPref.getString("fcm_token", "");
    }

    public void setFeedbackEnabled(boolean m) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("feedback enabled", m);
        editor.apply();
    }

    public boolean getFeedbackEnabled() {
        return sharedPref.getBoolean("feedback enabled", false);
    }



    //endregion

    //region prefrence singleton

    public static SharedPreferenceUtil getInstance(Context ctx) {
        // Lazy singleton: the first caller's context is kept, and contexts passed on later calls
        // are ignored.
        return (_instance == null) ? (_instance = new SharedPreferenceUtil(ctx)) : _instance;
    }

    private SharedPreferenceUtil(Context context) {
        appContext = context;
        // The file name joins the preference_file_key string resource, "_" and the package name,
        // and the file is private to the app.
        sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key) + "_" + context.getPackageName(), Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        // Each call returns a fresh editor, and its edits take effect only when the caller invokes
        // apply or commit on it.
        return sharedPref.edit();
    }
    //endregion

    public String getConfigToken() {
        // Same value as getConfig: the token stored under "session_id" by setConfigToken.
        return getConfig();
    }
}
