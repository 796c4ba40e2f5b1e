/*
 * Fetches a thank-you message for a stored referral on a background thread and saves it in
 * SharedPreferences under "thankYouMessage". The request runs only when bid is non-zero and bid_e
 * and referrer are both stored. Whatever fails is logged and nothing is saved, so an earlier
 * stored message is kept.
 */
package com.ixvora.ixvora;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class ThankYouMsgAsync {

	SharedPreferences prefs;
	Context context;
	private int bid;
	private String bid_e;
	private String message;
	private String referrer;

	public ThankYouMsgAsync(SharedPreferences prefs, Context context) {

		this.prefs = prefs;
		this.context = context;

	}

	/**
	 * Returns at once. The network call and the preference write happen on a new thread, so
	 * callers must not expect the message to be stored when this returns.
	 */
	public void startAsync() {

		new Thread(new Runnable() {
			public void run() {
				bid = prefs.getInt("bid", 0);
				bid_e = prefs.getString("bid_e", null);
				referrer = prefs.getString("referrer", null);
				if (bid != 0 && bid_e != null && referrer != null){
					try {

						// path() replaces any path on the base URL, so the request always goes to
						// campaign/mobile_app/thankyouMsg on that host.
						Uri.Builder builder = Uri.parse(Constants.ir_baseUrl).buildUpon();
						builder.path("campaign/mobile_app/thankyouMsg").appendQueryParameter("bid", "" + bid).appendQueryParameter("bid_e", bid_e).appendQueryParameter("referrer", referrer);
						URL url = new URL(builder.build().toString());
						HttpURLConnection conn = (HttpURLConnection) url.openConnection();

						conn.setReadTimeout(10000 /* milliseconds */);
						conn.setConnectTimeout(15000 /* milliseconds */);
						conn.setRequestMethod("GET");
						conn.setDoInput(true);
						InputStream is = conn.getInputStream();
						Reader reader = null;
						reader = new InputStreamReader(is, "UTF-8");
						StringBuilder sb = new StringBuilder();
						char[] buffer = new char[256];
						// The body is read in 256-character chunks until read returns -1 at end of
						// stream.
						for (int length; (length = reader.read(buffer)) != -1; ) {
							sb.append(buffer, 0, length);
						}

						JSONObject resultJSON = new JSONObject(sb.toString());
						// getString throws when Authentication or message is missing, and the
						// general catch below then logs the error.
						String Authentication = resultJSON.getString("Authentication");
						message = resultJSON.getString("message");

						if (Authentication.equals("success") && !TextUtils.isEmpty(message)) {
							SharedPreferences.Editor editor = prefs.edit();
							editor.putString("thankYouMessage", message);
							// commit writes synchronously, which is acceptable here because this
							// code runs off the main thread.
							editor.commit();
						}else {
							Log.d(this.getClass().getName(), "IxvoRa Response : " + Authentication);
						}

					} catch (IOException e) {
						Log.w(this.getClass().getName(), "IOException processing remote request ", e);
					} catch (Exception e) {
						Log.e(this.getClass().getName(), "Exception processing remote request ", e);
					}
				}
			}
		}).start();
	}
}
