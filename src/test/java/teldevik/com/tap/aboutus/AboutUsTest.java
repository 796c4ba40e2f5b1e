package teldevik.com.tap.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.aboutus.activity.AboutUsActivity;
import teldevik.com.tap.commons.Views.CustomToolbar;
import teldevik.com.tap.more.Screens;
import teldevik.com.tap.orderonline.activities.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {
    static final String TEXT = "Tap Kitchen cooks North Indian food in Pune and Mumbai";

    static boolean shows(List<String> texts, String part) {
        return texts.stream().anyMatch(t -> t.contains(part));
    }

    @Test
    public void aboutUsFromMoreShowsThePageAndItsPicture() throws Exception {
        HomeActivity home = Screens.open("About Us");
        AppFlow.idleUntil("the page", () -> shows(AppFlow.visibleTexts(home), TEXT));
        View page = home.getSupportFragmentManager().findFragmentByTag("About Us").getView();
        assertEquals("About Us", ((CustomToolbar) page.findViewById(R.id.toolbar)).getTitle());
        assertEquals(View.VISIBLE, ((View) page.findViewById(R.id.image).getParent()).getVisibility());
        assertTrue(shows(AppFlow.visibleTexts(home), "hello@tap.example"));
    }

    @Test
    public void aboutUsActivityShowsNothingWhenTheServerIsDown() throws Exception {
        TestMainApp.backend.stop();
        AboutUsActivity offline = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        AppFlow.idleUntil("the loader to go", 
                () -> Screens.first(offline.getWindow().getDecorView(), ProgressBar.class, bar -> true) == null);
        assertTrue(!shows(AppFlow.visibleTexts(offline), TEXT));
    }
}
