/*
 * Presents the user's loyalty profile: point balance, its money worth in the stored currency, an
 * expiry notice and an empty-balance message, plus menu items for history and terms. bindData
 * keeps the LoyaltyProfileView and then runs onInit, which needs that view to wire the container
 * and toolbar, so onInit cannot run before bindData. onInit fills the fields at once from
 * LoyaltyUtils' current config through update. It then requests a fresh config from LoyaltyManager
 * and calls update again on success. Each setter notifies its bindable property so the layout
 * refreshes.
 */
package teldevik.com.tap.loyalty.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.activity.LoyaltyHistoryActivity;
import teldevik.com.tap.loyalty.manager.LoyaltyManager;
import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.mydatabinding.LoyaltyProfileView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;

public class LoyaltyProfilePresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<ModuleViewItem> {

    LoyaltyProfileView loyaltyProfileView;
    String currency;

    long loyaltyPoints;
    double worth;
    /**
     * Loyalty terms URL read from the stored configurations in onInit; it stays empty until then
     * and is opened when the terms item is clicked.
     */
    String termsAndCondtionUrl = "";


    public LoyaltyProfilePresenter(BaseActivity activity) {
        super(activity);
        // The currency symbol is read once from shared preferences at construction and is not
        // re-read anywhere else in this class.
        setCurrency(activity.getSharedPreferenceUtil().getCurrencySymbol());

    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        // Fills the fields from the config LoyaltyUtils already holds, so the screen shows values
        // before the network call returns.
        update();
        loyaltyProfileView.loyaltyContainer.setContextModel(getActivity());
        loyaltyProfileView.loyaltyContainer.setItemClickListener(this);
        loyaltyProfileView.loyaltyContainer.setLoyaltyProfileModel(this);
        Utils.addBackButton(loyaltyProfileView.toolbar, getActivity());
        termsAndCondtionUrl = getActivity().getSharedPreferenceUtil().getConfigurations().getLoyaltyUrl();
        showLoader(true);
        LoyaltyManager.with(getActivity()).getLoyaltyConfig(new ApiOnUiCallback<>(new ApiCallBack<LoyaltyConfig, CustomException>() {
            @Override
            public void onSuccess(LoyaltyConfig result) {
                showLoader(false);
                // Ignores the callback's result and re-reads the config through LoyaltyUtils, the
                // same source the first update used.
                update();

            }

            @Override
            public void onError(CustomException error) {
                // On failure the values from the first update stay on screen.
                showLoader(false);
            }
        }));
    }

    @Bindable
    public String getNoLoyaltyPointsString() {
        String loyaltyName = "";
        // The message is non-empty only for a balance of exactly zero; any other point count gives
        // an empty string.
        if (loyaltyPoints == 0) {
            loyaltyName = "It looks like you do not have any " + getLoyaltyName() + " at this moment";
        }
        return loyaltyName;
    }

    @Bindable
    public String getLoyaltyName() {
        return loyaltyName;
    }

    @Bindable
    public String getExpiryString() {
        return expiryString;
    }

    public void setExpiryString(String expiryString) {
        this.expiryString = expiryString;
        notifyPropertyChanged(BR.expiryString);
    }

    public String expiryString = "";
    String loyaltyName = "";

    @Bindable
    public String getLoyaltyPoints() {
        return String.valueOf(loyaltyPoints);
    }

    @Bindable
    public String getCurrency() {
        return currency;
    }

    @Bindable
    public String getWorth() {
        // String.valueOf on a double keeps the decimal form, so a worth of 5 shows as 5.0 and 2.5
        // as 2.5.
        return String.valueOf(worth);
    }

    public void setWorth(double worth) {
        this.worth = worth;
        notifyPropertyChanged(BR.worth);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
        notifyPropertyChanged(BR.currency);
    }

    public void setLoyaltyPoints(long loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
        notifyPropertyChanged(BR.loyaltyPoints);
    }

    public void setLoyaltyName(String loyaltyName) {
        this.loyaltyName = loyaltyName;
        notifyPropertyChanged(BR.loyaltyName);
    }

    public void update() {
        try {
            LoyaltyConfig loyaltyConfig = LoyaltyUtils.getInstance(getActivity()).getLoyaltyConfig();
            // Without a config or its user info nothing is updated, and the previous values stay
            // bound; these start as zero points and empty strings.
            if (loyaltyConfig != null && loyaltyConfig.getUserInfo() != null) {
                setLoyaltyPoints(loyaltyConfig.getUserInfo().getPoints());
                setLoyaltyName(loyaltyConfig.getPointName());
                // Worth is derived from the raw points and the config's conversion rate through
                // LoyaltyUtils.getLoyaltyAmount.
                setWorth(LoyaltyUtils.getLoyaltyAmount(loyaltyConfig.getUserInfo().getPoints(), loyaltyConfig.getPointConversionRate()));
                // Reads the loyaltyPoints value just set above. An expiry date of zero or less, or
                // a zero balance, leaves expiryString at its previous value rather than clearing
                // it.
                if (loyaltyConfig.getUserInfo().getExpiryDate() > 0 && (loyaltyPoints > 0)) {
                    setExpiryString("Your " + loyaltyConfig.getPointName() + " will expire on " + Utils.getTime(getApplicationContext(), loyaltyConfig.getUserInfo().getExpiryDate(), Utils.DEFAULT_TIME_FORMAT8));
                }
                // The no-points message depends on loyaltyPoints and loyaltyName, whose setters do
                // not notify it, so it is refreshed explicitly here.
                notifyPropertyChanged(BR.noLoyaltyPointsString);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(ViewDataBinding view) {
        loyaltyProfileView = (LoyaltyProfileView) view;
        loyaltyProfileView.setLoyaltyProfileModel(this);
        try {
            onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onItemClick(ModuleViewItem item) {
        // Module ids other than history and terms match no case and do nothing.
        switch (item.getData().getModuleId()) {
            case Constants.Modules.LOYALTY_POINTS_HISTORY:
                try {
                    (getActivity()).startMyActivity(LoyaltyHistoryActivity.class);
                    // The event is logged after starting the activity, so a failure there skips
                    // the log; both exception types are only printed.
                    LogEvent.with(getApplicationContext()).name("LT LTY History").submit();
                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Constants.Modules.LOYALTY_TERMS_CONDITION:
                try {
                    OpenLinkInBrowserActivity.openInBrowser(getActivity(), termsAndCondtionUrl);
                    LogEvent.with(getApplicationContext()).name("LT LTY Explore in Profile").submit();

                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_loyalty_profile;
    }
}
