package teldevik.com.tap.orderonline.activities;

import static org.junit.Assert.*;
import static teldevik.com.tap.orderonline.activities.AccountSteps.*;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.R;
import teldevik.com.tap.mydatabinding.AddressItemView;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.profile.activity.ProfileActivity;

/** Addresses: the first one added at delivery checkout and chosen for payment; edit and delete from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddressActivityTest {

    /** The new-address screen as checkout opens it for a user with no address at the delivery locality. */
    static NewAddressActivity firstAddressScreen() throws Exception {
        HomeActivity home = loggedInHome();
        cart(home, 2);
        Intent intent = new Intent(home, NewAddressActivity.class).putExtra("first_address", true);
        return Robolectric.buildActivity(NewAddressActivity.class, intent).setup().get();
    }

    static List<JsonObject> saved() {
        return store().user(MOBILE).addresses;
    }

    @Test
    public void firstAddressNeedsItsFirstLineIsSavedThenChosenForPayment() throws Exception {
        NewAddressActivity add = firstAddressScreen();
        add.findViewById(R.id.action_add).performClick();
        assertEquals("Please enter a valid address", ((EditText) add.findViewById(R.id.address1)).getError().toString());
        settle();
        assertTrue(saved().isEmpty());
        type(add.findViewById(R.id.address1), "12 Lane 5, North Main Road");
        type(add.findViewById(R.id.landmark), "Near the park");
        tap(add.getWindow().getDecorView(), "Work");
        add.findViewById(R.id.action_add).performClick();

        ChooseAddressActivity choose = AppFlow.follow(ChooseAddressActivity.class);
        assertTrue(add.isFinishing());
        assertEquals(1, saved().size());
        assertEquals("11", saved().get(0).get("locationId").getAsString());
        assertEquals("WORK", saved().get(0).get("addressType").getAsString().toUpperCase());
        AppFlow.idleUntil("the saved address", () -> AppFlow.visibleTexts(choose).contains("12 Lane 5, North Main Road"));
        tap(choose.getWindow().getDecorView(), "Next");

        AppFlow.follow(OrderOnlinePaymentActivity.class);
        assertEquals(saved().get(0).get("brandUserAddressId").getAsLong(),
                choose.getSharedPreferenceUtil().getLastOrderDetails().getBrandUserAddressId());
    }

    @Test
    public void savedAddressIsEditedAndDeletedFromMyAddresses() throws Exception {
        HomeActivity home = loggedInHome();
        addHomeAddress(home, "4 Old Street");

        home.findViewById(R.id.action_user).performClick();
        ProfileActivity profile = AppFlow.follow(ProfileActivity.class);
        tap(profile.getWindow().getDecorView(), "My Addresses");
        ChooseAddressActivity mine = AppFlow.follow(ChooseAddressActivity.class);
        editAddress(mine, "4 Old Street");
        changeFirstLine("4 Old Street", "4 New Street");
        assertEquals("4 New Street", saved().get(0).get("address1").getAsString());

        tap(profile.getWindow().getDecorView(), "My Addresses");
        editAddress(AppFlow.follow(ChooseAddressActivity.class), "4 New Street");
        NewAddressActivity again = AppFlow.follow(NewAddressActivity.class);
        tap(again.getWindow().getDecorView(), "Delete address");
        Dialog confirm = dialogWith(android.R.id.button1);
        confirm.findViewById(android.R.id.button1).performClick();
        AppFlow.idleUntil("the delete", again::isFinishing);
        assertTrue(saved().isEmpty());
    }

    @Test
    public void anAddressEditedAtCheckoutStaysChosenForPayment() throws Exception {
        HomeActivity home = loggedInHome();
        addHomeAddress(home, "4 Old Street");
        addHomeAddress(home, "9 Hill Road");
        cart(home, 2);
        ActivityController<ChooseAddressActivity> controller =
                Robolectric.buildActivity(ChooseAddressActivity.class, new Intent(home, ChooseAddressActivity.class)).setup();
        ChooseAddressActivity choose = controller.get();
        editAddress(choose, "4 Old Street");
        changeFirstLine("4 Old Street", "4 New Street");

        controller.pause().resume();
        AppFlow.idleUntil("the edited address", () -> AppFlow.visibleTexts(choose).contains("4 New Street"));
        tap(choose.getWindow().getDecorView(), "Next");
        AppFlow.follow(OrderOnlinePaymentActivity.class);
        assertEquals(saved().get(0).get("brandUserAddressId").getAsLong(),
                choose.getSharedPreferenceUtil().getLastOrderDetails().getBrandUserAddressId());
    }

    /** Saves a home address at the delivery locality through the app's LoginManager. */
    static void addHomeAddress(HomeActivity home, String line) throws Exception {
        BrandUserAddressResponseDTO address = new BrandUserAddressResponseDTO();
        address.setAddress1(line);
        address.setLocationId("11");
        address.setAddressType("HOME");
        AtomicReference<UserDetailsResponseModel> added = new AtomicReference<>();
        LoginManager.getInstance(home).addAddress(address, callback(added));
        await("the address", added);
    }

    /** On the edit screen that opened for this address, changes its first line and saves. */
    static void changeFirstLine(String from, String to) {
        NewAddressActivity edit = AppFlow.follow(NewAddressActivity.class);
        AppFlow.idleUntil("the address in the form", () -> from.equals(((EditText) edit.findViewById(R.id.address1)).getText().toString()));
        type(edit.findViewById(R.id.address1), to);
        edit.findViewById(R.id.action_add).performClick();
        AppFlow.idleUntil("the edit to save", edit::isFinishing);
    }

    /** The card's edit icon: its tappable image. */
    static View editIcon(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = editIcon(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v instanceof ImageView && v.hasOnClickListeners() ? v : null;
    }

    /** Taps the edit icon of the address card showing this first line. */
    static void editAddress(ChooseAddressActivity screen, String line) {
        AppFlow.idleUntil("the address card", () -> withText(screen.getWindow().getDecorView(), line) != null);
        AddressItemView card = DataBindingUtil.findBinding(withText(screen.getWindow().getDecorView(), line));
        editIcon(card.getRoot()).performClick();
    }
}
