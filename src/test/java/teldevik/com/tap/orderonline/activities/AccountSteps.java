package teldevik.com.tap.orderonline.activities;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import teldevik.com.tap.AppFlow;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.OrderFlow;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.requestmodel.LoginRequestModel;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.profile.activity.ProfileActivity;

/** Steps the account and payment tests share: a user, home, the login sheet, a login, a cart, taps. */
public final class AccountSteps {
    public static final String NAME = "Asha Rao", EMAIL = "asha@example.com", MOBILE = "9876543210", PASSWORD = "secret12";

    private AccountSteps() {
    }

    public static Store store() {
        return TestMainApp.backend.store();
    }

    public static HomeActivity home() throws Exception {
        AppFlow.launch();
        HomeActivity home = AppFlow.follow(HomeActivity.class);
        AppFlow.idleUntil("the home toolbar", () -> home.findViewById(R.id.action_user) != null);
        return home;
    }

    /** The login sheet that the profile icon on the home toolbar opens for a guest. */
    public static Dialog loginSheet(HomeActivity home) {
        home.findViewById(R.id.action_user).performClick();
        AppFlow.follow(ProfileActivity.class);
        return dialogWith(R.id.phone_number);
    }

    /** Username, then Login: the user-exists step of the sheet. */
    public static void enterUsername(Dialog sheet, String username) {
        type(sheet.findViewById(R.id.phone_number), username);
        sheet.findViewById(R.id.login).performClick();
    }

    /** A registered user, logged in through the app's own login call (the sheet has its own tests). */
    public static HomeActivity loggedInHome() throws Exception {
        store().addUser(NAME, EMAIL, MOBILE, PASSWORD);
        HomeActivity home = home();
        LoginRequestModel model = new LoginRequestModel();
        model.setUserName(MOBILE);
        model.setUserChecksum(Utils.generatePasswordChecksum(PASSWORD, MOBILE));
        AtomicReference<Object> done = new AtomicReference<>();
        LoginManager.getInstance(home).loginUser(model, callback(done));
        await("login", done);
        return home;
    }

    /** A pickup (1) or delivery (2) order at Koregaon Park with a Paneer Tikka (Full) in the cart. */
    public static void cart(HomeActivity home, int serviceId) throws Exception {
        OrderDetails details = new OrderDetails(serviceId, 101, 11, false);
        details.setCity("Pune");
        details.setSuggestedLocations("Koregaon Park");
        OrderOnlineManager manager = OrderOnlineManager.getInstance(home);
        AtomicReference<Object> menu = new AtomicReference<>();
        manager.getMenu(serviceId, 101, 11, callback(menu), null);
        await("menu", menu);
        AtomicReference<CartWithLoyalty> cart = new AtomicReference<>();
        manager.addCartItem(false, new AddCartItem(null, 1012), callback(cart), null);
        await("cart", cart);
        details.setCart(cart.get().getCart());
        home.getSharedPreferenceUtil().setLastOrderDetails(details);
    }

    public static <T> ApiCallBack<T, CustomException> callback(AtomicReference<? super T> into) {
        return new ApiCallBack<T, CustomException>() {
            @Override
            public void onSuccess(T result) {
                into.set(result);
            }

            @Override
            public void onError(CustomException e) {
                throw new AssertionError("call failed: " + e.getMessage());
            }
        };
    }

    public static void await(String what, AtomicReference<?> ref) {
        AppFlow.idleUntil(what, () -> ref.get() != null);
    }

    /** Lets replies to requests already made arrive (for steps whose effect is that nothing changes). */
    public static void settle() {
        long end = System.currentTimeMillis() + 700;
        AppFlow.idleUntil("the replies", () -> System.currentTimeMillis() > end);
    }

    /** The dialog on top, once it shows the view with this id. */
    public static Dialog dialogWith(int id) {
        AppFlow.idleUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    public static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    /** Whether the field shows dots for what is typed in it, as a password field does. */
    public static boolean masked(View field) {
        return ((TextView) field).getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /** The visible view showing exactly this text, or null. */
    public static View withText(View root, String text) {
        return OrderFlow.first(root, v -> v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim()));
    }

    /** Taps the text as a user would: the view, or the nearest parent that takes the tap. */
    public static void tap(View root, String text) {
        AppFlow.idleUntil("\"" + text + "\" on screen", () -> withText(root, text) != null);
        View view = withText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
