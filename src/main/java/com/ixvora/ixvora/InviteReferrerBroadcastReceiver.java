package com.ixvora.ixvora;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class InviteReferrerBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		Map<String, String> installValues = new HashMap<>();

		Log.e("IR"," IRBroadcastReceiver!!!");

		try {
			Bundle extras = intent.getExtras();
			// touching the extras unparcels them; a malformed bundle throws here
			if (extras != null) {
				extras.containsKey(null);
			}
		}catch(Exception e){
			return;
		}


		if (!intent.getAction().equals("com.android.vending.INSTALL_REFERRER"))
			return;

		String referrer = intent.getStringExtra("referrer");
		if (referrer == null || referrer.length() == 0)
			return;

		try {
			referrer = URLDecoder.decode(referrer, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return;
		} catch (IllegalArgumentException e) {
			// malformed escape sequence; keep the referrer as received
		}

		String[] installBreakdown = referrer.split("&");

		String paramValue;
		String paramName;

		for (String currentParam : installBreakdown) {

			String[] valueBreakdown = currentParam.split("=");
				paramValue = "";
			if (valueBreakdown.length > 1) {
				paramValue = valueBreakdown[1];
			}

			paramName = valueBreakdown[0];
			installValues.put(paramName, paramValue);

		}

		if (installValues.get("ir_ref") != null) {
			IxvoRaApi.ir_myLog("ir-ref", "1");
			SharedPreferences prefs = context.getSharedPreferences("IxvoRa", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = prefs.edit();
			ed.putString("ir_install_ref", installValues.get("ir_ref"));
			ed.commit();
		}
		// Sends the referral information on to any receivers listed in this receiver's meta-data in the AndroidManifest.
		try {
			ComponentName component = new ComponentName(context, "com.ixvora.ixvora.InviteReferrerBroadcastReceiver");
			ActivityInfo receiverInfo = context.getPackageManager().getReceiverInfo(component, PackageManager.GET_META_DATA);
			Bundle bundle = receiverInfo.metaData;
			if (bundle != null) {
				for(String classpaths : bundle.keySet())	{
					String classpath = bundle.getString(classpaths);
					try {
						BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(classpath).newInstance();
						receiver.onReceive(context, intent);
					}
					catch (ClassNotFoundException e) {
						Log.e("Ixvora", "Exception while forwarding broadcast", e);
					}
					catch (java.lang.InstantiationException e)		{
						Log.e("Ixvora", "Exception while forwarding broadcast", e);
					}
					catch (IllegalAccessException e) {
						Log.e("Ixvora", "Exception while forwarding broadcast", e);
					}
				}
			}
		}
		catch (PackageManager.NameNotFoundException e) {
			Log.e("Ixvora", "NameNotFoundException", e);
		}
	}



}
