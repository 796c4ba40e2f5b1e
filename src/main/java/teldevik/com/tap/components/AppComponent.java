package teldevik.com.tap.components;

import dagger.Component;

import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.modules.AppModule;
import teldevik.com.tap.modules.FragmentModule;
import teldevik.com.tap.modules.PresenterModule;
import teldevik.com.tap.modules.UserModule;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.fragments.DeliveryFragment;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.orderonline.fragments.PickupFragment;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;
import teldevik.com.tap.orderonline.models.User;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;
import teldevik.com.tap.profile.activity.ProfileActivity;
import teldevik.com.tap.scopes.PerActivity;
import teldevik.com.tap.storelocator.presentor.StoreLocatorPresenter;

/**
 * The per-activity graph: presenters, managers, bottom sheets and fragments of one activity.
 */
@PerActivity
@Component(modules = {AppModule.class, PresenterModule.class, FragmentModule.class, UserModule.class})
public interface AppComponent {
    User getUser();

    CustomAlertDialogBuilder getBuilder();

    void inject(HomeActivity activity);

    void inject(StoreLocatorPresenter presenter);

    void inject(CustomRestApiHandler customRestApiHandler);

    void inject(ProfilePresenter profilePresenter);

    void inject(LocationApi locationApi);

    void inject(ProfileActivity profileActivity);

    void inject(OrderOnlinePaymentPresenter orderOnlinePaymentPresenter);

    void inject(SendOtpPresenter sendOtpPresenter);

    void inject(CheckoutPresenter checkoutPresenter);

    void inject(RegisterPresentor registerPresentor);

    void inject(ForgotPasswordPresenter forgotPasswordPresenter);

    void inject(MenuTabsContainerFragment menuTabsContainerFragment);

    void inject(OtpVerifyPresentor otpVerifyPresentor);

    void inject(LoginPresenter loginPresenter);

    void inject(LocationFragment locationFragment);

    void inject(DeliveryFragment deliveryFragment);

    void inject(DeliveryPresenter deliveryPresenter);

    void inject(PickupPresenter pickupPresenter);

    void inject(SearchCityPresenter searchCityPresenter);

    void inject(PickupFragment pickupFragment);
}
