package teldevik.com.tap.timeline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.more.Screens;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    @Test
    public void theTimelineLoadsPageByPageAndAStoryOpensItsPage() throws Exception {
        JsonArray stories = (JsonArray) TestMainApp.backend.store().data("timeline");
        for (int i = 4; i <= 12; i++) {
            JsonObject story = stories.get(0).getAsJsonObject().deepCopy();
            story.addProperty("id", i);
            story.addProperty("title", "Story " + i);
            stories.add(story);
        }
        HomeActivity home = Screens.home();
        RecyclerView timeline = home.findViewById(R.id.timeline_rv);
        AppFlow.idleUntil("the first page", () -> timeline.getAdapter().getItemCount() == 10);
        timeline.scrollToPosition(9);
        AppFlow.idleUntil("the second page", () -> timeline.getAdapter().getItemCount() == 12);

        timeline.scrollToPosition(0);
        Screens.tap(home, "Monsoon specials");
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!page.getComponent().getClassName().equals(OpenLinkInBrowserActivity.class.getName())) {
            page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(TestMainApp.backend.url() + "/pages/monsoon", page.getStringExtra("url"));
    }
}
