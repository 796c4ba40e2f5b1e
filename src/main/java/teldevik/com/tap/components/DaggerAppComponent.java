/*
 * Wires the app's shared objects together and hands them out. A Builder collects four modules, and
 * initialize turns each module method into a Provider, passing to each factory the providers of
 * the objects it needs. Most presenters, managers and fragments are wrapped in DoubleCheck, so one
 * component creates each of them once and reuses it. The user, context and alert-builder providers
 * are not wrapped, so the component keeps no copy of them. The inject methods fill fields of
 * objects created elsewhere, each through its own MembersInjector built from these providers, so
 * build must come before any getter or inject call.
 */
package teldevik.com.tap.components;

import android.content.Context;
import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.CustomRestApiHandler_MembersInjector;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.commons.LocationApi_MembersInjector;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.modules.AppModule;
import teldevik.com.tap.modules.AppModule_ProvideAlertBuilderFactory;
import teldevik.com.tap.modules.AppModule_ProvidesContextFactory;
import teldevik.com.tap.modules.FragmentModule;
import teldevik.com.tap.modules.FragmentModule_ProvideDeliveryFragmentFactory;
import teldevik.com.tap.modules.FragmentModule_ProvidesPickupFragmentFactory;
import teldevik.com.tap.modules.PresenterModule;
import teldevik.com.tap.modules.PresenterModule_GetOrderOnlineManagerFactory;
import teldevik.com.tap.modules.PresenterModule_ProvideDeliveryCityFragmentFactory;
import teldevik.com.tap.modules.PresenterModule_ProvideLoginManagerFactory;
import teldevik.com.tap.modules.PresenterModule_ProvideSearchPincodeFragmentFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesCartPreviewBottomSheetFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesCartPreviewPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesCheckoutFragmentFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesCheckoutPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesDeliveryCityPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesDeliveryPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesFragmentOfferPopupPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesLoginFragmentFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesLoginPresentorFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesOfferPopupPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesPickupCityPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesPickupPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesPickupSearchCityPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesSearchPincodePresenterFactory;
import teldevik.com.tap.modules.UserModule;
import teldevik.com.tap.modules.UserModule_ProvideUserFactory;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity_MembersInjector;
import teldevik.com.tap.orderonline.fragments.DeliveryFragment;
import teldevik.com.tap.orderonline.fragments.DeliveryFragment_MembersInjector;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.orderonline.fragments.LocationFragment_MembersInjector;
import teldevik.com.tap.orderonline.fragments.PickupFragment;
import teldevik.com.tap.orderonline.fragments.PickupFragment_MembersInjector;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment_MembersInjector;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.User;
import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.DeliverySearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.orderonline.presentor.LoginPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.OffersPopupPresenter;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor_MembersInjector;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.presentor.PickupPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.PickupSearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor_MembersInjector;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.SearchPincodePresenter;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter_MembersInjector;
import teldevik.com.tap.profile.activity.ProfileActivity;
import teldevik.com.tap.storelocator.presentor.StoreLocatorPresenter;

