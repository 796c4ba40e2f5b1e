package teldevik.com.tap.more;

import android.app.Activity;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.orderonline.activities.HomeActivity;

/** The home screen's bottom bar and the More tab, as a user reaches them from the launcher. */
public final class MoreTab {
    private MoreTab() {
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
        for (int i = 0; i < menu.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menu.getChildAt(i);
            if (item.getItemData().getItemId() == id) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no bottom-bar item " + id);
    }

    /** Opens the More tab and taps its entry with this text. */
    public static HomeActivity open(String entry) throws Exception {
        HomeActivity home = home();
        select(home, -1);
        tap(home, entry);
        return home;
    }

    /** Waits for the text to show, then taps the view a user would tap on it (its clickable ancestor). */
    public static void tap(Activity activity, String text) {
        AppFlow.idleUntil("\"" + text + "\" to show", () -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Whether the app's loader (a progress bar over the screen) shows. */
    public static boolean loading(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof android.widget.ProgressBar) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loading(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
