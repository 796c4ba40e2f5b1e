/*
 * Shows a campaign registration screen. onCreate styles the root layout from app resources, shows
 * a non-cancelable loading dialog and starts a thread that waits for the widget file, picks the
 * campaign entry and fills the text, login-type and hide fields. That thread posts buildUI to the
 * main thread, which builds the form and wires the button and keyboard actions to one validation
 * rule chosen by login type. A valid entry starts a loader that sends the details as a GET
 * request. onLoadFinished saves a successful answer to preferences and a per-bid file, passes the
 * user ID to IxvoRaApi and finishes.
 */
package com.ixvora.ixvora;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own loader callback, so showShareDialog can start loader 0 with this
 * activity and receive the server answer in onLoadFinished on the main thread.
 */
public class CampaignLogin extends FragmentActivity implements LoaderManager.LoaderCallbacks<JSONObject> {

    /**
     * Read from the "IxvoRa" preferences with a default of 0. It names the widget file read in
     * onCreate and the user file written after login, and is sent as the bid query parameter.
     */
    private int bid;
    private String email;
    private String name;
    private String mobile;
    /**
     * Starts as the value from the launching intent's bundle. When that is 0 the background thread
     * replaces it with the widget file's default_campaign. It is sent to the server only when
     * non-zero.
     */
    private int campaignID;
    private TextView tnc, hiw;
    /**
     * The first three are filled from the boxDesc object only when login_form_type is not 0.
     * buildUI appends each one to the banner HTML only if it is non-null and keeps the assembled
     * page in embeddedHTML.
     */
    private String desc_text, simple_banner, head_text, embeddedHTML;
    /**
     * Raw HTML taken directly from boxDesc when login_form_type is 0, and loaded as the page
     * content by buildUI.
     */
    private String popup_description;
    private String bid_e, tnc_text, hiw_text;
    String subscriptionID;
    /**
     * A value of 2 validates the mobile field and shows the mobile error message. Any other value
     * validates the email field instead.
     */
    private int ir_logintype;
    /**
     * Used both as the minimum length accepted at validation and as the LengthFilter maximum, so a
     * valid number has exactly this many characters. It falls back to 10 when the resource is
     * missing or not positive.
     */
    private int ir_mobileNumberDigitLimit;
    private AutoCompleteTextView emailTextView, nameTextView, mobileTextView;
    private Button registerBtnView;
    private int pixel16dp;
    private int pixel8dp;
    /**
     * 0 means boxDesc is a plain HTML string. Other values mean it is an object with banner,
     * heading and description. buildUI renders the banner page only for the value 1.
     */
    private int login_form_type;
    private LinearLayout ir_registerFormLayout;
    LinearLayout progressBarLL;
    JSONObject loginJsonData;
    IxvoRaApi ixvoRaApi;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * The loading dialog shown in onCreate. buildUI dismisses it once the form exists, and
     * onDestroy dismisses it if it is still showing.
     */
    AlertDialog alertDialog = null;
    SharedPreferences prefs;
    /**
     * Stays null until the background thread finds the entry whose campaignID matches. If it stays
     * null, the activity shows a toast and finishes without building the form.
     */
    private JSONObject campaignInfo;
    Typeface type;
    /**
     * A small spinner made by setProgressBar. showShareDialog adds it under the form while a
     * request runs.
     */
    ProgressBar pb;
    LinearLayout ir_RootLayout;
    /**
     * For all three flags, 0 adds the field to the form and any other value leaves it out. The
     * views are still created, so reading their text returns an empty string instead of failing.
     */
    private int ir_shouldHideNameTextView;
    private int ir_shouldHideEmailTextView;
    private int ir_shouldHideMobieTextView;
    public boolean isLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ir_RootLayout = new LinearLayout(this);
        ir_RootLayout.setOrientation(LinearLayout.VERTICAL);
        ir_RootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Resources are looked up by name at runtime, so the host app can supply them optionally.
        // An identifier of 0 means the resource is not defined.
        int identifier = getResources().getIdentifier("ir_screenBackgroundImg", "string", getPackageName());

