package teldevik.com.tap.tnc;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomToolbar;
import teldevik.com.tap.more.Screens;
import teldevik.com.tap.orderonline.activities.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class TncTest {

    @Test
    public void termsFromMoreShowTheTermsWithoutAPicture() throws Exception {
        HomeActivity home = Screens.open("T&C");
        AppFlow.idleUntil("the terms", () -> AppFlow.visibleTexts(home).stream().anyMatch(t -> t.contains("One offer per order.")));
        View page = home.getSupportFragmentManager().findFragmentByTag("T&C").getView();
        assertEquals("Terms and Conditions", ((CustomToolbar) page.findViewById(R.id.toolbar)).getTitle());
        assertEquals(View.GONE, page.findViewById(R.id.image_container).getVisibility());
    }
}
