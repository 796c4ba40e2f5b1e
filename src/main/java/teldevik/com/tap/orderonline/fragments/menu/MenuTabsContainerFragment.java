/*
 * Hosts the online-ordering menu as a tab pager with a cart bar and a terms button. getAdapter
 * builds one tab per menu category that has content, plus an offers tab at the start or the end
 * depending on configuration, and hands the tab map to MenuFragmentPagerAdapter. Once the menu
 * layout is inflated, onChildLayoutInflated wires the terms button, calls setupCart and installs
 * the toolbar menu. The cart is an observable field taken from the cart service fragment, and a
 * property callback feeds each change into onCartChanged. That method updates the cart bar totals
 * and switches between the cart bar and the terms button. Checkout is reached through
 * onCartRefreshed, which refreshCart and the loyalty reload in getCartWithLoyalty both lead into.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchHelper;
import teldevik.com.tap.commons.TabsFragment;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.presentor.CartLayoutPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.FilterPresenter;
import teldevik.com.tap.orderonline.presentor.SearchMenuPresenter;
import teldevik.com.tap.profile.activity.ProfileActivity;

public class MenuTabsContainerFragment extends TabsFragment implements Toolbar.OnMenuItemClickListener {
    /**
     * Maps tab position to its title and fragment. getAdapter fills it with consecutive keys from
     * 0, and the pager adapter holds the same map by reference, so its size is the page count.
     */
    private HashMap<Integer, TabsContainer> tabs = new HashMap<>();

    /**
     * Activity-supplied menu data. It is set in onAttach and again in onChildLayoutInflated, and
     * cleared in onDetach and onDestroy, so several callers check it for null.
     */
    private MenuHelper menuHelper;

    /**
     * Activity-side access to the cart service fragment, which holds the cart field, the offers,
     * the menus and the cart API call.
     */
    private ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;

    private ViewStub menuFragmentViewStub;

    /**
     * Root of the inflated menu layout, received in onChildLayoutInflated. setupCart looks up the
     * cart stub inside it, so it must be set first.
     */
    private View menuFragment;

    /**
     * Cart bar stub whose visibility onCartChanged toggles; it is assigned in setupCart.
     */
    private ViewStub cartLayout;

    /**
     * Intent extra; when it is present and true, onResume reloads the cart with loyalty and opens
     * checkout if the cart has items.
     */
    public static final String SHOW_CART = "showcart";

    CartLayoutPresenter cartLayoutPresenter;

    FilterPresenter filterPresenter;

    /**
     * Filled by injection in onCustomCreateView. openCart shows this sheet through
     * checkoutPresenter, and onResume checks the presenter's fragment to tell whether checkout is
     * on screen.
     */
    @Inject
    @Named("checkout_bottom_sheet")
    BottomSheetDialogFragment checkoutFragment;

    @Inject
    CheckoutPresenter checkoutPresenter;

    private SearchHelper searchHelper;

    private FloatingActionButton termsAndConditions;

    /**
     * Observable cart shared with the cart service fragment. It is replaced in setupCart and
     * released in onDetach.
     */
    ObservableField<Cart> cart;

    /**
     * Kept so that the listener can be removed before a new one is added and when the fragment
     * detaches; without this the shared field would keep calling into this fragment.
     */
    private Observable.OnPropertyChangedCallback cartCallback;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added earlier so that only this fragment's menu resource is shown and items
        // are not duplicated.
        menu.clear();
        inflater.inflate(R.menu.menu_acivity_menu, menu);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both MenuHelper and ServiceFragmentHelper; otherwise
        // these casts throw ClassCastException.
        menuHelper = (MenuHelper) getActivity();
        serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        menuHelper = null;
        serviceFragmentHelper = null;
        // Unregisters from the shared cart field before the references are dropped.
        if (cart != null && cartCallback != null)
            cart.removeOnPropertyChangedCallback(cartCallback);
        cartCallback = null;
        cart = null;
    }

    public interface MenuHelper {
        MenuAggregatedDataModel getData();
    }

    @Override
    public void onCustomCreateView(View view) throws Exception {
        super.onCustomCreateView(view);
        // Injection must run before anything uses checkoutFragment or checkoutPresenter.
        getAppComponent().inject(this);
        setTabMode(TabLayout.MODE_SCROLLABLE);
        menuFragmentViewStub = setTabContentViewBase(R.layout.menu_fragment);
        ViewStub cartLayout = (ViewStub) menuFragmentViewStub.findViewById(R.id.cartLayout);
        // Also stores the outlet's minimum amount in the saved last-order details.
        addSpinnerTotoolabr();
        filterPresenter = new FilterPresenter(getParentActivity());
        // Search is set up only when menu data is already available; otherwise searchHelper stays
        // null.
        if (menuHelper != null && menuHelper.getData() != null)
            searchHelper = new SearchHelper(R.id.search_container_layout, getChildFragmentManager(), new SearchMenuPresenter(getParentActivity(), menuHelper.getData().getMenu(), this));
    }

    /**
     * Removes any earlier callback, takes the cart field from the cart service fragment and
     * creates the presenter for the cart stub. It then registers a callback that forwards each
     * change to onCartChanged and renders the current state with showCart. Requires menuFragment
     * and serviceFragmentHelper to be set.
     */
    public void setupCart() throws Exception {
        cartLayout = (ViewStub) menuFragment.findViewById(R.id.cartLayout);
        if (cart != null && cartCallback != null)
            cart.removeOnPropertyChangedCallback(cartCallback);
        cart = serviceFragmentHelper.getCartServiceFragment().getCartData();
        cartLayoutPresenter = new CartLayoutPresenter(getParentActivity(), cartLayout);
        // With an outlet, its minimum amount goes to the presenter. Without one, only a log line
        // with the last order's service and outlet ids is written.
        if (menuHelper.getData() != null && menuHelper.getData().getOutlet() != null) {
            String minimumAmount = menuHelper.getData().getOutlet().getMinimumAmount();
            cartLayoutPresenter.setMinAmount(minimumAmount);
            cartLayoutPresenter.setHasMinAmount(true);

        } else {
            OrderDetails lastOrderDetails = getParentActivity().getSharedPreferenceUtil().getLastOrderDetails();
            int serviceId = lastOrderDetails.getServiceId();
            int outletId = lastOrderDetails.getOutletId();
            CrashlyticsCore.getInstance().log("outlet is null" + serviceId + " outletId" + outletId);
        }
        cartCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the field rather than the sender, and passes null when the cart is cleared
                // so that onCartChanged shows zero totals.
                if (cart != null && cart.get() != null) {
                    onCartChanged(cart.get());
                } else {
                    onCartChanged(null);
                }
            }
        };
        cart.addOnPropertyChangedCallback(cartCallback);

        cartLayoutPresenter.setActionMessage(Utils.getString(getContext(), R.string.action_checkout));
        cartLayoutPresenter.setActionType(Utils.getString(getContext(), R.string.label_order_total));
        // Tapping the cart bar's action goes through refreshCart, so loyalty is applied before
        // checkout opens.
        cartLayoutPresenter.setListener(new ListViewModel.OnItemClickListener<CartLayoutPresenter>() {
            @Override
            public void onItemClick(CartLayoutPresenter item) {
                MyLogger.debug("on clicked add");
                try {
                    refreshCart();
                } catch (teldevik.com.tap.CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Renders the cart already present, before any change notification arrives.
        showCart();
    }

    /**
     * reload cart with loyalty if loyalty is enabled
     */
    public void refreshCart() throws Exception {
        // Without loyalty the current cart is used as it is, and checkout opens at once if it has
        // items.
        if (LoyaltyUtils.getInstance(getParentActivity()).isLoyaltyEnabled()) {
            getCartWithLoyalty(true);
        } else {
            onCartRefreshed();
        }
    }

    /**
     * getCartWithLoyalty by invoking Cart api with isLoyalty param
     * if showcart param is true then cart layout should be opened.
     */
    public void getCartWithLoyalty(final boolean showCart) throws Exception {
        // Falls back to the current activity when onDetach has cleared the helper.
        if (serviceFragmentHelper == null)
            serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) getActivity();
        // The loader shown here is hidden in both onSuccess and onError.
        getParentActivity().showLoader();

        serviceFragmentHelper.getCartServiceFragment().getCart(true, new ApiCallBack<CartWithLoyalty, teldevik.com.tap.CustomException>() {
            @Override
            public void onSuccess(CartWithLoyalty data) {
                try {
                    getParentActivity().hideLoader();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Checked again because the fragment may have detached while the call was running.
                if (serviceFragmentHelper != null) {
                    // Stores the loyalty cart in the service fragment. showCart decides whether
                    // checkout then opens; onResume passes false to refresh a checkout that is
                    // already open.
                    serviceFragmentHelper.getCartServiceFragment().setCartWithLoyalty(data);
                    if (showCart) {
                        onCartRefreshed();
                    }
                }
            }

            @Override
            public void onError(teldevik.com.tap.CustomException e) {
                try {
                    getParentActivity().hideLoader();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    refreshCart();
                } catch (teldevik.com.tap.CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * if cart items not empty then open cart else show cart becomes empty
     */
    public void onCartRefreshed() {
        // Opens checkout only when the cart has at least one item. A null cart, a null item list
        // or an empty list all give the empty-cart toast.
        if (cart != null && cart.get() != null && cart.get().getCartItems() != null && !cart.get().getCartItems().isEmpty()) {
            try {
                openCart();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            Utils.toast(getContext(), R.string.error_empty_cart);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates the profile icon each time the fragment resumes.
        if (getToolbar() != null) {
            if (getToolbar().getMenu() != null) {
                MenuItem item = getToolbar().getMenu().findItem(R.id.action_user);
                if (item != null) {
                    item.setIcon(Utils.getUserIcon(getContext()));
                }
            }
        }
        // If checkout page is open when onResume is called then call CartApi to update new items
        if (checkoutFragment != null && serviceFragmentHelper != null && serviceFragmentHelper.getCartServiceFragment() != null) {
            // When checkout is showing, the cart is reloaded without reopening it, and the return
            // skips the SHOW_CART check below. If that call throws, the check still runs.
            if (checkoutPresenter.getFragment() != null && checkoutPresenter.getFragment().isShowing) {
                try {
                    getCartWithLoyalty(false);
                    return;
                } catch (teldevik.com.tap.CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        try {
            // if cart layout open option is been called then cart layout should be open.
            if (getParentActivity() != null) {
                // The extra must be present and true. getCartWithLoyalty is called here whether or
                // not loyalty is enabled.
                if (getParentActivity().getIntent().hasExtra(SHOW_CART) && getParentActivity().getIntent().getBooleanExtra(SHOW_CART, false))
                    getCartWithLoyalty(true);
            }
        } catch (teldevik.com.tap.CustomException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openCart() {
        // The cast requires the host activity to be a BaseActivity.
        checkoutPresenter.show(checkoutFragment, (BaseActivity) getActivity());
    }

    public void showTnc() {
        try {
            // Shows the terms dialog only when the menu data carries non-empty terms content; any
            // failure is logged and ignored.
            if (menuHelper != null && menuHelper != null && menuHelper.getData() != null
                    && menuHelper.getData().getOomVegNonVegAndTnc() != null
                    && !Utils.checkNullOrEmpty(menuHelper.getData().getOomVegNonVegAndTnc().getTncContent())) {
                TermsAndConditionsFragment.showTermsAndConditions(menuHelper.getData().getOomVegNonVegAndTnc().getTncContent(), getParentActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onChildLayoutInflated(View view) {
        // Order matters here: menuFragment must be stored before setupCart looks up the cart stub
        // in it, and setupCart creates the cart presenter that later cart updates use.
        menuFragment = view;
        termsAndConditions = (FloatingActionButton) menuFragment.findViewById(R.id.termsnconditions);
        termsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTnc();
            }
        });
        try {
            // Configuration can ask for the terms to appear as soon as the menu is shown, in
            // addition to the button.
            if (getParentActivity().getSharedPreferenceUtil().getConfigurations().isShowTncOnMenu()
                    ) {
                showTnc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setupCart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inflates the same resource that getMenu names and routes clicks to onMenuItemClick.
        getToolbar().inflateMenu(getMenu());
        getToolbar().setOnMenuItemClickListener(this);
        menuHelper = (MenuHelper) getActivity();
        // The filter action is removed when the menu data says veg and non-veg icons are not
        // shown. With no data, the filter stays.
        if (menuHelper.getData() != null && menuHelper.getData().getOomVegNonVegAndTnc() != null && !menuHelper.getData().getOomVegNonVegAndTnc().isDisplayVegNonVegIcons()) {
            getToolbar().getMenu().removeItem(R.id.action_filter);
        }
    }

    /**
     * replace toolbar title with change service view
     * <p>
     * when a user clicks on the title it should jump to previous change service screen
     */
    public void addSpinnerTotoolabr() throws Exception {
        View toolbarView = View.inflate(getContext(), R.layout.menu_toolbar_spinner, null);
        CustomFontTextView toolbarTitle = (CustomFontTextView) toolbarView.findViewById(R.id.title);
        OrderDetails lastOrderDetails = getParentActivity().getSharedPreferenceUtil().getLastOrderDetails();
        try {
            // Saves the outlet's minimum order amount into the last-order details, storing null or
            // empty text as 0.0; for example "150" becomes 150.0. Missing data or unparsable text
            // is caught before the save, so the stored details are left unchanged.
            String minimumAmount = menuHelper.getData().getOutlet().getMinimumAmount();
            Double mimOrderAmount = 0.0;
            mimOrderAmount = Utils.checkNullOrEmpty(minimumAmount) ? 0.0 : Double.parseDouble(minimumAmount);
            lastOrderDetails.setMinimumAmount(mimOrderAmount);
            getParentActivity().getSharedPreferenceUtil().setLastOrderDetails(lastOrderDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String suggestedLocations = lastOrderDetails.getSuggestedLocations();
        // Shows the outlet name when there are no suggested locations or the order is a pickup, and
        // the outlet name is known; otherwise shows the suggested locations.
        toolbarTitle.setText((suggestedLocations == null || suggestedLocations.isEmpty() || lastOrderDetails.getServiceId() == Constants.SERVICE_TYPE_PICKUP) && lastOrderDetails != null && lastOrderDetails.getOutletModel() != null && lastOrderDetails.getOutletModel().getOutletName() != null ? lastOrderDetails.getOutletModel().getOutletName() : suggestedLocations);
        toolbarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    getParentActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        getToolbar().addView(toolbarView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Re-renders the cart bar on every page switch, which also re-evaluates whether the terms
        // button is visible.
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showCart();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // After a single 300 ms delay, sets the offscreen page limit to the tab count, replacing
        // the limit of 1 that getAdapter sets. For example, 5 tabs give a limit of 5, so every
        // page stays within range of whichever page is selected.
        new CountDownTimer(300, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                getViewPager().setOffscreenPageLimit(tabs.size());
            }
        }.start();
    }

    /**
     * Requires cart to have been assigned by setupCart.
     */
    public void showCart() {
        onCartChanged(cart.get());
    }

    /**
     * Same rendering as showCart, with the same requirement on cart.
     */
    public void showCartLayout() {
        onCartChanged(cart.get());
    }

    /**
     * Builds the tabs in order: an optional offers tab first, one tab per category that has
     * products or child categories, then an optional offers tab last. isOfferInStartPosition picks
     * one of the two offers slots, and that tab appears only when the offers list is non-empty.
     * Example: offers at the start with three categories, one of them empty, gives offers at 0 and
     * the two filled categories at 1 and 2.
     */
    @Override
    public FragmentPagerAdapter getAdapter() throws Exception {
        MyLogger.debug("get Adapter called");
        int position = 0;
        final Configurations configurations = getParentActivity().getSharedPreferenceUtil().getConfigurations();
        if (configurations.isOfferInStartPosition() && serviceFragmentHelper.getCartServiceFragment().getOffers() != null && !serviceFragmentHelper.getCartServiceFragment().getOffers().isEmpty()) {
            OffersFragment offersFragment = new OffersFragment();
            Bundle bundleData = new Bundle();
            bundleData.putBoolean("notification_arg", true);
            offersFragment.setArguments(bundleData);
            tabs.put(position, new TabsContainer(Utils.getString(getContext(), R.string.title_offers), offersFragment));
            position++;
        }
        List<teldevik.com.tap.orderonline.models.menumodels.Menu> menuTitles = new ArrayList<>();
        // index counts only the kept categories, separately from position, so it matches each
        // category's place in menuTitles even when an offers tab comes first.
        int index = 0;
        for (teldevik.com.tap.orderonline.models.menumodels.Menu menu : menuHelper.getData().getMenu()) {
            if ((menu.getProductItem() != null && !menu.getProductItem().isEmpty()) || (menu.getChildCategories() != null && !menu.getChildCategories().isEmpty())) {
                menuTitles.add(menu);
                // The flag is true only for a category at page 0, so no category gets it when
                // offers lead.
                tabs.put(position, new TabsContainer(menu.getCategoryName(), MenuTabFragment.newInstance(index, position == 0)));
                position++;
                index++;
            }
        }
        if (!configurations.isOfferInStartPosition() && serviceFragmentHelper.getCartServiceFragment().getOffers() != null && !serviceFragmentHelper.getCartServiceFragment().getOffers().isEmpty()) {
            OffersFragment offersFragment = new OffersFragment();
            Bundle bundleData = new Bundle();
            bundleData.putBoolean("notification_arg", false);
            tabs.put(position, new TabsContainer(Utils.getString(getContext(), R.string.title_offers), offersFragment));
        }
        // The filtered category list goes to the cart service fragment, in the same order as the
        // index given to each tab.
        serviceFragmentHelper.getCartServiceFragment().setMenus(menuTitles);
        // With no tabs at all, the user is told and the activity finishes.
        if (tabs.isEmpty()) {
            Utils.toast(getContext(),
                    "We are currently not serving to your location. Please try ordering after some time or select another location.");
            getParentActivity().finish();
        }
        MyLogger.debug("get Adapter called" + tabs.size());
        getViewPager().setOffscreenPageLimit(1);
        // Renders the cart bar for the new tab set; this relies on setupCart having assigned cart.
        onCartChanged(cart.get());
        return new MenuFragmentPagerAdapter(getChildFragmentManager(), tabs);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every item is reported as handled by returning true, including unknown ids.
        switch (item.getItemId()) {
            case R.id.action_user:
                try {
                    LogEvent.with(getContext()).name("LT Click On Profile in Menu").submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    getParentActivity().startMyActivity(ProfileActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.search:
                // Search takes the place of the app bar and uses the searchHelper created in
                // onCustomCreateView.
                searchHelper.inflate();
                showAppBar(false);
                break;
            case R.id.action_filter:
                // A new filter sheet is built on each tap and bound to the presenter through the
                // filterModel binding variable. The presenter keeps both the sheet and the menu
                // item.
                filterPresenter.setFilterMenuItem(item);
                final BottomSheetDialogFragment instance = CustomBottomSheetDialogFragment.getInstance(filterPresenter.getLayout(), BR.filterModel, filterPresenter);
                filterPresenter.setFragment(instance);
                instance.show(getActivity().getSupportFragmentManager(), "filter");

                break;
        }
        return true;
    }

    /**
     * Shows the subtotal and the item count, or 0 and 0 for a null cart. A zero count shows the
     * terms button when terms exist and hides the cart bar. A non-zero count with tabs shows the
     * cart bar and hides the terms button; with no tabs, both are hidden.
     */
    public void onCartChanged(Cart cart) {
        getViewPager().getCurrentItem();
        if (cart != null && cartLayoutPresenter != null) {
            // For example, a tax-inclusive cart with subtotal 200 and tax-inclusive subtotal 236
            // shows "236.0".
            double subTotal = cart.isTaxInclusive() ? cart.getTaxInclusiveSubTotal() : cart.getSubTotal();
            cartLayoutPresenter.setTotal(String.valueOf(subTotal));
            cartLayoutPresenter.setCount(Utils.getTotalCartItems(cart));
        } else {
            cartLayoutPresenter.setTotal("0");
            cartLayoutPresenter.setCount(0);
        }

        // The count is compared as text, so a zero count must come back from the presenter as "0".
        if (cartLayoutPresenter.getCount().contentEquals("0")) {
            showTermsAndConditions();
            cartLayout.setVisibility(View.GONE);
        } else if (tabs != null && !tabs.isEmpty()) {
            if (cartLayout != null)
                cartLayout.setVisibility(View.VISIBLE);
            if (termsAndConditions != null)
                termsAndConditions.setVisibility(View.GONE);

        } else {
            if (termsAndConditions != null)
                termsAndConditions.setVisibility(View.GONE);
            if (cartLayout != null)
                cartLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requires termsAndConditions, which is set in onChildLayoutInflated.
     */
    public void showTermsAndConditions() {

        if (menuHelper != null && menuHelper.getData() != null && menuHelper.getData().getOomVegNonVegAndTnc() != null
                && !Utils.checkNullOrEmpty(menuHelper.getData().getOomVegNonVegAndTnc().getTncContent())) {
            termsAndConditions.setVisibility(View.VISIBLE);
        } else {
            termsAndConditions.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        menuHelper = null;
    }

    /**
     * Returns the same resource that onCreateOptionsMenu inflates; onChildLayoutInflated uses it
     * for the toolbar.
     */
    public int getMenu() {
        return R.menu.menu_acivity_menu;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved.
    }

    /**
     * Pages come straight from the tab map by position, so its keys must run from 0 to size minus
     * one; a missing key makes getItem and getPageTitle fail on null.
     */
    public static class MenuFragmentPagerAdapter extends FragmentPagerAdapter {
        private HashMap<Integer, TabsContainer> tabs;

        public MenuFragmentPagerAdapter(FragmentManager fm, HashMap<Integer, TabsContainer> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).getFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return tabs.size();

        }
    }

    /**
     * Pairs a title and a fragment for one tab. As an inner class, each instance also holds a
     * reference to the enclosing fragment.
     */
    public class TabsContainer {
        public String title;
        public Fragment fragment;

        public TabsContainer(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }
    }

}
