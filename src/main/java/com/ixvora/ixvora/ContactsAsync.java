package com.ixvora.ixvora;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Uploads the synced phone contacts ({"contacts":[...]} from PhoneContacts) for the user's
 * campaign, then closes the progress dialog.
 */
public class ContactsAsync {
    private String contactsJson;
    private int bid;
    private String bid_e;
    private int userID;
    private int campaignID;
    private AlertDialog progressDialog;

    public ContactsAsync(String contactsJson, int bid, String bid_e, Context context, int userID, int campaignID, AlertDialog progressDialog) {
        this.contactsJson = contactsJson;
        this.bid = bid;
        this.bid_e = bid_e;
        this.userID = userID;
        this.campaignID = campaignID;
        this.progressDialog = progressDialog;
    }

    public void startAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Uri url = Uri.parse(Constants.ir_baseUrl).buildUpon()
                            .path("campaign/mobile_app/contacts")
                            .appendQueryParameter("bid", bid + "")
                            .appendQueryParameter("bid_e", bid_e)
                            .appendQueryParameter("userID", userID + "")
                            .appendQueryParameter("campaignID", campaignID + "")
                            .build();
                    HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
                    conn.setReadTimeout(10000 /* milliseconds */);
                    conn.setConnectTimeout(15000 /* milliseconds */);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
                    writer.write(contactsJson);
                    writer.close();

                    InputStream is = conn.getInputStream();
                    Reader reader = new InputStreamReader(is, "UTF-8");
                    char[] buffer = new char[256];
                    StringBuilder sb = new StringBuilder();
                    int n;
                    while ((n = reader.read(buffer)) != -1) {
                        sb.append(buffer, 0, n);
                    }
                    JSONObject json = new JSONObject(sb.toString());
                    IxvoRaApi.ir_myLog("IxvoRa contacts", json.optString("Authentication") + " IR!!!!!!");
                } catch (Exception e) {
                    Log.e(this.getClass().getName(), "Exception processing remote request ", e);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
            }
        }).start();
    }
}
