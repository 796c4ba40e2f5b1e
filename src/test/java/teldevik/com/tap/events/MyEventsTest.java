package teldevik.com.tap.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.events.activities.CancelEventActivity;
import teldevik.com.tap.events.activities.EventActivity;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.activities.EventsPayNowActivity;
import teldevik.com.tap.events.activities.MyEventsDetailsActivity;
import teldevik.com.tap.events.activities.TicketsSelectionActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class MyEventsTest {

    /** Books two entries and a table for Friday Live, to pay at the venue, goes back to the events and opens the booking's tickets. */
    static MyEventsDetailsActivity bookAndOpenTheBooking() throws Exception {
        TicketsSelectionActivity tickets = EventsFlow.tickets("Friday Live: Acoustic Night", false);
        EventsFlow.press(tickets, "Entry", R.id.add);
        EventsFlow.press(tickets, "Entry", R.id.add);
        EventsFlow.press(tickets, "Table for two", R.id.add);
        EventsPayNowActivity pay = EventsFlow.payNow(tickets);
        EventsFlow.choose(pay, "Pay at the venue");
        EventsFlow.click(pay.findViewById(R.id.paynow));
        EventsFlow.confirm();
        EventsFlow.idleUntil(pay, "Booking confirmed");
        EventsFlow.click(pay.findViewById(R.id.backt_to_home));
        EventActivity events = AppFlow.follow(EventActivity.class);
        View list = ((View) events.findViewById(R.id.my_events_login).getParent()).findViewById(R.id.list);
        AppFlow.idleUntil("the booking", () -> EventsFlow.view(list, "3 Tickets Booked") != null);
        EventsFlow.tapRow(list, "Friday Live: Acoustic Night");
        EventsDetailsActivity details = AppFlow.follow(EventsDetailsActivity.class);
        EventsFlow.tapRow(details.getWindow().getDecorView(), "3 Tickets Booked");
        return AppFlow.follow(MyEventsDetailsActivity.class);
    }

    @Test
    public void aBookingShowsItsTicketsAndIsCancelledWithAReason() throws Exception {
        MyEventsDetailsActivity booking = bookAndOpenTheBooking();
        String texts = AppFlow.visibleTexts(booking).toString();
        assertTrue(texts, texts.contains("₹ 3400.00"));
        EventsFlow.click(booking.findViewById(R.id.cancel_booking));
        CancelEventActivity cancel = AppFlow.follow(CancelEventActivity.class);
        EventsFlow.choose(cancel, "Booked by mistake");
        View question = EventsFlow.view(cancel.getWindow().getDecorView(), "Anything else we should know?");
        ((TextView) ((View) question.getParent()).findViewById(R.id.text_question)).setText("Two of us are away");
        EventsFlow.click(cancel.findViewById(R.id.confirm));
        EventsFlow.confirm();
        EventsFlow.idleUntil(cancel, "Booking cancelled");
        assertTrue(AppFlow.visibleTexts(cancel).contains("Your booking has been cancelled. For help, call +912040001000."));
        assertTrue(EventsFlow.onScreen(cancel, "Booking cancelled") && !EventsFlow.onScreen(cancel, "Booking confirmed"));
        JsonObject stored = TestMainApp.backend.store().bookings().get(0);
        assertEquals(5, stored.get("status").getAsInt());
        assertEquals("0", stored.get("refundAmount").getAsString());
        String answers = stored.get("cancelAnswers").toString();
        assertTrue(answers, answers.contains("\"optionID\":2") && answers.contains("Two of us are away"));
    }

    @Test
    public void aBookingPastItsLastCancelDayIsNotCancelled() throws Exception {
        MyEventsDetailsActivity booking = bookAndOpenTheBooking();
        EventsFlow.click(booking.findViewById(R.id.cancel_booking));
        CancelEventActivity cancel = AppFlow.follow(CancelEventActivity.class);
        EventsFlow.idleUntil(cancel, "Booked by mistake");
        TestMainApp.backend.store().advanceClock(9 * 86400L + 12 * 3600L);
        EventsFlow.click(cancel.findViewById(R.id.confirm));
        EventsFlow.confirm();
        AppFlow.idleUntil("the refusal", () -> EventsFlow.alertMessage().equals("Oops Something went wrong."));
        assertEquals(2, TestMainApp.backend.store().bookings().get(0).get("status").getAsInt());
    }
}
