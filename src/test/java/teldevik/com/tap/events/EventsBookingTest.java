package teldevik.com.tap.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.events.activities.EventsPayNowActivity;
import teldevik.com.tap.events.activities.TicketsSelectionActivity;

/** Ticket selection, pay and book, the payment result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class EventsBookingTest {

    private static JsonObject booking() {
        return TestMainApp.backend.store().bookings().get(0);
    }

    @Test
    public void ticketCountsAndTotalsFollowPlusAndMinus() throws Exception {
        TicketsSelectionActivity tickets = EventsFlow.tickets("Friday Live: Acoustic Night", false);
        EventsFlow.press(tickets, "Entry", R.id.add);
        EventsFlow.press(tickets, "Entry", R.id.add);
        EventsFlow.press(tickets, "Table for two", R.id.add);
        EventsFlow.press(tickets, "Entry", R.id.minus);
        String texts = AppFlow.visibleTexts(tickets).toString();
        assertTrue(texts, texts.contains("2 ticket(s)") && texts.contains("₹ 2900.00"));
    }

    @Test
    public void noMoreTicketsThanAreLeftAndAtLeastOne() throws Exception {
        TicketsSelectionActivity tickets = EventsFlow.tickets("Friday Live: Acoustic Night", false);
        EventsFlow.click(tickets.findViewById(R.id.paynow));
        assertEquals("You need to select atleast one ticket to proceed.", EventsFlow.alertMessage());
        for (int i = 0; i < 11; i++) {
            EventsFlow.press(tickets, "Table for two", R.id.add);
        }
        assertEquals("Only 10 ticket(s) are available", ShadowToast.getTextOfLatestToast());
        assertTrue(AppFlow.visibleTexts(tickets).contains("10 ticket(s)"));
    }

    @Test
    public void freeEventIsBookedWithoutPaymentAfterTheLoginThePayScreenAsks() throws Exception {
        TicketsSelectionActivity tickets = EventsFlow.tickets("Kids' Pizza Workshop", false);
        EventsFlow.press(tickets, "Child", R.id.add);
        EventsFlow.press(tickets, "Child", R.id.add);
        EventsPayNowActivity pay = EventsFlow.payNow(tickets);
        EventsFlow.click(pay.findViewById(R.id.paynow));
        EventsFlow.confirm();
        EventsFlow.idleUntil(pay, "Booking confirmed");
        assertEquals(2, booking().get("status").getAsInt());
        assertEquals(2, booking().get("noOfTickets").getAsInt());
        assertEquals("0.0", booking().get("amount").getAsString());
    }

    @Test
    public void payAtTheVenueBooksOnceAModeIsChosen() throws Exception {
        TicketsSelectionActivity tickets = EventsFlow.tickets("Friday Live: Acoustic Night", true);
        EventsFlow.press(tickets, "Entry", R.id.add);
        EventsPayNowActivity pay = EventsFlow.payNow(tickets);
        EventsFlow.idleUntil(pay, "Pay at the venue");
        EventsFlow.click(pay.findViewById(R.id.paynow));
        assertEquals("Please select payment method to continue.", EventsFlow.alertMessage());
        EventsFlow.choose(pay, "Pay at the venue");
        assertEquals("Book Now", ((TextView) pay.findViewById(R.id.paynow)).getText().toString());
        EventsFlow.click(pay.findViewById(R.id.paynow));
        EventsFlow.confirm();
        EventsFlow.idleUntil(pay, "Booking confirmed");
        assertEquals(3, booking().get("paymentVendorId").getAsInt());
        assertEquals("500.0", booking().get("amount").getAsString());
        EventsPayNowActivity again = EventsFlow.recreated(pay); // e.g. a rotation: the outcome stays, with no pay button to pay again
        assertTrue(AppFlow.visibleTexts(again).contains("Booking confirmed"));
        assertNull(again.findViewById(R.id.paynow));
    }

    @Test
    public void paidOnlineTheBookingIsConfirmedEvenAfterARotationAtTheGateway() throws Exception {
        TicketsSelectionActivity tickets = EventsFlow.tickets("Friday Live: Acoustic Night", true);
        EventsFlow.press(tickets, "Table for two", R.id.add);
        EventsPayNowActivity pay = EventsFlow.payNow(tickets);
        TestMainApp.backend.payments().markNextPaid();
        pay = EventsFlow.payOnline(pay, null, true);
        EventsFlow.idleUntil(pay, "Booking confirmed");
        assertEquals(2, booking().get("status").getAsInt());
    }

    @Test
    public void unpaidAtTheGatewayWhoseCallbackPageIsAnErrorPageTheBookingFailsAndOffersARetry() throws Exception {
        TicketsSelectionActivity tickets = EventsFlow.tickets("Friday Live: Acoustic Night", true);
        EventsFlow.press(tickets, "Entry", R.id.add);
        EventsPayNowActivity pay = EventsFlow.payNow(tickets);
        EventsFlow.payOnline(pay, "<html>502 Bad Gateway</html>", false);
        EventsFlow.idleUntil(pay, "Payment failed");
        assertTrue(EventsFlow.onScreen(pay, "Payment failed") && !EventsFlow.onScreen(pay, "Booking confirmed"));
        assertEquals(4, booking().get("status").getAsInt());
        EventsFlow.click(pay.findViewById(R.id.backt_to_home));
        EventsFlow.idleUntil(pay, "Cards, UPI and net banking");
    }

    @Test
    public void seatsTakenMeanwhileAreRefusedWithTheServersMessage() throws Exception {
        TicketsSelectionActivity tickets = EventsFlow.tickets("Friday Live: Acoustic Night", true);
        for (int i = 0; i < 3; i++) {
            EventsFlow.press(tickets, "Table for two", R.id.add);
        }
        EventsFlow.bookElsewhere(1, "77", 12, 8);
        EventsPayNowActivity pay = EventsFlow.payNow(tickets);
        EventsFlow.choose(pay, "Pay at the venue");
        EventsFlow.click(pay.findViewById(R.id.paynow));
        EventsFlow.confirm();
        EventsFlow.idleUntil(pay, "Only 2 Table for two tickets left");
        assertEquals(1, TestMainApp.backend.store().bookings().size());
    }
}
