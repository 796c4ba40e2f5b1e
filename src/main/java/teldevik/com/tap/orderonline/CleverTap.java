/*
 * Wraps one process-wide CleverTap SDK instance and pushes analytics events to it. The constructor
 * and the static getInstance share the static ct field: the first successful getInstance caches
 * the SDK object, and later calls return that same object, so every CleverTap object pushes
 * through one instance. The three log methods build a property map from their arguments and push
 * it under the given event name. Each skips the push while ct is null, which is the state after a
 * failed initialization.
 */
package teldevik.com.tap.orderonline;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;

import java.util.HashMap;

import teldevik.com.tap.commons.MyLogger;

public class CleverTap {


    /**
     * Static, so it is shared by all CleverTap objects. It stays null until getInstance succeeds,
     * and it is left null if the SDK call throws, so the next getInstance call tries again.
     */
    static CleverTapAPI ct = null;
    private Context context;
    private static final String GCM_PROJECT_ID = "YOUR_GCM_PROJECT_ID";

    /**
     * Event names to pass as eventName to the log methods. Netcore.Events holds the same strings,
     * so both services receive matching names.
     */
    public static class Events {
        public static final String clevertapAllEvents = "All Brand Events Fetched";
        public static final String clevertapDetailOfEvent = "Detail of Event";
        public static final String clevertapEventGallery = "Gallery of an event";
        public static final String clevertapEventCall = "Call Authorities of an event";
        public static final String clevertapAddEventToCalender = "Added event to calender";
        public static final String clevertapGetDirectionToEvent = "Get direction to an event";
        public static final String clevertapEventFAQ = "FAQ of an event";
        public static final String clevertapTnC = "Terms and Conditions of an event";
        public static final String clevertapOpenedSocialLink = "Social Link of an event";
        public static final String clevertapTicketTypes = "Ticket Types of an event";
        public static final String clevertapBannerImageOfEventClicked = "Event Banner image Clicked";
        public static final String clevertapMyEvents = "All User Brand Events Fetched";
        public static final String clevertapCreateTransaction = "Booked Tickets";
        public static final String clevertapPaymentStatus = "Payment of Tickets";
        public static final String clevertapCancellation = "Cancelled";
        public static final String clevertapCancelQuestions = "Cancel Reasons";
        public static final String clevertapShareEvent = "Shared Event";
    }

    public CleverTap(Context context) {
        this.context = context;
        // Goes through getInstance, so a second CleverTap object reuses the cached SDK instance
        // instead of creating another.
        ct = getInstance(context);
        if (ct != null && ct.getCleverTapID() != null) {
            MyLogger.debug("clever tap id, " + ct.getCleverTapID());
        }
    }


    public static CleverTapAPI getInstance(Context context) {

        // Once initialization has succeeded, this check keeps setDebugLevel and the log line from
        // running again.
        if (ct != null)
            return ct;
        try {

            ct = CleverTapAPI.getDefaultInstance(context);
            CleverTapAPI.setDebugLevel(1);
            MyLogger.e("Clever Tap", "Initialized");
        } catch (Exception e) {
            // A failed initialization is only printed. Callers get null and must handle it, as the
            // log methods do by skipping the push.
            e.printStackTrace();
        }

        return ct;
    }


    // For event logging

    public void logEventMyEvents(String eventName, String userId, String contact) {

        HashMap<String, Object> eventDetails = new HashMap<String, Object>();

        eventDetails.put("user_id", userId);
        eventDetails.put("phone_number", contact);

        // As in logEvent, the event is skipped if getInstance failed.
        if (ct != null)
            ct.pushEvent(eventName, eventDetails);

        // Logged even when ct is null and nothing was pushed.
        MyLogger.d("Clever tap", "publishing " + eventName);
    }

    /**
     * details is handed to the SDK as given, with no copying or null filtering done here, unlike
     * the map built in logEventModule.
     */
    public void logEvent(String eventName, HashMap<String, Object> details) {

        MyLogger.debug("pushing to clevertap ");

        if (ct != null) {
            MyLogger.debug("pushing to clevertap " + eventName);
            CleverTapAPI.setDebugLevel(1);
            ct.pushEvent(eventName, details);
        }
    }

    /**
     * eventName is the name of the analytics event, while eventName2 is a property stored under
     * "event_name". Each null argument is left out of the map instead of being stored as null. For
     * example, id 7 and amount 250.0 with every other property null push a map holding only "id"
     * and "amount".
     */
    public void logEventModule(String eventName, Integer id, String eventName2, Integer payServe_id, Double amount, Integer tickets,Boolean paymentStatus) {

        HashMap<String, Object> eventDetails = new HashMap<String, Object>();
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

        // Logged before the push, whether or not ct is null.
        MyLogger.d("Clever tap", "publishing " + eventName);

        // Send the event to CleverTap
        if (ct != null)
            ct.pushEvent(eventName, eventDetails);
    }


}
