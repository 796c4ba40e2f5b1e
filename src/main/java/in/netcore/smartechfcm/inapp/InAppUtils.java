/*
 * Decides whether in-app rules match event data and shows the popup windows for in-app messages.
 * There are two matching paths. evaluateRule checks one key in each element of a payload array.
 * matchesPayload pulls values from a payload object by a path in the rule's filter, through
 * extractValues, and succeeds if any value matches. A key or filter that starts with "s^" selects
 * text comparison; anything else uses numeric comparison through compareNumbers. Parsing errors
 * are logged and leave the default result instead of being thrown. The remaining helpers convert
 * times and dates and size, place and dim popups.
 */
package in.netcore.smartechfcm.inapp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class InAppUtils {

    public final static String logTag = "a";

    /**
     * Every payload element holding key overwrites result, so the last such element decides; if
     * none holds it, the result passed in is returned. A non-numeric value for a numeric key
     * throws in compareNumbers and is logged here, leaving result as it was.
     */
    public static Boolean evaluateRule(String data, String key, String operator, String value, Boolean result) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("payload");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject innerObj = jsonArray.getJSONObject(i);

                if (innerObj.has(key)) {
                    String payloadValue = innerObj.getString(key);
                    // "s^city" is compared as text, while "amount" or "n^amount" is compared as a
                    // number.
                    String valueType = Pattern.matches("^s\\^.*$", key) ? "String" : "Integer";
                    if (valueType.equals("String"))
                        result = matchesFilter(operator, payloadValue, value);
                    else
                        result = compareNumbers(operator, payloadValue, value);
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "Netcore Error: " + e.getMessage());
        }
        return result;
    }

    /**
     * Unlike matchesString, values with ^ or $ are used as regular expressions, so other regex
     * characters in them also take effect; plain values are matched as literal substrings. Both
     * sides are lowercased first.
     */
    private static boolean matchesFilter(String operator, String payloadValue, String ruleValue) {
        boolean result = false;
        String payload = payloadValue.toLowerCase();
        String filter = ruleValue.toLowerCase();

        if (operator.equals("!")) {
            result = !payload.contains(filter);
        } else {
            // the anchored match is evaluated up front only for anchored values
            boolean isAnchored = Pattern.matches("^\\^.*.\\$$", filter);
            boolean anchoredMatch = isAnchored && Pattern.matches(filter, payload);
            // "^abc$" must match the whole payload; "^abc" becomes "^abc.*$", a prefix match;
            // "abc$" becomes "^.*abc$", a suffix match.
            if (isAnchored) {
                result = anchoredMatch;
            } else if (Pattern.matches("^\\^.*$", filter)) {
                result = Pattern.matches(filter + ".*$", payload);
            } else if (Pattern.matches("^.*\\$$", filter)) {
                result = Pattern.matches("^.*" + filter, payload);
            } else {
                result = payload.contains(filter);
            }
        }
        return result;
    }

    /**
     * Both strings are read as floats, so "10" equals "10.0". An operator other than the six
     * listed gives false, and a non-numeric string throws NumberFormatException to the caller.
     */
    private static boolean compareNumbers(String operator, String payloadValue, String ruleValue) {

        boolean returnType;

        switch (operator.trim()) {
            case "==":
                returnType = Float.parseFloat(payloadValue) == Float.parseFloat(ruleValue);
                break;

            case "!=":
                returnType = Float.parseFloat(payloadValue) != Float.parseFloat(ruleValue);
                break;

            case "<":
                returnType = Float.parseFloat(payloadValue) < Float.parseFloat(ruleValue);
                break;

            case ">":
                returnType = Float.parseFloat(payloadValue) > Float.parseFloat(ruleValue);
                break;

            case "<=":
                returnType = Float.parseFloat(payloadValue) <= Float.parseFloat(ruleValue);
                break;

            case ">=":
                returnType = Float.parseFloat(payloadValue) >= Float.parseFloat(ruleValue);
                break;

            default:
                returnType = false;
        }
        return returnType;
    }

    public static boolean matchesPayload(JSONObject rule, String payloadData) {

        boolean returnType = false;

        try {
            // rule
            String operator = rule.optString("operator");
            String ruleValueStr = rule.optString("value");
            String filter = rule.optString("filter");
            // The path is everything after the first ^, so "s^items[].name" gives "items[].name";
            // with no ^ the whole filter is used, since indexOf gives -1.
            String filterName = filter.substring(filter.indexOf("^") + 1);

            // payload
            JSONObject payloadJsonObj = new JSONObject(payloadData);
            // Here payload must be an object, not the array that evaluateRule expects.
            JSONObject payloadObj = payloadJsonObj.getJSONObject("payload");
            List<String> payloadValueList = extractValues(payloadObj, filterName);

            String type = Pattern.matches("^s\\^.*$", filter) ? "String" : "Integer";

            if (type.equals("String")) {
                // Stops at the first matching value; an empty value list leaves the result false.
                for (String payload : payloadValueList) {
                    returnType = matchesString(operator, payload, ruleValueStr);
                    if (returnType)
                        break;
                }

            } else {
                for (String payload : payloadValueList) {
                    returnType = compareNumbers(operator, payload, ruleValueStr);
                    if (returnType)
                        break;
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "Netcore Error: " + e.getMessage());
        }

        return returnType;
    }

    /**
     * Uses the same operators as matchesFilter but no regular expressions. After lowercasing,
     * "^abc$" means equals abc, "^abc" means starts with, "abc$" means ends with, anything else
     * means contains, and "!" means does not contain.
     */
    private static boolean matchesString(String operator, String payloadValue, String ruleValue) {

        boolean returnData;

        payloadValue = payloadValue.toLowerCase();
        ruleValue = ruleValue.toLowerCase();

        if (operator.equals("!"))
            returnData = !payloadValue.contains(ruleValue);
        else if (ruleValue.startsWith("^")) {
            if (ruleValue.endsWith("$"))
                returnData = payloadValue.equals(ruleValue.substring(1, ruleValue.length() - 1));
            else
                returnData = payloadValue.startsWith(ruleValue.substring(1));
        } else {
            if (ruleValue.endsWith("$"))
                returnData = payloadValue.endsWith(ruleValue.substring(0, ruleValue.length() - 1));
            else
                returnData = payloadValue.contains(ruleValue);
        }

        return returnData;
    }

    /**
     * Supports four path forms: "key[]" gives every element of an array, "key[].field" gives that
     * field of each object in the array, "a.b" gives one nested field and "key" gives a top-level
     * value. Blank values are dropped except in the first form. A missing array or object raises
     * an exception that is logged, and what was collected so far is returned.
     */
    private static List<String> extractValues(JSONObject payloadObj, String filter) {

        List<String> str = new ArrayList<>();
        try {

            if (filter.endsWith("[]")) {
                int startIndex = filter.indexOf("[");
                String jsonKey = filter.substring(0, startIndex);
                JSONArray jsonArray = payloadObj.optJSONArray(jsonKey);

                for (int i = 0; i < jsonArray.length(); i++) {
                    str.add(jsonArray.optString(i));
                }
            } else if (filter.contains("[]")) {

                int startIndex = filter.indexOf("[");
                // The field is everything after the first dot, so "a[].b.c" reads the single key
                // "b.c" from each element.
                int endIndex = filter.indexOf(".");
                String jsonKey = filter.substring(0, startIndex);
                String jsonValue = filter.substring(endIndex + 1);
                JSONArray jsonArray = payloadObj.optJSONArray(jsonKey);

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);
                    String value = object.optString(jsonValue);
                    if (!value.trim().isEmpty())
                        str.add(value);
                }
            } else if (filter.contains(".")) {
                // Only one level of nesting is followed: "a.b.c" reads key "b.c" from object a.
                int index = filter.indexOf(".");
                String jsonKey = filter.substring(0, index);
                String jsonValue = filter.substring(index + 1);

                JSONObject object = payloadObj.optJSONObject(jsonKey);
                String returnData = object.optString(jsonValue);
                if (!returnData.trim().isEmpty())
                    str.add(returnData);
            } else {
                String returnData = payloadObj.optString(filter);

                if (!returnData.trim().isEmpty())
                    str.add(returnData);
            }
        } catch (Exception e) {
            Log.e(logTag, "Netcore Error: " + e.getMessage());
        }
        return str;
    }

    /**
     * Times parse as HH:mm on the same base day, so a range that crosses midnight cannot be
     * expressed. True only when endTime is later than the target and startTime is earlier.
     */
    public static boolean isWithinTimeRange(String targetTime, String endTime, String startTime) {

        boolean returnType = false;
        try {
            Date end = new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(endTime);
            Date start = new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(startTime);
            Date targetDate = new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(targetTime);

            // Both bounds are exclusive: with start 09:00 and end 17:00, the times 09:00 and 17:00
            // give false and 12:30 gives true. An unparsable time also gives false.
            if (end.after(targetDate) && start.before(targetDate))
                returnType = true;

        } catch (ParseException e) {
            Log.e(logTag, "Netcore Error: " + e.getMessage());
        }

        return returnType;
    }

    public static String formatDate(String date) {

        // Reads a UTC timestamp and writes it in the device time zone as day-month-year with time;
        // parse ignores any text after the seconds.
        SimpleDateFormat dateToServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        dateToServer.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date jsonDate = null;

        try {
            jsonDate = dateToServer.parse(date);
        } catch (ParseException e) {
            Log.e(logTag, "Netcore Error: " + e.getMessage());
        }

        SimpleDateFormat dateFromServer = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        dateFromServer.setTimeZone(TimeZone.getDefault());
        return dateFromServer.format(jsonDate);

    }

    /**
     * Sets FLAG_DIM_BEHIND with dimAmount dimValue (0 for no dim, 1 for fully dark) on the popup's
     * root window view. That view sits one level higher when a background is set, and one level
     * higher again from API 23, which the four branches follow. The cast to window layout params
     * holds only once the popup has been shown.
     */
    public static void dimBackground(PopupWindow popupWindow, float dimValue) {
        View container;
        if (popupWindow.getBackground() == null) {
            if (Build.VERSION.SDK_INT >= 23) {
                container = (View) popupWindow.getContentView().getParent();
            } else {
                container = popupWindow.getContentView();
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= 23) {
                container = (View) popupWindow.getContentView().getParent().getParent();
            } else {
                container = (View) popupWindow.getContentView().getParent();
            }
        }

        Context context = popupWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = dimValue;
        wm.updateViewLayout(container, p);
    }

    /**
     * Types 1 and 2 are full-width strips one fifth of the height, at the top or bottom. Type 3 is
     * centred at nine tenths of width and height, type 4 at nine tenths of width and half the
     * height, and type 5 fills the screen; any other type acts like 2. With width 1000 and height
     * 2000, type 3 gives 900 by 1800 and type 1 a strip 400 high. All popups are focusable and get
     * a transparent background, so dimBackground takes its background branch for them.
     */
    public static PopupWindow showPopup (int displayType, View layout, int height, int width) {
        PopupWindow pw;
        switch (displayType) {
            case 1: pw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, height/5, true);
                pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pw.showAtLocation(layout, Gravity.TOP, 0, 0);
                break;
            case 2: pw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, height/5, true);
                pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pw.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
                break;
            case 3: pw = new PopupWindow(layout, width-(width/10), height-(height/10), true);
                pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pw.showAtLocation(layout, Gravity.CENTER, 0, 0);
                break;
            case 4: pw = new PopupWindow(layout, width-(width/10), height/2, true);
                pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pw.showAtLocation(layout, Gravity.CENTER, 0, 0);
                break;
            case 5: pw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pw.showAtLocation(layout,Gravity.CENTER, 0, 0);
                break;
            default: pw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, height/5, true);
                pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pw.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
                break;
        }
        return pw;
    }
}
