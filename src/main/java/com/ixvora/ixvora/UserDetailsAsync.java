/*
 * Collects the user's identity from the Bundle and the bid values from prefs, then calls
 * userDetails on its own thread. The returned userID is always passed to IxvoRaApi.setUserID. A
 * reply with success and a nonzero userID stores the profile fields and this campaign's referral
 * stats, optionally passes the data to sharingDataClass, and writes the raw reply to a per-bid
 * file through writeToFile. Any other reply clears those cached values. Each path ends in
 * SendCallback, which receives the userDataResponse field built along the way.
 */
package com.ixvora.ixvora;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends user details to the userDetails endpoint, caches the returned profile and stats, and
 * reports the result through IxvoRaApi.userDetailCallback on the main thread.
 */
public class UserDetailsAsync
{

    Context context;
    Bundle params;
    SharedPreferences prefs;
    /**
     * Reset at the start of each run and filled with the outcome that SendCallback delivers.
     */
    JSONObject userDataResponse;
    /**
     * Holds the object read by the Runnable posted in SendCallback.
     */
    JSONObject callbackResponse;
    /**
     * Used only when forwarding the reply to sharingDataClass.
     */
    JSONObject campaignInfo;

    public UserDetailsAsync(Context context, Bundle params, SharedPreferences prefs, JSONObject campaignInfo)
    {
        this.context = context;
        this.params = params;
        this.prefs = prefs;
        this.campaignInfo = campaignInfo;
    }

    public void callApi()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String email, fname, mobile, customValue, subscriptionID;
                int campaignID;
                SharedPreferences.Editor editor;

                // When the guard below fails, this stays an empty object. Because it is not null,
                // the callback then receives {} and not the fail object SendCallback would build
                // for null.
                userDataResponse = new JSONObject();
                email = params.getString("email");
                fname = params.getString("fname");
                mobile = params.getString("mobile");
                // These default to "" and are therefore always appended to the URL.
                subscriptionID = params.getString("subscriptionID", "");
                customValue = params.getString("customValue", "");
                campaignID = params.getInt("campaignID");
                int bid = prefs.getInt("bid", 0);
                // A missing key gives "" rather than null.
                String bid_e = prefs.getString("bid_e", "");
                String android_id = prefs.getString("android_id", "");