/**
 * Implements AppComponent. The fields below are all assigned once, in initialize, during
 * construction and never reassigned, so after build the graph is fixed. Provider fields supply
 * objects; MembersInjector fields set the fields of objects the caller already holds.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, so whether getUser returns the same User each time depends only on
   * UserModule.
   */
  private Provider<User> provideUserProvider;

  private Provider<Context> providesContextProvider;

  private Provider<CustomAlertDialogBuilder> provideAlertBuilderProvider;

  /**
   * Wrapped in DoubleCheck, so one LoginPresenter is shared by the login sheet and by every
   * injector that takes this provider: HomeActivity, CustomRestApiHandler, ProfilePresenter,
   * OrderOnlinePaymentPresenter and CheckoutPresenter.
   */
  private Provider<LoginPresenter> providesLoginPresentorProvider;

  /**
   * Several fields share the BottomSheetDialogFragment type. Only the field name and the factory
   * used in initialize tell which sheet each one yields, so keep them paired with the right
   * presenter provider when editing.
   */
  private Provider<BottomSheetDialogFragment> providesLoginFragmentProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<CustomRestApiHandler> customRestApiHandlerMembersInjector;

  private MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private MembersInjector<LocationApi> locationApiMembersInjector;

  private Provider<CartPreviewPresenter> providesCartPreviewPresenterProvider;

  private Provider<BottomSheetDialogFragment> providesCartPreviewBottomSheetProvider;

  private MembersInjector<OrderOnlinePaymentPresenter> orderOnlinePaymentPresenterMembersInjector;

  private Provider<LoginManager> provideLoginManagerProvider;

  private MembersInjector<SendOtpPresenter> sendOtpPresenterMembersInjector;

  private Provider<OffersPopupPresenter> providesOfferPopupPresenterProvider;

  private Provider<BottomSheetDialogFragment> providesFragmentOfferPopupPresenterProvider;

  private MembersInjector<CheckoutPresenter> checkoutPresenterMembersInjector;

  private MembersInjector<RegisterPresentor> registerPresentorMembersInjector;

  private MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector;

  private Provider<CheckoutPresenter> providesCheckoutPresenterProvider;

  private Provider<BottomSheetDialogFragment> providesCheckoutFragmentProvider;

  private MembersInjector<MenuTabsContainerFragment> menuTabsContainerFragmentMembersInjector;

  private MembersInjector<OtpVerifyPresentor> otpVerifyPresentorMembersInjector;

  /**
   * Sets a LoginPresenter's LoginManager when inject(LoginPresenter) is called. This is separate
   * from providesLoginPresentorProvider, which builds presenters through PresenterModule.
   */
  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  /**
   * The Delivery and Pickup fragments are the only providers that come from FragmentModule.
   * LocationFragment is their only consumer here.
   */
  private Provider<DeliveryFragment> provideDeliveryFragmentProvider;

  private Provider<PickupFragment> providesPickupFragmentProvider;

  private MembersInjector<LocationFragment> locationFragmentMembersInjector;

  private Provider<DeliveryPresenter> providesDeliveryPresenterProvider;

  private MembersInjector<DeliveryFragment> deliveryFragmentMembersInjector;

  private Provider<DeliverySearchCityPresenter> providesDeliveryCityPresenterProvider;

  private Provider<BottomSheetDialogFragment> provideDeliveryCityFragmentProvider;

  private Provider<SearchPincodePresenter> providesSearchPincodePresenterProvider;

  private Provider<BottomSheetDialogFragment> provideSearchPincodeFragmentProvider;

  private MembersInjector<DeliveryPresenter> deliveryPresenterMembersInjector;

  private Provider<PickupSearchCityPresenter> providesPickupCityPresenterProvider;

  private Provider<BottomSheetDialogFragment> providesPickupSearchCityPresenterProvider;

  /**
   * One OrderOnlineManager per component, shared by the PickupPresenter and SearchCityPresenter
   * injectors.
   */
  private Provider<OrderOnlineManager> getOrderOnlineManagerProvider;

  private MembersInjector<PickupPresenter> pickupPresenterMembersInjector;

  private MembersInjector<SearchCityPresenter> searchCityPresenterMembersInjector;

  private Provider<PickupPresenter> providesPickupPresenterProvider;

  private MembersInjector<PickupFragment> pickupFragmentMembersInjector;

  /**
   * Private, so a component can only come from Builder.build, which has already checked that the
   * required modules are present.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory's create receives the provider fields as they stand at that
   * moment, so a provider must be assigned before any later factory or injector that takes it.
   * Moving a dependent line above its dependency would pass null instead of the provider.
   */
  private void initialize(final Builder builder) {

    // builder.userModule is never null here, because build creates a default UserModule when none
    // was set.
    this.provideUserProvider = UserModule_ProvideUserFactory.create(builder.userModule);

    this.providesContextProvider = AppModule_ProvidesContextFactory.create(builder.appModule);

    // The alert builder is made from the context provider. Neither is scoped, so each getBuilder
    // call or injection asks AppModule again.
    this.provideAlertBuilderProvider =
        AppModule_ProvideAlertBuilderFactory.create(builder.appModule, providesContextProvider);

    // DoubleCheck caches the first result of get and returns it afterwards, using double-checked
    // locking. Three calls to get therefore run the module method once and yield the same
    // LoginPresenter three times.
    this.providesLoginPresentorProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesLoginPresentorFactory.create(
                builder.presenterModule, provideAlertBuilderProvider));

    // The login sheet is built from the cached presenter provider, so the presenter inside the
    // sheet is the same object that HomeActivity and the other consumers receive.
    this.providesLoginFragmentProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesLoginFragmentFactory.create(
                builder.presenterModule, providesLoginPresentorProvider));

    // HomeActivity, CustomRestApiHandler and ProfilePresenter each get the same pair, the login
    // sheet and its presenter, so all of them show one shared sheet.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            providesLoginFragmentProvider, providesLoginPresentorProvider);

    this.customRestApiHandlerMembersInjector =
        CustomRestApiHandler_MembersInjector.create(
            providesLoginFragmentProvider, providesLoginPresentorProvider);

    this.profilePresenterMembersInjector =
        ProfilePresenter_MembersInjector.create(
            providesLoginFragmentProvider, providesLoginPresentorProvider);

    // LocationApi only needs the alert builder, and because that provider is unscoped, each
    // injected LocationApi may get its own builder.
    this.locationApiMembersInjector =
        LocationApi_MembersInjector.create(provideAlertBuilderProvider);

    this.providesCartPreviewPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesCartPreviewPresenterFactory.create(builder.presenterModule));

    this.providesCartPreviewBottomSheetProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesCartPreviewBottomSheetFactory.create(
                builder.presenterModule, providesCartPreviewPresenterProvider));

    // The argument order must match OrderOnlinePaymentPresenter_MembersInjector.create: first the
    // cart-preview sheet and presenter, then the login sheet and presenter.
    this.orderOnlinePaymentPresenterMembersInjector =
        OrderOnlinePaymentPresenter_MembersInjector.create(
            providesCartPreviewBottomSheetProvider,
            providesCartPreviewPresenterProvider,
            providesLoginFragmentProvider,
            providesLoginPresentorProvider);

    // One LoginManager per component, shared by the SendOtp, Register, ForgotPassword, OtpVerify
    // and Login presenter injectors.
    this.provideLoginManagerProvider =
        DoubleCheck.provider(PresenterModule_ProvideLoginManagerFactory.create(builder.presenterModule));

    this.sendOtpPresenterMembersInjector =
        SendOtpPresenter_MembersInjector.create(provideLoginManagerProvider);


    this.providesOfferPopupPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesOfferPopupPresenterFactory.create(builder.presenterModule));

    this.providesFragmentOfferPopupPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesFragmentOfferPopupPresenterFactory.create(
                builder.presenterModule, providesOfferPopupPresenterProvider));

    // Checkout presenters get the offer popup sheet with its presenter, plus the shared login
    // pair.
    this.checkoutPresenterMembersInjector =
        CheckoutPresenter_MembersInjector.create(
            providesFragmentOfferPopupPresenterProvider,
            providesOfferPopupPresenterProvider,
            providesLoginFragmentProvider,
            providesLoginPresentorProvider);

    this.registerPresentorMembersInjector =
        RegisterPresentor_MembersInjector.create(provideLoginManagerProvider);



    this.forgotPasswordPresenterMembersInjector =
        ForgotPasswordPresenter_MembersInjector.create(provideLoginManagerProvider);

    // This cached CheckoutPresenter is a separate binding, used to build the checkout sheet and
    // passed to MenuTabsContainerFragment. A CheckoutPresenter handed to inject(CheckoutPresenter)
    // is whatever object the caller supplies.
    this.providesCheckoutPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesCheckoutPresenterFactory.create(builder.presenterModule));

    this.providesCheckoutFragmentProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesCheckoutFragmentFactory.create(
                builder.presenterModule, providesCheckoutPresenterProvider));

    this.menuTabsContainerFragmentMembersInjector =
        MenuTabsContainerFragment_MembersInjector.create(
            providesCheckoutFragmentProvider, providesCheckoutPresenterProvider);

    this.otpVerifyPresentorMembersInjector =
        OtpVerifyPresentor_MembersInjector.create(provideLoginManagerProvider);

    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(provideLoginManagerProvider);

    // Both fragments are cached, so injecting two LocationFragment instances gives both the same
    // DeliveryFragment and the same PickupFragment.
    this.provideDeliveryFragmentProvider =
        DoubleCheck.provider(FragmentModule_ProvideDeliveryFragmentFactory.create(builder.fragmentModule));

    this.providesPickupFragmentProvider =
        DoubleCheck.provider(FragmentModule_ProvidesPickupFragmentFactory.create(builder.fragmentModule));

    // LocationFragment receives the two cached child fragments plus the unscoped alert builder.
    this.locationFragmentMembersInjector =
        LocationFragment_MembersInjector.create(
            provideDeliveryFragmentProvider,
            providesPickupFragmentProvider,
            provideAlertBuilderProvider);

    this.providesDeliveryPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesDeliveryPresenterFactory.create(builder.presenterModule));

    // DeliveryFragment receives the cached DeliveryPresenter created just above it.
    this.deliveryFragmentMembersInjector =
        DeliveryFragment_MembersInjector.create(providesDeliveryPresenterProvider);

    this.providesDeliveryCityPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesDeliveryCityPresenterFactory.create(builder.presenterModule));

    this.provideDeliveryCityFragmentProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideDeliveryCityFragmentFactory.create(
                builder.presenterModule, providesDeliveryCityPresenterProvider));

    // The pincode search presenter and its sheet are cached and passed to both the Delivery and
    // Pickup presenter injectors. A pincode search opened from either screen therefore uses the
    // same sheet object.
    this.providesSearchPincodePresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesSearchPincodePresenterFactory.create(builder.presenterModule));

    this.provideSearchPincodeFragmentProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSearchPincodeFragmentFactory.create(
                builder.presenterModule, providesSearchPincodePresenterProvider));

    // DeliveryPresenter gets its city-search pair and the shared pincode pair, in the parameter
    // order of DeliveryPresenter_MembersInjector.create.
    this.deliveryPresenterMembersInjector =
        DeliveryPresenter_MembersInjector.create(
            providesDeliveryCityPresenterProvider,
            provideDeliveryCityFragmentProvider,
            providesSearchPincodePresenterProvider,
            provideSearchPincodeFragmentProvider);

    this.providesPickupCityPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesPickupCityPresenterFactory.create(builder.presenterModule));

    // The pickup city sheet is built from the cached pickup city presenter assigned just above it.
    this.providesPickupSearchCityPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesPickupSearchCityPresenterFactory.create(
                builder.presenterModule, providesPickupCityPresenterProvider));

    this.getOrderOnlineManagerProvider =
        DoubleCheck.provider(
            PresenterModule_GetOrderOnlineManagerFactory.create(builder.presenterModule));

    // PickupPresenter takes five providers: the pickup city pair, the shared pincode pair and the
    // shared OrderOnlineManager.
    this.pickupPresenterMembersInjector =
        PickupPresenter_MembersInjector.create(
            providesPickupCityPresenterProvider,
            providesPickupSearchCityPresenterProvider,
            providesSearchPincodePresenterProvider,
            provideSearchPincodeFragmentProvider,
            getOrderOnlineManagerProvider);

    this.searchCityPresenterMembersInjector =
        SearchCityPresenter_MembersInjector.create(getOrderOnlineManagerProvider);

    this.providesPickupPresenterProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidesPickupPresenterFactory.create(builder.presenterModule));

    // PickupFragment receives the cached PickupPresenter, so every injected PickupFragment holds
    // the same presenter.
    this.pickupFragmentMembersInjector =
        PickupFragment_MembersInjector.create(providesPickupPresenterProvider);
  }

  @Override
  public User getUser() {
    // Each call goes to the unscoped user provider, so nothing is cached on this side.
    return provideUserProvider.get();
  }

  @Override
  public CustomAlertDialogBuilder getBuilder() {
    // Each call goes through the unscoped provider, so every caller may get a new builder.
    return provideAlertBuilderProvider.get();
  }

  @Override
  public void inject(HomeActivity activity) {
    // Sets the login sheet and login presenter fields on the given activity, which must already
    // exist.
    homeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StoreLocatorPresenter presenter) {
    // Uses a no-op injector, so the presenter is left unchanged and no field is set.
    MembersInjectors.<StoreLocatorPresenter>noOp().injectMembers(presenter);
  }

  @Override
  public void inject(CustomRestApiHandler customRestApiHandler) {
    customRestApiHandlerMembersInjector.injectMembers(customRestApiHandler);
  }

  @Override
  public void inject(ProfilePresenter profilePresenter) {
    profilePresenterMembersInjector.injectMembers(profilePresenter);
  }

  @Override
  public void inject(LocationApi locationApi) {
    locationApiMembersInjector.injectMembers(locationApi);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    // Also a no-op injector, so the activity gets nothing from this component.
    MembersInjectors.<ProfileActivity>noOp().injectMembers(profileActivity);
  }

  @Override
  public void inject(OrderOnlinePaymentPresenter orderOnlinePaymentPresenter) {
    // Fills the cart-preview and login fields, all drawn from cached providers.
    orderOnlinePaymentPresenterMembersInjector.injectMembers(orderOnlinePaymentPresenter);
  }

  @Override
  public void inject(SendOtpPresenter sendOtpPresenter) {
    sendOtpPresenterMembersInjector.injectMembers(sendOtpPresenter);
  }

  @Override
  public void inject(CheckoutPresenter checkoutPresenter) {
    // Fills the offer popup and login fields of the presenter the caller passes in.
    checkoutPresenterMembersInjector.injectMembers(checkoutPresenter);
  }

  @Override
  public void inject(RegisterPresentor registerPresentor) {
    registerPresentorMembersInjector.injectMembers(registerPresentor);
  }

  @Override
  public void inject(ForgotPasswordPresenter forgotPasswordPresenter) {
    forgotPasswordPresenterMembersInjector.injectMembers(forgotPasswordPresenter);
  }

  @Override
  public void inject(MenuTabsContainerFragment menuTabsContainerFragment) {
    menuTabsContainerFragmentMembersInjector.injectMembers(menuTabsContainerFragment);
  }

  @Override
  public void inject(OtpVerifyPresentor otpVerifyPresentor) {
    otpVerifyPresentorMembersInjector.injectMembers(otpVerifyPresentor);
  }

  @Override
  public void inject(LoginPresenter loginPresenter) {
    loginPresenterMembersInjector.injectMembers(loginPresenter);
  }

  @Override
  public void inject(LocationFragment locationFragment) {
    // Gives the fragment the cached Delivery and Pickup child fragments and an alert builder.
    locationFragmentMembersInjector.injectMembers(locationFragment);
  }

  @Override
  public void inject(DeliveryFragment deliveryFragment) {
    deliveryFragmentMembersInjector.injectMembers(deliveryFragment);
  }

  @Override
  public void inject(DeliveryPresenter deliveryPresenter) {
    // Fills the city and pincode search fields, all drawn from cached providers.
    deliveryPresenterMembersInjector.injectMembers(deliveryPresenter);
  }

  @Override
  public void inject(PickupPresenter pickupPresenter) {
    // Fills the city search, pincode and OrderOnlineManager fields, all drawn from cached
    // providers.
    pickupPresenterMembersInjector.injectMembers(pickupPresenter);
  }

  @Override
  public void inject(SearchCityPresenter searchCityPresenter) {
    searchCityPresenterMembersInjector.injectMembers(searchCityPresenter);
  }

  @Override
  public void inject(PickupFragment pickupFragment) {
    // Sets the cached PickupPresenter on the fragment.
    pickupFragmentMembersInjector.injectMembers(pickupFragment);
  }

  /**
   * Collects modules before construction. UserModule is optional; AppModule, PresenterModule and
   * FragmentModule are required. A setter called twice keeps the last module given.
   */
  public static final class Builder {
    private AppModule appModule;

    private PresenterModule presenterModule;

    private UserModule userModule;

    private FragmentModule fragmentModule;

    private Builder() {}

    /**
     * UserModule gets its default before the required modules are checked, and the checks run in a
     * fixed order. With no setter called, build therefore fails on AppModule first, with the
     * message naming AppModule's canonical name followed by " must be set".
     */
    public AppComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument fails here with a NullPointerException from checkNotNull, so a null module
      // is reported at the setter rather than at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Optional, because build falls back to new UserModule() when this setter was never called.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Required. Without it, build throws IllegalStateException once the AppModule and
     * PresenterModule checks have passed.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
