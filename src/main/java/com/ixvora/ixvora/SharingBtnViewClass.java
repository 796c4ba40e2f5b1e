/*
 * Builds a grid of share buttons for referral invites and wires what each button does, along with
 * a contacts-upload path and a user-details fetch. A caller constructs it with a Context, a list
 * of button ids and a Bundle of ids and message templates, then calls buildSharingBtnUI. That
 * method shows one icon for each listed id whose package is installed, lays the icons out three
 * per row, and calls setSharingBtnAction to attach ACTION_SEND handlers. A loader fetches user
 * details over HTTP in the background, saves parts of them to SharedPreferences and a private
 * file, then posts setInfo to the main thread to fill the placeholders in the templates that the
 * click handlers read at click time. The contacts button goes through a READ_CONTACTS check and a
 * non-cancelable progress dialog before creating PhoneContacts; uploadContacts passes the contacts
 * JSON and that shared dialog to ContactsAsync.
 */
package com.ixvora.ixvora;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SharingBtnViewClass extends FragmentActivity  implements LoaderManager.LoaderCallbacks<JSONObject> {
    /**
     * Static, so every instance shares them: setActivityData writes all four from the Bundle,
     * setInfo overwrites userID from the server reply, the loader reads campaignID, and
     * uploadContacts passes all four to ContactsAsync.
     */
    static int bid, userID, campaignID;
    static String bid_e;
    /**
     * Holds the last JSON handed to uploadContacts; its string form is what ContactsAsync
     * receives.
     */
    JSONObject irContactSyncData;
    /**
     * context backs every view, resource lookup, package query and startActivity call here; when
     * isCallbackActive is set, buildSharingBtnUI replaces it with callbackContext, which setInfo
     * also uses directly for its error toasts.
     */
    Context context, callbackContext;
    SharedPreferences prefs;
    String name, email, referral_code, unique_code, stats_text, subscriptionID;
    Bundle params;
    /**
     * Message templates read from the Bundle; setInfo rewrites them in place with the placeholder
     * values, and the click handlers read them only when clicked, so they always send the latest
     * rewritten text. shareSubject alone may stay null.
     */
    private String shareText, popup_shareText, shareSubject = null, inviteMail, whatsp_txt, referral_link;
    /**
     * Each icon stays null unless buildSharingBtnUI placed it; setSharingBtnAction relies on that
     * null to skip wiring a listener for buttons that are not shown.
     */
    private ImageView pi_icon, whtasapp_icon, messenger_icon, fb_icon, gmail_icon, twitter_icon, li_icon, sms_icon, gp_icon, telegram_icon, contact_sync_icon;
    /**
     * Handed to each PhoneContacts this class creates, both after the progress dialog and after a
     * permission grant.
     */
    ir_ContactInterface contactInterface;
    LinearLayout cnt, contactsProgressBarLL;
    Typeface type;
    /**
     * Button ids as strings; a button is shown only when its id is in this list and its package
     * resolves through appInfo.
     */
    ArrayList<String> shareBtnList;
    ProgressBar contactsProgressBar;
    /**
     * Builder kept as a field; getRunTimePermission creates a new one on each contacts click and
     * builds the static dialog from it.
     */
    AlertDialog.Builder contactsAlertDialogBuilder;
    /**
     * Static so that getRunTimePermission, uploadContacts and onDestroy all reach the same dialog.
     * uploadContacts hands it to ContactsAsync.
     */
    static AlertDialog contactsAlertDialog;
    /**
     * When true, buildSharingBtnUI swaps context for callbackContext before doing anything else,
     * and that swap persists for every later method that reads context.
     */
    boolean isCallbackActive = false;
    /**
     * No-argument constructor that Android uses when it creates an Activity itself; on that path
     * params, shareBtnList and context stay null until set elsewhere.
     */
    public SharingBtnViewClass() {
    }
    /**
     * Stores the inputs and immediately copies the ids and templates out of the Bundle, so pParams
     * must be non-null and already filled when this runs.
     */
    public SharingBtnViewClass(Context pContext, ArrayList<String> pShareBtnList, Bundle pParams) {
        this.shareBtnList = pShareBtnList;
        this.context = pContext;
        this.params = pParams;
        setActivityData();
    }

    /**
     * Missing int keys read as 0 and missing string keys as null through Bundle's defaults; a
     * campaignID of 0 later keeps the loader from sending campaignID at all.
     */
    private void setActivityData(){
        bid = params.getInt("bid");
        bid_e = params.getString("bid_e");
        userID = params.getInt("userID");
        campaignID = params.getInt("campaignID");
        referral_link = params.getString("referral_link");
        popup_shareText = params.getString("popup_shareText");
        inviteMail = params.getString("inviteMail");
        whatsp_txt = params.getString("whatsp_txt");
        shareSubject = params.getString("shareSubject");
    }

    /**
     * Returns a vertical container of up to four rows; every new call creates new views and
     * reassigns the icon fields, so listeners attach to the newest views only.
     */
    public View buildSharingBtnUI() {

        if(isCallbackActive){
            context = callbackContext;
        }

        // An optional string resource ir_fontStyle in the host app names an asset font path;
        // getIdentifier returns 0 when the resource is absent, and both that case and an empty
        // value fall back to Typeface.DEFAULT. The result is used later by the loading dialog
        // text.
        int checkID = context.getResources().getIdentifier("ir_fontStyle", "string", context.getPackageName());
        if(checkID !=  0){
            String font = context.getString(checkID);
            if(!font.equals("") && !font.equals(null) && !font.isEmpty()){
                type = Typeface.createFromAsset(context.getAssets(),font);
            }else{
                type = Typeface.DEFAULT;
            }
        }else {
            type = Typeface.DEFAULT;
        }
        // The outer container stretches to full width and centres its rows; it is returned to the
        // caller for insertion into their own layout.
        cnt = new LinearLayout(context);
        cnt.setOrientation(LinearLayout.VERTICAL);
        cnt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        cnt.setGravity(Gravity.CENTER_HORIZONTAL);

        // Four rows, each with weight sum 3 while every icon carries weight 1.0, so three icons
        // split a row equally; all four rows are always added, and unused ones just stay empty.
        LinearLayout ll01 = new LinearLayout(context);
        ll01.setOrientation(LinearLayout.HORIZONTAL);
        ll01.setGravity(Gravity.CENTER_HORIZONTAL);
        ll01.setWeightSum(3.0f);
        cnt.addView(ll01);

        LinearLayout ll02 = new LinearLayout(context);
        ll02.setOrientation(LinearLayout.HORIZONTAL);
        ll02.setGravity(Gravity.CENTER_HORIZONTAL);
        ll02.setWeightSum(3.0f);
        cnt.addView(ll02);

        LinearLayout ll03 = new LinearLayout(context);
        ll03.setOrientation(LinearLayout.HORIZONTAL);
        ll03.setGravity(Gravity.CENTER_HORIZONTAL);
        ll03.setWeightSum(3.0f);
        cnt.addView(ll03);

        LinearLayout ll04 = new LinearLayout(context);
        ll04.setOrientation(LinearLayout.HORIZONTAL);
        ll04.setGravity(Gravity.CENTER_HORIZONTAL);
        ll04.setWeightSum(3.0f);
        cnt.addView(ll04);

        // Counts icons placed so far; the icon at zero-based position n goes into row n / 3, which
        // is why later buttons compare against 2, 5 and 8.
        int no_of_buttons = 0;

        // The contacts provider package must exist before the contacts button is offered; its app
        // icon is the default image for the button.
        ApplicationInfo contact = appInfo("com.android.providers.contacts");
        if (contact != null) {
            if (shareBtnList.contains("16")) {
                // A drawable named ir_contacts in the host package, when present, replaces the
                // provider's own icon; the same override pattern repeats for every button below
                // with its own resource name.
                int customResourceID = checkForDrawableResource("ir_contacts");
                if(customResourceID != 0) {
                    // setCustomIcons ignores the view passed in and returns a new one, so the
                    // assignment is what actually sets the field.
                    contact_sync_icon = setCustomIcons(contact_sync_icon, customResourceID);
                }else {
                    Drawable contactIcon = contact.loadIcon(context.getPackageManager());
                    contact_sync_icon = getCustomImage();
                    contact_sync_icon.setImageDrawable(contactIcon);
                }
                // The first three candidates can only reach positions 0 to 2, so they always go
                // straight into the first row.
                ll01.addView(contact_sync_icon);
                no_of_buttons = no_of_buttons+1;
            }
        }

        ApplicationInfo whatsapp = appInfo("com.whatsapp");
        if (whatsapp != null) {
            if (shareBtnList.contains("13")) {
                int customResourceID = checkForDrawableResource("ir_whatsapp");
                if(customResourceID != 0) {
                    whtasapp_icon = setCustomIcons(whtasapp_icon, customResourceID);
                }else {
                    Drawable WhatsappIcon = whatsapp.loadIcon(context.getPackageManager());
                    whtasapp_icon = getCustomImage();
                    whtasapp_icon.setImageDrawable(WhatsappIcon);
                }

                ll01.addView(whtasapp_icon);
                no_of_buttons = no_of_buttons+1;
            }
        }

        ApplicationInfo gmail = appInfo("com.google.android.gm");
        if (gmail != null) {
            if (shareBtnList.contains("2")) {
                int customResourceID = checkForDrawableResource("ir_gmail");
                if(customResourceID != 0) {
                    gmail_icon = setCustomIcons(gmail_icon, customResourceID);
                }else {
                    Drawable gmailIcon = gmail.loadIcon(context.getPackageManager());

                    gmail_icon = getCustomImage();
                    gmail_icon.setImageDrawable(gmailIcon);
                }

                ll01.addView(gmail_icon);
                no_of_buttons = no_of_buttons+1;
            }
        }

        ApplicationInfo messangerNew = appInfo("com.facebook.orca");
        if (messangerNew != null) {
            if (shareBtnList.contains("7")) {
                int customResourceID = checkForDrawableResource("ir_messenger");
                if(customResourceID != 0) {
                    messenger_icon = setCustomIcons(messenger_icon, customResourceID);
                }else {
                    Drawable messengerIcon = messangerNew.loadIcon(context.getPackageManager());
                    messenger_icon = getCustomImage();
                    messenger_icon.setImageDrawable(messengerIcon);
                }
                // Only three buttons can come before this one, so its position is at most 3; a
                // count above 2 means the first row is already full. Example: contacts, whatsapp
                // package and gm package all present gives 3, so this icon opens row two.
                if(no_of_buttons > 2){
                    ll02.addView(messenger_icon);
                }else{
                    ll01.addView(messenger_icon);
                }

                no_of_buttons = no_of_buttons+1;
            }
        }

        ApplicationInfo FaceBook = appInfo("com.facebook.katana");
        if (FaceBook != null) {
            if (shareBtnList.contains("3")) {
                int customResourceID = checkForDrawableResource("ir_facebook");
                if(customResourceID != 0) {
                    fb_icon = setCustomIcons(fb_icon, customResourceID);
                }else {
                    Drawable FacebookIcon = FaceBook.loadIcon(context.getPackageManager());
                    fb_icon = getCustomImage();
                    fb_icon.setImageDrawable(FacebookIcon);
                }

                if(no_of_buttons > 2){
                    ll02.addView(fb_icon);
                }else{
                    ll01.addView(fb_icon);
                }

                no_of_buttons = no_of_buttons+1;
            }
        }

        ApplicationInfo twitter = appInfo("com.twitter.android");
        if (twitter != null) {
            if (shareBtnList.contains("4")) {
                int customResourceID = checkForDrawableResource("ir_twitter");
                if(customResourceID != 0) {
                    twitter_icon = setCustomIcons(twitter_icon, customResourceID);
                }else {
                    Drawable twitterIcon = twitter.loadIcon(context.getPackageManager());
                    twitter_icon = getCustomImage();
                    twitter_icon.setImageDrawable(twitterIcon);
                }
                if(no_of_buttons > 2){
                    ll02.addView(twitter_icon);
                }else{
                    ll01.addView(twitter_icon);
                }

                no_of_buttons = no_of_buttons+1;
            }
        }

        ApplicationInfo Linkedin = appInfo("com.linkedin.android");
        if (Linkedin != null) {
            if (shareBtnList.contains("5")) {
                int customResourceID = checkForDrawableResource("ir_linked_in");
                if(customResourceID != 0) {
                    li_icon = setCustomIcons(li_icon, customResourceID);
                }else {
                    Drawable linIcon = Linkedin.loadIcon(context.getPackageManager());
                    li_icon = getCustomImage();
                    li_icon.setImageDrawable(linIcon);
                }
                // Up to six buttons can precede this one, so a third row becomes possible here.
                // Example: six icons already placed gives 6, which is above 5, so this icon goes
                // into ll03.
                if(no_of_buttons > 5){
                    ll03.addView(li_icon);
                }else if(no_of_buttons > 2){
                    ll02.addView(li_icon);
                }else {
                    ll01.addView(li_icon);
                }

                no_of_buttons = no_of_buttons+1;
            }
        }

        // Telephony.Sms.getDefaultSmsPackage exists only from KitKat, so on older devices the SMS
        // button is never offered; its icon comes from whatever app is the default SMS handler.
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.KITKAT) {
            ApplicationInfo sms = appInfo(Telephony.Sms.getDefaultSmsPackage(context.getApplicationContext()));
            if (sms != null) {
                if (shareBtnList.contains("14")) {
                    int customResourceID = checkForDrawableResource("ir_sms");
                    if(customResourceID != 0) {
                        sms_icon = setCustomIcons(sms_icon, customResourceID);
                    }else {
                        Drawable smsIcon = sms.loadIcon(context.getPackageManager());
                        sms_icon = getCustomImage();
                        sms_icon.setImageDrawable(smsIcon);
                    }

                    if(no_of_buttons > 5){
                        ll03.addView(sms_icon);
                    }else if(no_of_buttons > 2){
                        ll02.addView(sms_icon);
                    }else{
                        ll01.addView(sms_icon);
                    }

                    no_of_buttons = no_of_buttons+1;
                }
            }
        }

        ApplicationInfo googlePlus = appInfo("com.google.android.apps.plus");
        if (googlePlus != null) {
            if (shareBtnList.contains("8")) {
                int customResourceID = checkForDrawableResource("ir_google_plus");
                if(customResourceID != 0) {
                    gp_icon = setCustomIcons(gp_icon, customResourceID);
                }else {
                    Drawable googlePlusIcon = googlePlus.loadIcon(context.getPackageManager());
                    gp_icon = getCustomImage();
                    gp_icon.setImageDrawable(googlePlusIcon);
                }

                if(no_of_buttons > 5){
                    ll03.addView(gp_icon);
                }else if(no_of_buttons > 2){
                    ll02.addView(gp_icon);
                }else {
                    ll01.addView(gp_icon);
                }

                no_of_buttons = no_of_buttons+1;
            }
        }

        ApplicationInfo pinterest = appInfo("com.pinterest");
        if (pinterest != null) {
            if (shareBtnList.contains("15")) {
                int customResourceID = checkForDrawableResource("ir_pinterest");
                if(customResourceID != 0) {
                    pi_icon = setCustomIcons(pi_icon, customResourceID);
                }else {
                    Drawable pintrestIcon = pinterest.loadIcon(context.getPackageManager());
                    pi_icon = getCustomImage();
                    pi_icon.setImageDrawable(pintrestIcon);
                }

                // With eleven possible buttons, this is the first one that can land at position 9,
                // so a fourth row check appears. Example: nine icons before it gives 9, above 8,
                // so it goes into ll04.
                if(no_of_buttons > 8){
                    ll04.addView(pi_icon);
                }else if(no_of_buttons > 5){
                    ll03.addView(pi_icon);
                }else if(no_of_buttons > 2){
                    ll02.addView(pi_icon);
                }else {
                    ll01.addView(pi_icon);
                }

                no_of_buttons = no_of_buttons+1;
            }
        }

        ApplicationInfo telegram = appInfo("org.telegram.messenger");
        if (telegram != null) {
            if (shareBtnList.contains("17")) {
                int customResourceID = checkForDrawableResource("ir_telegram");
                if(customResourceID != 0) {
                    telegram_icon = setCustomIcons(telegram_icon, customResourceID);
                }else {
                    Drawable telegramIcon = telegram.loadIcon(context.getPackageManager());
                    telegram_icon = getCustomImage();
                    telegram_icon.setImageDrawable(telegramIcon);
                }

                if(no_of_buttons > 8){
                    ll04.addView(telegram_icon);
                }else if(no_of_buttons > 5){
                    ll03.addView(telegram_icon);
                }else if(no_of_buttons > 2){
                    ll02.addView(telegram_icon);
                }else{
                    ll01.addView(telegram_icon);
                }

                no_of_buttons = no_of_buttons+1;
            }
        }

        //If elements are remaining  to be added in the last row, add some blank space to for better UI

        int oddElements = no_of_buttons%3;

        // Fills the last partial row with invisible placeholders so its icons keep the same
        // one-third width as full rows. Example: 7 buttons gives 7 % 3 = 1, and 7 falls below 9,
        // so two spacers join ll03; 5 buttons gives 2, and one spacer joins ll02. With 0 buttons
        // nothing is added.
        if(oddElements != 0){
            // INVISIBLE, not GONE, so the spacer still takes its weighted share of the row's
            // width.
            ImageView child1 = getCustomImage();
            child1.setVisibility(View.INVISIBLE);
            if (no_of_buttons<3) {
                ll01.addView(child1);
            }else if(no_of_buttons <6){
                ll02.addView(child1);
            } else if(no_of_buttons <9){
                ll03.addView(child1);
            }else if(no_of_buttons <12){
                ll04.addView(child1);
            }
            // A remainder of 1 needs two spacers to reach three per row; a remainder of 2 needs
            // only the one already added.
            if(oddElements == 1){
                child1 = getCustomImage();
                child1.setVisibility(View.INVISIBLE);
                if (no_of_buttons<3) {
                    ll01.addView(child1);
                }else if(no_of_buttons <6){
                    ll02.addView(child1);
                } else if(no_of_buttons <9){
                    ll03.addView(child1);
                }else if(no_of_buttons <12){
                    ll04.addView(child1);
                }
            }
        }


        // Must run after every icon field has been assigned above, because it wires only the icons
        // that are non-null at the moment its posted task runs.
        setSharingBtnAction();

        return cnt;
    }


    public void setSharingBtnAction() {
        // Posting to the main looper ensures listeners are attached on the UI thread even when
        // this is called from another thread; the attaching therefore happens after
        // buildSharingBtnUI has already returned.
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (whtasapp_icon != null) {
                    whtasapp_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each handler builds an ACTION_SEND intent pinned to one package with
                            // setPackage, wraps it in a chooser titled "Share via", then reports a
                            // per-button label through trackInvite.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("com.whatsapp");
                            // Text is the template, a newline, then the referral link with a query
                            // suffix that differs per button. Example: whatsp_txt "Hi" yields
                            // "Hi", a newline, then referral_link followed by "?r=wa".
                            shareText = whatsp_txt + "\n" + referral_link + "?r=wa";
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("watsapp"); //Method call for share button track
                        }
                    });
                }
                if (gmail_icon != null) {
                    gmail_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                            // Sent as text/html with inviteMail as the body; the subject extra is
                            // added only when shareSubject is non-null, since it is the only
                            // template allowed to be null.
                            emailIntent.setType("text/html");
                            emailIntent.setPackage("com.google.android.gm");
                            emailIntent.putExtra(Intent.EXTRA_TEXT, inviteMail);
                            if (shareSubject != null) {
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                            }
                            context.startActivity(Intent.createChooser(emailIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("email"); //Method call for share button track
                        }
                    });
                }
                if (contact_sync_icon != null) {
                    contact_sync_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The contacts button shares nothing directly; it starts the
                            // permission check and, if already granted, the loading dialog and
                            // contact read.
                            getRunTimePermission();
                        }
                    });
                }
                if (messenger_icon != null) {
                    messenger_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("com.facebook.orca");
                            // The Messenger-package and Facebook-package buttons send identical
                            // text with the same "?r=fb" suffix but report different trackInvite
                            // labels.
                            shareText = popup_shareText + "\n" + referral_link + "?r=fb";
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("fbMessage"); //Method call for share button track
                        }
                    });
                }
                if (fb_icon != null) {
                    fb_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("com.facebook.katana");
                            shareText = popup_shareText + "\n" + referral_link + "?r=fb";
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("fbShare"); //Method call for share button track
                        }
                    });
                }
                if (twitter_icon != null) {
                    twitter_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("com.twitter.android");
                            shareText = popup_shareText + "\n" + referral_link + "?r=tw";
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("tweet"); //Method call for share button track
                        }
                    });
                }
                if (li_icon != null) {
                    li_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("com.linkedin.android");
                            shareText = popup_shareText + "\n" + referral_link + "?r=li";
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("linkedin"); //Method call for share button track
                        }
                    });
                }
                if (gp_icon != null) {
                    gp_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("com.google.android.apps.plus");
                            // This button appends a single space to the link instead of a query
                            // suffix.
                            shareText = popup_shareText + "\n" + referral_link + " ";
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("gShare"); //Method call for share button track
                        }
                    });
                }
                if (pi_icon != null) {
                    pi_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("com.pinterest");
                            shareText = popup_shareText + "\n" + referral_link + "?r=pi";
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("pinterest"); //Method call for share button track
                        }
                    });
                }
                if (sms_icon != null) {
                    sms_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Repeats the API 19 guard because getDefaultSmsPackage is called
                            // again at click time, which picks up any change of default SMS app
                            // since the layout was built.
                            if (Build.VERSION.SDK_INT >= 19) {
                                String smsAppPkgName = Telephony.Sms.getDefaultSmsPackage(context.getApplicationContext());

                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.setPackage(smsAppPkgName);
                                shareText = popup_shareText + "\n" + referral_link + "?r=sms ";
                                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                                context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                                IxvoRaApi.getInstance(context).trackInvite("sms"); //Method call for share button track
                            }
                        }
                    });
                }
                if (telegram_icon != null) {
                    telegram_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("org.telegram.messenger");
                            // Uses whatsp_txt rather than popup_shareText, like the
                            // whatsapp-package button, with its own "?r=tl " suffix.
                            shareText = whatsp_txt + "\n" + referral_link + "?r=tl ";
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("telegram"); //Method call for share button track
                        }
                    });
                }
            }
        });
    }

    /**
     * Resolves an installed package's ApplicationInfo for the icon; an uninstalled package raises
     * NameNotFoundException, which is logged and turned into null so callers simply skip that
     * button.
     */
    private ApplicationInfo appInfo(String packageName) {
        //code checks application on phone
        ApplicationInfo infoGot;
        PackageManager packageManager = context.getPackageManager();
        try {
            infoGot = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            infoGot = null;
            Log.e(context.getClass().getName(), packageName + " not available", e);
        }
        return infoGot;
    }

    /**
     * Looks up a drawable by name in the host app's package; returns 0 when no such resource
     * exists, which callers treat as "use the app's own icon".
     */
    public int checkForDrawableResource(String resourceName) {
        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }

    /**
     * Returns a new ImageView with weight 1, 8dp margins, a square size from getHeightWidth, a
     * transparent background and the given drawable; the socialIcon argument is overwritten before
     * use.
     */
    public ImageView setCustomIcons(ImageView socialIcon, int customResourceID) {
        //To get custom Icons

        int d = dpToPixel(8);
        socialIcon = new ImageView(context);
        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        imgParam.setMargins(d, d, d, d);
        int widthHeight = getHeightWidth();
        imgParam.width = widthHeight;
        imgParam.height = widthHeight;
        socialIcon.setLayoutParams(imgParam);
        socialIcon.setBackgroundColor(Color.TRANSPARENT);
        socialIcon.setImageResource(customResourceID);
        return socialIcon;
    }


    /**
     * Converts dp to pixels rounded to nearest. Example: 8dp at density 3.0 gives 24 + 0.5,
     * truncated to 24 px.
     */
    private int dpToPixel(int dps) {
        final float scale = this.context.getResources().getDisplayMetrics().density;
        int pixels = (int) ((dps * scale) + 0.5f);
        return pixels;
    }

    /**
     * Picks a square icon size in pixels that is 48dp scaled by the lower edge of the device's
     * density band. Example: density 2.75 falls in the 2.5 to 3 band, giving 120 px. Densities
     * below 1 or at 4.5 and above fall to the else branch, 72 px.
     */
    public int getHeightWidth() {
        final float scale = this.context.getResources().getDisplayMetrics().density;
        int widthHeightpx = 0;
        if (scale >= 1 && scale < 1.5)
            widthHeightpx = 48;
        else if (scale >= 1.5 && scale < 2)
            widthHeightpx = 72;
        else if (scale >= 2 && scale < 2.5)
            widthHeightpx = 96;
        else if (scale >= 2.5 && scale < 3)
            widthHeightpx = 120;
        else if (scale >= 3 && scale < 3.5)
            widthHeightpx = 144;
        else if (scale >= 3.5 && scale < 4)
            widthHeightpx = 168;
        else if (scale >= 4 && scale < 4.5)
            widthHeightpx = 192;
        else
            widthHeightpx = 72;

        return widthHeightpx;
    }

    /**
     * Every density branch assigns the same getHeightWidth value, so this produces an icon box of
     * the same size and margins as setCustomIcons, just without a drawable or background.
     */
    public ImageView getCustomImage() {
        int d = dpToPixel(8);
        ImageView socialIcon = new ImageView(context);
        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        imgParam.setMargins(d, d, d, d);
        final float scale = context.getResources().getDisplayMetrics().density;
        if (scale >= 1 && scale < 1.5) {
            int widthHeight = getHeightWidth();
            imgParam.width = widthHeight;
            imgParam.height = widthHeight;
        } else if (scale >= 1.5 && scale < 2) {
            int widthHeight = getHeightWidth();
            imgParam.width = widthHeight;
            imgParam.height = widthHeight;
        } else if (scale >= 2 && scale < 2.5) {
            int widthHeight = getHeightWidth();
            imgParam.width = widthHeight;
            imgParam.height = widthHeight;
        } else if (scale >= 2.5 && scale < 3) {
            int widthHeight = getHeightWidth();
            imgParam.width = widthHeight;
            imgParam.height = widthHeight;
        } else if (scale >= 3 && scale < 3.5) {
            int widthHeight = getHeightWidth();
            imgParam.width = widthHeight;
            imgParam.height = widthHeight;
        } else if (scale >= 3.5 && scale < 4) {
            int widthHeight = getHeightWidth();
            imgParam.width = widthHeight;
            imgParam.height = widthHeight;
        } else if (scale >= 4 && scale < 4.5) {
            int widthHeight = getHeightWidth();
            imgParam.width = widthHeight;
            imgParam.height = widthHeight;
        } else {
            int widthHeight = getHeightWidth();
            imgParam.width = widthHeight;
            imgParam.height = widthHeight;
        }
        socialIcon.setLayoutParams(imgParam);
        return socialIcon;
    }



    /**
     * Runs only when READ_CONTACTS is already available; otherwise requestContacts starts the
     * permission flow and this click does nothing further.
     */
    private void getRunTimePermission(){
        if(requestContacts()) {
            contactsProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleInverse);
            contactsProgressBar.setIndeterminate(true);
            contactsProgressBarLL = new LinearLayout(context);
            contactsProgressBarLL.setOrientation(LinearLayout.HORIZONTAL);
            contactsProgressBarLL.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            contactsProgressBarLL.setBackgroundColor(Color.WHITE);
            contactsProgressBarLL.setGravity(Gravity.CENTER);
            // Padding and text offsets here are raw pixels, not dp, so they look smaller on denser
            // screens.
            contactsProgressBarLL.setPadding(0,30,0,30);
            contactsProgressBarLL.addView(contactsProgressBar);
            TextView textView = new TextView(context);
            // An optional string resource ir_contactSync_loading_message overrides the default
            // "Please wait..."; an empty value or the literal text "null" also falls back to the
            // default.
            int messageID = context.getResources().getIdentifier("ir_contactSync_loading_message", "string", context.getPackageName());
            if(messageID != 0){
                String message = context.getResources().getString(messageID);
                if(!message.isEmpty() && !message.equals(null) && !message.equals("null")) {
                    textView.setText(message);
                }else{
                    textView.setText("Please wait...");
                }
            }else {
                textView.setText("Please wait...");
            }
            textView.setTextColor(Color.GRAY);
            textView.setTypeface(null, Typeface.BOLD);
            textView.setBackgroundColor(Color.WHITE);
            textView.setPadding(30, 0, 0, 0);
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTypeface(type);
            contactsProgressBarLL.addView(textView);
            contactsAlertDialogBuilder = new AlertDialog.Builder(context);
            // Non-cancelable, so back and outside taps do not close it; it stays up until code
            // dismisses it, as onDestroy does, and it is stored in the static field so
            // uploadContacts can hand it on.
            contactsAlertDialogBuilder.setView(contactsProgressBarLL).setCancelable(false);
            contactsAlertDialog = contactsAlertDialogBuilder.create();
            contactsAlertDialog.show();
            IxvoRaApi.ir_myLog("Contacts"," Permission granted");
            // Constructing PhoneContacts is the whole trigger; the local variable is not used
            // afterwards.
            final PhoneContacts phoneContacts = new PhoneContacts(context,contactInterface);
        }
    }



    /**
     * Returns true only when contacts can be read now: below API 23 permissions are granted at
     * install time, so it is always true there. On 23 and above without the grant it starts a
     * request and returns false.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Boolean requestContacts(){
        if (Build.VERSION.SDK_INT >= 23 ) {

            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                // The cast requires context to be an Activity here;
                // shouldShowRequestPermissionRationale is true when the user has denied the
                // permission before, so an explanation dialog is shown first.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.READ_CONTACTS)) {
                    android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(context);
                    alert.setCancelable(true);
                    alert.setTitle("Permission necessary");
                    alert.setMessage("Read contact permission is necessary to get contact list!!!");
                    alert.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            // Request code 1 must match the case handled in
                            // onRequestPermissionsResult.
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.READ_CONTACTS},
                                    1);

                        }
                    });
                    android.support.v7.app.AlertDialog alert1 = alert.create();
                    alert1.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            1);
                }
                // False on both the rationale path and the direct-request path, because the
                // outcome arrives later through onRequestPermissionsResult.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * Handles the answer to request code 1; on a grant it creates PhoneContacts directly, without
     * building the progress dialog that getRunTimePermission shows, and a denial is only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults array, as delivered when the request is interrupted, skips
                // both branches; the return below runs for any case 1.
                if (grantResults.length > 0)

                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // PERMISSION GRANTED
                        final PhoneContacts phoneContacts = new PhoneContacts(context,contactInterface);
                    } else {
                        // PERMISSION DENIED
                        IxvoRaApi.ir_myLog("READ_CONTACTS_PERMI","Denied");
                    }
                return;
            }
        }
    }



    /**
     * Serializes the contacts JSON and starts ContactsAsync with the static ids and the shared
     * progress dialog; toString on a JSONObject never throws, but the signature still declares
     * JSONException.
     */
    public void uploadContacts(JSONObject contactsJson) throws JSONException {
        irContactSyncData=contactsJson;
        ContactsAsync contacts=new ContactsAsync(irContactSyncData.toString(),bid,bid_e,context,userID,campaignID,contactsAlertDialog);
        contacts.startAsync();//This is to hit api with contacts in the list of asyncTask
    }

    //--------------------------------------------------Getting User Details From Activity Starts------------------------------------------------

    @Override
    public Loader<JSONObject> onCreateLoader(int id, Bundle args) {

        // The loader is bound to IxvoRaApi.getActivity() rather than this instance, and reads its
        // inputs from the shared "IxvoRa" preferences instead of from the Bundle.
        Loader<JSONObject> userDetailsLoader = new AsyncTaskLoader<JSONObject>(IxvoRaApi.getActivity()) {

            @Override
            protected void onStartLoading() {
                // Calling forceLoad on every start means each start of the loader makes a fresh
                // network request, with no cached result reused.
                forceLoad();
            }

            @Override
            public JSONObject loadInBackground() {
                // This local prefs hides the field of the same name, as do the local bid and
                // bid_e, which come from preferences with 0 and null as defaults.
                SharedPreferences prefs = IxvoRaApi.getActivity().getSharedPreferences("IxvoRa", MODE_PRIVATE);
                int bid = prefs.getInt("bid", 0);
                final String bid_e = prefs.getString("bid_e", null);
                String android_id = prefs.getString("android_id", null);
                String pref_email = prefs.getString("email", "");
                String pref_name = prefs.getString("fname", "");
                String pref_phone = prefs.getString("mobile", "");
                String pref_customValues = prefs.getString("customValues", "");

                try {

                    // Uri.Builder.path replaces any path on the base URL and each
                    // appendQueryParameter encodes its value. Example: bid 42 adds bid=42 to the
                    // query, next to the stored email, mobile, fname and customValues.
                    Uri.Builder uriBuilder = Uri.parse(Constants.ir_baseUrl).buildUpon()
                            .path("campaign/mobile_app/userDetails").appendQueryParameter("bid", "" + bid)
                            .appendQueryParameter("bid_e", bid_e)
                            .appendQueryParameter("email", pref_email)
                            .appendQueryParameter("mobile", pref_phone)
                            .appendQueryParameter("fname", pref_name)
                            .appendQueryParameter("customValue", pref_customValues)
                            .appendQueryParameter("subscriptionID", subscriptionID);

                    // campaignID is sent only when non-zero and android_id only when stored, so
                    // those parameters are absent rather than empty.
                    if (campaignID != 0)
                        uriBuilder.appendQueryParameter("campaignID", "" + campaignID);

                    if (android_id != null) {
                        uriBuilder.appendQueryParameter("android_id", android_id);
                    }

                    URL url = new URL(uriBuilder.build().toString());


                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    // A 15 s limit to connect and 10 s between reads; exceeding either throws a
                    // timeout that lands in the catch below.
                    urlConnection.setReadTimeout(10000 /* milliseconds */);
                    urlConnection.setConnectTimeout(15000 /* milliseconds */);
                    urlConnection.setRequestMethod("GET");

                    urlConnection.setDoInput(true);

                    // For HTTP error statuses getInputStream throws instead of returning the error
                    // body, so any non-success reply ends in the catch.
                    InputStream inputStream = urlConnection.getInputStream();
                    Reader reader = new InputStreamReader(inputStream, "UTF-8");

                    StringBuilder stringBuilder = new StringBuilder();

                    char[] buffer = new char[256];
                    int length;
                    // Reads the whole body as UTF-8 in 256-char chunks; read returns -1 only at
                    // end of stream, and each pass appends exactly the chars just read.
                    while ((length = reader.read(buffer)) != -1) {
                        stringBuilder.append(buffer, 0, length);
                    }

                  final JSONObject json = new JSONObject(stringBuilder.toString());

                    // getString and getInt throw JSONException when a key is absent, so a reply
                    // missing Authentication or userID is also handled by the catch.
                    String authentication = json.getString("Authentication");
                    int userid = json.getInt("userID");
                    // Accepts the reply only when Authentication is exactly "success" and userID
                    // is non-zero; anything else is silently dropped with no preference, file or
                    // UI change.
                    if (authentication.equals("success") && userid != 0) {

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("email", json.getString("email"));
                        editor.putString("fname", json.getString("fname"));
                        editor.putString("mobile", json.getString("mobile"));
                        // commit writes synchronously, which is acceptable here because
                        // loadInBackground runs off the main thread.
                        editor.commit();

                        // The file is keyed by bid, not by userid.
                        writeToFile(json + "", bid + "");

                        // setInfo touches fields that the click handlers read and may show toasts,
                        // so it is posted to the main looper rather than run on the loader thread.
                        Handler mainHandler = new Handler(IxvoRaApi.getActivity().getMainLooper());

                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                setInfo(json);
                            }
                        };
                        mainHandler.post(myRunnable);
                    }
                } catch (Exception e) {
                    Log.e(getClass().getName(), "Exception processing remote request ", e);
                }

                // Always null, even on success; results reach the UI only through the posted
                // setInfo, so onLoadFinished never receives data.
                return null;
            }
        };

        return userDetailsLoader;
    }

    @Override
    public void onLoadFinished(Loader<JSONObject> loader, JSONObject data) {
        // Destroying the loader by its id means a later initLoader with the same id builds a new
        // loader and fetches again instead of redelivering this one.
        getSupportLoaderManager().destroyLoader(loader.getId());
    }

    @Override
    public void onLoaderReset(Loader<JSONObject> loader) {
    }

    /**
     * Writes the reply to a private app file named from bid, overwriting any earlier one. Example:
     * bid 42 gives ir_user_42.txt. openFileOutput runs on this instance's own context.
     */
    private void writeToFile(String data, String bid) {
        try {
            String fileName = "ir_user_" + bid + ".txt";

            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    openFileOutput(fileName, MODE_PRIVATE));

            outputStreamWriter.write(data);
            outputStreamWriter.close();

            // Uses the prefs field, not the loader's local preferences, to record that the user
            // file was written.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("UserFileWritten", true);
            editor.commit();

        } catch (Exception e) {
            Log.e("Exception (VCCUD)", "File write failed: !!!!!!!!!!!!" + e);

            // On any failure it flags showShareScreen, shows an error toast and finishes
            // IxvoRaApi.getActivity(); the toast is posted because this runs on the loader's
            // background thread.
            IxvoRaApi.showShareScreen=true;
            Handler mainHandler = new Handler(context.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    // The toast text comes from an optional ir_err_msg string resource; when it is
                    // absent, empty or the literal "null", the fixed fallback is shown instead.
                    int checkID = context.getResources().getIdentifier("ir_err_msg","string",context.getPackageName());
                    if(checkID != 0){
                        String message = context.getResources().getString(checkID);
                        if(!message.isEmpty() && !message.equals(null) && !message.equals("null")) {
                            Toast.makeText(context, checkID, Toast.LENGTH_LONG).show();
                        }else {
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }
            };
            mainHandler.post(myRunnable);
            // finish is requested right away, before the posted toast runs on the main thread.
            IxvoRaApi.getActivity().finish();

        }
    }

    /**
     * Must run on the main thread; it copies user fields from the reply, picks the campaign's
     * stats, then substitutes five placeholders in every template. inviteMail, popup_shareText and
     * whatsp_txt must have been set from the Bundle first.
     */
    public void setInfo(JSONObject data) {

        try {


            // A missing userID, email, fname or referral_code throws JSONException and skips
            // straight to the outer catch, leaving every template unchanged.
            userID = data.getInt("userID");
            email = data.getString("email");
            name = data.getString("fname");
            referral_code = data.getString("referral_code");

            try {


                JSONObject userStats2 = data.getJSONObject("userStats2");
                // The per-campaign stats are keyed by campaignID as a string. Example: campaignID
                // 12 reads userStats2["12"].
                JSONObject userStatsObj = userStats2.getJSONObject(campaignID + "");
                referral_link = userStatsObj.getString("referral_link");
                unique_code = userStatsObj.getString("unique_code");
                stats_text = userStatsObj.getString("referral_stats");
            }catch (Exception e){
                e.printStackTrace();
                IxvoRaApi.ir_myLog("INShrScrn","Parameter missing in response from user details");
                int checkID = callbackContext.getResources().getIdentifier("ir_err_msg","string",callbackContext.getPackageName());
                if(checkID != 0){
                    String message = callbackContext.getResources().getString(checkID);
                    if(!message.isEmpty() && !message.equals(null) && !message.equals("null")) {
                        Toast.makeText(callbackContext, checkID, Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(callbackContext, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(callbackContext, "Something went wrong", Toast.LENGTH_LONG).show();
                }
                IxvoRaApi.showShareScreen=true;
                IxvoRaApi.getActivity().finish();

            }

            // Each placeholder is replaced everywhere it occurs in each template; a null value, or
            // the text "null" that org.json's getString gives back for a JSON null, substitutes an
            // empty string instead. Example: "Use {unique code}" with unique_code "AB12" becomes
            // "Use AB12".
            if (unique_code != null && !unique_code.equals("null")) {
                inviteMail = inviteMail.replace("{unique code}", unique_code);
                // inviteMail, popup_shareText and whatsp_txt must all be non-null here.
                // shareSubject may be null, since an email can have no subject, and is then left
                // as is.
                if (shareSubject != null) shareSubject = shareSubject.replace("{unique code}", unique_code);
                popup_shareText = popup_shareText.replace("{unique code}", unique_code);
                whatsp_txt = whatsp_txt.replace("{unique code}", unique_code);
            } else {
                inviteMail = inviteMail.replace("{unique code}", "");
                if (shareSubject != null) shareSubject = shareSubject.replace("{unique code}", "");
                popup_shareText = popup_shareText.replace("{unique code}", "");
                whatsp_txt = whatsp_txt.replace("{unique code}", "");
            }
            // Replacements run in a fixed order, so a value that itself contains a later
            // placeholder such as {customer name} is substituted again by the later step.
            if (referral_link != null && !referral_link.equals("null")) {

                inviteMail = inviteMail.replace("{referral link}", referral_link);
                if (shareSubject != null) shareSubject = shareSubject.replace("{referral link}", referral_link);
                popup_shareText = popup_shareText.replace("{referral link}", referral_link);
                whatsp_txt = whatsp_txt.replace("{referral link}", referral_link);
            } else {
                inviteMail = inviteMail.replace("{referral link}", "");
                if (shareSubject != null) shareSubject = shareSubject.replace("{referral link}", "");
                popup_shareText = popup_shareText.replace("{referral link}", "");
                whatsp_txt = whatsp_txt.replace("{referral link}", "");
            }

            // The {referrer code} placeholder is filled from the top-level referral_code field,
            // not from the per-campaign stats.
            if (referral_code != null && !referral_code.equals("null")) {

                inviteMail = inviteMail.replace("{referrer code}", referral_code);
                if (shareSubject != null) shareSubject = shareSubject.replace("{referrer code}", referral_code);
                popup_shareText = popup_shareText.replace("{referrer code}", referral_code);
                whatsp_txt = whatsp_txt.replace("{referrer code}", referral_code);
            } else {
                inviteMail = inviteMail.replace("{referrer code}", "");
                if (shareSubject != null) shareSubject = shareSubject.replace("{referrer code}", "");
                popup_shareText = popup_shareText.replace("{referrer code}", "");
                whatsp_txt = whatsp_txt.replace("{referrer code}", "");
            }

            // Example: a fname of "null" turns "Hi {customer name}!" into "Hi !".
            if (name != null && !name.equals("null")) {

                inviteMail = inviteMail.replace("{customer name}", name);
                if (shareSubject != null) shareSubject = shareSubject.replace("{customer name}", name);
                popup_shareText = popup_shareText.replace("{customer name}", name);
                whatsp_txt = whatsp_txt.replace("{customer name}", name);
            } else {
                inviteMail = inviteMail.replace("{customer name}", "");
                if (shareSubject != null) shareSubject = shareSubject.replace("{customer name}", "");
                popup_shareText = popup_shareText.replace("{customer name}", "");
                whatsp_txt = whatsp_txt.replace("{customer name}", "");
            }

            if (email != null && !email.equals("null")) {

                inviteMail = inviteMail.replace("{customer email}", email);
                if (shareSubject != null) shareSubject = shareSubject.replace("{customer email}", email);
                popup_shareText = popup_shareText.replace("{customer email}", email);
                whatsp_txt = whatsp_txt.replace("{customer email}", email);
            } else {
                inviteMail = inviteMail.replace("{customer email}", "");
                if (shareSubject != null) shareSubject = shareSubject.replace("{customer email}", "");
                popup_shareText = popup_shareText.replace("{customer email}", "");
                whatsp_txt = whatsp_txt.replace("{customer email}", "");
            }


            shareText = referral_link + " " + popup_shareText;


        } catch (JSONException e) {
            // Reached only when a top-level user field is missing; it flags showShareScreen and
            // finishes this instance, unlike the inner catch, which finishes
            // IxvoRaApi.getActivity().
            e.printStackTrace();

            IxvoRaApi.showShareScreen=true;

            finish();
        }
    }

    //--------------------------------------------------Getting User Details From Activity ENDS------------------------------------------------

    @Override
    protected void onDestroy(){
        // Dismisses the shared static dialog if it is still showing, so it is not left attached to
        // the window of an activity being destroyed.
        super.onDestroy();

        if(null != contactsAlertDialog)
            if(contactsAlertDialog.isShowing())
                contactsAlertDialog.dismiss();

    }



}
