package teldevik.com.tap.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().endsWith("HomeActivity")) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void listsTheModulesBeyondTheBarThenTheLinks() throws Exception {
        HomeActivity home = Screens.home();
        Screens.select(home, -1);
        AppFlow.idleUntil("the More list", () -> AppFlow.visibleTexts(home).contains("T&C"));
        List<String> texts = AppFlow.visibleTexts(home);
        int gallery = texts.indexOf("Gallery");
        assertEquals(List.of("Gallery", "About Us", "My Profile", "Rate Us", "Share", "T&C"),
                texts.subList(gallery, gallery + 6));
        assertTrue(texts.get(gallery + 6).startsWith("Version "));
    }

    @Test
    public void eachLinkOpensWhatItNames() throws Exception {
        HomeActivity home = Screens.open("Rate Us");
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());

        Screens.tap(home, "Share");
        Intent chooser = next();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));

        Screens.tap(home, "My Profile");
        assertEquals(ProfileActivity.class.getName(), next().getComponent().getClassName());

        home.findViewById(R.id.twitter).performClick();
        Intent link = next();
        assertEquals(OpenLinkInBrowserActivity.class.getName(), link.getComponent().getClassName());
        OpenLinkInBrowserActivity browser = Robolectric.buildActivity(OpenLinkInBrowserActivity.class, link).setup().get();
        assertEquals(home.getString(R.string.twitter_link), shadowOf(findWebView(browser)).getLastLoadedUrl());
    }

    static WebView findWebView(android.app.Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return (WebView) content.getChildAt(0);
    }
}
