/*
 * Turns a campaign's sharing configuration and a customer record into one response object and
 * hands it to the app's share callback on the main thread. setSharingData reads the campaign texts
 * and the customer's details, fills {placeholder} tokens through replaceString, builds a share
 * text per channel and puts everything into sharingDataResponse before calling SendCallBack.
 * replaceString also refreshes the customer and referral fields it reads, so these fields are
 * shared state between the two methods. When no campaign data is given, a failure response is sent
 * instead.
 */
package com.ixvora.ixvora;

import android.content.Context;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class SharingDataClass {

	Context context;
	IxvoRaApi ixvoRaApi;

	/**
	 * Response object that setSharingData fills and SendCallBack delivers; it must already exist
	 * before setSharingData runs, since put is called on it directly.
	 */
	JSONObject sharingDataResponse;
	String referral_code;
	String referral_link;
	String unique_code;
	String shareText;
	String shareSubject;
	String email_shareText;
	String fb_shareText;
	String whatsapp_shareText;
	String sms_shareText;
	String inviteMail;
	String linkedin_shareText;
	String twitter_shareText;
	String pinterest_shareText;
	String popup_shareText;
	String whatsp_txt;
	String popup_description;
	String loginData;
	String customerEmail;
	JSONObject CallbackResponse;
	String customerName;
	String hiw;
	String tnc;
	JSONObject loginJsonData;
	JSONObject shareJsonData;

	/**
	 * The form types pick the layout: 0 means boxDesc and description are plain strings, and any
	 * other value means they are objects with head text, description text and banner link. Each
	 * JSON step sits in its own try block, so a bad or missing value skips only the rest of that
	 * block.
	 */
	void setSharingData(JSONObject CustomerDataJson, int campaignID, JSONObject sharingData) {

		String loginHeadText = "", loginDescText = "", loginImageLink = "", shareHeadText = "", shareDescText = "", shareImageLink = "",fbImage = null,fbLink = "";
		JSONObject ld = new JSONObject();
		JSONObject sd = new JSONObject();
		if (sharingData != null) {
			int loginFormType = 0,shareFormType = 0;
			try
			{
				sharingDataResponse.put("Authentication", "success");
				if (sharingData.has("login_form_type")) {
					loginFormType = sharingData.getInt("login_form_type");
				}
				if (sharingData.has("home_form_type")) {
					shareFormType = sharingData.getInt("home_form_type");
				}
				// loginFormType defaults to 0 when the key is absent, so a campaign without
				// login_form_type is read as a plain string.
				if(loginFormType == 0)
					loginData = sharingData.optString("boxDesc");
				else
					loginJsonData = sharingData.optJSONObject("boxDesc") ;
				if(shareFormType == 0)
					popup_description = sharingData.optString("description");
				else
					shareJsonData = sharingData.optJSONObject("description");

				if (sharingData.has("shareText")) {
					popup_shareText = sharingData.getString("shareText");
				}
				if (sharingData.has("inviteMailSubj")) {
					shareSubject = sharingData.getString("inviteMailSubj");
				}
				if (sharingData.has("inviteMail")) {
					inviteMail = sharingData.getString("inviteMail");
				}
				if (sharingData.has("whatsapp")) {
					whatsp_txt = sharingData.getString("whatsapp");
				}
				if (sharingData.has("howItWorks")) {
					hiw = sharingData.getString("howItWorks");
				}
				if (sharingData.has("tnc")) {
					tnc = sharingData.getString("tnc");
				}
			}
			catch (Exception e)
			{

			}
			// Each customer value found is stored both in a field and in the response, so the
			// callback receives name, email and codes even when no text uses them.
			try {
				if (CustomerDataJson != null) {
					if (CustomerDataJson.has("fname")) {
						customerName = CustomerDataJson.getString("fname");
						sharingDataResponse.put("CustomerName", customerName);
					}
					if (CustomerDataJson.has("email")) {
						customerEmail = CustomerDataJson.getString("email");
						sharingDataResponse.put("Email", customerEmail);
					}
					if (CustomerDataJson.has("referral_code")) {
						referral_code = CustomerDataJson.getString("referral_code");
						sharingDataResponse.put("referral_code", referral_code);
					}
					JSONObject UserStats2 = null;
					if (CustomerDataJson.has("userStats2")) {
						UserStats2 = CustomerDataJson.getJSONObject("userStats2");
					}
					// The per-campaign stats are keyed by the campaign id as a string, so campaign 12
					// looks up "12".
					if (UserStats2 != null && UserStats2.has(campaignID + "")) {
						JSONObject UserStats2Data = UserStats2.getJSONObject(campaignID + "");
						if (UserStats2Data != null) {
							if (UserStats2Data.has("referral_link")) {
								referral_link = UserStats2Data.getString("referral_link");
								sharingDataResponse.put("referral_link", referral_link);
							}
							if (UserStats2Data.has("unique_code")) {
								unique_code = UserStats2Data.getString("unique_code");
								sharingDataResponse.put("unique_code", unique_code);
							}
						}
					}
				}
			} catch (Exception e) {
			}
			// Only the branch that matches the form type is filled, and the other one keeps its
			// empty defaults.
			if(loginFormType == 0) {
				loginData = replaceString(loginData, CustomerDataJson, campaignID);
			}
			else
			{
				try {
					if (loginJsonData != null) {
						if (loginJsonData.has("head_text"))
							loginHeadText = replaceString(loginJsonData.getString("head_text"), CustomerDataJson, campaignID);
						if (loginJsonData.has("desc_text"))
							loginDescText = replaceString(loginJsonData.getString("desc_text"), CustomerDataJson, campaignID);
						if (loginJsonData.has("simple_banner"))
							loginImageLink = loginJsonData.getString("simple_banner");
					}

				} catch (Exception e) {
				}
			}

			if(shareFormType == 0) {
				popup_description = replaceString(popup_description, CustomerDataJson, campaignID);
			}
			else if (shareJsonData != null)
			{
				try {
					// These direct reads give an empty value when a key is absent, and the has()
					// checks below then fill in the share fields that are present.
					shareHeadText = shareJsonData.optString("home_head_text");
					shareHeadText = replaceString(shareHeadText, CustomerDataJson, campaignID);
					shareDescText = shareJsonData.optString("home_desc_text");
					shareDescText = replaceString(shareDescText, CustomerDataJson, campaignID);
					shareImageLink = shareJsonData.optString("home_simple_banner");
					if (shareJsonData != null) {
						if (shareJsonData.has("home_head_text"))
							shareHeadText = replaceString(shareJsonData.getString("home_head_text"), CustomerDataJson, campaignID);
						if (shareJsonData.has("home_desc_text"))
							shareDescText = replaceString(shareJsonData.getString("home_desc_text"), CustomerDataJson, campaignID);
						if (shareJsonData.has("home_simple_banner"))
							shareImageLink = shareJsonData.getString("home_simple_banner");
					}
				} catch (JSONException e) {
				}
			}

			// replaceString returns null for a null message, so a text that was never set stays
			// null.
			popup_shareText = replaceString(popup_shareText, CustomerDataJson, campaignID);
			shareSubject = replaceString(shareSubject, CustomerDataJson, campaignID);
			inviteMail = replaceString(inviteMail, CustomerDataJson, campaignID);
			whatsp_txt = replaceString(whatsp_txt, CustomerDataJson, campaignID);
			// Each channel text begins with the referral link and a channel tag before the
			// message; for example, link L and a WhatsApp text W give "L?r=wa W". Without a link
			// the channel texts are the bare messages.
			if (referral_link != null) {
				shareText = referral_link + " " + popup_shareText;

				email_shareText = referral_link + "?r=email " + inviteMail;
				whatsapp_shareText = referral_link + "?r=wa " + whatsp_txt;
				sms_shareText = referral_link + "?r=sms " + popup_shareText;
				twitter_shareText = referral_link + "?r=tw " + popup_shareText;
				linkedin_shareText = referral_link + "?r=li " + popup_shareText;
				pinterest_shareText = referral_link + "?r=pi " + popup_shareText;
				fbLink = referral_link + "?r=fb " + popup_shareText;
			} else {
				shareText = popup_shareText;
				email_shareText = inviteMail;
				whatsapp_shareText = whatsp_txt;
				sms_shareText = popup_shareText;
				twitter_shareText = popup_shareText;
				linkedin_shareText = popup_shareText;
				pinterest_shareText = popup_shareText;
				fbLink = popup_shareText;
			}
			// fbLink can only be null here when there is no referral link and popup_shareText is
			// null; it is set to empty so that the Facebook text below holds an empty value.
			if (fbLink == null) {
				fbLink = "";
			}
			try {
				if (sharingData.has("fbImage")) {
					fbImage = sharingData.getString("fbImage");
				}
			} catch (JSONException e) {
			}
			// The Facebook text is a small brace block with one line for the link and one for the
			// image, for example "{\nfbLink= L?r=fb T\n fbImage= \n}" when there is no image.
			fb_shareText = "{\nfbLink= " + fbLink + "\n fbImage= " + (fbImage == null ? "" : fbImage) + "\n}";

			try {
				sharingDataResponse.put("popup_shareText", popup_shareText);
				sharingDataResponse.put("shareSubject", shareSubject);
				sharingDataResponse.put("inviteMail", inviteMail);
				sharingDataResponse.put("whatsp_txt", whatsp_txt);
				sharingDataResponse.put("shareText", shareText);
				sharingDataResponse.put("email_shareText", email_shareText);
				sharingDataResponse.put("whatsapp_shareText", whatsapp_shareText);
				sharingDataResponse.put("sms_shareText", sms_shareText);
				sharingDataResponse.put("twitter_shareText", twitter_shareText);
				sharingDataResponse.put("linkedin_shareText", linkedin_shareText);
				sharingDataResponse.put("pinterest_shareText",pinterest_shareText);
				sharingDataResponse.put("fb_shareText", fb_shareText);
				// loginScreenData and shareScreenData hold a string for type 0 and an object with
				// heading, description and banner_imageLink otherwise, so the receiver must check
				// which type it got.
				if(loginFormType == 0)
					sharingDataResponse.put("loginScreenData", loginData);
				else
				{
					ld.put("heading", loginHeadText);
					ld.put("description", loginDescText);
					ld.put("banner_imageLink", loginImageLink);
					sharingDataResponse.put("loginScreenData", ld);
				}
				if(shareFormType == 0)
					sharingDataResponse.put("shareScreenData", popup_description);
				else
				{
					sd.put("heading", shareHeadText);
					sd.put("description", shareDescText);
					sd.put("banner_imageLink", shareImageLink);
					sharingDataResponse.put("shareScreenData", sd);
				}

				// howItWorks and tnc are added only when they are non-empty, so their keys may be
				// absent from the response.
				if (hiw != null && !hiw.isEmpty()) {
					sharingDataResponse.put("howItWorks", hiw);
				}
				if (tnc != null && !tnc.isEmpty()) {
					sharingDataResponse.put("tnc", tnc);
				}
			}catch (JSONException e) {

			}
			// The callback is sent even if some of the puts above failed, so the response may hold
			// only part of the keys.
			SendCallBack(sharingDataResponse);
		}
		else
		{
			try
			{
				// ErrorType 3 marks missing campaign data, while SendCallBack uses 2 for a missing
				// response.
				sharingDataResponse.put("Authentication", "fail");
				sharingDataResponse.put("Error", "Campaign data not found");
				sharingDataResponse.put("ErrorType","3");
				SendCallBack(sharingDataResponse);
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * Replaces the tokens {referrer code}, {customer name}, {customer email}, {unique code} and
	 * {referral link} with the customer's values, or with an empty string when a value is missing,
	 * then trims the result. For example, "Hi {customer name} " with fname "A" gives "Hi A". When
	 * CustomerDataJson is null, the values already stored in the fields are used.
	 */
	String replaceString(String msg, JSONObject CustomerDataJson, int campaignID) {

		String msg2 =msg;
		try {
			JSONObject userStats2 = null;
			JSONObject userStatsDetails = null;

			if (CustomerDataJson != null) {
				if (CustomerDataJson.has("userStats2")) {
					userStats2 = CustomerDataJson.getJSONObject("userStats2");
				}
				if (CustomerDataJson.has("referral_code")) {
					referral_code = CustomerDataJson.getString("referral_code");
				}
				if (CustomerDataJson.has("email")) {
					customerEmail = CustomerDataJson.getString("email");
				}
				if (CustomerDataJson.has("fname")) {
					customerName = CustomerDataJson.getString("fname");
				}
			}
			if (msg.contains("{referrer code}")) {
				if (referral_code != null && referral_code != "null"){
					msg = msg.replace("{referrer code}",  referral_code);
				}
				else {
					msg = msg.replace("{referrer code}",  "");
				}
			}
			if (msg.contains("{customer name}")) {
				if (customerName != null && customerName != "null"){
					msg = msg.replace("{customer name}",  customerName);
				}
				else  {
					msg = msg.replace("{customer name}",  "");
				}
			}
			if (msg.contains("{customer email}")) {
				if (customerEmail != null && customerEmail != "null")
					msg = msg.replace("{customer email}",  customerEmail);
				else {
					msg = msg.replace("{customer email}",  "");
				}
			}
			// The "not found" log lines are printed once, because the flag is cleared here and
			// only set again in SendCallBack, so repeated calls during one setSharingData run do
			// not log again.
			if (userStats2 == null) {
				if(Constants.ir_showUserStatsLog) {
					IxvoRaApi.ir_myLog("Error", "UserStats not found");
					Constants.ir_showUserStatsLog = false;
				}
			}
			if (userStats2 != null && userStats2.has(campaignID + "")) {
				userStatsDetails = userStats2.getJSONObject(campaignID + "");
			}

			if (userStatsDetails != null) {
				if (userStatsDetails.has("referral_link")) {
					referral_link = userStatsDetails.getString("referral_link");
				}
				if (userStatsDetails.has("unique_code")) {
					unique_code = userStatsDetails.getString("unique_code");
				}
			}
			else
			{
				if(Constants.ir_showUserStatsLog) {
					IxvoRaApi.ir_myLog("Error", "UserStatsDetails not found");
					Constants.ir_showUserStatsLog = false;
				}
			}
			if (msg.contains("{unique code}")) {
				if (unique_code != null && unique_code != "null"){
					msg = msg.replace("{unique code}",  unique_code);
				}
				else {
					msg = msg.replace("{unique code}",  "");
				}
			}
			if (msg.contains("{referral link}")) {
				if (referral_link != null && referral_link != "null") {
					msg = msg.replace("{referral link}", referral_link);
				}
				else {
					msg = msg.replace("{referral link}", "");
				}
			}
			// If an exception happens part way, the catch returns msg with the replacements made
			// so far.
			msg2 = msg;

		} catch (Exception e) {
			msg2 = msg;
		}
		return msg2 == null ? null : msg2.trim();
	}

	/**
	 * Wraps a null response in a fail object with ErrorType 2 and otherwise passes the given
	 * object itself. It resets the log flag so the next run can log again, and posts the delivery
	 * to the main looper so getShareData runs on the UI thread.
	 */
	void SendCallBack(JSONObject sharingDataResponse) {
		CallbackResponse = new JSONObject();
		Constants.ir_showUserStatsLog=true;
		if (sharingDataResponse == null) {
			try {
				CallbackResponse.put("Authentication", "fail");
				CallbackResponse.put("Error", "Data not found");
				CallbackResponse.put("ErrorType", "2");
			} catch (JSONException e) {
			}
		}
		else{
			CallbackResponse = sharingDataResponse;
		}
		new Handler(context.getMainLooper()).post(
				new Runnable() {
					public void run() {
						ixvoRaApi.sharingInterface.getShareData(CallbackResponse);
					}
				});
	}
}
