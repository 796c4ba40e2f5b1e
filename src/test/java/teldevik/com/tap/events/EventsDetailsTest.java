package teldevik.com.tap.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.activities.EventsGalleryActivity;
import teldevik.com.tap.events.activities.FAQEventsActivity;
import teldevik.com.tap.events.activities.TermsAndConditions;
import teldevik.com.tap.events.activities.TicketsSelectionActivity;
import teldevik.com.tap.events.fragments.SlideshowDialogFragment;

/** One event's details, its bottom sheet, terms, FAQ, gallery, and the members-only check. */
@RunWith(RobolectricTestRunner.class)
public class EventsDetailsTest {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void detailShowsTheEventAndOpensDirectionsAndTheCalendar() throws Exception {
        EventsDetailsActivity details = EventsFlow.openEvent(EventsFlow.openEvents(), "Friday Live: Acoustic Night");
        assertTrue(AppFlow.visibleTexts(details).contains("An evening of acoustic music with a set dinner."));
        EventsFlow.click(details.findViewById(R.id.directions));
        EventsFlow.confirm();
        Intent maps = nextStarted();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertTrue(maps.getDataString(), maps.getDataString().startsWith("geo:18.5367,73.893?q="));

        EventsFlow.click(details.findViewById(R.id.add_to_calendar));
        EventsFlow.confirm();
        Intent calendar = nextStarted();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Friday Live: Acoustic Night", calendar.getStringExtra(CalendarContract.Events.TITLE));
        long begin = calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0);
        assertEquals(4 * 3600 * 1000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - begin);
        assertTrue(calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION).contains("Koregaon Park"));
    }

    @Test
    public void bottomSheetCallsAndOpensTermsFaqGalleryAndLinks() throws Exception {
        EventsDetailsActivity details = EventsFlow.openEvent(EventsFlow.openEvents(), "Friday Live: Acoustic Night");
        EventsFlow.click(details.findViewById(R.id.more_options));
        Dialog sheet = EventsFlow.sheet(details, R.id.call);
        EventsFlow.click(sheet.findViewById(R.id.call));
        EventsFlow.confirm();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+912040001000", dial.getDataString());
        EventsFlow.click(sheet.findViewById(R.id.facebook));
        assertTrue(nextStarted().getDataString().endsWith("/pages/event-1"));
        assertEquals(View.GONE, sheet.findViewById(R.id.twitter).getVisibility());

        EventsFlow.click(sheet.findViewById(R.id.tnc));
        TermsAndConditions terms = AppFlow.follow(TermsAndConditions.class);
        String html = ((TextView) terms.findViewById(R.id.html_text)).getText().toString();
        assertTrue(html, html.contains("Tickets can be cancelled until the day before."));

        EventsFlow.click(sheet.findViewById(R.id.faq));
        FAQEventsActivity faq = AppFlow.follow(FAQEventsActivity.class);
        EventsFlow.idle();
        EventsFlow.tapRow(faq.getWindow().getDecorView(), "Can children come?");
        TextView answer = EventsFlow.sheet(faq, R.id.answer).findViewById(R.id.answer);
        assertEquals("Yes, children under 5 enter free.", answer.getText().toString());

        EventsFlow.click(sheet.findViewById(R.id.gallery));
        EventsGalleryActivity gallery = AppFlow.follow(EventsGalleryActivity.class);
        EventsFlow.idle();
        RecyclerView grid = gallery.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        EventsFlow.click(grid.getChildAt(1));
        SlideshowDialogFragment slideshow = (SlideshowDialogFragment) gallery.getSupportFragmentManager().findFragmentByTag("slideshow");
        ViewPager pager = slideshow.getView().findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void membersOnlyEventTurnsAwayAPhoneNotInvited() throws Exception {
        EventsDetailsActivity details = EventsFlow.openEvent(EventsFlow.openEvents(), "Chef's Table");
        EventsFlow.click(details.findViewById(R.id.bookbutton));
        EventsFlow.signIn(details, "9123456789");
        EventsFlow.click(details.findViewById(R.id.bookbutton));
        AppFlow.idleUntil("the answer", () -> EventsFlow.alertMessage().contains("members only"));
    }

    @Test
    public void membersOnlyEventLetsAnInvitedPhoneBook() throws Exception {
        EventsDetailsActivity details = EventsFlow.openEvent(EventsFlow.openEvents(), "Chef's Table");
        EventsFlow.click(details.findViewById(R.id.bookbutton));
        EventsFlow.signIn(details, EventsFlow.MOBILE);
        EventsFlow.click(details.findViewById(R.id.bookbutton));
        AppFlow.follow(TicketsSelectionActivity.class);
    }
}
