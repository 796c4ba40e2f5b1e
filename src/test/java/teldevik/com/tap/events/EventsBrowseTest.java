package teldevik.com.tap.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.events.activities.EventActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class EventsBrowseTest {

    @Test
    public void bottomBarOpensUpcomingEventsAndStaysOnHome() throws Exception {
        HomeActivity home = AppFlow.startHome();
        EventActivity events = EventsFlow.openEvents(home);
        String texts = AppFlow.visibleTexts(events).toString();
        assertTrue(texts, texts.contains("Friday Live: Acoustic Night"));
        assertTrue(texts, texts.contains("Tap Kitchen Bandra"));
        assertEquals(0, home.getBottomNavigationView().getSelectedItemId());
    }

    @Test
    public void refreshAfterTheEventsHavePassedShowsTheEmptyView() throws Exception {
        EventActivity events = EventsFlow.openEvents();
        TestMainApp.backend.store().advanceClock(30 * 86400L);
        SwipeRefreshLayout swipe = events.findViewById(R.id.swiperefresh);
        EventsFlow.pull(swipe);
        View empty = events.findViewById(R.id.no_events_available);
        AppFlow.idleUntil("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertTrue(!swipe.isRefreshing());
    }

    @Test
    public void backendDownOnRefreshKeepsTheListAndSaysSo() throws Exception {
        EventActivity events = EventsFlow.openEvents();
        TestMainApp.backend.stop();
        EventsFlow.pull(events.findViewById(R.id.swiperefresh));
        AppFlow.idleUntil("the error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Oops something went wrong.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((RecyclerView) events.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(View.GONE, events.findViewById(R.id.no_events_available).getVisibility());
    }

    @Test
    public void myBookingsNeedALogin() throws Exception {
        EventActivity events = EventsFlow.openEvents();
        View login = events.findViewById(R.id.my_events_login);
        assertEquals(View.VISIBLE, login.getVisibility());
        EventsFlow.click(login.findViewById(R.id.login));
        EventsFlow.signIn(events, EventsFlow.MOBILE);
        View none = events.findViewById(R.id.no_tickets_booked);
        AppFlow.idleUntil("no bookings yet", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.getVisibility());
    }

    @Test
    public void myBookingsRefreshAndLoadTheNextPageOnScroll() throws Exception {
        EventActivity events = EventsFlow.openEvents();
        EventsFlow.click(events.findViewById(R.id.my_events_login).findViewById(R.id.login));
        EventsFlow.signIn(events, EventsFlow.MOBILE);
        String userId = events.getSharedPreferenceUtil().getUserId();
        for (int i = 0; i < 11; i++) {
            EventsFlow.bookElsewhere(3, userId, 31, 1);
        }
        View login = events.findViewById(R.id.my_events_login);
        SwipeRefreshLayout swipe = ((View) login.getParent()).findViewById(R.id.swiperefresh);
        EventsFlow.pull(swipe);
        RecyclerView list = swipe.findViewById(R.id.list);
        AppFlow.idleUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        AppFlow.idleUntil("the second page", () -> list.getAdapter().getItemCount() == 11);
    }
}
