/*
 * Handles taps on the buttons of an event's bottom sheet, choosing the action by each button's
 * tag. "call" asks for confirmation and then opens the dialer. "faq", "gallery" and "tnc" log an
 * analytics event and open the matching screen with the event attached. Any other tag is a key
 * into the event's external links and opens that link. Two data-binding adapters hide buttons that
 * have nothing behind them: terms, FAQ and link icons.
 */
package teldevik.com.tap.events.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseHandler;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.events.activities.EventsGalleryActivity;
import teldevik.com.tap.events.activities.FAQEventsActivity;
import teldevik.com.tap.events.activities.TermsAndConditions;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.Netcore;

public class BottomSheetHandler extends BaseHandler {
    AlertDialog.Builder alertBuilder;
    public EventsModelPresenter model;

    public BottomSheetHandler(EventsModelPresenter model) {
        this.model = model;
    }

    public static final String TAG = "BottomSheetHandler";

    /**
     * A new builder is made on each tap from the tapped view's context; showConfirm uses this
     * field, so it relies on onClicked setting it first.
     */
    public void onClicked(final View v) {
        alertBuilder = new AlertDialog.Builder(v.getContext());
        final Context context = v.getContext();
        MyLogger.d(TAG, "bottom sheet " + v.getTag());
        // Every button using this handler must carry a non-null tag.
        switch (v.getTag().toString()) {
            case "call":
                // The analytics events and the dial run only after the user confirms; cancel does
                // nothing.
                showConfirm(context, "Call Event Authorities", "Do you want to place a call?", new ConfirmAlertCallback() {
                    @Override
                    public void onPositiveButtonClicked() {
                        new CleverTap(v.getContext()).logEventModule("Call Authorities of an event", model.getId(), model.getName(), null, null, null, null);
                        Netcore.logEventModule(v.getContext(),"Call Authorities of an event", model.getId(), model.getName(), null, null, null, null);
                        callEventManager(context, model.getPhone());
                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
                break;
            case "faq":
                new CleverTap(v.getContext()).logEventModule("FAQ of an event", model.getId(), model.getName(), null, null, null, null);
                Netcore.logEventModule(v.getContext(),"FAQ of an event", model.getId(), model.getName(), null, null, null, null);
                showActivity(context, FAQEventsActivity.class);
                break;
            case "gallery":
                new CleverTap(v.getContext()).logEventModule("Gallery of an event", model.getId(), model.getName(), null, null, null, null);
                Netcore.logEventModule(v.getContext(),"Gallery of an event", model.getId(), model.getName(), null, null, null, null);
                showActivity(context, EventsGalleryActivity.class);
                break;
            case "tnc":
                new CleverTap(v.getContext()).logEventModule("Terms and Conditions of an event", model.getId(), model.getName(), null, null, null, null);
                Netcore.logEventModule(v.getContext(),"Terms and Conditions of an event", model.getId(), model.getName(), null, null, null, null);
                showActivity(context, TermsAndConditions.class);
                break;
            // The tag itself is the key, so a tag whose link is missing or empty has its icon
            // hidden by hideIfNoExternalLink and is not expected here.
            default:
                new CleverTap(v.getContext()).logEventModule("Social Link of an event",model.getId(), model.getName(), null, null, null, null);
                Netcore.logEventModule(v.getContext(),"Social Link of an event",model.getId(), model.getName(), null, null, null, null);
                String link = model.externalPageLinkObject.get(v.getTag());
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(link));
                BaseActivity.startMyActivity(i, context);
                break;
        }
    }

    /**
     * Each button dismisses the dialog before it runs the callback.
     */
    public AlertDialog.Builder showConfirm(Context context, String title, String message, final ConfirmAlertCallback confirmAlertCallback) {
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String positiveButtonText = context.getString(android.R.string.ok);
        alertBuilder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                confirmAlertCallback.onPositiveButtonClicked();
            }
        });
        String negativeButtonText = context.getString(android.R.string.cancel);
        alertBuilder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                confirmAlertCallback.onNegativeButtonClicked();
            }
        });
        AlertDialog alert = alertBuilder.create();
        alert.show();
        return alertBuilder;
    }

    public static void callEventManager(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        BaseActivity.startMyActivity(callIntent, context);
    }

    public void showActivity(Context context, Class cls) {
        Intent galleryIntent = new Intent(context, cls);
        // The target screen reads the event from the "all_events" extra.
        galleryIntent.putExtra("all_events", model);
        BaseActivity.startMyActivity(galleryIntent, context);
    }

    public EventsModelPresenter getModel() {
        return model;
    }

    /**
     * Hides the terms button when the terms text is blank after trimming, and the FAQ button when
     * the FAQ list is null or empty; other tags stay visible. If the tag is null or the terms text
     * is null, an exception is thrown and caught, leaving the view as it was.
     */
    @BindingAdapter("hideNullLinks")
    public static void hideView(View view, BottomSheetHandler handler) {
        try {
            String tag = (String) view.getTag();

            switch (tag) {

                case "tnc":
                    if (handler.getModel().getTermsConditions().trim().isEmpty())
                        view.setVisibility(View.GONE);
                    break;
                case "faq":
                    if (handler.getModel().getFaqsObject() == null || handler.getModel().getFaqsObject().size() == 0)
                        view.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides a link icon when the link for its tag is null or empty. Any failure, such as a null
     * handler or a missing link map, also hides it.
     */
    @BindingAdapter({"externalPageLink"})
    public static void hideIfNoExternalLink(ImageView imageView, BottomSheetHandler handler) {
        try {
            String tag = (String) imageView.getTag();
            String link = handler.getModel().externalPageLinkObject.get(tag);
            if (link == null || link.isEmpty())
                imageView.setVisibility(View.GONE);
        } catch (Exception e) {
            imageView.setVisibility(View.GONE);
        }
    }
}
