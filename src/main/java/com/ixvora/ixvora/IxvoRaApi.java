/*
 * A singleton that keeps referral, campaign and user state in one private preferences file, starts
 * background requests, and opens the login and share screens. On a first launch, initialize()
 * reads the manifest metadata, resets stored user data, and clears expired referrers. It then
 * requests widget details and polls for an install referrer. userDetails() waits for the widget
 * file, picks a campaign, decides whether the user request must go to the server, and reports the
 * outcome through SendCallBack() to the registered listener on the main thread. inline_btn() and
 * showReferDialog() choose between the login and share activities based on auto_login and the
 * stored autoLogin flag. getInstance(context) must come before any other call, because every
 * method uses the context it stores.
 */
package com.ixvora.ixvora;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IxvoRaApi {
    /**
     * Static, so the handler reached by closeButtonCallback() is shared across the process rather
     * than held per instance.
     */
    static ir_CloseButtonCallbackInterface closeButtonCallbackInterface;
    private static IxvoRaApi instance;
    /**
     * Set to true once widgetDetails() starts a request while online; inline_btn() checks it so
     * the widget request is not started again on each button press.
     */
    boolean hitWidget = false;
    /**
     * Result of the decision in userDetails() about whether UserDetailsAsync must be called; it is
     * also copied into some callback responses.
     */
    boolean hitApi = false;
    /**
     * Created on the caller's thread at the start of userDetails(). The autoLogin value put there
     * is only committed later, from the background thread.
     */
    SharedPreferences.Editor editor;

    /**
     * Static, so only the listener registered last through userDetailListener() receives
     * responses.
     */
    private static userDetailsCallback userDetailsCallback;
    private int ir_bid;
    private String ir_Mobile;
    private String ir_Name;
    private String ir_Email;
    private JSONObject campaignInfo;
    private int ir_CampaignID;
    private int ir_logintype;
    int userID;
    /**
     * Holds the response handed to SendCallBack() until the posted runnable reads it on the main
     * thread.
     */
    JSONObject CallbackResponse;

    public static SharingDataClass sharingDataClass;
    public static String ir_disableLog;
    static boolean ir_shouldReturnView = true;
    private Context context;
    /**
     * Static copy of the last context given to getInstance(); getContext() and getActivity()
     * return it.
     */
    static Context irContext;
    /**
     * userDetails() clears UDcalledFromSD, and goToShareScreen() clears showShareScreen.
     */
    static boolean UDcalledFromSD, showShareScreen = true;
    IxvoRaSharingInterface sharingInterface;

    public IxvoRaApi() {
    }

    /**
     * Lazily creates the single instance. Each call replaces the stored context, so every later
     * method, including background threads already running, uses the context from the most recent
     * caller.
     */
    public static IxvoRaApi getInstance(Context context) {
        if (instance == null) {
            instance = new IxvoRaApi();
        }
        instance.context = context;
        irContext = context;
        return instance;
    }

    /**
     * Re-arms initialize(): with FirstCall set to true, the next initialize() runs its full
     * first-launch body again. It also sets hitReferrerApi to false.
     */
    public void firstCall() {
        SharedPreferences.Editor editor = getSharedPrefs(context).edit();
        editor.putBoolean("FirstCall", true);
        editor.putBoolean("hitReferrerApi", false);
        editor.commit();
    }

    /**
     * Does work only while FirstCall is true; a missing value counts as true. The flag is cleared
     * before anything else, so if the metadata is missing, or bid is 0, the method still will not
     * run again until firstCall() is invoked.
     */
    public void initialize() {
        SharedPreferences sp = getSharedPrefs(context);
        boolean firstLaunch = sp.getBoolean("FirstCall", true);

        ir_myLog("FirstCall", firstLaunch + "IR!!!!!!");
        if (firstLaunch) {

            // Save the 'FirstCall'
            SharedPreferences.Editor editor = getSharedPrefs(context).edit();
            editor.putBoolean("FirstCall", false);
            editor.commit();

            // get metadata for bid and bid_e
            ApplicationInfo ai = null;
            try {
                ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager
                        .GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Without a metadata bundle there is no bid to read, so initialization stops here,
            // with logging left at its default of on.
            Bundle bundle = ai != null ? ai.metaData : null;
            if (bundle == null) {
                return;
            }

            int bid = bundle.getInt("ixvora_bid");

            String bid_e = bundle.getString("ixvora_bid_e");

            ir_myLog("IR", " Brand ID = " + bid);
            ir_disableLog = bundle.getString("ixvora_disable_log");
            if (ir_disableLog == null || ir_disableLog.isEmpty()) {
                ir_disableLog = "no";
            }
            // Both values must be present. A bid of 0 is what getInt returns when the key is
            // absent, so a missing ixvora_bid ends initialization before anything is saved.
            if (bid == 0 || TextUtils.isEmpty(bid_e)) {
                return;
            }

            // save bid and bid_e
            editor = getSharedPrefs(context).edit();
            editor.putInt("bid", bid);
            editor.putString("bid_e", bid_e);
            editor.commit();

            // Delete stored user file
            context.deleteFile("ir_user_" + String.valueOf(bid) + ".txt");
            editor.remove("autoLogin");
            editor.remove("referral_stats");
            editor.commit();

            // save android id
            String android_id = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings
                    .Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(android_id)) {
                editor.putString("android_id", android_id);
                editor.commit();
            }

            // Increase App Launches
            int appLaunches = sp.getInt("app_launches", 0);
            editor.putInt("app_launches", appLaunches + 1);
            editor.putBoolean("UserFileWritten", false);
            editor.commit();


            // clear referrer after 30 days
            long currentTime = System.currentTimeMillis();
            // 30 days in milliseconds: 30 × 24 × 3600 × 1000 = 2,592,000,000.
            long expireMillis = Long.valueOf("2592000000");
            long referrerLifetime = sp.getLong("referrer_time", 0);
            // When referrer_time was never stored it defaults to 0, so the check is true for any
            // current time and the referrer keys are cleared. Putting null into SharedPreferences
            // removes the key.
            if (currentTime > (referrerLifetime + expireMillis)) {
                editor.putString("referrer", null);
                editor.putString("referrer_code", null);
                editor.commit();
            }


            // widget details
            widgetDetails();

            // check to handle initUri
            InitUri initUri = new InitUri();
            initUri.execute();
        }

    }


    /**
     * Polls the preferences for ir_install_ref up to 15 times, one second apart, giving about 15
     * seconds. On the first hit it moves the value into referrer, stamps referrer_time so the
     * 30-day expiry in initialize() starts now, removes the source key, and requests the thank-you
     * message.
     */
    public void initUri() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ir_myLog("In initUri", "Method IR!!!!!!");
                    SharedPreferences p = getSharedPrefs(context);
                    SharedPreferences.Editor editor = getSharedPrefs(context).edit();
                    long currentTime = System.currentTimeMillis();
                    for (int i = 0; i < 15; i++) {
                        ir_myLog("ir_install_ref", " check  " + i + "  IR!!!!!!");

                        String ref = p.getString("ir_install_ref", null);
                        if (ref != null) {
                            ir_myLog("ir-ref", "2");
                            editor.putString("referrer", ref);
                            editor.putLong("referrer_time", currentTime);
                            editor.remove("ir_install_ref");
                            editor.commit();
                            if (ref != null) thankYouMessage();
                            break;

                        }

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }

                } catch (NullPointerException e) {
                    ir_myLog("ixvora", "Failed to load meta-data, NullPointer: " + e.getMessage());
                }
            }
        }).start();

    }


    /**
     * Stores a referrer only when the link carries a non-empty ir_ref. ir_code is saved alongside
     * it and may be null. Any exception from reading the query, such as on a URI that is not
     * hierarchical, is swallowed, leaving the stored referrer unchanged.
     */
    public void parseDeepLink(Uri deepLink) {
        long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = getSharedPrefs(context).edit();
        if (deepLink != null) {
            try {
                String referrer = deepLink.getQueryParameter("ir_ref");
                String referrerCode = deepLink.getQueryParameter("ir_code");

                if (!TextUtils.isEmpty(referrer)) {
                    // save referrer
                    editor.putString("referrer", referrer);
                    editor.putString("referrer_code", referrerCode);
                    editor.putLong("referrer_time", currentTime);
                    editor.commit();
                }
            } catch (Exception e) {

            }

        }
    }

    public class InitUri extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            initUri();
            return null;
        }
    }


    /**
     * Offline, the request is skipped, hitWidget stays false, and only a toast is shown, so
     * inline_btn() will try again later.
     */
    public void widgetDetails() {
        if (isOnline()) {
            ir_myLog("InWidgetMethod", "IR!!!!!!");
            hitWidget = true;
            WidgetDetailsAsync widgetDetailsAsync = new WidgetDetailsAsync(getSharedPrefs(context), context);
            widgetDetailsAsync.startAsync();
        } else {
            if (context != null)
                Toast.makeText(context, "Internet connection problem", Toast.LENGTH_LONG).show();
            else
                Toast.makeText(getContext(), "Internet connection problem", Toast.LENGTH_LONG).show();

        }
    }


    public void thankYouMessage() {
        ThankYouMsgAsync thankYouMsgAsync = new ThankYouMsgAsync(getSharedPrefs(context), context);
        thankYouMsgAsync.startAsync();
    }

    /**
     * Passes the given mobile value under the key param to TrackingIosAsync, together with the
     * singleton and the preferences.
     */
    public void track_fp(String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("param", mobile);
        TrackingIosAsync iosAsync = new TrackingIosAsync(instance, getSharedPrefs(context), bundle, context);
        iosAsync.startAsync();
    }


    /**
     * Logs only when the manifest value "ixvora_disable_log" is "no" or absent. Null is
     * treated as "no", so logging is on until initialize() reads the manifest.
     */
    public static void ir_myLog(String tag, String message) {
        if (ir_disableLog == null) ir_disableLog = "no";
        if (ir_disableLog.equals("no")) {
            Log.e(tag, message);
        }
    }

    /**
     * Blank name, email and mobile become empty strings. The campaign ID, bid and preferences
     * editor are captured here, and all remaining work runs on a new thread that finishes by
     * calling SendCallBack() or UserDetailsAsync.
     */
    public void userDetails(final String Name, final String EmailID, final String Mobile, final int CmpID, final String subscriptionID, final String CustomValue) {
        ir_myLog("InUserDetails", "IR!!!!");

        UDcalledFromSD = false;
        final JSONObject response = new JSONObject();
        ir_Mobile = TextUtils.isEmpty(Mobile) ? "" : Mobile;
        ir_Name = TextUtils.isEmpty(Name) ? "" : Name;
        ir_CampaignID = (CmpID == 0) ? 0 : CmpID;
        ir_Email = TextUtils.isEmpty(EmailID) ? "" : EmailID;
        ir_bid = getSharedPrefs(context).getInt("bid", 0);
        editor = getSharedPrefs(context).edit();
        editor.putBoolean("autoLogin", true);
        if (getInstance(context).isOnline()) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        JSONObject jsonObject = null;

                        // retrieve data
                        boolean written = false;
                        JSONArray array;
                        // Waits for the widget data from initialize() for up to 10 × 1000 ms,
                        // about 10 seconds, reading the widget file as soon as WidgetFileWritten
                        // is true.
                        int waitTime = 1000;
                        int goes = 10;
                        int i = 0;
                        while (i < goes) {
                            written = getSharedPrefs(context).getBoolean("WidgetFileWritten", false);
                            if (written) {
                                jsonObject = getFileDetails("ir_widget_" + String.valueOf(ir_bid) + ".txt");
                                break;
                            } else {
                                try {
                                    Thread.sleep(waitTime);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            i++;
                        }
                        if (jsonObject == null) {
                            // Widget file was not written during init.
                            ir_myLog("InCmpLogin", "widget file not writtenIR!!!!");
                        } else {
                            array = jsonObject.getJSONArray("campaigns");
                            if (array.length() > 0) {
                                // A campaign ID of 0 falls back to default_campaign. The first
                                // entry of campaigns whose campaignID matches becomes
                                // campaignInfo. This is an instance field, so a match from an
                                // earlier call stays in place when none is found now.
                                if (ir_CampaignID == 0) ir_CampaignID = jsonObject.getInt("default_campaign");
                                if (ir_CampaignID != 0)
                                    for (i = 0; i < array.length(); i++) {
                                        JSONObject obj = array.getJSONObject(i);

                                        if ((ir_CampaignID) == obj.getInt("campaignID")) {
                                            campaignInfo = obj;
                                            break;

                                        }
                                    }
                            }
                        }
                        if (campaignInfo == null) {
                            response.put("Authentication", "fail");
                            response.put("Error", "Campaign data not found");
                            response.put("ErrorType", "3");
                            SendCallBack(response);
                            return;
                        }
                        // A missing auto_login counts as "1", and any value other than "0" is
                        // treated as "1". Only an explicit "0" fails, with ErrorType 4.
                        String auto_login = campaignInfo.has("auto_login") ? campaignInfo.getString("auto_login") : "1";
                        auto_login = auto_login.equals("0") ? "0" : "1";
                        if (!auto_login.equals("1")) {
                            ir_myLog("IR!!!", "Autologin is disabled for this campaign from IR web panel. Please enable autologin first from panel to setup user details for this campaign.");
                            response.put("Authentication", "fail");
                            response.put("Error", "Invalid authentication");
                            response.put("ErrorType", "4");
                            SendCallBack(response);
                            return;
                        }
                        if (campaignInfo.has("login_type")) {
                            ir_logintype = campaignInfo.getInt("login_type");
                        }


                    } catch (Exception e) {

                    }
                    // Check server call is required or not.
                    if (ir_logintype == 2) {
                        // Login_type is Mobile
                        if (TextUtils.isEmpty(ir_Mobile)) {
                            hitApi = false;
                            try {
                                response.put("Authentication", "fail");
                                response.put("Error", "Parameter missing");
                                response.put("ErrorType", "7");

                            } catch (JSONException e) {
                            }
                            SendCallBack(response);
                            return;

                        } else {
                            String user_mobile = getSharedPrefs(context).getString("mobile", "");
                            if (user_mobile.equals("") || !user_mobile.equals(ir_Mobile)) {
                                //delete old file
                                context.deleteFile("ir_user_" + String.valueOf(ir_bid) + ".txt");
                                editor.putBoolean("UserFileWritten", false);
                                editor.commit();
                                hitApi = true;
                            } else
                                hitApi = false;
                        }
                    } else {
                        // Login_type is Email
                        if (TextUtils.isEmpty(ir_Email)) {
                            hitApi = false;
                            try {
                                response.put("Authentication", "fail");
                                response.put("Error", "Parameter missing");
                                response.put("ErrorType", "7");

                            } catch (JSONException e) {
                            }
                            SendCallBack(response);
                            return;
                        } else {
                            String user_email = getSharedPrefs(context).getString("email", "");
                            if (user_email.equals("") || !user_email.equals(ir_Email)) {
                                //delete old file
                                context.deleteFile("ir_user_" + String.valueOf(ir_bid) + ".txt");
                                editor.putBoolean("UserFileWritten", false);
                                editor.commit();
                                hitApi = true;
                            } else
                                hitApi = false;
                        }
                    }

                    // For the same user, the server call is skipped only if the cached user file
                    // has a userStats2 entry keyed by the campaign ID. For example, campaign 12
                    // needs userStats2["12"]. A missing file, a missing userStats2 or a read error
                    // all set hitApi to true.
                    if (!hitApi && ir_CampaignID != 0) {
                        // check if file is present
                        boolean written = getSharedPrefs(context).getBoolean("UserFileWritten", false);
                        if (written) {
                            JSONObject jsonObject = getFileDetails("ir_user_" + String.valueOf(ir_bid) + ".txt");
                            try {
                                JSONObject userStats2 = null;
                                if (jsonObject.has("userStats2")) userStats2 = jsonObject.getJSONObject("userStats2");
                                if (userStats2.has("" + ir_CampaignID)) {
                                    userStats2.getJSONObject("" + ir_CampaignID);
                                }

                                hitApi = !userStats2.has("" + ir_CampaignID);
                            } catch (Exception e) {
                                hitApi = true;
                            }
                        } else
                            hitApi = true;

                    }

                    // The details are stored whether or not a server call follows, so
                    // showReferDialog() and goToShareScreen() see this user and autoLogin as true.
                    editor.putString("email", ir_Email);
                    editor.putString("fname", ir_Name);
                    editor.putString("mobile", ir_Mobile);
                    editor.putString("subscriptionID", subscriptionID);
                    editor.putBoolean("autoLogin", true);
                    editor.putString("customValues", CustomValue);
                    editor.commit();

                    // Answers locally: success when the user file has been written, otherwise fail
                    // with ErrorType 2.
                    if (!hitApi || ir_CampaignID == 0) {
                        boolean written = getSharedPrefs(context).getBoolean("UserFileWritten", false);
                        try {
                            if (written) {
                                response.put("Authentication", "success");
                                response.put("hitApi", hitApi);
                            } else {
                                response.put("Authentication", "fail");
                                response.put("Error", "Data not found");
                                response.put("ErrorType", "2");
                            }
                        } catch (JSONException e) {
                        }
                        SendCallBack(response);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("email", ir_Email);
                        bundle.putString("mobile", ir_Mobile);
                        bundle.putString("fname", ir_Name);
                        bundle.putString("subscriptionID", subscriptionID);
                        bundle.putInt("campaignID", ir_CampaignID);
                        bundle.putString("customValue", CustomValue);

                        // UserFileWritten is cleared before the request starts, so a reader never
                        // takes the old file as the result of this call.
                        SharedPreferences.Editor editor = getSharedPrefs(context).edit();
                        editor.putBoolean("UserFileWritten", false);
                        editor.commit();
                        SharedPreferences sp = getSharedPrefs(context);
                        UserDetailsAsync userDetailsAsync = new UserDetailsAsync(context, bundle, sp, null);
                        userDetailsAsync.callApi();
                    }

                }
            }).start();

        } else {
            // Offline, the failure (ErrorType 8) is sent right away from the calling thread;
            // SendCallBack() still delivers it on the main thread.
            try {
                response.put("Authentication", "fail");
                response.put("Error", "No internet connection");
                response.put("ErrorType", "8");
                response.put("hitApi", hitApi);
            } catch (JSONException e) {
                ir_myLog("IR user details Error", "No internet connection");
            }
            SendCallBack(response);
        }
    }

    /**
     * A null response is replaced by the generic "Data not found" failure with ErrorType 2.
     * Delivery is posted to the main looper of the stored context, so the listener always runs on
     * the UI thread even when called from the background threads in userDetails().
     */
    void SendCallBack(JSONObject response) {
        CallbackResponse = new JSONObject();
        if (response == null) {
            try {
                CallbackResponse.put("Authentication", "fail");
                CallbackResponse.put("Error", "Data not found");
                CallbackResponse.put("ErrorType", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            CallbackResponse = response;

        Handler mainHandler = new Handler(context.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                userDetailCallback(CallbackResponse);
            }
        });
    }

    /**
     * Returns false when there is no context, no connectivity service, no active network, or a
     * network that is not connected.
     */
    protected boolean isOnline() {
        boolean ret = false;
        Context cxt = context;
        if (cxt != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo netInfos = connectivityManager.getActiveNetworkInfo();
                if (netInfos != null)
                    if (netInfos.isConnected())
                        ret = true;
            }
        }
        return ret;
    }


    /**
     * Shows a toast and stops when offline. Otherwise it requests widget data once per instance
     * and then routes through showReferDialog().
     */
    public void inline_btn(int compaignID) {
        ir_myLog("InInlineBtn", "IR!!!!");
        if (!isOnline()) {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();
            return;
        }
        if (!hitWidget) widgetDetails();
        showReferDialog(compaignID);

    }

    public void showLoginDialog(int campaignID) {
        Bundle params = new Bundle();
        params.putInt("campaignID", campaignID);
        Intent intent = new Intent(context, CampaignLogin.class);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity,
        // such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.ixvora.sdk.campaignlogin.params", params);
        context.startActivity(intent);
    }

    /**
     * Does nothing until initialize() has stored both bid and bid_e. auto_login stays "1" when
     * campaignInfo is null or lacks the key, because getString then throws and the catch keeps the
     * default. The share screen opens only when auto_login is "1" and a userDetails() call has set
     * autoLogin; every other case opens the login screen.
     */
    public void showReferDialog(int campaignID) {
        SharedPreferences sp = getSharedPrefs(context);
        int ir_bid = sp.getInt("bid", 0);
        String ir_bid_e = sp.getString("bid_e", null);
        if (ir_bid == 0 || ir_bid_e == null) return;
        String auto_login = "1";
        try {
            if (campaignInfo != null)
                auto_login = campaignInfo.getString("auto_login");

        } catch (JSONException e) {
        }
        if (auto_login.equals("1")) {
            boolean autoLogin = getSharedPrefs(context).getBoolean("autoLogin", false);
            if (autoLogin) goToShareScreen(campaignID, null);
            else
                showLoginDialog(campaignID);
        } else
            showLoginDialog(campaignID);

    }


    /**
     * Records the campaign ID so later trackInvite() calls report it. The parameter shadows the
     * campaignInfo field and is sent only when non-null, while the stored email, name and mobile
     * from userDetails() are always passed to the share screen.
     */
    public void goToShareScreen(int compaignID, JSONObject campaignInfo) {
        showShareScreen = false;
        ir_shouldReturnView = false;
        ir_CampaignID = compaignID;
        Bundle params = new Bundle();
        params.putInt("campaignID", compaignID);
        if (campaignInfo != null) params.putString("campaignInfo", campaignInfo.toString());
        params.putString("email", getSharedPrefs(context).getString("email", ""));
        params.putString("fname", getSharedPrefs(context).getString("fname", ""));
        params.putString("mobile", getSharedPrefs(context).getString("mobile", ""));

        Intent intent = new Intent(context, ShareScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.ixvora.sdk.sharescreen.params", params);
        context.startActivity(intent);
    }


    /**
     * Synchronized on the singleton, so reads from several threads do not interleave. Lines are
     * joined without separators before parsing, which suits single-object JSON. It returns null
     * when the file is missing, cannot be read, or does not parse, because every Throwable is
     * swallowed.
     */
    synchronized JSONObject getFileDetails(String fileName) {
        JSONObject jsonObject = null;
        try {
            InputStream inputStream = context.openFileInput(fileName);

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString;
                StringBuilder stringBuilder = new StringBuilder();

                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                String content = stringBuilder.toString();
                jsonObject = new JSONObject(content);
            }
        } catch (FileNotFoundException e) {
            ir_myLog("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            ir_myLog("login activity", "Can not read file: " + e.toString());
        } catch (Throwable e) {
        }
        return jsonObject;

    }

    /**
     * All SDK state lives in the private "IxvoRa" preferences file.
     */
    private SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences("IxvoRa", Context.MODE_PRIVATE);
    }

    /**
     * Static entry point that forwards to closeButtonCallbackInterface only when one has been set;
     * otherwise the call does nothing.
     */
    public static void closeButtonCallback() {
        if (closeButtonCallbackInterface != null) {
            closeButtonCallbackInterface.HandleDoneButtonAction();
        }
    }

    public void userDetailListener(userDetailsCallback Listener) {
        userDetailsCallback = Listener;
    }

    /**
     * Static so that SendCallBack()'s posted runnable and other classes can deliver a response;
     * with no listener registered, the response is dropped.
     */
    public static void userDetailCallback(JSONObject response) {
        if (userDetailsCallback != null) {
            userDetailsCallback.userDetails(response);
        }
    }

    /**
     * Sends the campaign of the last userDetails() call or share screen opened, and the user ID set through setUserID(),
     * or 0 if it was never set.
     */
    public void trackInvite(String source) {

        Bundle bundle = new Bundle();
        bundle.putInt("userID", getUserID());
        bundle.putInt("campaignID", ir_CampaignID);
        bundle.putString("source", source);
        // This is the same preferences file that getSharedPrefs() opens.
        SharedPreferences sp = context.getSharedPreferences("IxvoRa", Context.MODE_PRIVATE);
        TrackInviteAsync trackSearchAsync = new TrackInviteAsync(context, sp, bundle);
        trackSearchAsync.startAsync();

    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    public static Context getContext() {
        return irContext;
    }

    /**
     * The cast throws ClassCastException when the last context given to getInstance() is not an
     * Activity.
     */
    public static Activity getActivity() {
        return (Activity) irContext;
    }


}
