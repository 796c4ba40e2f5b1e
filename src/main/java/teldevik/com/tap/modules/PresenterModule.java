/*
 * Dagger module that builds the order-online presenters, the bottom sheets that host them and two
 * managers, all from the BaseActivity passed to the constructor. Presenter methods take no
 * arguments and construct the presenter around the stored activity. Each bottom-sheet method
 * receives its presenter from the graph and wraps it with BottomSheetWithActionBar.getInstance.
 * Every binding is @PerActivity, so within one component of that scope a sheet and any other
 * consumer of the same presenter type share one presenter. The @Inject marks also make the
 * module's members injector call the login presenter method and the eight bottom-sheet methods.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;
import teldevik.com.tap.orderonline.presentor.DeliverySearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.orderonline.presentor.OffersPopupPresenter;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.presentor.PickupSearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.SearchPincodePresenter;
import teldevik.com.tap.scopes.PerActivity;

@Module
public class PresenterModule {

    /**
     * The activity that every presenter and manager is built around. It must be set before any
     * provides method runs, because none of them checks it for null.
     */
    BaseActivity context;

    public PresenterModule(BaseActivity context) {
        this.context = context;
    }

    @Provides
    @PerActivity
    @Inject public LoginPresenter providesLoginPresentor( CustomAlertDialogBuilder customAlertDialogBuilder) {
        return new LoginPresenter(context, customAlertDialogBuilder);
    }

    @Provides
    @PerActivity
    @Named("login_bottom_sheet")
    @Inject public BottomSheetDialogFragment providesLoginFragment(LoginPresenter loginPresenter) {
        return BottomSheetWithActionBar.getInstance(loginPresenter);
    }


    @Provides
    @PerActivity
    @Named("checkout_bottom_sheet")
    @Inject public BottomSheetDialogFragment providesCheckoutFragment(CheckoutPresenter checkoutPresenter){
        return BottomSheetWithActionBar.getInstance(checkoutPresenter);
    }

    @PerActivity
    @Provides public CheckoutPresenter providesCheckoutPresenter(){
        return new CheckoutPresenter(context);
    }

    @PerActivity
    @Provides public SearchCityPresenter providesSearchCityPresenter(){
        return new SearchCityPresenter(context);
    }


    @PerActivity
    @Provides public DeliverySearchCityPresenter providesDeliveryCityPresenter(){
        return new DeliverySearchCityPresenter(context);
    }

    @PerActivity
    @Provides public SearchPincodePresenter providesSearchPincodePresenter(){
        return new SearchPincodePresenter(context);
    }

    @PerActivity
    @Provides public PickupSearchCityPresenter providesPickupCityPresenter(){
        return new PickupSearchCityPresenter(context);
    }


    @Provides
    @PerActivity
    @Named("search_bottom_sheet")
    @Inject public BottomSheetDialogFragment provideSearchFragment(SearchCityPresenter searchCityPresenter) {
        return BottomSheetWithActionBar.getInstance(searchCityPresenter);
    }

    @Provides
    @PerActivity
    @Named("delivery_search_bottom_sheet")
    @Inject public BottomSheetDialogFragment provideDeliveryCityFragment(DeliverySearchCityPresenter searchCityPresenter) {
        return BottomSheetWithActionBar.getInstance(searchCityPresenter);
    }


    @Provides
    @PerActivity
    @Named("pincode_search_bottom_sheet")
    @Inject public BottomSheetDialogFragment provideSearchPincodeFragment(SearchPincodePresenter searchPincodePresenter) {
        return BottomSheetWithActionBar.getInstance(searchPincodePresenter);
    }

    @Provides
    @PerActivity
    @Named("pickup_search_bottom_sheet")
    @Inject public BottomSheetDialogFragment providesPickupSearchCityPresenter(PickupSearchCityPresenter pickupSearchCityPresenter){
        return BottomSheetWithActionBar.getInstance(pickupSearchCityPresenter);
    }


    @Provides
    @PerActivity
    @Named("offers_bottom_sheet")
    @Inject public BottomSheetDialogFragment providesFragmentOfferPopupPresenter(OffersPopupPresenter offersPopupPresenter){
        return BottomSheetWithActionBar.getInstance(offersPopupPresenter);
    }

    @Provides
    @PerActivity
    @Named("cart_preview_bottom_sheet")
    @Inject public BottomSheetDialogFragment providesCartPreviewBottomSheet(CartPreviewPresenter cartPreviewPresenter){
        return BottomSheetWithActionBar.getInstance(cartPreviewPresenter);
    }

    @PerActivity
    @Provides public CartPreviewPresenter providesCartPreviewPresenter() {
        return new CartPreviewPresenter(context);
    }

    @PerActivity
    @Provides public OffersPopupPresenter providesOfferPopupPresenter() {
        return new OffersPopupPresenter(context);
    }

    @PerActivity
    @Provides public DeliveryPresenter providesDeliveryPresenter(){
        return new DeliveryPresenter(context);
    }

    @PerActivity
    @Provides public PickupPresenter providesPickupPresenter(){
        return new PickupPresenter(context);
    }

    @PerActivity
    @Provides public OrderOnlineManager getOrderOnlineManager(){
        // Delegates to OrderOnlineManager.getInstance with the activity. The @PerActivity scope
        // keeps one result per component, but whether separate activities share an instance is
        // decided inside getInstance.
        return OrderOnlineManager.getInstance(context);
    }

    @PerActivity
    @Provides
    public LoginManager provideLoginManager() {
        // Same pattern as the order manager: LoginManager.getInstance receives the stored
        // activity, and the scope holds one result per component.
        return LoginManager.getInstance(context);
    }

}
