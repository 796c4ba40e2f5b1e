/*
 * Sends analytics events to the Netcore SDK. Initialize registers the SDK with the application
 * object from MainApp and hands it the current Firebase token. The three log methods build a JSON
 * object of properties, wrap it as {"payload": {...}} and pass the serialized string to
 * NetcoreSDK.track under the given event name. A JSONException while building the object is
 * printed and that event is dropped.
 */
package teldevik.com.tap.orderonline;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import in.netcore.smartechfcm.NetcoreSDK;

import java.util.HashMap;

import teldevik.com.tap.MainApp;
import teldevik.com.tap.commons.MyLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class Netcore {

    private static Context context;

    /**
     * Registration runs before setPushToken. The token is read once here, so a token that changes
     * later is not passed on by this method.
     */
    public static void Initialize(String netcoreApplicationKey) {
        NetcoreSDK.register(MainApp.application, netcoreApplicationKey);
        NetcoreSDK.setPushToken(MainApp.application, FirebaseInstanceId.getInstance().getToken());
        MyLogger.debug("Initialized netcore");
    }

    /**
     * These are the same event names as CleverTap.Events, so an event logged to both services
     * arrives under one name.
     */
    public static class Events {

        public static final String netcoreAllEvents = "All Brand Events Fetched";

        public static final String netcoreDetailOfEvent = "Detail of Event";

        public static final String netcoreEventGallery = "Gallery of an event";

        public static final String netcoreEventCall = "Call Authorities of an event";

        public static final String netcoreAddEventToCalender = "Added event to calender";

        public static final String netcoreGetDirectionToEvent = "Get direction to an event";

        public static final String netcoreEventFAQ = "FAQ of an event";

        public static final String netcoreTnC = "Terms and Conditions of an event";

        public static final String netcoreOpenedSocialLink = "Social Link of an event";

        public static final String netcoreTicketTypes = "Ticket Types of an event";

        public static final String netcoreBannerImageOfEventClicked = "Event Banner image Clicked";

        public static final String netcoreMyEvents = "All User Brand Events Fetched";

        public static final String netcoreCreateTransaction = "Booked Tickets";

        public static final String netcorePaymentStatus = "Payment of Tickets";

        public static final String netcoreCancellation = "Cancelled";

        public static final String netcoreCancelQuestions = "Cancel Reasons";

        public static final String netcoreShareEvent = "Shared Event";

    }

    // For event logging

    public static void logEventMyEvents(Context c, String eventName, String userId, String contact) {

        // A JSONObject put with a null value removes the key instead of storing it. A null userId
        // or contact is therefore absent from the payload, unlike the HashMap in
        // CleverTap.logEventMyEvents.
        JSONObject eventDetails = new JSONObject();

        try {
            eventDetails.put("user_id", userId);
            eventDetails.put("phone_number", contact);

            JSONObject pushVal = new JSONObject();
            // Example: userId "u1" and contact "555" give the tracked string
            // {"payload":{"user_id":"u1","phone_number":"555"}}.
            pushVal.put("payload", eventDetails);

            NetcoreSDK.track(c, eventName, pushVal.toString());

            MyLogger.d("Netcore ", "publishing " + eventName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logEvent(Context context, String eventName, HashMap<String, Object> details) {
        try {
            MyLogger.debug("pushing to netcore " + eventName);
            // Only JSONException is caught below, so any other exception, including one from this
            // conversion, reaches the caller.
            JSONObject eventDetails = new JSONObject(details);

            JSONObject pushVal = new JSONObject();
            pushVal.put("payload", eventDetails);

            NetcoreSDK.track(context, eventName, pushVal.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * As in CleverTap.logEventModule, eventName is the tracked event and eventName2 is stored as
     * the "event_name" property. Null arguments are skipped, so the payload holds only the
     * properties that were given.
     */
    public static void logEventModule(Context context, String eventName, Integer id, String eventName2, Integer payServe_id, Double amount, Integer tickets,Boolean paymentStatus) {

        JSONObject eventDetails = new JSONObject();

        try {
            // Add Key - Value pairs to the instance

            if (id != null)
                eventDetails.put("id", id);
            if (eventName2 != null)
                eventDetails.put("event_name", eventName2);
            if (payServe_id != null)
                eventDetails.put("payment_vendor_id", payServe_id);
            if (amount != null)
                eventDetails.put("amount", amount);
            if (tickets != null)
                eventDetails.put("total_tickets", tickets);
            if (paymentStatus != null)
                eventDetails.put("payment_status", paymentStatus);


            // Logged before the payload is wrapped, so the message appears even if a later put
            // fails.
            MyLogger.d("netcore", "publishing " + eventName);

            // Send the event to Netcore

            JSONObject pushVal = new JSONObject();
            pushVal.put("payload", eventDetails);

            NetcoreSDK.track(context, eventName, pushVal.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
