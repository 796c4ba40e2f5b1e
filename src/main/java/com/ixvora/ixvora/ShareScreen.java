/*
 * Builds a referral share screen entirely in code for one campaign and fills its texts with the
 * current user's details. onCreate sets the background, shows a non-cancelable loading dialog, and
 * starts a worker thread. That thread waits for the cached widget file, picks the campaign, and
 * reads its share texts and buttons into fields. It then takes user details from the cached user
 * file, or starts a loader that fetches them over HTTP and saves them. setInfo replaces
 * placeholders in the texts, and buildUI, posted to the main thread, builds the views from the
 * same fields. When the loader supplies the data, setInfo runs after buildUI and reloads the page
 * and the link view.
 */
package com.ixvora.ixvora;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that shows a referral share screen for one campaign. It reads the campaign from the
 * cached widget file and the user from the cached user file, or fetches the user from the server
 * through a loader when no user file exists yet. Each path that leaves early sets
 * IxvoRaApi.showShareScreen back to true before calling finish().
 */
public class ShareScreen extends FragmentActivity implements
		LoaderManager.LoaderCallbacks<JSONObject> {

	/**
	 * Created in onCreate so it exists before buildUI adds it. On the loader path, setInfo's
	 * posted runnable later sets its text to the fetched referral link.
	 */
	TextView referrerLinkTV;
	private TextView statisticsView, tnc, hiw;
	private String popup_shareText, shareText, shareSubject, inviteMail,
			referral_link, stats_text;
	String home_head_text, home_desc_text, home_simple_banner = null;
	private String referral_code;
	String subscriptionID;
	private String unique_code, name, email;
	private String hiw_text, tnc_text, whatsp_txt;

	/**
	 * Read from the "IxvoRa" preferences in onCreate. It names the cached files
	 * ir_widget_<bid>.txt and ir_user_<bid>.txt, and the loader sends it to the server.
	 */
	static int bid;
	private JSONObject userStats;
	static String bid_e;
	/**
	 * Static and set by setInfo from the user details. buildUI passes it to the share-button view.
	 */
	static int userID;
	/**
	 * Static. It starts as the intent's campaignID, which is 0 when absent, and is replaced by the
	 * widget's default_campaign when 0. It selects the campaign entry and the userStats2 key, and
	 * the loader sends it when nonzero.
	 */
	static int campaignID;
	static AlertDialog contactsAlertDialog;
    JSONObject shareJsonData;

	LinearLayout progressBarLL;
	Bundle params;
	/**
	 * True only when the user file was flagged as written and its per-campaign stats parsed.
	 * setInfo reloads the page and dismisses the dialog only when this is false.
	 */
	boolean isFileWritten;
	JSONArray shareBtnArray;

	AlertDialog.Builder alertDialogBuilder;

	/**
	 * 0 means the campaign description is an HTML string. Any other value means it is an object
	 * whose head text, description text and banner buildUI composes into embeddedHTML.
	 */
	private int home_form_type;
	JSONArray campaigns;
	private JSONObject campaignInfo;
	private String popup_description;
	/**
	 * String codes taken from the campaign's shareBtns array. The code "9" turns on the referral
	 * link box, and the whole list goes to SharingBtnViewClass.
	 */
	ArrayList<String> shareBtnList = new ArrayList<String>();

	/**
	 * False means buildUI dismisses the loading dialog itself. True leaves the dialog up until
	 * setInfo's posted runnable dismisses it once the loader has delivered the user data.
	 */
	private boolean showDialog = true;

	AlertDialog alertDialog = null;

	Context context;

	SharedPreferences prefs;

	Typeface type;
	WebView web = null;
	/**
	 * Composed by buildUI for form type 1. On the loader path it is built before setInfo runs, so
	 * setInfo replaces the placeholders in it afterwards.
	 */
	String embeddedHTML;
	LinearLayout root = null;
	IxvoRaApi ixvoRaApi;
	/**
	 * Kept in a field so onDestroy can unregister the same listener instance from the clipboard
	 * service.
	 */
	private ClipboardManager.OnPrimaryClipChangedListener clipChangedListener;

	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The root is built in code and set as the content view right away, so its background
		// shows behind the loading dialog. buildUI later adds the action bar and scroll view to
		// it.
		root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER_HORIZONTAL);
		context = this;
		// The optional string resource ir_screenBackgroundImg chooses the background.
		// getIdentifier returns 0 when the resource does not exist, and then the color fallback
		// below is used.
		int screenBackgroundImgResID = getResources().getIdentifier(
				"ir_screenBackgroundImg", "string", getPackageName());
		if (screenBackgroundImgResID != 0) {
			String bgName = getString(screenBackgroundImgResID);
			final int drawableId = getResources().getIdentifier(bgName,
					"drawable", getPackageName());
			// The extension test comes before the drawable lookup, so any name ending in an image
			// extension is always loaded by BitmapImageTask. The callback then sets the decoded
			// bitmap as the background once it is ready.
			if (bgName.endsWith(".jpg") || bgName.endsWith(".png")
					|| bgName.endsWith(".jpeg") || bgName.endsWith(".gif")) {

				BitmapImageTask bitmapImageTask = new BitmapImageTask(
						new BitmapAsyncResponse() {

							@Override
							public void processFinish(Bitmap b) {
								root.setBackgroundDrawable(new BitmapDrawable(b));
							}

						});
				bitmapImageTask.execute(bgName);
			} else if (drawableId != 0) {
				Drawable drawable = getResources().getDrawable(drawableId);
				root.setBackgroundDrawable(drawable);
			} else if (bgName.startsWith("rgba(")) {
				// rgba_calculate returns alpha first, matching the argument order of Color.argb.
				// The color is applied only on API 16 and up; on older versions this branch leaves
				// the background unset.
				int[] rgba_cal = rgba_calculate(bgName);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					root.setBackground(new ColorDrawable(Color.argb(
							rgba_cal[0], rgba_cal[1], rgba_cal[2], rgba_cal[3])));
				}
			} else if (bgName.startsWith("#")) {
				// Only the seven-character #RRGGBB form is parsed. Other lengths, such as #RGB or
				// #AARRGGBB, log a warning and fall back to the ir_share_screen_background_color
				// resource, or to white when that resource is absent.
				if (bgName.length() == 7) {
					root.setBackgroundDrawable(new ColorDrawable(Color
							.parseColor(bgName)));
				} else {
					IxvoRaApi.ir_myLog("Color Code Warning",
							"Hex color code format is not correct. Correct format is: #RRGGBB");
					int colorId = getResources().getIdentifier(
							"ir_share_screen_background_color", "color",
							getPackageName());
					if (colorId != 0) {
						try {
							root.setBackgroundColor(getResources().getColor(
									colorId));
						} catch (Exception e) {
							Log.i("Exception",
									"Color Code is empty in Colors.xml file");
						}
					} else {
						root.setBackgroundColor(Color.parseColor("#ffffff"));
					}
				}
			} else {
				// Any other value gets the same fallback: the background color resource if it
				// exists, otherwise white.
				int colorId = getResources().getIdentifier(
						"ir_share_screen_background_color", "color",
						getPackageName());
				if (colorId != 0) {
					try {
						root.setBackgroundColor(getResources()
								.getColor(colorId));
					} catch (Exception e) {
						Log.i("Exception",
								"Color Code is empty in Colors.xml file");
					}
				} else {
					root.setBackgroundColor(Color.parseColor("#ffffff"));
				}
			}
		} else {
			// Without ir_screenBackgroundImg, the background color resource is used, or white when
			// it is missing.
			int colorId = getResources().getIdentifier(
					"ir_share_screen_background_color", "color",
					getPackageName());
			if (colorId != 0) {
				try {
					root.setBackgroundColor(getResources().getColor(colorId));
				} catch (Exception e) {
					Log.i("Exception",
							"Color Code is empty in Colors.xml file");
				}
			} else {
				root.setBackgroundColor(Color.parseColor("#ffffff"));
			}
		}
		setContentView(root);

		referrerLinkTV = new TextView(this);
		ProgressBar spinner = new ProgressBar(this, null,
				android.R.attr.progressBarStyleInverse);
		spinner.setIndeterminate(true);

		// ir_fontStyle names a font file under assets. An empty value or a missing resource gives
		// the default typeface. The result styles the loading text, the link, and the labels.
		int resourceId = getResources().getIdentifier("ir_fontStyle", "string",
				getPackageName());
		if (resourceId != 0) {
			String s = getString(resourceId);
			if (s.equals("") || s.equals(null) || s.isEmpty()) {
				type = Typeface.DEFAULT;
			} else {
				type = Typeface.createFromAsset(getAssets(), s);
			}
		} else {
			type = Typeface.DEFAULT;
		}

		// This horizontal bar, holding a spinner and a loading message, becomes the only content
		// of the loading dialog.
		progressBarLL = new LinearLayout(this);
		progressBarLL.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		progressBarLL.setLayoutParams(relParams);
		progressBarLL.setBackgroundColor(Color.WHITE);
		progressBarLL.setGravity(Gravity.CENTER);
		progressBarLL.setPadding(0, 30, 0, 30);
		progressBarLL.addView(spinner);
		TextView tv = new TextView(this);

		// The ir_loading_message string overrides the built-in loading text when it exists and is
		// not empty.
		int res_id = getResources().getIdentifier("ir_loading_message",
				"string", getPackageName());
		if (res_id != 0) {
			String loadingMsg = getResources().getString(res_id);
			if (loadingMsg.equals(null) || loadingMsg.isEmpty()) {
				tv.setText("Please wait. Page is loading...");
			} else {
				tv.setText(loadingMsg);
			}

		} else {
			tv.setText("Please wait. Page is loading...");
		}
		tv.setTextColor(Color.GRAY);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setBackgroundColor(Color.WHITE);
		tv.setPadding(30, 0, 0, 0);
		tv.setTextSize(14);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTypeface(type);
		progressBarLL.addView(tv);

		// The dialog cannot be cancelled and is shown before the worker starts. It is closed by
		// buildUI on the cached path, by setInfo's posted runnable on the loader path, or by
		// onDestroy.
		alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setView(progressBarLL).setCancelable(false);
		alertDialog = alertDialogBuilder.create();
		alertDialog.show();

		ixvoRaApi = IxvoRaApi.getInstance(this);
		// The same bundle is later handed to the loader in startUserLoader. getInt returns 0 when
		// campaignID is absent, which selects the widget's default campaign below.
		params = getIntent().getBundleExtra("com.ixvora.sdk.sharescreen.params");

		campaignID = params.getInt("campaignID");

		// bid, bid_e and subscriptionID come from the "IxvoRa" preferences. The loader sends
		// subscriptionID with the user details request.
		prefs = getSharedPreferences("IxvoRa", MODE_PRIVATE);
		bid = prefs.getInt("bid", 0);
		bid_e = prefs.getString("bid_e", "");
		subscriptionID = prefs.getString("subscriptionID", "");

		// The file reads and the polling wait run off the main thread. Every view change and toast
		// from here is posted to the main looper.
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				JSONObject widgetInfoDetails = null;
				// Polls the WidgetFileWritten flag up to 10 times, one second apart, so the wait
				// is at most about ten seconds. If the flag never appears, widgetInfoDetails stays
				// null and the campaign error path below runs.
				for (int i = 0; i < 10; i++) {
					boolean widgetFileWritten = prefs.getBoolean(
							"WidgetFileWritten", false);
					if (widgetFileWritten) {
						widgetInfoDetails = ixvoRaApi
								.getFileDetails("ir_widget_" + bid + ".txt");
						break;
					} else {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}

				try {
					boolean isWidgetFileRead = false;
					if (widgetInfoDetails != null) {
						try {
							campaigns = widgetInfoDetails
									.getJSONArray("campaigns");
						} catch (JSONException e) {
							// The worker thread has no looper of its own, so the error toast is
							// posted to the main looper. ir_err_msg replaces the default text when
							// it exists and is not empty.
							new Handler(getMainLooper())
									.post(new Runnable() {
										public void run() {
											int err_msg_id = getResources()
													.getIdentifier("ir_err_msg",
															"string",
															getPackageName());
											if (err_msg_id != 0) {
												String err_msg = getResources()
														.getString(err_msg_id);
												if (err_msg.isEmpty()
														|| err_msg.equals(null)) {
													Toast.makeText(
															getApplicationContext(),
															"Something went wrong",
															Toast.LENGTH_LONG)
															.show();
												} else {
													Toast.makeText(
															getApplicationContext(),
															err_msg,
															Toast.LENGTH_LONG)
															.show();
												}
											} else {
												Toast.makeText(
														getApplicationContext(),
														"Something went wrong",
														Toast.LENGTH_LONG)
														.show();
											}
										}
									});
							IxvoRaApi.showShareScreen = true;
							finish();
							e.printStackTrace();
						}

						if (campaigns != null && campaigns.length() > 0) {
							// Example: with campaignID 0 and default_campaign 12, the loop keeps
							// the entry whose campaignID is 12. If no entry matches, campaignInfo
							// stays null.
							if (campaignID == 0) {
								campaignID = widgetInfoDetails
										.getInt("default_campaign");
							}
							if (campaignID != 0) {
								for (int i = 0; i < campaigns.length(); i++) {
									JSONObject tempObj = campaigns
											.getJSONObject(i);
									if (campaignID == tempObj
											.getInt("campaignID")) {
										campaignInfo = tempObj;
										break;
									}
								}
							}
						}
						isWidgetFileRead = true;
					} else {
						isWidgetFileRead = false;
						IxvoRaApi
								.ir_myLog("InShrScrn", "widget file not writtenIR!!!!");
					}
					// With no matching campaign, or no widget file, the screen shows an error
					// toast and closes. It returns before buildUI is posted, so no views are
					// built.
					if (campaignInfo == null) {
						if (!isWidgetFileRead) {
							IxvoRaApi.ir_myLog("InShrScrn",
									"Campaign Id not matchedIR!!!!");
						}
						new Handler(getMainLooper()).post(new Runnable() {
							public void run() {
								int err_msg_id = getResources().getIdentifier(
										"ir_err_msg", "string",
										getPackageName());
								if (err_msg_id != 0) {
									String err_msg = getResources().getString(
											err_msg_id);
									if (err_msg.isEmpty()
											|| err_msg.equals(null)) {
										Toast.makeText(getApplicationContext(),
												"Something went wrong",
												Toast.LENGTH_LONG).show();
									} else {
										Toast.makeText(getApplicationContext(),
												err_msg, Toast.LENGTH_LONG)
												.show();
									}
								} else {
									Toast.makeText(getApplicationContext(),
											"Something went wrong",
											Toast.LENGTH_LONG).show();
								}
							}
						});
						IxvoRaApi.showShareScreen = true;
						finish();
						return;
					}

					// Keys are read in this order, and a missing key throws to the catch below.
					// Fields read before the missing key keep their values.
					popup_shareText = campaignInfo.getString("shareText");

					whatsp_txt = campaignInfo.getString("whatsapp");
					tnc_text = campaignInfo.getString("tnc");
					hiw_text = campaignInfo.getString("howItWorks");

					// Html.fromHtml turns the HTML invite mail into plain text before it is passed
					// to the share buttons.
					inviteMail = String.valueOf(Html.fromHtml(campaignInfo
							.getString("inviteMail")));

					shareSubject = campaignInfo.getString("inviteMailSubj");

					shareBtnArray = campaignInfo.getJSONArray("shareBtns");
					home_form_type = campaignInfo.getInt("home_form_type");
					// Form type 0 keeps the description as an HTML string. Otherwise the three
					// fields for the composed page are read from the description object.
					if (home_form_type == 0) {
						popup_description = campaignInfo
								.getString("description");
					} else {
						shareJsonData = campaignInfo
								.getJSONObject("description");
						home_head_text = shareJsonData
								.getString("home_head_text");
						home_desc_text = shareJsonData
								.getString("home_desc_text");
						home_simple_banner = shareJsonData
								.getString("home_simple_banner");
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					// The screen closes only where buildUI cannot run: the share buttons, read
					// after every share text, or a form type 1 description field is missing.
					if (shareBtnArray == null || (home_form_type == 1 && (home_head_text == null
							|| home_desc_text == null || home_simple_banner == null))) {
						IxvoRaApi.showShareScreen = true;
						finish();
						return;
					}
				}
				// writeToFile sets UserFileWritten after a successful fetch, so a later visit
				// reads the saved user file instead of calling the server.
				isFileWritten = prefs.getBoolean("UserFileWritten", false);

				if (isFileWritten) {
					showDialog = false;
					JSONObject result = null;
					JSONObject userStatsDetails = null;
					// userStats2 must hold a key equal to campaignID as a string, such as "12". A
					// JSONException, for example when that campaign has no stats yet, switches to
					// the loader and keeps the dialog up.
					try {
						result = ixvoRaApi.getFileDetails("ir_user_"
								+ bid + ".txt");
						userStats = result.getJSONObject("userStats2");
						userStatsDetails = userStats
								.getJSONObject("" + campaignID);
					} catch (JSONException e) {
						showDialog = true;
						isFileWritten = false;
						startUserLoader();
					} catch (Exception e) {
						e.printStackTrace();
						IxvoRaApi.showShareScreen = true;
						finish();
					}
					// On the cached path setInfo runs here, on the worker thread, before buildUI
					// is posted. The texts are therefore already filled when the views are built,
					// and setInfo skips its reload part.
					if ((userStats != null) && (userStatsDetails != null)) {
						setInfo(result);
					}
				} else {
					// With no saved user file, buildUI still runs from the raw texts. setInfo
					// fills them and reloads the page once the loader returns.
					showDialog = true;
					startUserLoader();
				}
				// buildUI and its click listeners are posted to the main thread after setInfo has
				// run on the cached path, or after the loader has been started on the other path.
				new Handler(getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						buildUI();
						// statisticsView only exists after buildUI, so the listener is attached
						// here. A referral_stats JSON in preferences, keyed by the campaignID
						// string, takes precedence over stats_text from setInfo.
						statisticsView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								try {
									SharedPreferences sp = getSharedPreferences(
											"IxvoRa",
											ShareScreen.MODE_PRIVATE);
									String s = sp.getString(
											"referral_stats", null);
									if (s != null) {
										JSONObject object = new JSONObject(s);
										String stat = object
												.getString(String
														.valueOf(campaignID));
										if (stat != null) {
											stats_text = stat;
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
								WebView wv = new WebView(ShareScreen.this);
								wv.loadData(stats_text,
										"text/html; charset=utf-8", null);
								wv.setVerticalScrollBarEnabled(false);
								wv.setHorizontalScrollBarEnabled(false);
								new AlertDialog.Builder(ShareScreen.this)
										.setView(wv)
										.setPositiveButton("Close",
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
													}

												}).create().show();
							}

						});

						// buildUI creates tnc only when tnc_text is not empty, so the same check
						// guards the listener.
						if (!TextUtils.isEmpty(tnc_text)) {
							tnc.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									WebView wv = new WebView(ShareScreen.this);
									wv.loadData(tnc_text,
											"text/html; charset=utf-8", null);
									wv.setVerticalScrollBarEnabled(false);
									wv.setHorizontalScrollBarEnabled(false);
									new AlertDialog.Builder(ShareScreen.this)
											.setView(wv)
											.setPositiveButton(
													"Close",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
														}

													}).create().show();

								}

							});
						}

						// hiw is likewise created only when hiw_text is not empty, so this check
						// matches the one in buildUI.
						if (!TextUtils.isEmpty(hiw_text)) {
							hiw.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									WebView wv = new WebView(ShareScreen.this);
									wv.loadData(hiw_text,
											"text/html; charset=utf-8", null);
									wv.setVerticalScrollBarEnabled(false);
									wv.setHorizontalScrollBarEnabled(false);
									new AlertDialog.Builder(ShareScreen.this)
											.setView(wv)
											.setPositiveButton(
													"Close",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
														}

													}).create().show();

								}

							});
						}
						// The clipboard listener is registered only if referral_link is already
						// set when this runs. An invite is tracked only when the clipboard text
						// equals the link exactly; appending "" turns a null clip into the text
						// "null" rather than throwing.
						if (!TextUtils.isEmpty(referral_link)) {
							final ClipboardManager clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
							clipBoard
									.addPrimaryClipChangedListener(clipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
										public void onPrimaryClipChanged() {
											String refText = clipBoard.getText()
													+ "";
											if (refText.equals(referral_link)) {
												Log.i("SS",
														"Clipboard changed to: "
																+ clipBoard.getText());
												IxvoRaApi.getInstance(context)
														.trackInvite(
																"referral_link_invites_app");
											}
										}
									});
						}
					}
				});

			}
		});
		thread.start();
	}

	@SuppressWarnings("deprecation")
	private void buildUI() {
		// Defaults to 1. It uses the campaign's actionbar_enabled, then the integer resource
		// ir_showActionbarOnScreen, then 1; a missing JSON key also falls back to the resource.
		Integer showConditionActionBar = 1;
		try {
			if (campaignInfo != null) {
				showConditionActionBar = campaignInfo
						.getInt("actionbar_enabled");
			} else {
				int actionbar_id = getResources().getIdentifier(
						"ir_showActionbarOnScreen", "integer", getPackageName());
				if (actionbar_id != 0) {
					showConditionActionBar = getResources().getInteger(
							actionbar_id);
				} else {
					showConditionActionBar = 1;
				}
			}
		} catch (JSONException e2) {
			int actionbar_id = getResources().getIdentifier(
					"ir_showActionbarOnScreen", "integer", getPackageName());
			if (actionbar_id != 0) {
				showConditionActionBar = getResources()
						.getInteger(actionbar_id);
			} else {
				showConditionActionBar = 1;
			}
		}

		// Only the value 1 adds the custom action bar, placed in root above the scroll view.
		if (showConditionActionBar.equals(1)) {
			ir_CustomActionbar ir_CustomActionbar = new ir_CustomActionbar(
					this);
			root.addView(ir_CustomActionbar.actionbarView());
		}
		// _16dp doubles the already rounded 8dp value, so it can differ by a pixel from
		// dpToPixel(16).
		int _8dp = dpToPixel(8);
		int _16dp = 2 * _8dp;
		// onCreate finishes before buildUI is posted when shareBtnArray is null, so the array is
		// set here. Entries that cannot be read as strings are skipped.
		for (int i = 0; i < shareBtnArray.length(); i++) {
			try {
				shareBtnList.add(shareBtnArray.getString(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		ScrollView scrollView = new ScrollView(this);
		scrollView.setFillViewport(true);
		scrollView.setBackgroundColor(Color.TRANSPARENT);
		scrollView.setHorizontalScrollBarEnabled(false);
		scrollView.setVerticalScrollBarEnabled(false);

		root.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		root.addView(scrollView);
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		scrollView.addView(ll);

		web = new WebView(this);
		web.setBackgroundColor(Color.TRANSPARENT);
		web.setVerticalScrollBarEnabled(false);
		web.setHorizontalScrollBarEnabled(false);
		if (home_form_type == 1) {
			// Form type 1 composes a small HTML page: a stylesheet link, then an optional banner
			// image, a heading and a lead paragraph inside a centered div.
			embeddedHTML = "<link rel=\"stylesheet\" href=\"https://maxcdn.bootstrapcdn.com/bootstrap/3.3.5/css/bootstrap.min.css\"><style>body{background: transparent;}</style><div class=\"text-center\">";
			Boolean appendRUL = true;
			Boolean appendID = false;
			if (!(home_simple_banner.equals("")
					|| home_simple_banner.equals(null) || home_simple_banner
						.isEmpty())) {
				if (!(home_simple_banner.endsWith(".jpg")
						|| home_simple_banner.endsWith(".png")
						|| home_simple_banner.endsWith("jpeg") || home_simple_banner
						.endsWith("gif"))) {
					// Example: banner "promo" with a matching drawable sets appendID and clears
					// appendRUL, so the page loads with the drawable base URL. Without that
					// drawable, appendRUL returns to true and no image tag is added.
					appendRUL = false;
					int drawableId = getResources().getIdentifier(
							home_simple_banner, "drawable", getPackageName());
					if (drawableId != 0) {
						appendID = true;
						embeddedHTML += "\n<img src= \"file:///android_res/drawable/"
								+ home_simple_banner
								+ "\" style=\"width: 100%; border-radius: 4px 4px 0px 0px;\"/>";
					} else {
						appendID = false;
						appendRUL = true;
					}
				} else {
					appendRUL = true;
					embeddedHTML += "\n<img src=\"" + home_simple_banner
							+ "\" style=\"width: 100%; border-radius: 4px 4px 0px 0px;\"/>";
				}
			}
			if (!(home_head_text.equals("") || home_head_text.equals(null) || home_head_text
					.isEmpty())) {
				embeddedHTML += "\n<h3><br />" + home_head_text + "</h3>";
			}
			if (!(home_desc_text.equals("") || home_desc_text.equals(null) || home_desc_text
					.isEmpty())) {
				embeddedHTML += "\n<p class=\"lead\">" + home_desc_text + "</p>";
			}
			embeddedHTML += "\n</div>";
			// loadData is used when the banner is absent, a URL, or an unresolved name. The
			// drawable case needs loadDataWithBaseURL so the android_res path in the image tag
			// resolves.
			if (appendRUL) {
				web.loadData(embeddedHTML, "text/html; charset=utf-8", null);
			}
			else if (appendID) {
				web.loadDataWithBaseURL("file:///android_res/drawable/",
						embeddedHTML, "text/html", "utf-8", null);
			}
		}
		else {
			// Form type 0 loads the description string as HTML, after any placeholder replacement
			// setInfo has already done.
			web.loadData(popup_description, "text/html; charset=utf-8",
					null);
		}

		// Once the page view has a nonzero measured height, installs a client that resets its
		// height to WRAP_CONTENT after the page finishes, then removes itself. Returning false
		// cancels each frame's drawing until then.
		web.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {

					@Override
					public boolean onPreDraw() {
						if (web.getMeasuredHeight() != 0) {
							web.setWebViewClient(new WebViewClient() {

								@Override
								public void onPageFinished(WebView view,
										String url) {
									web.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
									web.requestLayout();
								}

							});
							web.getViewTreeObserver()
									.removeOnPreDrawListener(this);
						}
						return false;
					}
				});
		ll.addView(web);
		LinearLayout referLayout = new LinearLayout(this);
		referLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams referLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The side margins are 32dp in pixels, while the top and bottom margins of 90 and 20 are
		// raw pixels.
		referLayoutParams.setMargins(_16dp * 2, 90, _16dp * 2, 20);
		referLayout.setLayoutParams(referLayoutParams);
		int resourceId = getResources().getIdentifier("dotted", "drawable",
				getPackageName());
		// A drawable named "dotted" is used as the link box background if it exists. Otherwise a
		// dashed gray 1dp border is built, and it is applied only on API 16 and up.
		if (resourceId != 0) {
			referLayout.setBackgroundResource(resourceId);
		} else {
			GradientDrawable border = new GradientDrawable();
			border.setColor(0x00000000);
			border.setStroke(dpToPixel(1), Color.parseColor("#aaaaaa"),
					dpToPixel(3), dpToPixel(2));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				referLayout.setBackground(border);
			}
		}
		referLayout.setGravity(Gravity.CENTER_VERTICAL);
		// The weight sum of 1.405 equals the children's weights: 1.1 for the link text, 0.005 for
		// the divider and 0.3 for the share icon.
		referLayout.setWeightSum(1.405f);
		referLayout.setPadding(0, -7, 0, -7);
		// setTextIsSelectable exists only from API 11, so older versions get a link the user
		// cannot select.
		if (Build.VERSION.SDK_INT >= 11) {
			referrerLinkTV.setTextIsSelectable(true);
		}
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				0, LayoutParams.WRAP_CONTENT, 1.1f);
		referrerLinkTV.setLayoutParams(layoutParams);
		referrerLinkTV.setTextColor(Color.DKGRAY);
		referrerLinkTV.setText(referral_link);
		referrerLinkTV.setGravity(Gravity.CENTER_HORIZONTAL);
		referrerLinkTV.setPadding(10, 5, 10, 5);
		referrerLinkTV.setTypeface(type);
		referLayout.addView(referrerLinkTV);

		View v = new View(this);
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				0, LayoutParams.MATCH_PARENT, 0.005f);
		v.setLayoutParams(layoutParams2);
		v.setBackgroundColor(Color.BLACK);
		referLayout.addView(v);
		ImageView shareImage = new ImageView(this);
		LinearLayout.LayoutParams shareImageParams = new LinearLayout.LayoutParams(
				0, LayoutParams.WRAP_CONTENT, 0.3f);
		shareImage.setLayoutParams(shareImageParams);

		resourceId = getResources().getIdentifier("share", "drawable",
				getPackageName());
		if (resourceId != 0) {
			shareImage.setImageResource(resourceId);
		} else {
			Log.e("Image Unavailable",
					"No 'share.png' image is available in res/drawable folder.");
		}

		// The share icon sends the referral link, a space, and the share text as plain text
		// through the system chooser. popup_shareText already has its placeholders filled on the
		// cached path.
		shareImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				String shareText1 = referral_link + " " + popup_shareText;
				i.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
				i.putExtra(Intent.EXTRA_TEXT, shareText1);
				startActivity(Intent.createChooser(i, "Share via"));
			}
		});
		referLayout.addView(shareImage);
		// The dotted link box is added only when the campaign's share buttons include code "9".
		if (shareBtnList.contains("9")) {
			ll.addView(referLayout);
		}
		// The bundle captures the field values at this moment. On the loader path that is before
		// setInfo has filled userID, referral_link and the texts.
		Bundle shareBtnParams = new Bundle();
		shareBtnParams.putString("bid_e", bid_e);
		shareBtnParams.putInt("bid", bid);
		shareBtnParams.putInt("userID", userID);
		shareBtnParams.putInt("campaignID", campaignID);
		shareBtnParams.putString("referral_link", referral_link);
		shareBtnParams.putString("popup_shareText", popup_shareText);
		shareBtnParams.putString("inviteMail", inviteMail);
		shareBtnParams.putString("whatsp_txt", whatsp_txt);
		shareBtnParams.putString("shareSubject", shareSubject);
		SharingBtnViewClass sharingBtnViewClass = new SharingBtnViewClass(
				ShareScreen.this, shareBtnList, shareBtnParams);
		// SharingBtnViewClass may return null, and then no button row is added.
		View sharingBtnView = sharingBtnViewClass.buildSharingBtnUI();
		if (sharingBtnView != null) {
			ll.addView(sharingBtnView);
		}
		statisticsView = new TextView(this);
		LinearLayout.LayoutParams statisticsViewLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		statisticsViewLayoutParams.setMargins(_16dp, _16dp, _16dp, _16dp);
		statisticsView.setLayoutParams(statisticsViewLayoutParams);

		// ir_stats overrides the label "My Referral Statistics" when it exists and is not empty.
		int res_id = getResources().getIdentifier("ir_stats", "string",
				getPackageName());
		if (res_id != 0) {
			String my_stats = getResources().getString(res_id);
			if (my_stats.isEmpty() || my_stats.equals(null)) {
				statisticsView.setText("My Referral Statistics");
			} else {
				statisticsView.setText(my_stats);
			}

		} else {
			statisticsView.setText("My Referral Statistics");
		}

		statisticsView.setTextColor(Color.GRAY);
		statisticsView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
		// This call replaces the bold typeface set on the line before with the configured font.
		statisticsView.setTypeface(type);
		ll.addView(statisticsView);

		LinearLayout llhiwAndTnc = new LinearLayout(this);
		llhiwAndTnc.setOrientation(LinearLayout.HORIZONTAL);
		llhiwAndTnc.setGravity(Gravity.CENTER_HORIZONTAL);
		llhiwAndTnc.setWeightSum(2.0f);
		ll.addView(llhiwAndTnc);
		// tnc is created only when there is terms text, which keeps the label and the click
		// listener in onCreate in step.
		if (!TextUtils.isEmpty(tnc_text)) {
			tnc = new TextView(this);

			LinearLayout.LayoutParams tncLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tncLayoutParams.setMargins(_8dp, _8dp, _8dp, _8dp);
			tnc.setLayoutParams(tncLayoutParams);

			int id = getResources().getIdentifier("ir_tnc", "string",
					getPackageName());
			if (id != 0) {
				String strTnc = getResources().getString(id);
				if (strTnc.isEmpty() || strTnc.equals(null)) {
					tnc.setText("Terms And Conditions");
				} else {
					tnc.setText(strTnc);
				}
			} else {
				tnc.setText("Terms And Conditions");
			}
			tnc.setTextColor(Color.GRAY);
			tnc.setTypeface(type);
			llhiwAndTnc.addView(tnc);
		}

		// The "|" separator appears only when both the terms and the how-it-works labels are
		// shown.
		if (!TextUtils.isEmpty(tnc_text) && !TextUtils.isEmpty(hiw_text)) {
			TextView seperator = new TextView(this);

			LinearLayout.LayoutParams seperatorLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			seperatorLayoutParams.setMargins(_8dp, _8dp, _8dp, _8dp);
			seperator.setLayoutParams(seperatorLayoutParams);

			seperator.setText("|");
			seperator.setTextColor(Color.GRAY);
			seperator.setTypeface(type);
			llhiwAndTnc.addView(seperator);
		}

		if (!TextUtils.isEmpty(hiw_text)) {
			hiw = new TextView(this);

			LinearLayout.LayoutParams hiwLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			hiwLayoutParams.setMargins(_8dp, _8dp, _8dp, _8dp);
			hiw.setLayoutParams(hiwLayoutParams);
			int id = getResources().getIdentifier("ir_how_it_works", "string",
					getPackageName());

			if (id != 0) {
				String strHiw = getResources().getString(id);
				if (strHiw.isEmpty() || strHiw.equals(null)) {
					hiw.setText("How It Works");
				} else {
					hiw.setText(strHiw);
				}
			} else {
				hiw.setText("How It Works");
			}

			hiw.setTextColor(Color.GRAY);
			hiw.setTypeface(type);
			llhiwAndTnc.addView(hiw);
		}
		// Sets the same root again, now holding the scroll view and its children.
		setContentView(root);
		// On the cached path the data is complete, so the dialog closes here. On the loader path
		// setInfo's posted runnable closes it.
		if (!showDialog) {
			alertDialog.dismiss();
		}
	}

	/**
	 * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
	 * nearest pixel. Example: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 pixels.
	 */
	private int dpToPixel(int dp) {
		float density = this.getResources().getDisplayMetrics().density;
		return (int) ((float) dp * density + 0.5f);
	}

	/** Starts the user-details loader on the main thread, as LoaderManager requires. */
	private void startUserLoader() {
		new Handler(getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				getSupportLoaderManager().initLoader(0, params, ShareScreen.this);
			}
		});
	}

	/**
	 * org.json returns the text "null" for a JSON null, so both that text and a real null become
	 * an empty string.
	 */
	private String emptyIfNull(String s) {
		return (s == null || s.equals("null")) ? "" : s;
	}

	/**
	 * Parses "rgba(r,g,b,a)" into {alpha, red, green, blue}, with alpha scaled from 0–1 to 0–255.
	 * Example: "rgba(255,0,0,0.5)" gives 0.5 × 100 = 50, formatted "50.00", then 50 × 255 / 100 =
	 * 127.5, truncated to 127, so {127, 255, 0, 0}.
	 */
	public int[] rgba_calculate(String rgbas) {

		// Locale.US keeps the decimal separator a dot, so Double.valueOf can parse the formatted
		// text back in any device locale.
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		String rgbas1 = rgbas.substring(rgbas.indexOf("(") + 1,
				rgbas.lastIndexOf(")"));
		// Splitting on commas expects exactly four parts; fewer than four make the arr[3] access
		// throw. Red, green and blue are truncated to int.
		String[] arr = rgbas1.split(",");
		Integer red = (int) (Double.parseDouble(arr[0]));
		Integer green = (int) (Double.parseDouble(arr[1]));
		Integer blue = (int) (Double.parseDouble(arr[2]));
		Double alpha = Double.parseDouble(arr[3]);
		// Rounds alpha to two decimals of a percent before scaling, so 0.333 becomes 33.30 and
		// then 84.9, truncated to 84.
		alpha = alpha * 100;
		String alphastr = df.format(alpha);
		alpha = Double.valueOf(alphastr.trim()).doubleValue();
		alpha = (alpha * 255 / 100);
		Integer alpha_int = alpha.intValue();
		return new int[] { alpha_int, red, green, blue };

	}

	@Override
	public void onLoaderReset(Loader<JSONObject> loader) {
	}

	@Override
	public Loader<JSONObject> onCreateLoader(int id, Bundle args) {
		return new AsyncTaskLoader<JSONObject>(ShareScreen.this) {
			@Override
			protected void onStartLoading() {
				// The loader keeps no cached result, so each start forces a fresh background load.
				forceLoad();
			}

			@Override
			public JSONObject loadInBackground() {
				// Reads the stored identity and contact fields from the "IxvoRa" preferences.
				// Missing email, fname, mobile and customValues are sent as empty strings.
				SharedPreferences preferences = ShareScreen.this
						.getSharedPreferences("IxvoRa", MODE_PRIVATE);
				final int bid = preferences.getInt("bid", 0);
				final String bid_e = preferences.getString("bid_e", null);
				final String android_id = preferences.getString("android_id",
						null);

				final String email = preferences.getString("email", "");
				final String fname = preferences.getString("fname", "");
				final String mobile = preferences.getString("mobile", "");
				final String customValue = preferences.getString("customValues",
						"");
				try {
					// Builds a GET request to the userDetails path on Constants.ir_baseUrl.
					// campaignID is added only when nonzero, and android_id only when stored.
					Uri.Builder builder = Uri.parse(Constants.ir_baseUrl).buildUpon()
							.path("campaign/mobile_app/userDetails")
							.appendQueryParameter("bid", bid + "")
							.appendQueryParameter("bid_e", bid_e)
							.appendQueryParameter("email", email)
							.appendQueryParameter("mobile", mobile)
							.appendQueryParameter("fname", fname)
							.appendQueryParameter("customValue", customValue)
							.appendQueryParameter("subscriptionID", subscriptionID);
					if (campaignID != 0) {
						builder.appendQueryParameter("campaignID", campaignID + "");
					}

					if (android_id != null)
						builder.appendQueryParameter("android_id", android_id);
					Uri uri = builder.build();
					URL url;
					HttpURLConnection conn;
					url = new URL(uri.toString());
					conn = (HttpURLConnection) url.openConnection();
					// Reads time out after 10 seconds and connecting after 15 seconds. An
					// IOException from either ends in the catch that closes the screen.
					conn.setReadTimeout(10000 /* milliseconds */);
					conn.setConnectTimeout(15000);
					conn.setRequestMethod("GET");
					conn.setDoInput(true);

					InputStream is = conn.getInputStream();
					Reader reader = new InputStreamReader(is, "UTF-8");
					StringBuilder sb = new StringBuilder();
					char[] charArray = new char[256];

					// Reads the whole UTF-8 body in 256-char chunks until read returns -1.
					while (true) {
						int tempLen = reader.read(charArray);
						if (tempLen == -1)
							break;
						sb.append(charArray, 0, tempLen);
					}

					final JSONObject obj = new JSONObject(sb.toString());
					String serverauth = obj.getString("Authentication");
					int serveruid = obj.getInt("userID");
					// The response counts only if Authentication is "success" and userID is
					// nonzero. The returned email, name and mobile then replace the stored ones,
					// and the whole response is saved as the user file.
					if (serverauth.equals("success") && serveruid != 0) {
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("email", obj.getString("email"));
						editor.putString("fname", obj.getString("fname"));
						editor.putString("mobile", obj.getString("mobile"));
						editor.commit();
						writeToFile(obj + "", String.valueOf(bid));
						// The dialog stays up here; setInfo's posted runnable dismisses it because
						// isFileWritten is still false on this path.
						showDialog = false;
						new Handler(getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								// setInfo runs on the main thread because on this path it also
								// touches views.
								setInfo(obj);
							}
						});
					} else {
						IxvoRaApi.ir_myLog("INShrScrn",
								"Improper response from user details");
						IxvoRaApi.showShareScreen = true;
						finish();
					}
					// The loader always yields null; the response reaches the screen only through
					// setInfo, and onLoadFinished ignores the result.
					return null;

				} catch (IOException e) {
					Log.w(getClass().getName(),
							"IOException processing remote request ", e);
					IxvoRaApi.showShareScreen = true;
					finish();
				} catch (Exception e) {
					Log.e(getClass().getName(),
							"Exception processing remote request ", e);
					IxvoRaApi.showShareScreen = true;
					finish();
				}
				return null;
			}

		};
	}

	@Override
	public void onLoadFinished(Loader<JSONObject> loader, JSONObject obj) {
		// Destroying loader 0 once it has finished means a later initLoader(0, ...) creates a new
		// loader rather than reusing this finished one.
		getSupportLoaderManager().destroyLoader(loader.getId());
	}

	/**
	 * Writes the raw response to the private file ir_user_<bid>.txt, replacing any earlier
	 * content. UserFileWritten is set only after the write and close succeed; a failure is only
	 * logged, so the next visit fetches again.
	 */
	private void writeToFile(String data, String bid) {
		try {
			String file_name = "ir_user_" + bid + ".txt";
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					openFileOutput(file_name, Context.MODE_PRIVATE));
			outputStreamWriter.write(data);
			outputStreamWriter.close();
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("UserFileWritten", true);
			editor.commit();

		} catch (Exception e) {
			Log.e("Exception", "File write failed: !!!!!!!!!!!!" + e);
		}
	}

	/**
	 * Reads the user fields and the per-campaign stats keyed by the campaignID string, then fills
	 * five placeholders in every share text. It runs on the worker thread on the cached path, and
	 * on the main thread after a fetch.
	 */
	public void setInfo(JSONObject object) {
		try {
			userID = object.getInt("userID");
			email = object.getString("email");
			name = object.getString("fname");
			referral_code = object.getString("referral_code");
			try {
				JSONObject userStats = object.getJSONObject("userStats2");
				JSONObject userStatsDetails = userStats.getJSONObject("" + campaignID);
				referral_link = userStatsDetails.getString("referral_link");
				unique_code = userStatsDetails.getString("unique_code");
				stats_text = userStatsDetails.getString("referral_stats");
			} catch (Exception e) {
				e.printStackTrace();
				IxvoRaApi.ir_myLog("INShrScrn",
						"Parameter missing in response from user details");
				int err_id = getResources().getIdentifier("ir_err_msg",
						"string", getPackageName());
				if (err_id != 0) {
					String err_msg = getResources().getString(err_id);
					if (err_msg.equals(null) || err_msg.isEmpty()) {
						Toast.makeText(getApplicationContext(),
								"Something went wrong", Toast.LENGTH_LONG)
								.show();
					} else {
						Toast.makeText(getApplicationContext(), err_msg,
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Something went wrong", Toast.LENGTH_LONG).show();
				}
				IxvoRaApi.showShareScreen = true;
				finish();
			}

			// Each block replaces one placeholder in the invite mail, subject, share text and
			// WhatsApp text. It also replaces it in the head and description texts when the
			// description object was read, or else in the HTML description. Example: unique_code
			// "AB12" turns "Use {unique code}" into "Use AB12"; a null or "null" value removes the
			// placeholder.
			if (unique_code == null || unique_code.equals("null")) {
				inviteMail = inviteMail.replace("{unique code}", "");
				shareSubject = shareSubject.replace("{unique code}", "");
				popup_shareText = popup_shareText.replace("{unique code}", "");
				whatsp_txt = whatsp_txt.replace("{unique code}", "");
				if (home_form_type == 1) {
					if (shareJsonData != null) {
						home_head_text = home_head_text.replace("{unique code}",
								"");
						home_desc_text = home_desc_text.replace("{unique code}",
								"");
					}

				} else {
					if (popup_description != null) {
						popup_description = popup_description.replace(
								"{unique code}", "");
					}
				}
			} else {
				inviteMail = inviteMail.replace("{unique code}", unique_code);
				shareSubject = shareSubject.replace("{unique code}",
						unique_code);
				popup_shareText = popup_shareText.replace("{unique code}",
						unique_code);
				whatsp_txt = whatsp_txt.replace("{unique code}", unique_code);
				if (home_form_type == 1) {
					if (shareJsonData != null) {
						home_head_text = home_head_text.replace("{unique code}",
								unique_code);
						home_desc_text = home_desc_text.replace("{unique code}",
								unique_code);
					}

				} else {
					if (popup_description != null) {
						popup_description = popup_description.replace(
								"{unique code}", unique_code);
					}
				}
			}
			// {referral link} is filled from the per-campaign referral_link, or removed when that
			// link is missing or "null".
			if (referral_link == null || referral_link.equals("null")) {
				inviteMail = inviteMail.replace("{referral link}", "");
				shareSubject = shareSubject.replace("{referral link}", "");
				popup_shareText = popup_shareText
						.replace("{referral link}", "");
				whatsp_txt = whatsp_txt.replace("{referral link}", "");
				if (home_form_type == 1) {
					if (shareJsonData != null) {
						home_head_text = home_head_text.replace(
								"{referral link}", "");
						home_desc_text = home_desc_text.replace(
								"{referral link}", "");
					}

				} else {
					if (popup_description != null) {
						popup_description = popup_description.replace(
								"{referral link}", "");
					}
				}
			} else {
				inviteMail = inviteMail.replace("{referral link}",
						referral_link);
				shareSubject = shareSubject.replace("{referral link}",
						referral_link);
				popup_shareText = popup_shareText.replace("{referral link}",
						referral_link);
				whatsp_txt = whatsp_txt.replace("{referral link}",
						referral_link);
				if (home_form_type == 1) {
					if (shareJsonData != null) {
						home_head_text = home_head_text.replace(
								"{referral link}", referral_link);
						home_desc_text = home_desc_text.replace(
								"{referral link}", referral_link);
					}

				} else {
					if (popup_description != null) {
						popup_description = popup_description.replace(
								"{referral link}", referral_link);
					}
				}
			}

			// {referrer code} is filled from the account's referral_code, not from the
			// per-campaign unique_code.
			if (referral_code == null || referral_code.equals("null")) {
				inviteMail = inviteMail.replace("{referrer code}", "");
				shareSubject = shareSubject.replace("{referrer code}", "");
				popup_shareText = popup_shareText
						.replace("{referrer code}", "");
				whatsp_txt = whatsp_txt.replace("{referrer code}", "");
				if (home_form_type == 1) {
					if (shareJsonData != null) {
						home_head_text = home_head_text.replace(
								"{referrer code}", "");
						home_desc_text = home_desc_text.replace(
								"{referrer code}", "");
					}

				} else {
					if (popup_description != null) {
						popup_description = popup_description.replace(
								"{referrer code}", "");
					}
				}
			} else {
				inviteMail = inviteMail.replace("{referrer code}",
						referral_code);
				shareSubject = shareSubject.replace("{referrer code}",
						referral_code);
				popup_shareText = popup_shareText.replace("{referrer code}",
						referral_code);
				whatsp_txt = whatsp_txt.replace("{referrer code}",
						referral_code);
				if (home_form_type == 1) {
					if (shareJsonData != null) {
						home_head_text = home_head_text.replace(
								"{referrer code}", referral_code);
						home_desc_text = home_desc_text.replace(
								"{referrer code}", referral_code);
					}

				} else {
					if (popup_description != null) {
						popup_description = popup_description.replace(
								"{referrer code}", referral_code);
					}
				}
			}

			// {customer name} is filled from the fname field of the user details.
			if (name == null || name.equals("null")) {
				inviteMail = inviteMail.replace("{customer name}", "");
				shareSubject = shareSubject.replace("{customer name}", "");
				popup_shareText = popup_shareText.replace("{customer name}", "");
				whatsp_txt = whatsp_txt.replace("{customer name}", "");
				if (home_form_type == 1) {
					if (shareJsonData != null) {
						home_head_text = home_head_text.replace(
								"{customer name}", "");
						home_desc_text = home_desc_text.replace(
								"{customer name}", "");
					}

				} else {
					if (popup_description != null) {
						popup_description = popup_description.replace(
								"{customer name}", "");
					}
				}
			} else {
				inviteMail = inviteMail.replace("{customer name}", name);
				shareSubject = shareSubject.replace("{customer name}", name);
				popup_shareText = popup_shareText
						.replace("{customer name}", name);
				whatsp_txt = whatsp_txt.replace("{customer name}", name);
				if (home_form_type == 1) {
					if (shareJsonData != null) {
						home_head_text = home_head_text.replace(
								"{customer name}", name);
						home_desc_text = home_desc_text.replace(
								"{customer name}", name);
					}

				} else {
					if (popup_description != null) {
						popup_description = popup_description.replace(
								"{customer name}", name);
					}
				}
			}
			// {customer email} is filled from the email field of the user details, or removed when
			// it is null or "null".
			if (email == null || email.equals("null")) {
				inviteMail = inviteMail.replace("{customer email}", "");
				shareSubject = shareSubject.replace("{customer email}", "");
				popup_shareText = popup_shareText
						.replace("{customer email}", "");
				whatsp_txt = whatsp_txt.replace("{customer email}", "");
				if (home_form_type == 1) {
					if (shareJsonData != null) {
						home_head_text = home_head_text.replace(
								"{customer email}", "");
						home_desc_text = home_desc_text.replace(
								"{customer email}", "");
					}

				} else {
					if (popup_description != null) {
						popup_description = popup_description.replace(
								"{customer email}", "");
					}
				}
			} else {
				inviteMail = inviteMail.replace("{customer email}", email);
				shareSubject = shareSubject.replace("{customer email}", email);
				popup_shareText = popup_shareText.replace("{customer email}",
						email);
				whatsp_txt = whatsp_txt.replace("{customer email}", email);
				if (home_form_type == 1) {
					if (shareJsonData != null) {
						home_head_text = home_head_text.replace(
								"{customer email}", email);
						home_desc_text = home_desc_text.replace(
								"{customer email}", email);
					}

				} else {
					if (popup_description != null) {
						popup_description = popup_description.replace(
								"{customer email}", email);
					}
				}
			}

			// On the loader path buildUI has already composed embeddedHTML from the raw texts, so
			// its placeholders are replaced here. On the cached path embeddedHTML is still null at
			// this point.
			if (home_form_type == 1 && embeddedHTML != null) {
				embeddedHTML = embeddedHTML
						.replace("{unique code}", emptyIfNull(unique_code))
						.replace("{referral link}", emptyIfNull(referral_link))
						.replace("{referrer code}", emptyIfNull(referral_code))
						.replace("{customer name}", emptyIfNull(name))
						.replace("{customer email}", emptyIfNull(email));
			}

			// shareText joins the link and the filled share text with a space, the same form the
			// share icon builds.
			shareText = referral_link + " " + popup_shareText;

		} catch (JSONException e) {
			e.printStackTrace();
			IxvoRaApi.showShareScreen = true;
			finish();
		}
		// This runs only when the data came from the loader. The page already built from raw texts
		// is then reloaded with the filled ones, and the link text is updated.
		if (!isFileWritten) {
			// Covers the case where the loader returns before buildUI has created the page view.
			if (web == null) {
				web = new WebView(this);
			}
			web.post(new Runnable() {
				public void run() {
					// Task to be done on UI thread
					if (home_form_type == 1) {
						// Uses the drawable base URL only when the composed HTML references the
						// android_res drawable path, mirroring the choice in buildUI.
						if (embeddedHTML != null
								&& embeddedHTML.contains("file:///android_res/drawable/")) {
							web.loadDataWithBaseURL("file:///android_res/drawable/",
									embeddedHTML, "text/html", "utf-8", null);
						} else {
							web.loadData(embeddedHTML, "text/html; charset=utf-8",
									null);
						}
					} else {
						web.loadData(popup_description,
								"text/html; charset=utf-8", null);
					}
					web.reload();
					// Installs the same one-time height fix as buildUI, with an extra invalidate,
					// for the reloaded page.
					web.getViewTreeObserver().addOnPreDrawListener(
							new ViewTreeObserver.OnPreDrawListener() {

								@Override
								public boolean onPreDraw() {
									if (web.getMeasuredHeight() != 0) {
										web.setWebViewClient(new WebViewClient() {

											@Override
											public void onPageFinished(
													WebView view, String url) {
												web.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
												web.requestLayout();
												web.invalidate();
											}
										});
										web.getViewTreeObserver()
												.removeOnPreDrawListener(this);
									}
									return false;
								}
							});
					web.invalidate();
				}
			});

			// Shows the fetched referral link and closes the loading dialog opened in onCreate.
			new Handler(getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					referrerLinkTV.setText(referral_link);
					referrerLinkTV.invalidate();
					root.invalidate();
					if (home_form_type == 1) {
						if (web != null && embeddedHTML != null) {
							web.invalidate();
						}
					} else {
						if (web != null && popup_description != null) {
							web.invalidate();
						}
					}
					alertDialog.dismiss();
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		// Every exit path sets IxvoRaApi.showShareScreen back to true before finishing; pressing
		// back does the same.
		IxvoRaApi.showShareScreen = true;
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops invite tracking for clipboard changes after the screen is gone. The
		// listener is null when no referral link was known in onCreate.
		if (clipChangedListener != null) {
			((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
					.removePrimaryClipChangedListener(clipChangedListener);
		}
		// A dialog still showing here means the screen closed before the data arrived. It is
		// dismissed and the share-screen flag is reset.
		if (alertDialog.isShowing()) {
			alertDialog.dismiss();
			IxvoRaApi.showShareScreen = true;
		}
	}
}
