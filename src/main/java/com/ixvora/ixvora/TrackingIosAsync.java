/*
 * Fetches a referrer code from the tracking_ios endpoint on a worker thread and stores it. Each
 * startAsync call starts a new thread that reads bid, bid_e and the last ir_ref_storedTime from
 * prefs, and an optional mobile value from the Bundle key "param". IRUtils.timeCheck compares that
 * stored time with the current time against a two-hour window. Only when bid and bid_e are set and
 * the check passes is a GET sent. A successful reply with a usable ir_ref is saved as referrer
 * with its times, and ixvoRaApi.thankYouMessage() is then called.
 */
package com.ixvora.ixvora;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class TrackingIosAsync {

    private int bid;
    private String bid_e;
    private String mobile;
    Context context;
    IxvoRaApi ixvoRaApi;
    SharedPreferences prefs;
    Bundle params;
    private long storedTime;
    private long currentTime;
    /**
     * This starting value is overwritten by the time check before the flag is read.
     */
    private boolean timeFlag = true;

    public TrackingIosAsync(IxvoRaApi ixvoRaApi, SharedPreferences prefs, Bundle params, Context context)
    {
        this.ixvoRaApi = ixvoRaApi;
        this.prefs = prefs;
        this.params = params;
        this.context = context;
    }

    public void startAsync()
    {
        // A plain Thread runs the blocking network call, and nothing here posts back to the main
        // thread, so thankYouMessage runs on this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                bid = prefs.getInt("bid", 0);
                bid_e = prefs.getString("bid_e", null);
                mobile = params.getString("param");
                // This is 0 when no referrer has ever been stored.
                storedTime = prefs.getLong("ir_ref_storedTime", 0);
                currentTime = System.currentTimeMillis();
                IRUtils irUtils = new IRUtils();
                // only hit the tracking api once every two hours
                timeFlag = irUtils.timeCheck(context, currentTime, storedTime, 7200000L);

                // A request is made only when all three conditions hold; otherwise the thread ends
                // silently.
                if ((bid != 0) && (bid_e != null) && (timeFlag)) {
                    try {
                        Uri.Builder urlBuilder = Uri.parse(Constants.ir_baseUrl).buildUpon()
                                .path("campaign/mobile_app/tracking_ios")
                                .appendQueryParameter("bid", bid + "")
                                .appendQueryParameter("bid_e", bid_e);

                        // Without a mobile value, the URL carries only bid and bid_e.
                        if (mobile != null) {
                            urlBuilder.appendQueryParameter("mobile", mobile);
                        }

                        Uri url = urlBuilder.build();

                        HttpURLConnection urlConnection;
                        URL objUrl = new URL(url.toString());
                        urlConnection = (HttpURLConnection) objUrl.openConnection();
                        urlConnection.setReadTimeout(10000 /* milliseconds */);
                        urlConnection.setConnectTimeout(15000 /* milliseconds */);
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setDoInput(true);


                        InputStream is = null;
                        is = urlConnection.getInputStream();

                        Reader reader = null;
                        reader = new InputStreamReader(is, "UTF-8");
                        char[] buffer = new char[256];
                        StringBuilder sb = new StringBuilder();
                        int n = 0;
                        while ((n = reader.read(buffer)) != -1) {
                            sb.append(buffer, 0, n);
                        }

                        JSONObject json = new JSONObject(sb.toString());
                        String res = null;
                        String ir_ref = null;
                        long currentTime;
                        // A missing key leaves the value null instead of aborting, so the checks
                        // below decide what happens.
                        try {
                            res = json.getString("Authentication");
                            ir_ref = json.getString("ir_ref");
                        } catch (Exception e) {

                        }

                        // Rejects a null or empty code and the literal text "null", so only a real
                        // referrer is stored.
                        if (res.equals("success") && ir_ref != null && !ir_ref.equals("") && !ir_ref.isEmpty() && !ir_ref.equals("null")) {

                            currentTime = System.currentTimeMillis();

                            SharedPreferences.Editor editor = prefs.edit();

                            editor.putString("referrer", ir_ref);
                            // The stored time moves forward only here, after a referrer is saved,
                            // so failed or empty replies do not restart the two-hour window.
                            editor.putLong("ir_ref_storedTime", System.currentTimeMillis());
                            editor.putLong("referrer_time", currentTime);
                            editor.commit();
                            // This runs after commit, so the referrer is already persisted when it
                            // is called.
                            ixvoRaApi.thankYouMessage();

                        } else {
                            Log.d(this.getClass().getName(), "IxvoRa Response : " + res);
                        }
                    } catch (IOException e) {
                        // Network failures are logged at warning level, and parse and other errors
                        // fall to the general catch.
                        Log.w(this.getClass().getName(), "IOException processing remote request ", e);
                    } catch (Exception e) {
                        Log.e(this.getClass().getName(), "Exception processing remote request ", e);
                    }
                }
            }
        }).start();
    }
}
