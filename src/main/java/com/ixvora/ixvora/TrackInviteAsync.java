/*
 * Records one shared invite on the server and caches the per-campaign referral stats it returns.
 * startAsync starts a background task that reads bid and bid_e from prefs and source, userID and
 * campaignID from the Bundle into the outer fields. The task maps the source name to a server key
 * and a display name, then sends a GET to updatePoints only when every value is present. On a
 * successful reply it merges the stats into the referral_stats JSON in prefs and saves the reply
 * message as invite_thanks. Each path that reaches a return sets IxvoRaApi.showShareScreen to
 * true.
 */
package com.ixvora.ixvora;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class TrackInviteAsync
{
    /**
     * These fields are filled only inside doInBackground, not by the constructor, so they hold the
     * values from the latest run.
     */
    private int bid;
    private String bid_e;
    private int userID;
    private int campaignID;
    Context context;
    SharedPreferences prefs;
    Bundle params;
    private String source;
    /**
     * Display name used only in the success log, and set only when the mapping below runs.
     */
    String irAppName;

    /**
     * Message from the last successful updatePoints reply, which is also saved as invite_thanks.
     */
    String message;

    public TrackInviteAsync(Context context, SharedPreferences prefs, Bundle params)
    {
        this.context = context;
        this.prefs = prefs;
        this.params = params;

    }

    public void startAsync()
    {
        // Each call builds a new task because a single AsyncTask instance can be executed only
        // once.
        new TrackAsync().execute();
    }

    public class TrackAsync extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... params)
        {
            // A missing bid reads as 0 and a missing bid_e as null, and either default blocks the
            // request at the guard further down.
            bid = prefs.getInt("bid", 0);
            bid_e = prefs.getString("bid_e", null);
            // The outer instance is named explicitly because this method's own varargs parameter
            // is also called params and hides the outer field.
            source = TrackInviteAsync.this.params.getString("source");
            userID = TrackInviteAsync.this.params.getInt("userID");
            campaignID = TrackInviteAsync.this.params.getInt("campaignID");
            // Reset on every run so a name mapped in an earlier run is not reused.
            irAppName = "";

            //check for source value
            if ((TrackInviteAsync.this.source.isEmpty()) || (TrackInviteAsync.this.source.equals(null)) ||
                    (TrackInviteAsync.this.source.equals("")))
            {
                IxvoRaApi.ir_myLog("IR!!!", "Invite source cannot be empty");
            }
            else
            {
                // Check for old values of source parameter
                if ((TrackInviteAsync.this.source.equals("watsapp")) || (TrackInviteAsync.this.source.equals("email"))
                        || (TrackInviteAsync.this.source.equals("fbMessage")) || (TrackInviteAsync.this.source.equals("fbShare"))
                        || (TrackInviteAsync.this.source.equals("tweet")) || (TrackInviteAsync.this.source.equals("linkedin"))
                        || (TrackInviteAsync.this.source.equals("gShare")) || (TrackInviteAsync.this.source.equals("sms"))
                        || (TrackInviteAsync.this.source.equals("pinterest")) || (TrackInviteAsync.this.source.equals("telegram"))
                        || (TrackInviteAsync.this.source.equals("referral_link_invites_app")))
                {}
                else {
                    //else do lower case and new source value check
                    TrackInviteAsync.this.source = TrackInviteAsync.this.source.toLowerCase();

                    // This branch is reached only when the source is not already one of the exact
                    // keys above; those keep their spelling and leave irAppName empty. Example:
                    // "WhatsApp" becomes "whatsapp", which is stored as "watsapp" with the display
                    // name "WhatsApp".
                    if ((TrackInviteAsync.this.source.equals("whatsapp")) || (TrackInviteAsync.this.source.equals("watsapp")))
                    {
                        TrackInviteAsync.this.source = "watsapp";
                        irAppName = "WhatsApp";
                    }
                    else if ((TrackInviteAsync.this.source.equals("email")) || (TrackInviteAsync.this.source.equals("gmail"))) {
                        TrackInviteAsync.this.source = "email";
                        irAppName = "Gmail";
                    } else if ((TrackInviteAsync.this.source.equals("messenger")) || (TrackInviteAsync.this.source.equals("fbmessage"))) {
                        TrackInviteAsync.this.source = "fbMessage";
                        irAppName = "Facebook Messanger";
                    } else if ((TrackInviteAsync.this.source.equals("facebook")) || (TrackInviteAsync.this.source.equals("fbshare"))) {
                        TrackInviteAsync.this.source = "fbShare";
                        irAppName = "Facebook";
                    } else if ((TrackInviteAsync.this.source.equals("twitter")) || (TrackInviteAsync.this.source.equals("tweet"))) {
                        TrackInviteAsync.this.source = "tweet";
                        irAppName = "Twitter";
                    } else if (TrackInviteAsync.this.source.equals("linkedin")) {
                        TrackInviteAsync.this.source = "linkedin";
                        irAppName = "LinkedIn";
                    } else if ((TrackInviteAsync.this.source.equals("gshare")) || (TrackInviteAsync.this.source.equals("g+")) || (TrackInviteAsync.this.source.equals("googleplus")) || (TrackInviteAsync.this.source.equals("google+"))) {
                        TrackInviteAsync.this.source = "gShare";
                        irAppName = "Google+";
                    } else if (TrackInviteAsync.this.source.equals("sms")) {
                        TrackInviteAsync.this.source = "sms";
                        irAppName = "SMS";
                    } else if (TrackInviteAsync.this.source.equals("pinterest")) {
                        TrackInviteAsync.this.source = "pinterest";
                        irAppName = "Pinterest";
                    } else if (TrackInviteAsync.this.source.equals("telegram")) {
                        TrackInviteAsync.this.source = "telegram";
                        irAppName = "Telegram";
                    }
                    else if(TrackInviteAsync.this.source.equals("referral_link_invites_app")) {
                        TrackInviteAsync.this.source = "referral_link_invites_app";
                        irAppName = "Referral Link";
                    }
                    else {
                        // An unrecognised name such as "instagram" becomes null, and the guard
                        // below then skips the request.
                        TrackInviteAsync.this.source = null;
                    }
                }
            }

            //check for user details
            if((userID == 0 ) || (campaignID == 0))
            {
                // This only logs, because the same zero values also stop the request in the guard
                // that follows.
                IxvoRaApi.ir_myLog("IR!!!", "User details not written");
            }


            // When any value is missing, nothing is sent, but control still falls through to set
            // showShareScreen at the end.
            if((bid == 0 ) || (bid_e == null ) || (userID == 0 ) || (campaignID == 0) ||
                    (source == null) || (source.isEmpty()) )
            {

            }
            else
            {
                JSONObject json = null;
                try {
                    // Sends the five values as query parameters, for example source=fbMessage for
                    // an input of "Messenger".
                    Uri url = Uri.parse(Constants.ir_baseUrl).buildUpon()
                            .path("campaign/mobile_app/updatePoints")
                            .appendQueryParameter("bid", bid + "")
                            .appendQueryParameter("bid_e", bid_e)
                            .appendQueryParameter("userID", userID + "")
                            .appendQueryParameter("campaignID", campaignID + "")
                            .appendQueryParameter("source", source)
                            .build();

                    HttpURLConnection urlConnection;
                    URL objUrl = new URL(url.toString());
                    urlConnection = (HttpURLConnection) objUrl.openConnection();
                    // Waits up to 10 seconds for data and 15 seconds to connect; a timeout throws
                    // into the catch below.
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
                    // Reads the whole body in 256-char chunks. n is the count actually read, so
                    // only that part of the buffer is appended.
                    while ((n = reader.read(buffer)) != -1) {
                        sb.append(buffer, 0, n);
                    }
                    // The body must parse as one JSON object, or the catch below ends the task.
                    json = new JSONObject(sb.toString());

                }catch (Exception e){
                    // A network or parse failure still sets showShareScreen before returning, as
                    // the normal end does.
                    Log.e(this.getClass().getName(), "Exception processing remote request ", e);
                    IxvoRaApi.showShareScreen = true;
                    return null;
                }
                try {
                    String res = json.getString("Authentication");
                    // The value is discarded, but getInt throws when invites is missing or not
                    // numeric, and the empty catch then skips every write below.
                    json.getInt("invites");
                    String referralStats = json.getString("referral_stats");
                    message = json.getString("message");

                    if (res.equals("success") && message != null) {

                        if(IxvoRaApi.showShareScreen == true) {
                            IxvoRaApi.ir_myLog("IR!!!", "Invite count sucessfully increased for " + irAppName);

                        }

                        //set referral stats
                        String stored_stats = prefs.getString("referral_stats", null);
                        // Stats are kept per campaign in one JSON object keyed by campaign ID, so
                        // other campaigns' entries survive. Example: stored {"5":"a"} with
                        // campaignID 7 becomes {"5":"a","7":referralStats}.
                        JSONObject jObj = new JSONObject();
                        if (stored_stats != null) {
                            jObj = new JSONObject(stored_stats);
                        }

                        jObj.put(String.valueOf(campaignID), referralStats);

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("referral_stats", jObj.toString());
                        editor.putString("invite_thanks", message);
                        // commit writes synchronously, which is acceptable here because this runs
                        // on the background thread.
                        editor.commit();
                    } else {
                        Log.d(this.getClass().getName(), "IxvoRa Response : " + res);
                    }

                } catch (Exception e) {
                }
            }

            // Reached whether the request was skipped, rejected or saved.
            IxvoRaApi.showShareScreen = true;
            return null;
        }
    }
}
