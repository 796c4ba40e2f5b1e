/*
 * Downloads in-app message rules, stores them as JSON in preferences, and on each check picks at
 * most one rule to show as a popup WebView over the current activity. checkInApp is the entry
 * point: when a refresh is pending it starts RuleLoader, which fetches the rules on a background
 * thread, flattens them into rulesById and writes that map, serialized, as the stored rule list.
 * After 100 ms checkInApp posts evaluateRules or evaluateRulesForEvent, which read whatever list
 * is stored at that moment. A rule must pass, in order, its date window, audience, time spent,
 * campaign days and hours, control group and frequency cap; the caps are kept under "InAppHash" in
 * the default SharedPreferences. Most state is static and shared across calls, including event
 * type, event name, filter value, show flags, shown ids and control-group buckets.
 * onActivityPaused dismisses any popup and schedules the remembered activity to be cleared after
 * 30 minutes.
 */
package in.netcore.smartechfcm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.google.gson.Gson;

import in.netcore.smartechfcm.inapp.InAppUtils;
import in.netcore.smartechfcm.utils.ApiUrls;
import in.netcore.smartechfcm.utils.AppUtils;
import in.netcore.smartechfcm.utils.NetcorePrefs;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is responsible for downloading InApp rules and processing them to show inapp.
 */
public class InAppManager {
    /**
     * Main-thread handler used only to schedule and cancel hideRunnable, so those two calls always
     * act on the same queue.
     */
    private static final Handler  mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The singleton is held weakly, so getInstance builds a new one once the old instance has been
     * garbage collected.
     */
    private static transient Reference<InAppManager> instance = null;
    /**
     * Set by markChecked; rules with a positive spentTime measure elapsed time from this value.
     */
    private static long lastEventTime;
    private static boolean showOnBack;
    /**
     * Compared with a rule's "eventList" value, parsed as an int, in evaluateRules.
     */
    private static int eventType = 0;
    /**
     * Starts true so the first checkInApp starts a rule download; RuleLoader.onPostExecute sets it
     * to false.
     */
    private static boolean refreshNeeded = true;
    private static boolean showOnLaunch;
    /**
     * Read only in showInAppWebView, so with it off rules are still evaluated and frequency counts
     * are still used up; only the popup and its impression tracking are skipped.
     */
    private static boolean inAppEnabled = true;   // Turns off the whole in app functionality
    private static String filterValue;
    /**
     * RuleLoader sets this false when the server returns nothing or "[]"; checkInApp posts no
     * evaluation while it is false.
     */
    private static boolean showOnResume = true;
    /**
     * Weak, so holding the paused activity here does not keep it from being collected.
     */
    private static WeakReference<Activity> currentActivity;
    private static String eventName = "";
    /**
     * timeSpentOk, ruleMatched and campaignMatched are static scratch values, overwritten for each
     * rule during an evaluation pass.
     */
    private static boolean timeSpentOk = true;
    private static boolean ruleMatched = false;
    private static boolean campaignMatched = false;
    private static boolean eventTracked = false;
    /**
     * Stamped by markChecked and by refreshIfDue; refreshIfDue compares the current time against
     * it.
     */
    private long lastCheckTime;
    /**
     * Stamped in onActivityPaused; clearActivityIfExpired measures the pause length from it.
     */
    private long lastPauseTime;
    /**
     * Set true at the start of checkInApp and false in onActivityPaused; clearActivityIfExpired
     * clears the activity only while it is false.
     */
    private static boolean inAppShowing = false;
    /**
     * Always the application context, since getInstance passes cx.getApplicationContext().
     */
    private final Context appContext;
    /**
     * Rule id text mapped to a flat map of string fields; Gson serializes it into the stored rule
     * list, which the evaluate methods parse back as a JSONObject keyed by id.
     */
    private HashMap<String, HashMap> rulesById;
    /**
     * The one popup currently on screen; every path that closes it also sets it to null so a later
     * dismiss is not repeated.
     */
    private PopupWindow popupWindow;
    /**
     * Created afresh by RuleLoader.doInBackground each time it fetches, so the shown history
     * restarts with each fetch.
     */
    private static List<Integer> shownRuleIds;
    /**
     * Once true, RuleLoader skips the network fetch and only rewrites the stored list from the
     * current rulesById.
     */
    private static boolean rulesLoaded = false;
    /**
     * Two digits each for year, month, day, hour, minute and second, 12 digits in all; frequency
     * keys and "now" stamps use this format, so they compare in date order.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.ENGLISH);
    /**
     * Six-digit day stamp; computeFrequencyKey appends "235959" to it so a day key names the last
     * second of that day.
     */
    private SimpleDateFormat dfDay = new SimpleDateFormat("yyMMdd", Locale.ENGLISH);
    /**
     * Parses the campaign end text given by InAppUtils.formatDate, the same pattern the evaluate
     * methods use for their date window.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
    /**
     * Rule id mapped to [remaining count, window key, frequency type, modifiedDate];
     * checkFrequency rebuilds it from preferences on every call, so the stored JSON is the source
     * of truth.
     */
    private HashMap<Integer, ArrayList> frequencyMap;
    /**
     * Built once and reused, so removeCallbacks in onActivityPaused can cancel the timer posted by
     * an earlier pause.
     */
    private Runnable hideRunnable = null;
    //Control Group Variables
    public static boolean controlGroupActive = false;
    /**
     * 1 when the last control-group check put this user in the held-back bucket, else 0.
     */
    public static int inControlGroup = 0;
    /**
     * Id of the last rule checked that had a nonzero control-group percentage.
     */
    public static int controlRuleId = 0;
    /**
     * Rule id mapped to a random bucket from 0 to 99; it is replaced on each fetch, so a rule
     * keeps one bucket until the next download.
     */
    private static HashMap<Integer, Integer> controlGroupMap;
    static int ruleCounter = 0;

    /**
     * Private so the only way to get an instance is getInstance, which passes the application
     * context.
     */
    private InAppManager(Context cx) {
        appContext = cx;
    }

