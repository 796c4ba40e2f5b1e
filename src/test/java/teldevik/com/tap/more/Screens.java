package teldevik.com.tap.more;

import android.app.Activity;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.orderonline.activities.HomeActivity;

/** The home screen, its bottom bar and More tab as a user reaches them from the launcher, and taps on what shows. */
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
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The same inside a view, such as a dialog's. */
    public static void tap(View root, String text) {
        AppFlow.idleUntil("\"" + text + "\" to show", () -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The texts shown inside a view, such as a dialog's, in layout order. */
    public static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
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

    /** The shown text view with this text, or null. */
    public static View find(View view, String text) {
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
