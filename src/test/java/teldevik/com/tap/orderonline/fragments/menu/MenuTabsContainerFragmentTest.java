package teldevik.com.tap.orderonline.fragments.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.orderonline.activities.MenuActivity;

/** The menu screen: its tabs, terms, the veg filter and the search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MenuTabsContainerFragmentTest {

    @Test
    public void tabsTermsVegFilterAndSearch() throws Exception {
        MenuActivity menu = OrderFlow.openMenu();
        View screen = menu.getWindow().getDecorView();
        assertEquals(List.of("Koregaon Park", "Offers", "Starters", "Mains", "Desserts", "Beverages"), AppFlow.visibleTexts(screen).subList(0, 6));
        menu.findViewById(R.id.termsnconditions).performClick();
        assertEquals(List.of("Terms and conditions", "One offer per order. Images are for illustration."),
                AppFlow.visibleTexts(OrderFlow.dialog(menu, "tnc")));
        OrderFlow.closeTerms(menu);
        OrderFlow.click(screen, "Starters");
        View page = OrderFlow.currentPage(menu);
        OrderFlow.clickAction(screen, R.id.action_filter);
        OrderFlow.click(OrderFlow.dialog(menu, "filter"), "Veg");
        AppFlow.idleUntil("veg only", () -> !AppFlow.visibleTexts(page).contains("Chicken Tikka"));
        assertTrue(AppFlow.visibleTexts(page).containsAll(List.of("Paneer Tikka", "Veg Spring Rolls")));
        OrderFlow.clickAction(screen, R.id.search);
        View search = menu.findViewById(R.id.search_container_layout);
        AppFlow.idleUntil("the search field", () -> OrderFlow.first(search, EditText.class) != null);
        OrderFlow.first(search, EditText.class).setText("tikka");
        AppFlow.idleUntil("the results", () -> AppFlow.visibleTexts(search).contains("Chicken Tikka"));
        assertEquals(List.of("Paneer Tikka", "Chicken Tikka"), AppFlow.visibleTexts(search).stream()
                .filter(t -> t.endsWith("Tikka")).collect(Collectors.toList()));
        assertFalse(AppFlow.visibleTexts(search).contains("Veg Spring Rolls"));
    }

    @Test
    public void tappingTheTitleGoesBackToTheLocation() throws Exception {
        MenuActivity menu = OrderFlow.openMenu();
        ViewGroup title = (ViewGroup) OrderFlow.find(menu.getWindow().getDecorView(), "Koregaon Park").getParent();
        assertNotNull(((ImageView) title.getChildAt(0)).getDrawable());
        OrderFlow.click(menu.getWindow().getDecorView(), "Koregaon Park");
        assertTrue(menu.isFinishing());
    }
}