        if (identifier != 0) {
            String backgroundImgURL = getString(identifier);
            // The same string is also tried as a drawable name. That result is used only when the
            // string does not end in an image file extension.
            identifier = getResources().getIdentifier(backgroundImgURL, "drawable", getPackageName());
            // The string is checked in this order: an image file name handed to BitmapImageTask, a
            // drawable resource, an "rgba(" string, a "#" hex code, and finally the color
            // resource, with white as the last fallback.
            if (backgroundImgURL.endsWith(".jpg") || backgroundImgURL.endsWith(".png") || backgroundImgURL.endsWith(".jpeg") || backgroundImgURL.endsWith(".gif")) {
                // BitmapImageTask receives the string, and the Bitmap passed back to processFinish
                // becomes the root background.
                BitmapImageTask bitmapImageTask = new BitmapImageTask(new BitmapAsyncResponse() {
                    @Override
                    public void processFinish(Bitmap output) {
                        Drawable mDrawable = new BitmapDrawable(output);
                        ir_RootLayout.setBackgroundDrawable(mDrawable);
                    }
                });
                bitmapImageTask.execute(new String[]{backgroundImgURL});
            } else if (identifier != 0) {
                Drawable mDrawable = getResources().getDrawable(identifier);
                ir_RootLayout.setBackgroundDrawable(mDrawable);
            } else if (backgroundImgURL.startsWith("rgba(")) {
                // rgba_calculate returns alpha first, which matches the argument order of
                // Color.argb used below.
                int background_rgba[] = rgba_calculate(backgroundImgURL);
                // setBackground exists only from API 16. On older devices this branch leaves the
                // layout's default background.
                if (Build.VERSION.SDK_INT >= 16) {
                    Drawable mDrawable = new ColorDrawable(Color.argb(background_rgba[0], background_rgba[1], background_rgba[2], background_rgba[3]));
                    ir_RootLayout.setBackground(mDrawable);
                }
            } else if (backgroundImgURL.startsWith("#")) {
                // Only the #RRGGBB form is accepted. A value such as "#FFF" or "#80FF0000" logs a
                // warning and uses the color resource or white instead.
                if (backgroundImgURL.length() == 7) {
                    ColorDrawable viewColor = new ColorDrawable(Color.parseColor(backgroundImgURL));
                    ir_RootLayout.setBackgroundDrawable(viewColor);
                } else {
                    IxvoRaApi.ir_myLog("Color Code Warning", "Hex color code format is not correct. Correct format is: #RRGGBB");
                    int resId = getResources().getIdentifier("ir_share_screen_background_color", "color", getPackageName());
                    if (resId != 0) {
                        int colorID = getResources().getColor(resId);
                        // A resolved color of 0, which is fully transparent black, is treated as
                        // unset and replaced with white.
                        if (colorID != 0) {
                            ir_RootLayout.setBackgroundColor(colorID);
                        } else {
                            ir_RootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                    } else {
                        ir_RootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
            } else {
                int resId = getResources().getIdentifier("ir_share_screen_background_color", "color", getPackageName());
                if (resId != 0) {
                    int colorID = getResources().getColor(resId);
                    if (colorID != 0) {
                        ir_RootLayout.setBackgroundColor(colorID);
                    } else {
                        ir_RootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                } else {
                    ir_RootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        } else {
            int resId = getResources().getIdentifier("ir_share_screen_background_color", "color", getPackageName());
            if (resId != 0) {
                // Only this path guards getColor. A failure here is just logged and leaves the
                // default background.
                try {
                    int colorID = getResources().getColor(resId);
                    ir_RootLayout.setBackgroundColor(colorID);
                } catch (Exception e) {
                    Log.i("Exception", "Color Code is empty in Colors.xml file");
                }
            } else {
                ir_RootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        // Example: an integer resource of 0 or below, or no resource at all, gives a limit of 10,
        // while a resource of 8 gives 8.
        int id = getResources().getIdentifier("ir_MobieNoDigitLimit", "integer", getPackageName());
        if (id != 0) {
            int digitLimit = getResources().getInteger(id);
            if (digitLimit > 0) {
                ir_mobileNumberDigitLimit = digitLimit;
            } else {
                ir_mobileNumberDigitLimit = 10;
            }
        } else {
            ir_mobileNumberDigitLimit = 10;
        }
        // The root is attached while still empty. buildUI adds its children later and sets it as
        // the content view again.
        setContentView(ir_RootLayout);

        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleInverse);
        progressBar.setIndeterminate(true);

        identifier = getResources().getIdentifier("ir_fontStyle", "string", getPackageName());
        if (identifier != 0) {
            // The string is treated as an asset path passed to Typeface.createFromAsset. An empty
            // value keeps the default typeface.
            String tempFont = getString(identifier);
            if (tempFont.equals("") || tempFont.equals(null) || tempFont.isEmpty()) {
                type = Typeface.DEFAULT;
            } else {
                type = Typeface.createFromAsset(getAssets(), tempFont);
            }
        } else {
            type = Typeface.DEFAULT;
        }

        // This row (spinner plus message) is the only content of the loading dialog created below.
        progressBarLL = new LinearLayout(this);
        progressBarLL.setOrientation(LinearLayout.HORIZONTAL);
        progressBarLL.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        progressBarLL.setBackgroundColor(Color.WHITE);
        progressBarLL.setGravity(Gravity.CENTER);
        progressBarLL.setPadding(0, 30, 0, 30);
        progressBarLL.addView(progressBar);

        TextView progressBarTV = new TextView(this);
        id = getResources().getIdentifier("ir_loading_message", "string", getPackageName());

        if (id != 0) {
            String temp = getResources().getString(id);
            if (!temp.isEmpty() && !temp.equals(null)) {
                progressBarTV.setText(temp);
            } else {
                progressBarTV.setText("Please wait. Page is loading...");
            }
        } else {
            progressBarTV.setText("Please wait. Page is loading...");
        }

        progressBarTV.setTypeface(null, Typeface.BOLD);
        progressBarTV.setBackgroundColor(Color.WHITE);
        progressBarTV.setTextColor(Color.GRAY);
        progressBarTV.setPadding(30, 0, 0, 0);
        progressBarTV.setTextSize(14);
        progressBarTV.setGravity(Gravity.CENTER_VERTICAL);
        progressBarTV.setTypeface(type);
        progressBarLL.addView(progressBarTV);

        // The dialog is non-cancelable, so the user cannot dismiss it while the campaign data
        // loads. It stays until buildUI or onDestroy closes it.
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(progressBarLL).setCancelable(false);
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        // pb must exist before any submit, because showShareDialog adds it to the root.
        setProgressBar();
        ixvoRaApi = IxvoRaApi.getInstance(this);
        prefs = this.getSharedPreferences("IxvoRa", Context.MODE_PRIVATE);
        bid = prefs.getInt("bid", 0);
        bid_e = prefs.getString("bid_e", null);
        subscriptionID = prefs.getString("subscriptionID", "");
        // getInt returns 0 when the key is absent, and 0 later selects the widget file's default
        // campaign.
        Bundle bundle = getIntent().getBundleExtra("com.ixvora.sdk.campaignlogin.params");
        campaignID = bundle.getInt("campaignID");

        // The work runs off the main thread because the wait below sleeps for up to ten seconds
        // and reads a file.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject campaignObject = null;
                    int i;
                    // Wait up to ten seconds for the widget file to be written
                    for (i = 0; i < 10; i++) {
                        // Polls once per second and reads the file at the first check where the
                        // flag is true. For example, if the flag turns true before the third
                        // check, the read happens after about two seconds. If it never does,
                        // campaignObject stays null after ten checks.
                        if (prefs.getBoolean("WidgetFileWritten", false)) {
                            campaignObject = ixvoRaApi.getFileDetails("ir_widget_" + bid + ".txt");
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (campaignObject != null) {
                        JSONArray campaignJsonArray = campaignObject.getJSONArray("campaigns");
                        if (campaignJsonArray.length() > 0) {
                            // An intent campaign ID of 0 is replaced by the file's
                            // default_campaign before the search.
                            if (campaignID == 0) {
                                campaignID = campaignObject.getInt("default_campaign");
                            }
                            if (campaignID != 0) {
                                // Linear search in which the first entry with an equal campaignID
                                // wins. No match, or an empty array, leaves campaignInfo null.
                                for (i = 0; i < campaignJsonArray.length(); i++) {
                                    JSONObject tempCampaign = campaignJsonArray.getJSONObject(i);
                                    if (campaignID == tempCampaign.getInt("campaignID")) {
                                        campaignInfo = tempCampaign;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        IxvoRaApi.ir_myLog("InCmpLogin", "widget file not writtenIR!!!!");
                    }

                    if (campaignInfo == null) {
                        // Toast must be shown from the main thread, so it is posted there.
                        // finish() and return follow, so the form-building post below is never
                        // reached.
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                int id = getResources().getIdentifier("ir_err_msg", "string", getPackageName());
                                if (id != 0) {
                                    String s = getResources().getString(id);
                                    if (!s.equals(null) && !s.isEmpty()) {
                                        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        finish();
                        return;
                    }

                    // A missing key throws a JSONException that is caught below. Fields assigned
                    // before the failure keep their values, and the rest keep their defaults.
                    tnc_text = campaignInfo.getString("tnc");
                    hiw_text = campaignInfo.getString("howItWorks");

                    // CAMPAIGN SPECIFIC LOGIN
                    ir_logintype = campaignInfo.getInt("login_type");

                    login_form_type = campaignInfo.getInt("login_form_type");
                    if (login_form_type == 0) {
                        popup_description = campaignInfo.getString("boxDesc");
                    } else {
                        loginJsonData = campaignInfo.getJSONObject("boxDesc");
                        head_text = loginJsonData.getString("head_text");
                        desc_text = loginJsonData.getString("desc_text");
                        simple_banner = loginJsonData.getString("simple_banner");
                    }

                    // has() checks let campaigns omit the hide keys. An omitted hide_name or
                    // hide_email shows that field.
                    if (campaignInfo.has("hide_name")) {
                        ir_shouldHideNameTextView = campaignInfo.getInt("hide_name");
                    } else {
                        ir_shouldHideNameTextView = 0;
                    }

                    if (campaignInfo.has("hide_email")) {
                        ir_shouldHideEmailTextView = campaignInfo.getInt("hide_email");
                    } else {
                        ir_shouldHideEmailTextView = 0;
                    }

                    if (campaignInfo.has("hide_mobile")) {
                        ir_shouldHideMobieTextView = campaignInfo.getInt("hide_mobile");
                    } else {
                        // Without hide_mobile, the mobile field is shown only for login type 2, so
                        // email campaigns get no mobile field by default.
                        if (ir_logintype == 2) {
                            ir_shouldHideMobieTextView = 0;
                        } else {
                            ir_shouldHideMobieTextView = 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached both after success and after a caught exception, so the form is built
                // from whatever was parsed. buildUI creates views and must run on the main thread.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        buildUI();

                        // The listener is attached here, not in onCreate, because registerBtnView
                        // only exists after buildUI returns.
                        registerBtnView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View buttonView) {
                                // All three fields are read even when hidden, so the request
                                // always carries every parameter, empty strings included.
                                name = nameTextView.getText().toString();
                                email = emailTextView.getText().toString();
                                mobile = mobileTextView.getText().toString();

                                if (TextUtils.isEmpty(name)) {
                                    name = "";
                                }

                                // Example with a limit of 10: "98765" fails the length check and
                                // shows the mobile error, while ten digits that match
                                // Patterns.PHONE pass.
                                if (ir_logintype == 2) {
                                    if (TextUtils.isEmpty(mobile) || !Patterns.PHONE.matcher(mobile).matches()
                                            || mobile.length() < ir_mobileNumberDigitLimit) {
                                        errorDialog();
                                        return;
                                    }
                                } else {
                                    if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                        errorDialog();
                                        return;
                                    }
                                }
                                // Validation passed, so the fields now hold the values that the
                                // loader will read on its background thread.
                                showShareDialog();
                            }
                        });
                        // tnc and hiw are created by buildUI under this same non-empty check, so a
                        // listener is only attached to a view that exists.
                        if (!TextUtils.isEmpty(tnc_text)) {
                            tnc.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    WebView webView = new WebView(CampaignLogin.this);
                                    // Shows the HTML in a dialog. Close needs no code because
                                    // AlertDialog buttons dismiss the dialog by default.
                                    webView.loadData(tnc_text, "text/html; charset=utf-8", null);
                                    new AlertDialog.Builder(CampaignLogin.this).setView(webView).setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).create().show();
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(hiw_text)) {
                            hiw.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    WebView webView = new WebView(CampaignLogin.this);
                                    webView.loadData(hiw_text, "text/html; charset=utf-8", null);
                                    new AlertDialog.Builder(CampaignLogin.this).setView(webView).setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).create().show();
                                }
                            });
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * The 100x100 size is in pixels, and the CENTER_IN_PARENT rule only takes effect inside a
     * RelativeLayout parent.
     */
    public void setProgressBar() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(100, 100);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pb = new ProgressBar(this, null, android.R.attr.progressBarStyleSmall);
        pb.setLayoutParams(layoutParams);
        pb.setIndeterminate(true);
    }

    /**
     * Runs after validation succeeds. It hides the keyboard, starts the request and shows the
     * spinner under the form.
     */
    private void showShareDialog() {
        try {
            // Any exception, for example when no view has focus and getCurrentFocus returns null,
            // is ignored because hiding the keyboard is optional.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(CampaignLogin.this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        // initLoader reuses an existing loader with id 0 instead of starting a new request.
        // onLoadFinished destroys it, so each new submit after a response runs a fresh request.
        getSupportLoaderManager().initLoader(0, null, this);
        // A view can have only one parent. Detaching first lets repeated submits re-add the same
        // spinner without an IllegalStateException.
        if (pb.getParent() != null) {
            ((ViewGroup) pb.getParent()).removeView(pb);
        }
        ir_RootLayout.addView(pb);
        ir_RootLayout.invalidate();
    }

    @Override
    public Loader<JSONObject> onCreateLoader(int id, Bundle args) {
        // The loader caches nothing. Each start forces a new load that reads bid, email, mobile,
        // name and campaignID from the activity fields at that moment.
        return new AsyncTaskLoader<JSONObject>(this) {
            @Override
            protected void onStartLoading() {
                // AsyncTaskLoader does not load on its own when started, so forceLoad is needed to
                // run loadInBackground.
                forceLoad();
            }

            @Override
            public JSONObject loadInBackground() {
                InputStream inputStream;
                InputStreamReader inputStreamReader;

                try {
                    // appendQueryParameter encodes each value, so spaces or "@" in the entered
                    // text are sent escaped.
                    Uri.Builder builder = Uri.parse(Constants.ir_baseUrl).buildUpon()
                            .path("campaign/mobile_app/userDetails")
                            .appendQueryParameter("bid", bid + "")
                            .appendQueryParameter("bid_e", bid_e)
                            .appendQueryParameter("email", email)
                            .appendQueryParameter("mobile", mobile)
                            .appendQueryParameter("fname", name)
                            .appendQueryParameter("subscriptionID", subscriptionID);

                    if (campaignID != 0)
                        builder.appendQueryParameter("campaignID", campaignID + "");

                    URL url = new URL(builder.build().toString());
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Gives up after 15 seconds without a connection or 10 seconds without data.
                    // The resulting IOException makes the method return null.
                    conn.setReadTimeout(10000 /* milliseconds */);
                    conn.setConnectTimeout(15000 /* milliseconds */);
                    conn.setRequestMethod("GET");
                    conn.setDoInput(true);
                    inputStream = conn.getInputStream();
                    inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                    // Reads the body in 256-character chunks until read returns -1, appending only
                    // the rLen characters actually read each time.
                    char[] buffer = new char[256];
                    int rLen = 0;
                    StringBuilder stringBuilder = new StringBuilder();
                    while ((rLen = inputStreamReader.read(buffer)) != -1) {
                        stringBuilder.append(buffer, 0, rLen);
                    }
                    // The body must be a single JSON object. Any other text throws, is logged and
                    // yields null.
                    return new JSONObject(stringBuilder.toString());
                } catch (IOException e) {
                    Log.w(getClass().getName(), "IOException processing remote request ", e);
                } catch (Exception e) {
                    Log.e(getClass().getName(), "Exception processing remote request ", e);
                }
                // null is the failure signal that onLoadFinished turns into the error toast.
                return null;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<JSONObject> loader, JSONObject details) {
        // Destroying the loader here lets the next initLoader(0, ...) call create and run a new
        // one.
        getSupportLoaderManager().destroyLoader(loader.getId());
        try {
            if (details == null) {
                errorDialog();
                return;
            }
            // A missing Authentication or userID key throws, and the exception is only logged, so
            // the user sees no toast in that case.
            String status = details.getString("Authentication");
            int userID = details.getInt("userID");

            // Login counts as successful only when status is exactly "success" and userID is
            // non-zero. Any other answer shows the input error toast.
            if (details != null && status.equals("success") && userID != 0) {
                SharedPreferences.Editor editor = getSharedPreferences("IxvoRa", Context.MODE_PRIVATE).edit();
                editor.putString("email", details.getString("email"));
                editor.putString("fname", details.getString("fname"));
                editor.putString("mobile", details.getString("mobile"));
                editor.putBoolean("autoLogin", true);
                // commit writes synchronously, so the values are stored before the refer dialog is
                // opened and the activity finishes.
                editor.commit();
                // The full response JSON is kept as text in the user file for this bid.
                writeToFile(String.valueOf(details), String.valueOf(bid));

                IxvoRaApi.getInstance(this).setUserID(userID);
                // Receives campaignID after any replacement with the default campaign, so it can
                // differ from the ID passed in the intent.
                IxvoRaApi.getInstance(this).showReferDialog(campaignID);
                finish();
            } else {
                errorDialog();
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), "Error processing IxvoRa API response", e);
        }
    }

    @Override
    public void onLoaderReset(Loader<JSONObject> loader) {
    }

    /**
     * Writes data to the app's private storage and then sets the UserFileWritten flag in the
     * "IxvoRa" preferences.
     */
    private void writeToFile(String data, String bid) {
        try {
            // Example: a bid of "42" gives "ir_user_42.txt". MODE_PRIVATE replaces any earlier
            // content of that file.
            String file_name = "ir_user_" + bid + ".txt";
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(file_name,
                    Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();

            SharedPreferences.Editor editor = getSharedPreferences("IxvoRa", Context.MODE_PRIVATE).edit();
            // The flag is set only after the write and close succeed. An IOException skips it and
            // just logs the failure.
            editor.putBoolean("UserFileWritten", true);
            editor.commit();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    private void errorDialog() {
        // The message follows the login type, not the failing field, so a failed request also
        // shows this input hint.
        if (ir_logintype == 2) {
            int id = getResources().getIdentifier("ir_Invalid_mobie", "string", getPackageName());
            if (id != 0) {
                String s = getResources().getString(id);
                if (!s.isEmpty() && !s.equals(null)) {
                    Toast.makeText(this, s, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Enter Mobile Number", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "Enter Mobile Number", Toast.LENGTH_LONG).show();
            }
        } else {
            int id = getResources().getIdentifier("ir_valid_email", "string", getPackageName());
            if (id != 0) {
                String s = getResources().getString(id);
                if (!s.isEmpty() && !s.equals(null)) {
                    Toast.makeText(this, s, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Enter Valid Email ID", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "Enter Valid Email ID", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the whole form from the fields set by the background thread and then dismisses the
     * loading dialog. It must run on the main thread before the click listeners are attached.
     */
    private void buildUI() {
        int id;
        // Defaults to 1, so the custom action bar is shown unless the campaign or an integer
        // resource says otherwise.
        Integer showActionbarOnScreen = 1;
        if (campaignInfo != null) {
            try {
                // A missing or non-integer actionbar_enabled throws JSONException, which falls
                // back to the resource value.
                showActionbarOnScreen = campaignInfo.getInt("actionbar_enabled");
            } catch (JSONException e1) {
                id = getResources().getIdentifier("ir_showActionbarOnScreen", "integer", getPackageName());
                if (id != 0) {
                    showActionbarOnScreen = getResources().getInteger(id);
                }
            }
        } else {
            id = getResources().getIdentifier("ir_showActionbarOnScreen", "integer", getPackageName());
            if (id != 0) {
                showActionbarOnScreen = getResources().getInteger(id);
            }
        }

        if (showActionbarOnScreen == 1) {
            ir_CustomActionbar ir_CustomActionbar = new ir_CustomActionbar(CampaignLogin.this);
            View actionbarView = ir_CustomActionbar.actionbarView();
            ir_RootLayout.addView(actionbarView);
        }

        // Example: at a density of 2.0, 8 dp becomes 16 px, and pixel16dp becomes 32 px.
        pixel8dp = dpToPixel(8);
        pixel16dp = pixel8dp * 2;

        ScrollView vertical_scroll = new ScrollView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // A ScrollView holds a single child, so all content goes into one vertical layout placed
        // inside it.
        ir_RootLayout.setLayoutParams(layoutParams);
        ir_RootLayout.addView(vertical_scroll);

        LinearLayout campaignTermsAndContentLayout = new LinearLayout(this);
        campaignTermsAndContentLayout.setOrientation(LinearLayout.VERTICAL);
        campaignTermsAndContentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        campaignTermsAndContentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        vertical_scroll.addView(campaignTermsAndContentLayout);

        final WebView popupContentWV = new WebView(this);
        // A transparent WebView lets the root background show behind the HTML content.
        popupContentWV.setBackgroundColor(Color.TRANSPARENT);

        if (login_form_type == 1) {
            Boolean setLocalImage = false;
            Boolean setImageFromURL = true;

            // The page starts with a stylesheet link and a transparent body, and its content is
            // centred in one div closed further down.
            embeddedHTML = "<link rel=\"stylesheet\" href=\"https://maxcdn.bootstrapcdn.com/bootstrap/3.3.5/css/bootstrap.min.css\"><style>body{background: transparent;}</style><div class=\"text-center\">";

            if (simple_banner != null) {
                if (simple_banner.endsWith(".jpg") || simple_banner.endsWith(".jpeg") || simple_banner.endsWith(".png") || simple_banner.endsWith(".gif")) {
                    setLocalImage = false;
                    setImageFromURL = true;
                    embeddedHTML = embeddedHTML + "\n<img src=\"" + simple_banner + "\" style=\"width: 100%; border-radius: 4px 4px 0px 0px;\"/>";
                } else {
                    int bannerID = getResources().getIdentifier(simple_banner, "drawable", getPackageName());
                    if (bannerID != 0) {
                        setLocalImage = true;
                        setImageFromURL = false;
                        embeddedHTML = embeddedHTML + "\n<img src= \"file:///android_res/drawable/" + simple_banner + "\" style=\"width: 100%; border-radius: 4px 4px 0px 0px;\"/>";
                    } else {
                        setLocalImage = false;
                        setImageFromURL = true;
                    }
                }
            }
            if (head_text != null) {
                embeddedHTML = embeddedHTML + "\n<h3><br />" + head_text + "</h3>";
            }
            if (desc_text != null) {
                embeddedHTML = embeddedHTML + "\n<p class=\"lead\">" + desc_text + "</p>";
            }
            embeddedHTML = embeddedHTML + "\n</div>";

            // Pages that only use remote images use loadData. A local drawable banner is loaded
            // with the drawable folder as base URL instead.
            if (setImageFromURL) {
                popupContentWV.loadData(embeddedHTML, "text/html; charset=utf-8", null);
            } else if (setLocalImage) {
                popupContentWV.loadDataWithBaseURL("file:///android_res/drawable/", embeddedHTML, "text/html", "utf-8", null);
            }
        } else {
            popupContentWV.loadData(popup_description, "text/html; charset=utf-8", null);
        }

        // Waits until the WebView has a measured height before installing the client whose
        // onPageFinished resizes it.
        popupContentWV.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                if (popupContentWV.getMeasuredHeight() != 0) {
                    popupContentWV.setWebViewClient(new WebViewClient() {
                        public void onPageFinished(WebView view, String url) {
                            // After the page loads, the height becomes WRAP_CONTENT and a layout
                            // is requested, so the view fits the rendered HTML.
                            popupContentWV.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
                            popupContentWV.requestLayout();
                        }
                    });
                    // The listener removes itself after the first non-zero measurement, so the
                    // client is installed only once.
                    popupContentWV.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning false cancels the current draw pass each time this listener runs.
                return false;
            }
        });
        campaignTermsAndContentLayout.addView(popupContentWV);

        ir_registerFormLayout = new LinearLayout(this);
        ir_registerFormLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(pixel16dp, pixel16dp, pixel16dp, pixel16dp);
        ir_registerFormLayout.setLayoutParams(linearLayoutParams);
        ir_registerFormLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        campaignTermsAndContentLayout.addView(ir_registerFormLayout);

        nameTextView = new AutoCompleteTextView(this);
        LinearLayout.LayoutParams nameTextViewLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameTextViewLL.setMargins(0, 0, 0, pixel8dp);
        nameTextView.setLayoutParams(nameTextViewLL);
        nameTextView.setTextColor(Color.DKGRAY);
        nameTextView.setHintTextColor(Color.GRAY);
        // Each label first tries a string resource by name and uses the built-in text when the
        // resource is missing or empty.
        int resId = getResources().getIdentifier("ir_login_userNameHint", "string", getPackageName());
        if (resId != 0) {
            String userNameHint = getResources().getString(resId);
            if (!userNameHint.isEmpty() && !userNameHint.equals(null)) {
                nameTextView.setHint(userNameHint);
            } else {
                nameTextView.setHint("Enter Name");
            }
        } else {
            nameTextView.setHint("Enter Name");
        }

        nameTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        nameTextView.setMaxLines(1);
        nameTextView.setSingleLine(true);
        // IME_ACTION_NEXT moves focus from the name field to the next field instead of submitting.
        nameTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        emailTextView = new AutoCompleteTextView(this);
        LinearLayout.LayoutParams emailTextViewLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        emailTextViewLL.setMargins(0, 0, 0, pixel8dp);
        emailTextView.setLayoutParams(emailTextViewLL);
        emailTextView.setTextColor(Color.DKGRAY);
        emailTextView.setHintTextColor(Color.GRAY);
        resId = getResources().getIdentifier("ir_login_userEmailHint", "string", getPackageName());
        if (resId != 0) {
            String emailHint = getResources().getString(resId);
            if (!emailHint.isEmpty() && !emailHint.equals(null)) {
                emailTextView.setHint(emailHint);
            } else {
                emailTextView.setHint("Enter Email Address");
            }
        } else {
            emailTextView.setHint("Enter Email Address");
        }
        emailTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailTextView.setMaxLines(1);
        emailTextView.setSingleLine();

        mobileTextView = new AutoCompleteTextView(this);
        // These identifiers are used without a zero check. The hint is formatted with the
        // digit-limit integer as its argument, so a placeholder in the string receives the count.
        int ir_login_mobileHintResId = getResources().getIdentifier("ir_login_userMobileHint", "string", getPackageName());

        int ir_login_mobileNumberDigitLimitResId = getResources().getIdentifier("ir_MobieNoDigitLimit", "integer", getPackageName());

        String ir_login_mobileHint = getResources().getString(ir_login_mobileHintResId, getResources().getInteger(ir_login_mobileNumberDigitLimitResId));

        LinearLayout.LayoutParams mobileTextViewLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mobileTextViewLP.setMargins(0, 0, 0, pixel8dp);

        InputFilter[] filters = new InputFilter[1];
        // Caps typed input at the digit limit. Together with the minimum-length check, only
        // numbers of exactly that length pass.
        filters[0] = new InputFilter.LengthFilter(ir_mobileNumberDigitLimit);

        mobileTextView.setLayoutParams(mobileTextViewLP);
        mobileTextView.setTextColor(Color.DKGRAY);
        mobileTextView.setHintTextColor(Color.GRAY);
        mobileTextView.setHint(ir_login_mobileHint);
        mobileTextView.setInputType(InputType.TYPE_CLASS_PHONE);
        mobileTextView.setMaxLines(1);
        mobileTextView.setSingleLine();
        mobileTextView.setFilters(filters);

        // Enter or Done in the email field runs the same validation as the register button.
        // Returning false lets the default editor handling continue in every case.
        emailTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    name = nameTextView.getText().toString();
                    email = emailTextView.getText().toString();
                    mobile = mobileTextView.getText().toString();

                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    if (ir_logintype == 2) {
                        IxvoRaApi.ir_myLog("ir_logintype", "ir_logintype = Mobile Number");
                        if (TextUtils.isEmpty(mobile) || !Patterns.PHONE.matcher(mobile).matches()
                                || mobile.length() < ir_mobileNumberDigitLimit) {
                            errorDialog();
                            return false;
                        }
                    } else {
                        IxvoRaApi.ir_myLog("ir_logintype", "ir_logintype = Email Address");
                        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            errorDialog();
                            return false;
                        }
                    }
                    showShareDialog();
                }
                return false;
            }
        });

        // Same submit path as the email field, for the mobile field's Enter or Done action.
        mobileTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    name = nameTextView.getText().toString();
                    email = emailTextView.getText().toString();
                    mobile = mobileTextView.getText().toString();

                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    if (ir_logintype == 2) {
                        if (TextUtils.isEmpty(mobile) || !Patterns.PHONE.matcher(mobile).matches()
                                || mobile.length() < ir_mobileNumberDigitLimit) {
                            errorDialog();
                            return false;
                        }
                    } else {
                        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            errorDialog();
                            return false;
                        }
                    }
                    showShareDialog();
                }
                return false;
            }
        });

        // Fields are added in the order name, mobile, email, followed by the button. Hidden fields
        // are never added, but their listeners stay attached.
        if (ir_shouldHideNameTextView == 0) {
            ir_registerFormLayout.addView(nameTextView);
        }

        if (ir_shouldHideMobieTextView == 0) {
            ir_registerFormLayout.addView(mobileTextView);
        }

        if (ir_shouldHideEmailTextView == 0) {
            ir_registerFormLayout.addView(emailTextView);
        }

        registerBtnView = new Button(this);
        LinearLayout.LayoutParams registerBtnViewLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        registerBtnViewLP.setMargins(0, pixel16dp, 0, 0);
        registerBtnView.setLayoutParams(registerBtnViewLP);
        // Same lookup as the hints: resource text if present and non-empty, "Register" otherwise.
        id = getResources().getIdentifier("ir_login_buttonText", "string", getPackageName());
        if (id != 0) {
            String temp = getString(id);
            if (!temp.equals(null) && !temp.isEmpty()) {
                registerBtnView.setText(temp);
            } else {
                registerBtnView.setText("Register");
            }
        } else {
            registerBtnView.setText("Register");
        }
        registerBtnView.setTypeface(type);
        registerBtnView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        registerBtnView.setBackgroundColor(Color.parseColor("#4cae4c"));
        registerBtnView.setTextColor(Color.WHITE);
        registerBtnView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        ir_registerFormLayout.addView(registerBtnView);

        LinearLayout campaignTermsAndHowItWorksLayout = new LinearLayout(this);
        campaignTermsAndHowItWorksLayout.setOrientation(LinearLayout.HORIZONTAL);
        campaignTermsAndHowItWorksLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // A weight sum of 2 is set, though the links below use WRAP_CONTENT sizes without weights.
        campaignTermsAndHowItWorksLayout.setWeightSum(2);
        campaignTermsAndContentLayout.addView(campaignTermsAndHowItWorksLayout);

        // The link row holds "Terms And Conditions", a "|" separator only when both texts exist,
        // and "How It Works", each shown only when its campaign text is non-empty.
        if (!TextUtils.isEmpty(tnc_text)) {
            tnc = new TextView(this);
            LinearLayout.LayoutParams tncParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tncParams.setMargins(pixel8dp, pixel8dp, pixel8dp, pixel8dp);
            tnc.setLayoutParams(tncParams);
            id = getResources().getIdentifier("ir_tnc", "string", getPackageName());
            if (id != 0) {
                String temp = getString(id);
                if (!temp.isEmpty() && !temp.equals(null)) {
                    tnc.setText(temp);
                } else {
                    tnc.setText("Terms And Conditions");
                }
            } else {
                tnc.setText("Terms And Conditions");
            }
            tnc.setTypeface(type);
            campaignTermsAndHowItWorksLayout.addView(tnc);
        }

        if ((!TextUtils.isEmpty(tnc_text)) && (!TextUtils.isEmpty(hiw_text))) {
            TextView seperator = new TextView(this);
            LinearLayout.LayoutParams seperatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            seperatorParams.setMargins(pixel8dp, pixel8dp, pixel8dp, pixel8dp);
            seperator.setLayoutParams(seperatorParams);
            seperator.setText("|");
            seperator.setTypeface(type);
            campaignTermsAndHowItWorksLayout.addView(seperator);
        }

        if (!TextUtils.isEmpty(hiw_text)) {
            hiw = new TextView(this);
            LinearLayout.LayoutParams hiwParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            hiwParams.setMargins(pixel8dp, pixel8dp, pixel8dp, pixel8dp);
            hiw.setLayoutParams(hiwParams);
            id = getResources().getIdentifier("ir_how_it_works", "string", getPackageName());

            if (id != 0) {
                String temp = getString(id);
                if (!temp.isEmpty() && !temp.equals(null)) {
                    hiw.setText(temp);
                } else {
                    hiw.setText("How It Works");
                }
            } else {
                hiw.setText("How It Works");
            }
            hiw.setTypeface(type);
            campaignTermsAndHowItWorksLayout.addView(hiw);
        }
        // Sets the now-filled root again, then closes the loading dialog opened in onCreate.
        setContentView(ir_RootLayout);
        alertDialog.dismiss();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 8 dp at a density of
     * 1.5 gives 12.5, which becomes 12.
     */
    private int dpToPixel(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (dp * scale + 0.5f);
        return dpAsPixels;
    }

    /**
     * The activity can finish while the loading dialog is still up, for example when no campaign
     * is found, so it is closed here with the window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alertDialog.isShowing())
            alertDialog.dismiss();
    }

    /**
     * Parses a string such as "rgba(255, 128, 0, 0.5)" into {alpha, red, green, blue} for
     * Color.argb. The colour parts are truncated to int, and alpha is mapped from 0..1 to 0..255.
     */
    public int[] rgba_calculate(String colorCode) {
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // Takes the text between the first "(" and the last ")". For example, "255, 128, 0, 0.5"
        // splits on commas into four parts, and Double.parseDouble ignores the spaces around each
        // one.
        String tmp = colorCode.substring(colorCode.indexOf("(") + 1, colorCode.lastIndexOf(")"));
        String backgroundRGBA[] = tmp.split(",");
        Integer red = (int) Double.parseDouble(backgroundRGBA[0]);
        Integer green = (int) Double.parseDouble(backgroundRGBA[1]);
        Integer blue = (int) Double.parseDouble(backgroundRGBA[2]);
        Double alpha = Double.valueOf(backgroundRGBA[3]);
        // Alpha becomes a percentage rounded to two decimals with a US locale, then is scaled to
        // 255. For example, 0.5 gives 50.00, then 127.5, then 127.
        alpha = alpha * 100;
        alpha = Double.valueOf(df.format(alpha).trim());
        alpha = alpha * 255 / 100;
        Integer alpha_value = alpha.intValue();
        return new int[]{alpha_value, red, green, blue};
    }
}
