package teldevik.com.tap.gallery;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.gallery.activity.GalleryActivity;
import teldevik.com.tap.gallery.fragment.GalleryOutletFragment;
import teldevik.com.tap.more.Screens;
import teldevik.com.tap.orderonline.activities.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    static RecyclerView grid(View root) {
        return Screens.first(root, RecyclerView.class, list -> true);
    }

    /** Taps the image at this position in the grid and returns the preview's pager. */
    static ViewPager preview(FragmentActivity activity, RecyclerView grid, int position) {
        AppFlow.idleUntil("the gallery's images", () -> grid.getChildCount() > position);
        grid.getChildAt(position).performClick();
        AppFlow.idleUntil("the preview", () -> activity.getSupportFragmentManager().findFragmentByTag("slideshow") != null
                && activity.getSupportFragmentManager().findFragmentByTag("slideshow").getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("slideshow").getView().findViewById(R.id.viewpager);
    }

    /** The pages' descriptions, left to right, and the one on screen. */
    static List<String> descriptions(ViewPager pager) {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        pages.sort((a, b) -> a.getLeft() - b.getLeft());
        List<String> texts = new ArrayList<>();
        for (View page : pages) {
            String text = ((TextView) page.findViewById(R.id.description)).getText().toString();
            texts.add(page.getLeft() == pager.getScrollX() ? "[" + text + "]" : text);
        }
        return texts;
    }

    @Test
    public void galleryFromMoreShowsTheFirstGalleryAndPreviewsFromTheTappedImage() throws Exception {
        HomeActivity home = Screens.open("Gallery");
        AppFlow.idleUntil("the gallery", () -> home.getSupportFragmentManager().findFragmentByTag("Gallery") != null);
        RecyclerView grid = grid(home.getSupportFragmentManager().findFragmentByTag("Gallery").getView());
        ViewPager pager = preview(home, grid, 1);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(List.of("The dining room", "[The open kitchen]"), descriptions(pager));
        pager.setCurrentItem(0, false);
        assertEquals(List.of("[The dining room]", "The open kitchen"), descriptions(pager));
    }

    @Test
    public void galleriesPerOutletListEachOutletAndOpenItsImages() throws Exception {
        ((JsonObject) TestMainApp.backend.store().data("config")).addProperty("is_location_dependent_gallery", true);
        HomeActivity home = Screens.open("Gallery");
        AppFlow.idleUntil("the outlets", () -> AppFlow.visibleTexts(home).contains("By the sea"));
        Fragment list = home.getSupportFragmentManager().findFragmentByTag("Gallery");
        assertEquals(GalleryOutletFragment.class, list.getClass());
        List<String> texts = AppFlow.visibleTexts(home);
        assertEquals(List.of("Koregaon Park", "Our first kitchen", "Bandra", "By the sea"),
                texts.subList(texts.indexOf("Koregaon Park"), texts.indexOf("By the sea") + 1));

        Screens.tap(home, "Bandra");
        GalleryActivity gallery = AppFlow.follow(GalleryActivity.class);
        ViewPager pager = preview(gallery, grid(gallery.getWindow().getDecorView()), 0);
        assertEquals(List.of("[The terrace]"), descriptions(pager));
    }
}
