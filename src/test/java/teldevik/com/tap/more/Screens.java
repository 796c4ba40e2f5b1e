package teldevik.com.tap.more;

import android.app.Activity;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.orderonline.activities.HomeActivity;

/** The home screen, its bottom bar and More tab as a user reaches them from the launcher, and what shows. */
public final class Screens {
    private Screens() {
    }

    public static HomeActivity home() throws Exception {
        AppFlow.launch();
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        AppFlow.idleUntil("the home screen", () -> AppFlow.visibleTexts(home).contains("Timeline"));
        return home;
    }

    /** Taps the bottom-bar item with this id. */
    public static void select(HomeActivity home, int id) {
        BottomNavigationMenuView menu = (BottomNavigationMenuView) home.getBottomNavigationView().getChildAt(0);
        first(menu, BottomNavigationItemView.class, item -> item.getItemData().getItemId() == id).performClick();
    }

    /** Opens the More tab and taps its entry with this text. */
    public static HomeActivity open(String entry) throws Exception {
        HomeActivity home = home();
        select(home, -1);
        tap(home, entry);
        return home;
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the text to show inside the view, then taps what a user would tap on it (its clickable ancestor). */
    public static void tap(View root, String text) {
        AppFlow.idleUntil("\"" + text + "\" to show", () -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown text view with this text, or null. */
    public static TextView find(View root, String text) {
        return first(root, TextView.class, v -> text.equals(v.getText().toString().trim()));
    }

    /** The first shown view of this type that matches, in layout order, or null. */
    public static <T extends View> T first(View view, Class<T> type, Predicate<T> test) {
        return type.cast(OrderFlow.first(view, v -> type.isInstance(v) && test.test(type.cast(v))));
    }

    /** The texts shown inside a view, such as a dialog's, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        first(view, TextView.class, v -> {
            if (v.getText().toString().trim().length() > 0) {
                texts.add(v.getText().toString().trim());
            }
            return false;
        });
        return texts;
    }
}