                // At least one of email or mobile is required; fname alone is not enough.
                if ((bid != 0) && (bid_e != null) && ((email != null) || (mobile != null))) {
                    try {

                        // A null email, mobile or fname is sent as an empty value.
                        Uri.Builder urlBuilder = Uri.parse(Constants.ir_baseUrl).buildUpon()
                                .path("campaign/mobile_app/userDetails")
                                .appendQueryParameter("bid", bid + "")
                                .appendQueryParameter("bid_e", bid_e)
                                .appendQueryParameter("email", email != null ? email : "")
                                .appendQueryParameter("mobile", mobile != null ? mobile : "")
                                .appendQueryParameter("fname", fname != null ? fname : "")
                                .appendQueryParameter("customValue", customValue)
                                .appendQueryParameter("subscriptionID", subscriptionID);

                        // campaignID reads as 0 when absent, and then the parameter is left off.
                        if (campaignID != 0) {
                            urlBuilder.appendQueryParameter("campaignID", campaignID + "");
                        }
                        if(android_id != null)
                        {
                            urlBuilder.appendQueryParameter("android_id", android_id);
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
                        IxvoRaApi.ir_myLog("GetUDAPI", "IR !!!!!!!!!!");

                        //check for userID in the response
                        int usersID = 0;
                        // When the reply has no userID, the value stays 0.
                        if (json.has("userID")) {
                            usersID = json.getInt("userID");
                        }
                        // This is set before the authentication check, so a rejected reply still
                        // records 0 or whatever userID came back.
                        IxvoRaApi.getInstance(context).setUserID(usersID);
                        editor = prefs.edit();
                        String res = json.getString("Authentication");
                        // Both conditions are needed. Example: a reply with success but userID 0
                        // takes the clearing branch.
                        if (res.equals("success") && usersID != 0) {
                            if (json.has("email")) {
                                editor.putString("email", json.getString("email"));
                            }
                            if (json.has("fname")) {
                                editor.putString("fname", json.getString("fname"));
                            }
                            if (json.has("mobile")) {
                                editor.putString("mobile", json.getString("mobile"));
                            }

                            try {
                                //referral stats for this campaign id
                                JSONObject userJson = null;
                                // If userStats2 or this campaign's key is absent, the next lookup
                                // dereferences null, and the empty catch ends the block with
                                // referral_stats left as stored.
                                if (json.has("userStats2")) {
                                    userJson = json.getJSONObject("userStats2");
                                }
                                JSONObject campaignJson = null;

                                if (userJson.has("" + campaignID)
                                        ) {
                                    campaignJson = userJson.getJSONObject("" + campaignID);
                                }
                                if (campaignJson.has("referral_stats")) {

                                    String referral_stats;
                                    referral_stats = campaignJson.getString("referral_stats");
                                    // Reads through IxvoRaApi.getContext() under the file
                                    // name "IxvoRa", not through prefs, so both need to
                                    // point at the same store for the merge to keep other
                                    // campaigns.
                                    String stored_stats = IxvoRaApi.getContext().getSharedPreferences("IxvoRa", Context.MODE_PRIVATE).getString("referral_stats", null);
                                    JSONObject jObj = new JSONObject();
                                    if (stored_stats != null) {
                                        jObj = new JSONObject(stored_stats);
                                    }

                                    // Merges by campaign ID. Example: stored {"3":"x"} with
                                    // campaignID 9 becomes {"3":"x","9":referral_stats}.
                                    jObj.put(String.valueOf(campaignID), referral_stats);
                                    editor.putString("referral_stats", jObj.toString());
                                }

                            } catch (Exception e) {}

                            // Commits the profile and stats before the ShareData hand-off, so
                            // those writes do not depend on it.
                            editor.commit();

                            boolean shareData = prefs.getBoolean("ShareData", false);
                            if(shareData)
                            {
                                // The return value is unused; the call is made before the static
                                // sharingDataClass is read.
                                IxvoRaApi.getInstance(context);
                                IxvoRaApi.sharingDataClass.setSharingData(json, campaignID, campaignInfo);
                                // Clears the flag so the reply is handed to sharingDataClass once
                                // per time ShareData is set.
                                editor.putBoolean("ShareData", false);
                                editor.commit();
                            }
                            // Example: bid 42 writes the whole reply JSON to ir_user_42.txt.
                            writeToFile(json + "", bid + "");

                            try {

                                userDataResponse.put("Authentication", "success");
                                // hitApi marks that the server answered.
                                userDataResponse.put("hitApi", "true");
                            } catch (JSONException e) {

                            }

                        } else {
                            // Any rejection removes the cached profile and all campaigns' referral
                            // stats, not just this campaign's.
                            editor.remove("email");
                            editor.remove("fname");
                            editor.remove("mobile");
                            editor.remove("referral_stats");
                            editor.commit();
                            Log.d(this.getClass().getName(), "IxvoRa Response : " + res);

                            try {

                                userDataResponse.put("Authentication", "fail");
                                userDataResponse.put("hitApi", "true");
                                userDataResponse.put("Error", "Invalid authentication");
                                userDataResponse.put("ErrorType", "4");

                            } catch (JSONException e) {

                            }
                        }

                    } catch (Exception e) {
                        // Network or parse failure: unlike the rejection branch, no hitApi key is
                        // set, which lets callers tell the two cases apart.
                        try {
                            userDataResponse.put("Authentication", "fail");
                            userDataResponse.put("Error", "Invalid authentication");
                            userDataResponse.put("ErrorType", "4");

                        } catch (JSONException ex) {

                        }
                    }
                }
                // Runs on every path, including when the guard skipped the request.
                SendCallback(userDataResponse);
            }
        }).start();
    }

    //get the datas from api and write it into a file
    private void writeToFile(String data, String bid)
    {
        try
        {
            // There is one file per bid, and MODE_PRIVATE replaces any earlier contents.
            String fileName = "ir_user_" + bid + ".txt";
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();

            SharedPreferences.Editor editor = prefs.edit();
            // The flag is set only after the write and close succeed; a failure is logged and
            // leaves the flag unchanged.
            editor.putBoolean("UserFileWritten", true);
            editor.commit();
        }
        catch (Exception e)
        {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * call after an api call for saving user details, call the callback
     */

    void SendCallback(JSONObject resultJSON) {
        callbackResponse = new JSONObject();
        // callApi passes its userDataResponse, which it creates before any branch, so this
        // fallback applies only to other callers passing null.
        if (resultJSON == null) {
            try {
                callbackResponse.put("Authentication", "fail");
                callbackResponse.put("Error", "Invalid authentication");
                callbackResponse.put("ErrorType", "4");
            } catch (JSONException e) {

            }
        } else {
            callbackResponse = resultJSON;
        }
        // When UDcalledFromSD is set, no callback is posted and the result is not delivered.
        if (!IxvoRaApi.UDcalledFromSD) {
            Handler mHandler = new Handler(context.getMainLooper());

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    IxvoRaApi.userDetailCallback(callbackResponse);
                }
            });
        }
    }
}