    /**
     * Returns null when no activity was set, it was cleared, or it has been collected.
     */
    static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * Passing null clears the reference; clearActivityIfExpired does this after a long pause.
     */
    static void setCurrentActivity(Activity activity) {
        currentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    /**
     * An accessor method for global variable
     */
    private static boolean getInAppShowing() {
        return inAppShowing;
    }

    /**
     * A mutator method for global variable
     */
    static void setInAppShowing(boolean bVal) {
        // Set true by checkInApp and false by onActivityPaused; it blocks the 30-minute activity
        // clear while an in-app check is in progress.
        inAppShowing = bVal;
    }

    private static boolean getShowOnResume() {
        return showOnResume;
    }

    private static void setShowOnResume(boolean bValue) {
        showOnResume = bValue;
    }

    private static String getFilterValue() {
        return filterValue;
    }

    private static int getEventType() {
        return eventType;
    }

    private static boolean getShowOnBack() {
        return showOnBack;
    }

    /**
     * A mutator method for global variable
     */
    static void setShowOnBack(boolean value) {
        InAppManager.showOnBack = value;
    }

    private static boolean getShowOnLaunch() {
        return showOnLaunch;
    }

    static void setShowOnLaunch(final boolean value) {
        InAppManager.showOnLaunch = value;
    }


    private static boolean getRefreshNeeded() {
        return refreshNeeded;
    }

    private static void setRefreshNeeded(boolean bValue) {
        refreshNeeded = bValue;
    }

    private static boolean getInAppEnabled() {
        return inAppEnabled;
    }

    /**
     * Sets inapp as enabled or disabled
     */
    static void setInAppEnabled(boolean value) {
        // Only the display step reads this flag, so disabling it does not stop rule loading or
        // frequency counting.
        inAppEnabled = value;
    }

    /**
     * This method is used to set value on which a rule is applied.
     */
    static void setFilterValue(String value) {
        filterValue = value;
    }

    /**
     * This method sets a value corresponding to an event type.
     * This event type is compared against event type in rules.
     */
    static void setEventType(int value) {
        eventType = value;
    }

    static void setEventTracked(boolean value) {
        eventTracked = value;
    }

    private static String getEventName() {
        return eventName;
    }

    /**
     * This method sets the event name which is compared
     * against the event name in rules.
     */
    static void setEventName(String value) {
        eventName = value;
    }


    /**
     * An Accessor method of singleton class
     */
    public static synchronized InAppManager getInstance(Context cx) {
        // A new instance is made when none was ever made, or when the old one was collected and cx
        // is non-null; if it was collected and cx is null, null is returned.
        if ((instance == null) || ((instance.get() == null) && (cx != null))) {
            InAppManager inAppManager = new InAppManager(cx.getApplicationContext());
            instance = new WeakReference<>(inAppManager);
        }

        return instance.get();
    }

    private static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * This method allows recording a rule's display state
     * and checks if a rule is already shown or not.
     *
     * @param ruleId Rule's ID in the inapp rule (or message) payload
     * @return 0 if the rule is recorded successfully, 1 if the rule was already recorded
     */
    public static int recordRuleShown(int ruleId) {
        // Autoboxed ids are compared by value, so recording 7 returns 0 and recording 7 again
        // returns 1 until the next fetch replaces the list.
        if (shownRuleIds.contains(ruleId))
            return 1;

        shownRuleIds.add(ruleId);

        return 0;
    }

    public static String getAppName(Context pContext) {
        ApplicationInfo applicationInfo = pContext.getApplicationInfo();
        // A labelRes of 0 means the label was given as literal text, so nonLocalizedLabel is used
        // instead of a string resource.
        int stringId = applicationInfo.labelRes;

        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : pContext.getString(stringId);
    }

    Context getContext() {
        return appContext;
    }

    /**
     * Both times get the same moment; lastEventTime is static, so spentTime checks count from the
     * last call on any instance.
     */
    void markChecked() {
        lastCheckTime = System.currentTimeMillis();
        lastEventTime = System.currentTimeMillis();
    }

    /**
     * This method posts showing the inapp on the main thread.
     */
    private void postShowInApp(final Activity activity, final int whereTo, JSONObject inAppData) {
        // Building the WebView and popup must happen on the UI thread; posting also defers the
        // work to a later turn of the main loop, after the evaluation loop has returned.
        new Handler(appContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                showInAppWebView(activity, whereTo, inAppData);
            }
        });

    }

    /**
     * This method shows inapp in a web view
     */
    private void showInAppWebView(final Activity activity, final int whereTo, final JSONObject inAppData) {

        // With in-app display disabled nothing is built and no impression is tracked, although the
        // caller has already used up a frequency count.
        if (getInAppEnabled()) {
            try {
                WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
                // Built from the activity, not the application context, so the popup belongs to
                // that activity's window.
                final WebView view = new WebView(activity);
                // JavaScript is needed because the page calls back into the app through the "jse"
                // bridge added below; DOM storage and script-opened windows are enabled for the
                // same page.
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setDomStorageEnabled(true);
                view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

                // Its @JavascriptInterface methods are callable from page script as
                // jse.intentAction and jse.closeAction; the WebView runs them on a background
                // thread, not the UI thread.
                class JsBridge {
                    private Context context;
                    private WebView webView;

                    JsBridge(final Context context, final WebView webView) {
                        this.context = context;
                        this.webView = webView;
                    }

                    @JavascriptInterface
                    public void intentAction(final String swipeUrl, final String swipeEvent) {
                        {

                            // The tracking body has the shape {"payload":[{...}]}, one object
                            // holding the tapped URL and the rule id.
                            JSONObject payload1 = new JSONObject();
                            JSONArray payload2 = new JSONArray();
                            JSONObject payload = new JSONObject();


                            try {
                                payload1.put("s^smt-c2a", swipeUrl);
                                payload1.put("i^mid", inAppData.getInt("id"));
                                payload2.put(payload1);
                                payload.put("payload", payload2);

                            } catch (Exception e) {
                                Log.e("SmartechEngage", "Netcore Error: " + e.getMessage());
                            }

                            // An empty or null URL is neither tracked nor opened; a non-empty one
                            // is first tracked, then opened.
                            if (swipeUrl != null && !swipeUrl.isEmpty()) {
                                try {

                                    payload.put("payload", payload2);
                                    NetcoreSDK.track(context, 42, payload.toString());

                                } catch (Exception e) {

                                    Log.e("SmartechEngage", "Netcore Error: " + e.getMessage());


                                }

                                String UrlChange = swipeUrl;
                                // SMS links of the form sms:<digits>&body=... are rewritten so the
                                // body becomes a query parameter; for example "sms:12345&body=Hi"
                                // becomes "sms:12345?body=Hi".
                                if (swipeUrl.matches("sms:[0-9]*.&body=(?s:.)*")) {
                                    UrlChange = swipeUrl.replaceAll("\\&body", "\\?body");
                                }

                                // Opens the URL with whatever app handles ACTION_VIEW for it; the
                                // popup stays open behind it.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlChange));
                                activity.startActivity(intent);
                            }
                        }
                    }

                    @JavascriptInterface
                    public void closeAction(final String closeText) {
                        // Hiding the view and dismissing the popup must run on the UI thread, so
                        // the bridge call is moved there.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject payload1 = new JSONObject();
                                JSONArray payload2 = new JSONArray();
                                JSONObject payload = new JSONObject();

                                try {
                                    payload1.put("i^mid", inAppData.getInt("id"));
                                    payload2.put(payload1);
                                    payload.put("payload", payload2);

                                } catch (Exception e) {
                                    Log.e("SmartechEngage", "Netcore Error: " + e.getMessage());
                                }

                                // The view is hidden first so nothing is drawn while the popup is
                                // dismissed; nulling the field stops later handlers from
                                // dismissing it again.
                                webView.setVisibility(View.GONE);
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }

                                // The close is tracked after the popup is gone, so a tracking
                                // failure cannot leave it on screen.
                                try {
                                    payload.put("payload", payload2);
                                    NetcoreSDK.track(context, 43, payload.toString());
                                } catch (Exception e) {
                                    Log.e("SmartechEngage", "Netcore Error: " + e.getMessage());
                                }
                            }
                        });
                    }
                }

                // Registered under "jse", the name the page's script uses to reach the bridge.
                view.addJavascriptInterface(new JsBridge(activity, view), "jse");

                // Transparent so only the page's own content shows over the dimmed activity.
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Navigation inside the in-app origin loads in the WebView; any other URL
                        // is blocked and closes the popup.
                        if (isInAppPage(url)) {
                            return false;
                        }
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);

                        // Any finished page whose title is not "Smartech InAppEngage", such as an
                        // error page, closes the popup.
                        if (!view.getTitle().equals("Smartech InAppEngage")) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }

                        }
                    }
                });

                // getString throws when "whatTo" is missing; the catch below then logs it and no
                // popup is shown.
                final String whatTo = inAppData.getString("whatTo");
                // This code already runs on the UI thread, so runOnUiThread runs the load at once;
                // whatTo is sent as the query string of the in-app URL.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.loadUrl(ApiUrls.getInAppUrl(appContext) + "?" + whatTo);
                    }
                });

                // The screen's pixel height and width are passed to showPopup to size and place
                // the popup for the rule's whereTo value.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                popupWindow = InAppUtils.showPopup(whereTo, view, displayMetrics.heightPixels, displayMetrics.widthPixels);

                // The impression is tracked only after showPopup returns, so a failure while
                // building the popup tracks nothing.
                trackInAppEvent(inAppData);
                // Dims the activity behind the popup to half brightness.
                InAppUtils.dimBackground(popupWindow, 0.5f);


            } catch (Exception e) {
                Log.e("SmartechEngage", "Netcore Error: " + e.getMessage());
            }

        }
    }


    /**
     * Compares only scheme, host and port with the configured in-app URL; paths and queries are
     * ignored, and scheme and host are compared without case.
     */
    private boolean isInAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(ApiUrls.getInAppUrl(appContext));
        Uri target = Uri.parse(url);
        // Uri.getPort returns -1 when no port is written, so an explicit default port on one side
        // and none on the other count as different origins.
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /**
     * This method checks if the rules are needed to be
     * downloaded again and evaluates the rules
     */
    void checkInApp(Activity activity, final boolean checkEventRules) {
        final Activity netActivity;
        // Read outside the try, so an exception here reaches the caller; an opted-out user gets no
        // download and no evaluation, but inAppShowing is still set.
        boolean isUserOptedOut = NetcorePrefs.getInstance(activity.getApplicationContext()).isUserOptout();
        try {


            // Marked before any other step so clearActivityIfExpired will not drop the activity
            // while this check runs.
            setInAppShowing(true);

            netActivity = activity;
            refreshIfDue();
            // loadRules is asynchronous, so the evaluation posted below may read the rule list
            // stored before this download finishes.
            if (getRefreshNeeded() && !isUserOptedOut)
                loadRules();

            // An evaluation is posted only when the last fetch returned rules and either the
            // launch or the back flag is set.
            if ((getShowOnResume()) && (getShowOnLaunch() || getShowOnBack()) && !isUserOptedOut) {

                // Runs after 100 ms on the main looper; checkEventRules chooses between event-name
                // rules and event-type rules.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        if (checkEventRules) {
                            evaluateRulesForEvent(netActivity);
                        } else {
                            evaluateRules(netActivity);
                        }
                    }
                }, 100);
            }
        } catch (Exception e) {
            Log.e("SmartechEngage", "Netcore Error: " + e.getMessage());
        }

    }

    /**
     * This method downloads rules in background
     */
    private void loadRules() {
        // A new task each time, since one AsyncTask object can be executed only once.
        new RuleLoader().execute();
    }


    /**
     * This method clears current activity in which
     * the inapp is shown
     */
    private void clearActivityIfExpired() {
        // 30 * 60 * 1000 is 1,800,000 ms; the activity is cleared only after a pause at least that
        // long and while no in-app check is in progress.
        long currentTime = System.currentTimeMillis();
        long pauseTime = lastPauseTime;
        long elapsedTime = currentTime - pauseTime;
        if (!getInAppShowing() && (elapsedTime > 30 * 60 * 1000)) {
            setCurrentActivity(null);
        }
    }

    private void refreshIfDue() {
        long currentTime = System.currentTimeMillis();
        long lastTime = lastCheckTime;
        long elapsedTime = currentTime - lastTime;

        // Runs only when a refresh is already pending and more than 3,600,000 ms (one hour) have
        // passed since lastCheckTime, and then moves lastCheckTime to now.
        if (getRefreshNeeded() && (elapsedTime > 60 * 60 * 1000)) {
            lastCheckTime = currentTime;
            setRefreshNeeded(true);
        }
    }

    public void onActivityPaused(Activity a) {

        // The popup is tied to the pausing activity's window, so it is closed before that window
        // goes away.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        setInAppShowing(false);
        // The paused activity is kept weakly so it can be cleared later if the pause lasts 30
        // minutes.
        setCurrentActivity(a);

        lastPauseTime = System.currentTimeMillis();

        if (hideRunnable == null) {
            hideRunnable = new Runnable() {
                public void run() {
                    clearActivityIfExpired();
                }
            };
        }

        // Cancelling first leaves a single pending timer, so each pause restarts the 30-minute
        // countdown.
        getMainHandler().removeCallbacks(hideRunnable);
        getMainHandler().postDelayed(hideRunnable, 30 * 60 * 1000);
    }

    private void evaluateRules(Activity activity) {
        /**
         * This method check for all the rules in a rules list and
         * evaluates all of them
         */

        long startTime = System.currentTimeMillis();
        // Gson writes a null rulesById as the text "null", so that text, like a missing value,
        // means there are no rules to evaluate.
        String InAppRuleList = NetcorePrefs.getInstance(appContext).getInAppRuleList();

        JSONObject rules;
        Object rawRule = null;
        List<Integer> ids;
        Calendar cal = Calendar.getInstance();

        //Getting currentTime
        SimpleDateFormat dfTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String currentTime = dfTime.format(cal.getTime());

        // Get current date
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);

        // Get current date in simpleDateFormat
        String dateStr = sdf.format(cal.getTime());
        try {
            if (InAppRuleList != null) {

                if (!InAppRuleList.equals("null")) {
                    // The list is an object keyed by rule id; a key that is not an integer throws
                    // in the loop below and ends this whole pass in the outer catch.
                    rules = new JSONObject(InAppRuleList);
                    Iterator<?> keys = rules.keys();
                    ids = new ArrayList<>();
                    while (keys.hasNext()) {
                        String keyName = (String) keys.next();
                        int k = Integer.parseInt(keyName);
                        ids.add(k);
                    }
                    //Arrange the rules in descending order
                    Collections.sort(ids, Collections.reverseOrder());

                    for (int i = 0; i < ids.size(); i++) {
                        try {


                            // Each rule is copied into its own JSONObject; RuleLoader stored every
                            // field as a string.
                            rawRule = rules.get(String.valueOf(ids.get(i)));
                            JSONObject rule = new JSONObject(rawRule.toString());

                            // Only rules whose eventList equals the current event type are
                            // considered; an empty eventList fails to parse, and the inner catch
                            // skips that rule.
                            if (getEventType() == Integer.parseInt(rule.getString("eventList"))) {

                                // When the current event type is 20, the back flag is cleared, so
                                // later checkInApp calls post an evaluation only if the launch
                                // flag is set.
                                if (getEventType() == 20) {
                                    setShowOnBack(false);
                                }

                                Date toDate = null;
                                Date fromDate = null;
                                Date now = null;

                                // formatDate gives text in the dd-MM-yyyy HH:mm:ss pattern that
                                // the local sdf parses; a parse failure skips this rule.
                                String toDateText = InAppUtils.formatDate(rule.getString("toDate"));
                                String fromDateText = InAppUtils.formatDate(rule.getString("fromDate"));


                                try {
                                    toDate = sdf.parse(toDateText);
                                    fromDate = sdf.parse(fromDateText);
                                    now = sdf.parse(dateStr);
                                    String convertedDay = AppUtils.getDayOfWeek();

                                    // The window is strict: a rule whose start or end equals the
                                    // current second does not match.
                                    if (((fromDate.compareTo(now)) < 0) && (toDate.compareTo(now) > 0)) {
                                        // "everyone" matches all users, "new" is decided by the
                                        // rule's filter, operator and value against the current
                                        // filter value, and any other audience text never matches.
                                        if (rule.getString("everyone").equals("everyone")) {
                                            ruleMatched = true;

                                        } else if (rule.getString("everyone").equals("new")) {
                                            ruleMatched = InAppUtils.evaluateRule(getFilterValue(), rule.getString("filter"), rule.getString("operator"), rule.getString("value"), ruleMatched);

                                        } else {
                                            ruleMatched = false;
                                        }
                                    } else {
                                        ruleMatched = false;

                                    }
                                    // spentTime is compared as milliseconds since lastEventTime:
                                    // with spentTime 5000 and the last markChecked 3000 ms ago,
                                    // 3000 < 5000 and the rule waits; a spentTime of 0 or less
                                    // always passes.
                                    long spentTime = Integer.parseInt(rule.getString("spentTime"));
                                    long previousEventTime = (spentTime > 0) ? lastEventTime : 0;


                                    long elapsedTime = startTime - previousEventTime;
                                    timeSpentOk = (spentTime <= 0) || (elapsedTime >= spentTime);
                                    campaignMatched = false;
                                    if (ruleMatched && timeSpentOk) {

                                        // With a campaign the rule matches on a listed day inside
                                        // the to/from time range, or on any day and time when
                                        // "days" is empty; campaign "no" always matches.
                                        if (rule.getString("campaign").equals("yes")) {

                                            if (rule.getString("days").contains(convertedDay) && InAppUtils.isWithinTimeRange(currentTime, rule.getString("to"), rule.getString("from"))) {
                                                campaignMatched = true;
                                            } else if ((rule.getString("days") != null && rule.getString("days").equals(""))) {
                                                campaignMatched = true;
                                            }

                                        } else if (rule.getString("campaign").equals("no")) {
                                            campaignMatched = true;

                                        }
                                    }

                                    // The control-group check runs only for rules that passed
                                    // every other test, and turns ruleMatched false when this user
                                    // falls in the held-back bucket.
                                    if (ruleMatched && campaignMatched) {
                                        ruleMatched = checkControlGroup(ids.get(i), Integer.parseInt(rule.getString("controlGroup")));
                                    }
                                    String ruleFrequencyType;
                                    String ruleFrequency;
                                    String ruleModifiedDate;

                                    // campaignMatched is true only if ruleMatched was true before
                                    // the control-group check, so the else branch below is reached
                                    // only for a user held back by the control group.
                                    if (campaignMatched){
                                        if (ruleMatched) {
                                            ruleFrequencyType = rule.getString("frequencyType");
                                            // An empty frequency becomes "0", which checkFrequency
                                            // treats as uncapped.
                                            ruleFrequency = (rule.getString("frequency")).equals("") ? "0" : rule.getString("frequency");
                                            ruleModifiedDate = rule.getString("modifiedDate");
                                            // The campaign frequency type turns toDateText into
                                            // the window end.
                                            if (checkFrequency(String.valueOf(ids.get(i)), toDateText, ruleFrequency, ruleFrequencyType, ruleModifiedDate)) {
                                                // The first rule that passes every check is shown
                                                // and the loop ends, so at most one in-app is posted
                                                // per pass.
                                                postShowInApp(activity, Integer.parseInt(rule.getString("whereTo")), rule);
                                                // Removes the rule only from this parsed copy; the
                                                // stored rule list still holds it.
                                                rules.remove(String.valueOf(ids.get(i)));
                                                break;
                                            }
                                            // Reached when every check passed but the frequency
                                            // cap for this rule's window is used up.
                                            Log.d("SmartechEngage", "Netcore: Rule " + ids.get(i) + " not matched : " + Integer.parseInt(rule.getString("whereTo")) + "   ");

                                        } else {
                                            // A held-back user still gets the impression tracked
                                            // for the rule, without any popup.
                                            if (controlGroupActive) {
                                                trackInAppEvent(rule);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Errors in one rule's dates or fields skip that rule only;
                                    // the loop goes on to the next id.
                                    Log.e("SmartechEngage", "Netcore Error: " + e.getMessage());
                                }
                            }
                        } catch (Exception ex) {
                            Log.e("SmartechEngage", "Netcore Error: " + ex.getMessage());
                        }
                    }


                }
            }
        } catch (Exception e) {
            // Catches failures reading or parsing the whole list; no rule is shown in that case.
            Log.e("SmartechEngage", "Netcore Error: " + e.getMessage());
        }
    }

    /**
     * Works like evaluateRules, but rules are selected by event name rather than event type, the
     * "new" audience is decided by InAppUtils.matchesPayload, and there is no event-type-20 step.
     */
    private void evaluateRulesForEvent(Activity activity) {
        /**
         * This method check for all the rules in a rules list but
         * evaluates only rules applicable to an event.
         */

        long startTime = System.currentTimeMillis();
        long spentTime;
        String inAppRuleList = NetcorePrefs.getInstance(appContext).getInAppRuleList();

        JSONObject allRules;
        Object rawRule = null;
        List<Integer> ruleIds;
        Calendar cal = Calendar.getInstance();

        //Getting currentTime
        SimpleDateFormat dfTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String currentTime = dfTime.format(cal.getTime());
        cal.getTimeZone();

        // Get current date
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        String dateStr = sdf.format(cal.getTime());
        try {
            if (inAppRuleList != null) {

                if (!inAppRuleList.equals("null")) {
                    // Same id parsing and descending sort as in evaluateRules, so the highest
                    // matching id wins here too.
                    allRules = new JSONObject(inAppRuleList);
                    Iterator<?> keys = allRules.keys();
                    ruleIds = new ArrayList<>();
                    while (keys.hasNext()) {
                        String keyName = (String) keys.next();
                        int k = Integer.parseInt(keyName);
                        ruleIds.add(k);
                    }
                    //Arrange the rules in descending order
                    Collections.sort(ruleIds, Collections.reverseOrder());

                    for (int i = 0; i < ruleIds.size(); i++) {
                        try {
                            rawRule = allRules.get(String.valueOf(ruleIds.get(i)));
                            JSONObject rule = new JSONObject(rawRule.toString());

                            // Condition to look for the rule which should only be applied to this event name.
                            if (getEventName().equalsIgnoreCase(rule.optString("eventName"))) {


                                Date toDate = null;
                                Date fromDate = null;
                                Date now = null;

                                String toDateText = InAppUtils.formatDate(rule.getString("toDate"));
                                String fromDateText = InAppUtils.formatDate(rule.getString("fromDate"));


                                try {
                                    toDate = sdf.parse(toDateText);
                                    fromDate = sdf.parse(fromDateText);
                                    now = sdf.parse(dateStr);
                                    String convertedDay = AppUtils.getDayOfWeek();

                                    // Same strict date window as evaluateRules: both bounds are
                                    // excluded.
                                    if (((fromDate.compareTo(now)) < 0) && (toDate.compareTo(now) > 0)) {
                                        if (rule.getString("everyone").equals("everyone")) {
                                            ruleMatched = true;

                                        } else if (rule.getString("everyone").equals("new")) {
                                            // The "new" audience is matched on the whole rule and
                                            // the current filter value.
                                            ruleMatched = InAppUtils.matchesPayload(rule, getFilterValue());
                                        } else {
                                            ruleMatched = false;
                                        }
                                    } else {
                                        ruleMatched = false;
                                    }
                                    // Same millisecond spentTime test as in evaluateRules,
                                    // measured from lastEventTime.
                                    spentTime = Integer.parseInt(rule.getString("spentTime"));
                                    long previousEventTime = (spentTime > 0) ? lastEventTime : 0;


                                    long elapsedTime = startTime - previousEventTime;
                                    timeSpentOk = (spentTime <= 0) || (elapsedTime >= spentTime);
                                    campaignMatched = false;
                                    if (ruleMatched && timeSpentOk) {

                                        // Listed day plus time range, or an empty day list,
                                        // satisfies a campaign; campaign "no" always does.
                                        if (rule.getString("campaign").equals("yes")) {

                                            if (rule.getString("days").contains(convertedDay) && InAppUtils.isWithinTimeRange(currentTime, rule.getString("to"), rule.getString("from"))) {
                                                campaignMatched = true;
                                            } else if ((rule.getString("days") != null && rule.getString("days").equals(""))) {
                                                campaignMatched = true;
                                            }

                                        } else if (rule.getString("campaign").equals("no")) {
                                            campaignMatched = true;

                                        }
                                    }

                                    if (ruleMatched && campaignMatched) {
                                        // A held-back control-group user turns ruleMatched false
                                        // here, which leads to impression-only tracking below.
                                        ruleMatched = checkControlGroup(ruleIds.get(i), Integer.parseInt(rule.getString("controlGroup")));
                                    }

                                    String frequencyType;
                                    String frequency;
                                    String modifiedDate;
                                    if (campaignMatched) {
                                        if (ruleMatched) {
                                            frequencyType = rule.getString("frequencyType");
                                            frequency = (rule.getString("frequency")).equals("") ? "0" : rule.getString("frequency");
                                            modifiedDate = rule.getString("modifiedDate");
                                            // A true result has already used up one count in the
                                            // stored frequency entry before the popup is posted.
                                            if (checkFrequency(String.valueOf(ruleIds.get(i)), toDateText, frequency, frequencyType, modifiedDate)) {
                                                Log.d("SmartechEngage", "Netcore: Rule " + ruleIds.get(i) + " matched ");

                                                // Only the first passing rule is posted; the break
                                                // ends the pass.
                                                postShowInApp(activity, Integer.parseInt(rule.getString("whereTo")), rule);
                                                allRules.remove(String.valueOf(ruleIds.get(i)));
                                                break;
                                            }
                                            Log.d("SmartechEngage", "Netcore: Rule " + ruleIds.get(i) + " not matched : " + Integer.parseInt(rule.getString("whereTo")) + "   ");

                                        } else {
                                            if (controlGroupActive) {
                                                trackInAppEvent(rule);
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    Log.e("SmartechEngage", "Netcore Error: " + e.getMessage());
                                }
                            }
                        } catch (Exception ex) {
                            Log.e("SmartechEngage", "Netcore Error: " + ex.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("SmartechEngage", "Netcore Error: " + e.getMessage());
        }

    }

    /**
     * Tracks an impression with the body {"payload":[{...}]} holding the rule id; getInt also
     * reads a numeric id stored as text, while a non-numeric id is logged and nothing is tracked.
     */
    private void trackInAppEvent(JSONObject inAppRule) {
        JSONObject payload1 = new JSONObject();
        JSONArray payload2 = new JSONArray();
        JSONObject payload = new JSONObject();
        try {
            payload1.put("i^mid", inAppRule.getInt("id"));
            payload2.put(payload1);
            payload.put("payload", payload2);
            NetcoreSDK.track(appContext, 41, payload.toString());
        } catch (Exception e) {
            Log.e("SmartechEngage", "Netcore Error: " + e.getMessage());
        }
    }


    /**
     * This method checks the frequency of an inapp.
     * Stored JSON data structure:
     *   <ruleId, [remainingCount, frequencyKey, type, modifiedDate]>
     */

    private boolean checkFrequency(String ruleID, String date1, String frequency, String type, String frequencyModifiedDate){
        // A non-numeric frequency throws out of this method, and the caller's per-rule catch skips
        // that rule.
        int maxCount = Integer.parseInt(frequency);
        ArrayList<String> sets;
        // Reset on every call and refilled from the stored hash, so saveFrequency always writes
        // every stored rule back, not only this one.
        frequencyMap = new HashMap<>();
        // A zero count or an empty type means no cap: the rule is allowed and nothing is recorded.
        if ((Integer.parseInt(frequency) == 0) || type.equals("")) {
            return true;
        }
        String nowStamp = sdf.format(new Date());
        boolean check = false;
        SharedPreferences sf = PreferenceManager.getDefaultSharedPreferences(getContext());
        String listOfRuleId = sf.getString("InAppHash", null);
        // With nothing stored yet this is the rule's first showing: its entry is saved with
        // frequency minus one remaining and the show is allowed.
        if (listOfRuleId == null || listOfRuleId.equals("")) {
                saveFrequency(ruleID, maxCount, nowStamp, date1, frequencyModifiedDate, sf, type);
                check = true;
        } else {
            try {
                // Gson wrote the map as an object with id keys and four-string arrays; each entry
                // is read back into frequencyMap in the same order.
                JSONObject allFrequencies = new JSONObject(listOfRuleId);
                Iterator<?> keys = allFrequencies.keys();
                while (keys.hasNext()) {
                    String keyName = (String) keys.next();
                        int key = Integer.parseInt(keyName);
                        Object storedEntry = allFrequencies.get(String.valueOf(key));
                        JSONArray jsonArray = new JSONArray(storedEntry.toString());

                        int value = Integer.parseInt(jsonArray.getString(0));
                        String value1 = jsonArray.getString(1);
                        String value2 = jsonArray.getString(2);
                        String value3 = jsonArray.getString(3);
                        sets = new ArrayList<>();
                        sets.add(0, String.valueOf(value));
                        sets.add(1, value1);
                        sets.add(2, value2);
                        sets.add(3, value3);
                        frequencyMap.put(key, sets);

                }


                Iterator<Map.Entry<Integer, ArrayList>> entries = frequencyMap.entrySet().iterator();

                boolean b = true;
                    while (entries.hasNext()) {

                        Map.Entry<Integer, ArrayList> entry = entries.next();

                        // The Integer key is unboxed, so ids are compared by value.
                        if (entry.getKey() == Integer.parseInt(ruleID)) {
                            b = false;
                            ArrayList myList = entry.getValue();
                            int currenRuleCount = Integer.parseInt((String) myList.get(0));

                            // For a stored entry, updateFrequencyEntry decides between counting
                            // down and restarting the count, and gives the result.
                            check = updateFrequencyEntry(ruleID, nowStamp, date1, (String) myList.get(1), (String) myList.get(2), currenRuleCount, (String) myList.get(3), check, sf, frequency, type, frequencyModifiedDate);

                        }
                    }

                // The hash exists but has no entry for this rule, so it starts at frequency minus
                // one and is allowed; for frequency 3 the stored count is 2.
                if (b) {
                    check = true;
                    saveFrequency(ruleID, Integer.parseInt(frequency), nowStamp, date1, frequencyModifiedDate, sf, type);
                }
            } catch (Exception e) {
                Log.e("SmartechEngage", "Netcore Error: " + e.getMessage());
            }
        }
        // Any parse failure above leaves check false, so the rule is not shown.
        return check;
    }

    /**
     * A remaining count above zero allows the show and stores one less; at zero the show is
     * refused and frequencyMap is written under "checkUpdatedFrequency" rather than "InAppHash".
     */
    private boolean persistFrequency(String ruleId, String current, String rule, int ruleCounter, String time, SharedPreferences sf, boolean check, String frequencyType) {
        if (ruleCounter > 0) {
            check = true;
            SharedPreferences.Editor editor = sf.edit();
            saveFrequency(ruleId, ruleCounter, current, rule, time, sf, frequencyType);
        } else {
            check = false;
            SharedPreferences.Editor editor = sf.edit();

            editor.putString("checkUpdatedFrequency", new Gson().toJson(frequencyMap));
            editor.apply();
        }
        return check;
    }

    /**
     * Stores ruleCounter minus one because the show being allowed now uses one; frequency 3 with
     * type "day" allows 3 shows that day, storing 2, 1, then 0, and the fourth call is refused.
     */
    private void saveFrequency(String ruleId, int ruleCounter, String current, String rule, String time, SharedPreferences sf, String frequencyType) {
        SharedPreferences.Editor editor = sf.edit();
        ArrayList<String> sets = new ArrayList<>();
        sets.add(0, String.valueOf(ruleCounter - 1));

        sets.add(1, computeFrequencyKey(current, rule, frequencyType));
        sets.add(2, frequencyType);
        sets.add(3, time);
        frequencyMap.put(Integer.parseInt(ruleId), sets);
        // commit writes synchronously, so the next checkFrequency call reads the updated counts.
        editor.putString("InAppHash", new Gson().toJson(frequencyMap));
        editor.commit();
    }

    private boolean updateFrequencyEntry(String ruleID, String current, String rule, String storedKey, String storedType, int ruleCounter, String time, boolean check, SharedPreferences sf, String frequency, String type, String frequencyModifiedDate) {
        // When the rule's modifiedDate differs from the stored one, the count restarts at the full
        // frequency.
        if (frequencyModifiedDate.equals(time)) {
            try {
                // A session entry counts down while its stored key equals the current session id;
                // in a new session the count restarts.
                if (storedType.equals("session")) {
                    if (storedKey.equals(computeFrequencyKey(current, rule, type))){
                        frequencyMap.remove(ruleID);
                        check = persistFrequency(ruleID, current, rule, ruleCounter, time, sf, check, type);
                    } else {
                        frequencyMap.remove(ruleID);
                        saveFrequency(ruleID, Integer.parseInt(frequency), current, rule, time, sf, type);
                        check = true;
                    }
                } else {
                    // Day and campaign entries store the end of their window; before that moment
                    // the count goes down, and once it has passed the count restarts, so a day cap
                    // refills after midnight.
                    Date storedKeyDate = sdf.parse(storedKey);
                    Date currentDate = sdf.parse(current);
                    if (storedKeyDate.after(currentDate)) {
                        frequencyMap.remove(ruleID);
                        check = persistFrequency(ruleID, current, rule, ruleCounter, time, sf, check, type);
                    } else {
                        frequencyMap.remove(ruleID);
                        saveFrequency(ruleID, Integer.parseInt(frequency), current, rule, time, sf, type);
                        check = true;
                    }
                }
            } catch (ParseException p) {
                // On a parse failure check keeps the value passed in, which is false from
                // checkFrequency, so the rule is not shown.
                Log.e("SmartechEngage","Netcore Error: " +  p.getMessage());
            }
        } else {
            frequencyMap.remove(ruleID);
            saveFrequency(ruleID, Integer.parseInt(frequency), current, rule, time, sf, type);
            check = true;
        }
        return check;
    }

    /**
     * session gives the current session id; day turns a current stamp YYMMDD143000 into
     * YYMMDD235959; campaign reformats the campaign end into the 12-digit pattern; any other type,
     * or a parse failure, gives "".
     */
    private String computeFrequencyKey(String current, String rule, String frequencyType){
        String key = "";
        try {
            switch (frequencyType) {
                case "session":
                    key = NetcorePrefs.getInstance(appContext).getSessionId();
                    break;
                case "day":
                    key = dfDay.format(sdf.parse(current));
                    key += "235959";
                    break;
                case "campaign":
                    key = sdf.format(sdf2.parse(rule));
                    break;
                default :
                    break;
            }
        } catch (ParseException p) {
            Log.e("SmartechEngage", "Netcore Error: " + p.getMessage());
        }
        return key;
    }
    /**
     * Draws a bucket from 0 to 99 the first time a rule id is seen and returns the cached value
     * after that, so a user stays on one side of the split until the map is replaced.
     */
    private int getRandomBucket(int key) {
        int bucket = 0;
        Map.Entry<Integer, Integer> entry;
        if (!controlGroupMap.containsKey(key)) {
            Random rand = new Random();
            bucket = rand.nextInt(100);
            controlGroupMap.put(key, bucket);
        } else {
            Map<Integer, Integer> entrySet = controlGroupMap;
            Iterator<Map.Entry<Integer, Integer>> entries = entrySet.entrySet().iterator();
            while (entries.hasNext()) {
                entry = entries.next();
                if (key == entry.getKey()) {
                    bucket = entry.getValue();
                }
            }
        }
        return bucket;
    }

    /**
     * value is a percentage: with 20, buckets 0 to 19 mark the user held back and return false,
     * and buckets 20 to 99 return true; 0 disables the control group.
     */
    private boolean checkControlGroup(int key, int value){
        if (value == 0) {
            controlGroupActive = false;
            return true;
        } else {
            controlGroupActive = true;
            controlRuleId = key;
            int bucket = getRandomBucket(key);
            inControlGroup = bucket < value ? 1 : 0;
        }
        return inControlGroup != 1;
    }

    /**
     * doInBackground does the network fetch and parsing off the main thread; onPostExecute runs on
     * the main thread and stores the result.
     */
    private class RuleLoader extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            if (rulesLoaded) {
                return null;
            }

            // Control-group buckets and the shown-id list are both reset on each fetch.
            controlGroupMap = new HashMap<>();
            shownRuleIds = new ArrayList<>();
            HttpFetcher httpFetcher = new HttpFetcher();

            String appId = NetcorePrefs.getInstance(appContext).getAppId();
            // The rules URL is the in-app activity base, then the app id, then ".json".
            String url = ApiUrls.getInAppActivityUrl(appContext) + appId + ".json";
            String json = httpFetcher.fetch(appContext, url);

            try {

                // A null body or "[]" turns showOnResume off and leaves rulesById as it was, so
                // onPostExecute stores the previous map, or "null" if none was ever built.
                if (json == null || json.trim().equals("[]")) {
                    Log.e("SmartechEngage", "Couldn't get json from server.");
                    setShowOnResume(false);
                } else {
                    setShowOnResume(true);
                    JSONObject jsonObject = new JSONObject(json);
                    // The body must be an object with an "InAppRuleList" array; anything else
                    // throws, is logged, and leaves rulesById unchanged.
                    JSONArray rulesList = jsonObject.getJSONArray("InAppRuleList");

                    // The previous map is replaced only once the response has parsed this far.
                    rulesById = new HashMap<>();
                    for (int i = 0; i < rulesList.length(); i++) {
                        // Defaults ensure every field is present as a string, so getString in the
                        // evaluate methods never finds a key missing: campaign starts as "no",
                        // spentTime as "0", the rest as "".
                        String whereTo = "";
                        String whatTo = "";
                        String toDate = "";
                        String fromDate = "";
                        String campaign = "no";
                        String to = "";
                        String from = "";
                        String days = "";
                        String everyone = "";
                        String eventList = "";
                        String eventName = "";
                        String filter = "";
                        String operator = "";
                        String value = "";
                        String spentTime = "0";
                        String frequency = "";
                        String frequencyType = "";
                        String frequencyModifiedDate = "";
                        String controlGroup = "";

                        HashMap<String, String> ruleApplied = new HashMap<>();
                        JSONObject jObj = rulesList.getJSONObject(i);
                        // A missing id becomes "", which the evaluate methods cannot parse as an
                        // integer; rules with the same id overwrite earlier ones in rulesById.
                        String id = jObj.has("id") ? jObj.getString("id") : "";

                        if (jObj.has("whereTo")) {
                            whereTo = jObj.getString("whereTo");
                        }

                        if (jObj.has("whatTo")) {
                            whatTo = jObj.getString("whatTo");
                        }

                        if (jObj.has("toDate")) {
                            toDate = jObj.getString("toDate");
                        }
                        if (jObj.has("fromDate")) {
                            fromDate = jObj.getString("fromDate");
                        }

                        if (jObj.has("whomTo")) {
                            JSONObject whomTo = jObj.getJSONObject("whomTo");

                            if (whomTo.has("everyone")) {
                                everyone = whomTo.getString("everyone");
                            }
                            if (whomTo.has("eventList")) {
                                eventList = whomTo.getString("eventList");
                            }
                            // optString stores "" when no eventName is given.
                            eventName = whomTo.optString("eventName");
                            if (whomTo.has("filter")) {
                                JSONArray filterJsonArray = whomTo.getJSONArray("filter");
                                // Only the first filter entry is read. Any further conditions in
                                // the array are ignored, and an empty array means no filter.
                                JSONObject filterObj = filterJsonArray.length() > 0 ? filterJsonArray.getJSONObject(0) : new JSONObject();
                                if (filterObj.has("filter")) {
                                    filter = filterObj.getString("filter");
                                }
                                if (filterObj.has("operator")) {
                                    operator = filterObj.getString("operator");
                                }
                                if (filterObj.has("value")) {
                                    value = filterObj.getString("value");
                                }
                            }
                        }

                        // optInt gives 0 when the value is absent or not a number, which means no
                        // control group.
                        controlGroup = String.valueOf(jObj.optInt("controlGroup", 0));
                                if (jObj.has("whenTo")) {
                            JSONObject whenTo = jObj.getJSONObject("whenTo");

                            if (whenTo.has("spentTime")) {
                                spentTime = whenTo.getString("spentTime");
                            }


                            // The mere presence of a campaign object sets campaign to "yes", even
                            // when it holds no days or times.
                            if (whenTo.has("campaign")) {
                                campaign = "yes";
                                JSONObject campaign1 = whenTo.getJSONObject("campaign");

                                if (campaign1.has("to")) {
                                    to = campaign1.getString("to");
                                }
                                if (campaign1.has("from")) {
                                    from = campaign1.getString("from");
                                }

                                if (campaign1.has("days")) {
                                    days = campaign1.getString("days");
                                }


                            }
                            // The frequency fields are read only when all three are present;
                            // otherwise frequency stays "" and the evaluate methods treat it as
                            // uncapped.
                            if (whenTo.has("frequency") && whenTo.has("frequencyType") && whenTo.has("modifiedDate")) {
                                frequency = whenTo.getString("frequency");
                                frequencyType = whenTo.getString("frequencyType");
                                frequencyModifiedDate = whenTo.getString("modifiedDate");
                            }
                        }

                        ruleApplied.put("id", id);
                        ruleApplied.put("whereTo", whereTo);
                        ruleApplied.put("everyone", everyone);
                        ruleApplied.put("eventList", eventList);
                        ruleApplied.put("eventName", eventName);
                        ruleApplied.put("filter", filter);
                        ruleApplied.put("operator", operator);
                        ruleApplied.put("value", value);
                        ruleApplied.put("whatTo", whatTo);
                        ruleApplied.put("toDate", toDate);
                        ruleApplied.put("fromDate", fromDate);
                        ruleApplied.put("spentTime", spentTime);
                        ruleApplied.put("campaign", campaign);
                        ruleApplied.put("to", to);
                        ruleApplied.put("from", from);
                        ruleApplied.put("days", days);
                        ruleApplied.put("frequency", frequency);
                        ruleApplied.put("frequencyType", frequencyType);
                        ruleApplied.put("modifiedDate", frequencyModifiedDate);
                        ruleApplied.put("controlGroup", controlGroup);
                        // Keyed by the id text, which becomes the key of the stored rule list.
                        rulesById.put(id, ruleApplied);
                    }

                }
            } catch (Exception ex) {
                Log.e("SmartechEngage", "Netcore Error: " + ex.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs even after a failed or skipped fetch, so the stored list always matches the
            // current rulesById.
            NetcorePrefs.getInstance(appContext).setInAppRuleList(new Gson().toJson(rulesById));
            // Both flags change whatever the fetch result, so later checkInApp calls do not start
            // another download.
            rulesLoaded = true;
            setRefreshNeeded(false);

        }
    }

}
