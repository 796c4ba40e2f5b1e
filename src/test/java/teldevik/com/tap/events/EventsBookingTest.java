package teldevik.com.tap.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.activities.EventsPayNowActivity;
import teldevik.com.tap.events.activities.TicketsSelectionActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class EventsBookingTest {

    static TicketsSelectionActivity tickets(String event) throws Exception {
        EventsDetailsActivity details = EventsFlow.openEvent(EventsFlow.openEvents(), event);
        EventsFlow.click(details.findViewById(R.id.bookbutton));
        return AppFlow.follow(TicketsSelectionActivity.class);
    }

    /** Presses + or - on the ticket row of that type. */
    static void press(TicketsSelectionActivity tickets, String type, int button) {
        RecyclerView rows = tickets.findViewById(R.id.container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (EventsFlow.view(rows.getChildAt(i), type) != null) {
                EventsFlow.click(rows.getChildAt(i).findViewById(button));
                return;
            }
        }
        throw new AssertionError("no ticket row " + type);
    }

    /** Goes on to pay, logs in on the sheet the pay screen shows, and waits for its summary. */
    static EventsPayNowActivity payNow(TicketsSelectionActivity tickets) {
        EventsFlow.click(tickets.findViewById(R.id.paynow));
        EventsPayNowActivity pay = AppFlow.follow(EventsPayNowActivity.class);
        EventsFlow.signIn(pay, EventsFlow.MOBILE);
        return pay;
    }

    /** Taps the radio button of the payment mode with this name. */
    static void choose(EventsPayNowActivity pay, String mode) {
        View title = EventsFlow.view(pay.getWindow().getDecorView(), mode);
        EventsFlow.click(((View) title.getParent()).findViewById(R.id.radio_button));
    }

    static void waitForResult(EventsPayNowActivity pay, String text) {
        AppFlow.idleUntil(text, () -> AppFlow.visibleTexts(pay).contains(text));
    }

    @Test
    public void ticketCountsAndTotalsFollowPlusAndMinus() throws Exception {
        TicketsSelectionActivity tickets = tickets("Friday Live: Acoustic Night");
        press(tickets, "Entry", R.id.add);
        press(tickets, "Entry", R.id.add);
        press(tickets, "Table for two", R.id.add);
        press(tickets, "Entry", R.id.minus);
        String texts = AppFlow.visibleTexts(tickets).toString();
        assertTrue(texts, texts.contains("2 ticket(s)"));
        assertTrue(texts, texts.contains("₹ 2900.00"));
    }

    @Test
    public void noMoreTicketsThanAreLeftAndAtLeastOne() throws Exception {
        TicketsSelectionActivity tickets = tickets("Friday Live: Acoustic Night");
        EventsFlow.click(tickets.findViewById(R.id.paynow));
        assertEquals("You need to select atleast one ticket to proceed.", EventsFlow.alertMessage());
        for (int i = 0; i < 11; i++) {
            press(tickets, "Table for two", R.id.add);
        }
        assertEquals("Only 10 ticket(s) are available", ShadowToast.getTextOfLatestToast());
        assertTrue(AppFlow.visibleTexts(tickets).contains("10 ticket(s)"));
    }

    @Test
    public void freeEventIsBookedWithoutPayment() throws Exception {
        TicketsSelectionActivity tickets = tickets("Kids' Pizza Workshop");
        press(tickets, "Child", R.id.add);
        press(tickets, "Child", R.id.add);
        EventsPayNowActivity pay = payNow(tickets);
        EventsFlow.click(pay.findViewById(R.id.paynow));
        EventsFlow.confirm();
        waitForResult(pay, "Booking confirmed");
        JsonObject booking = TestMainApp.backend.store().bookings().get(0);
        assertEquals(2, booking.get("status").getAsInt());
        assertEquals(2, booking.get("noOfTickets").getAsInt());
        assertEquals("0.0", booking.get("amount").getAsString());
    }

    @Test
    public void payAtTheVenueBooksAtOnce() throws Exception {
        TicketsSelectionActivity tickets = tickets("Friday Live: Acoustic Night");
        press(tickets, "Entry", R.id.add);
        EventsPayNowActivity pay = payNow(tickets);
        AppFlow.idleUntil("the payment modes", () -> AppFlow.visibleTexts(pay).contains("Pay at the venue"));
        EventsFlow.click(pay.findViewById(R.id.paynow));
        assertEquals("Please select payment method to continue.", EventsFlow.alertMessage());
        choose(pay, "Pay at the venue");
        assertEquals("Book Now", ((android.widget.TextView) pay.findViewById(R.id.paynow)).getText().toString());
        EventsFlow.click(pay.findViewById(R.id.paynow));
        EventsFlow.confirm();
        waitForResult(pay, "Booking confirmed");
        JsonObject booking = TestMainApp.backend.store().bookings().get(0);
        assertEquals(3, booking.get("paymentVendorId").getAsInt());
        assertEquals("500.0", booking.get("amount").getAsString());
    }
}
