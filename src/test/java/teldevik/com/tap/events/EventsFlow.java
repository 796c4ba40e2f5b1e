package teldevik.com.tap.events;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.events.activities.EventActivity;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;

/** The user's way into the events screens: the bottom bar, the list rows, the login sheet, the dialogs. */
final class EventsFlow {
    static final String MOBILE = "9876543210";

    private EventsFlow() {
    }

    /** From the launcher through the home screen's bottom bar (id 9) to the events list. */
    static EventActivity openEvents() throws Exception {
        AppFlow.launch();
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        AppFlow.idleUntil("the home screen", () -> !AppFlow.visibleTexts(home).isEmpty());
        home.getBottomNavigationView().setSelectedItemId(9);
        EventActivity events = AppFlow.follow(EventActivity.class);
        AppFlow.idleUntil("the events", () -> AppFlow.visibleTexts(events).contains("Chef's Table"));
        return events;
    }

    /** Taps the list row that shows the event's name and opens its details. */
    static EventsDetailsActivity openEvent(Activity list, String name) {
        tapRow(list, name);
        EventsDetailsActivity details = AppFlow.follow(EventsDetailsActivity.class);
        idle();
        return details;
    }

    /** Taps the clickable row around the visible text. */
    static void tapRow(Activity activity, String text) {
        tapRow(activity.getWindow().getDecorView(), text);
    }

    static void tapRow(View root, String text) {
        View row = view(root, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /** The visible view showing this text. */
    static View view(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the latest confirm dialog with its positive button. */
    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The latest dialog's message. */
    static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : "";
    }

    /** The dialog of the dialog fragment showing now whose view holds this id. */
    static Dialog sheet(BaseActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().findViewById(id) != null) {
                return ((DialogFragment) f).getDialog();
            }
        }
        throw new AssertionError("no sheet shows view " + id + " " + activity.getSupportFragmentManager().getFragments());
    }

    /** Logs in on the login sheet the activity shows, as a registered user whose mobile is given. */
    static void signIn(BaseActivity activity, String mobile) {
        TestMainApp.backend.store().addUser("Asha Rao", "asha@example.com", mobile, "secret12");
        Dialog login = sheet(activity, R.id.phone_number);
        ((TextView) login.findViewById(R.id.phone_number)).setText(mobile);
        click(login.findViewById(R.id.login));
        AppFlow.idleUntil("the password step", () -> login.findViewById(R.id.password).isShown());
        ((TextView) login.findViewById(R.id.password)).setText("secret12");
        click(login.findViewById(R.id.login));
        AppFlow.idleUntil("the login", () -> activity.getSharedPreferenceUtil().isUserLoggedIn());
        idle();
    }
}
