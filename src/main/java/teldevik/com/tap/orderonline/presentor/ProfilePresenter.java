/*
 * Drives the profile screen, which shows the logged-in user, the loyalty status and a module list
 * that leads to addresses, orders or the loyalty profile. The constructor injects the login bottom
 * sheet and login presenter, loads loyalty data, and registers two listeners: a login-change
 * listener and an activity:resume handler. Both push new data through setters that call
 * notifyPropertyChanged, so the bound layout updates. refresh() shows the stored user when one is
 * logged in and otherwise opens the login sheet. Logout asks for confirmation, then logs out
 * through LoginManager and Branch, and finishes the screen only when the server call succeeds.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import io.branch.referral.Branch;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.EventListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.loyalty.models.LogoutLoyaltyConfig;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;
import teldevik.com.tap.ordertracking.activity.OrderTrackingActivity;
import teldevik.com.tap.profile.activity.ChangePasswordActivity;

public class ProfilePresenter extends BasePresenterFragment implements
        ListViewModel.OnItemClickListener<ModuleViewItem> {


    /**
     * Shown by showLogin; refresh dismisses it once a user is logged in.
     */
    @Inject
    @Named("login_bottom_sheet")
    BottomSheetDialogFragment loginFragment;

    @Inject public LoginPresenter loginPresenter;

    /**
     * Starts as an empty model so the binding never gets null before a user is loaded;
     * setUserVerifiedModel replaces it.
     */
    UserVerifiedModel userVerifiedModel = new UserVerifiedModel();

    public boolean isLoyaltyEnabled;

    /**
     * Only overwritten when the loyalty config has user info, so otherwise it keeps its last value
     * (0 at first).
     */
    public long loyaltyPoints = 0;

    public ModuleViewItem loyaltyViewItem;

    @Bindable
    public ModuleViewItem getLoyaltyViewItem() {
        return loyaltyViewItem;
    }

    public void setLoyaltyViewItem(ModuleViewItem loyaltyViewItem) {
        this.loyaltyViewItem = loyaltyViewItem;
        notifyPropertyChanged(BR.loyaltyViewItem);
    }

    /**
     * Reads the loyalty config and republishes the enabled flag, points and module item through
     * their setters, so each bound property is notified. CustomException thrown inside the try is
     * printed and leaves the previous values in place.
     */
    public void refreshLoyalty() throws CustomException {
        LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());

        try {
            isLoyaltyEnabled = loyaltyUtils.isLoyaltyEnabled();
            if(isLoyaltyEnabled) {
                if(loyaltyUtils.getLoyaltyConfig().getUserInfo() != null)
                    loyaltyPoints = loyaltyUtils.getLoyaltyConfig().getUserInfo().getPoints();

                // The item carries Constants.Modules.LOYALTY, the id onItemClick matches to open
                // LoyaltyProfile.
                loyaltyViewItem = ModuleViewItem.getInstance(Constants.Modules.LOYALTY, loyaltyUtils.getLoyaltyName(), getActivity());

            } else {
                isLoyaltyEnabled = false;
            }

            // The setters run even when nothing changed, so the bound views always re-read; when
            // loyalty is disabled, loyaltyViewItem keeps its previous value.
            setLoyaltyEnabled(isLoyaltyEnabled);
            setLoyaltyPoints(loyaltyPoints);
            setLoyaltyViewItem(loyaltyViewItem);

        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Bindable
    public boolean isLoyaltyEnabled() {
        return isLoyaltyEnabled;
    }

    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        isLoyaltyEnabled = loyaltyEnabled;
        notifyPropertyChanged(BR.loyaltyEnabled);
    }

    @Bindable
    public String getLoyaltyPoints() {
        // The long is returned as a String for the text binding.
        return String.valueOf(loyaltyPoints);
    }

    public void setLoyaltyPoints(long loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
        notifyPropertyChanged(BR.loyaltyPoints);
    }

    public ProfilePresenter(final BaseActivity activity) {
        super(activity);

        // Must run before loginPresenter is used below, since that field is null until injection
        // fills it.
        activity.getAppComponent().inject(this);

        try {
            refreshLoyalty();
        } catch (CustomException e) {
            e.printStackTrace();
        }

        // A login through the sheet shows the new user at once. Closing the sheet finishes this
        // screen if no one is logged in, and otherwise reloads loyalty.
        loginPresenter.setLoginChangeListener(new LoginPresenter.LoginChangeListener() {
            @Override
            public void onUserLoggedIn(UserVerifiedModel userVerifiedModel1) {
                setUserVerifiedModel(userVerifiedModel1);
            }

            @Override
            public void onClose() {

                try {
                    // Without a logged-in user this screen has nothing to show, so it closes
                    // instead of staying behind the dismissed sheet.
                    if(!getActivity().getSharedPreferenceUtil().isUserLoggedIn()){
                        finish();
                        return;
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                }

                try {
                    refreshLoyalty();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });

        EventListener eventListener = EventListener.getInstance(activity);

        try {
            // Refreshes loyalty and the user whenever the activity resumes, so points and details
            // changed on other screens show here.
            eventListener.on("activity:resume", new EventListener.EventCallback() {
                @Override
                public void onEvent(String eventName) {
                    try {
                        refreshLoyalty();
                        if (getActivity().getSharedPreferenceUtil().isUserLoggedIn())
                            setUserVerifiedModel(getActivity().getSharedPreferenceUtil().getUserData());
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean refresh(){

        // The parent decides whether a refresh is due; this screen only reloads the user or shows
        // the login sheet when it returns true.
        boolean shouldRefresh = super.refresh();

        if(shouldRefresh){
            try {
                if(getActivity().getSharedPreferenceUtil().isUserLoggedIn()){
                    setUserVerifiedModel(getActivity().getSharedPreferenceUtil().getUserData());

                    // The sheet is dismissed only while the login presenter reports it showing,
                    // which covers a login that finished while the sheet was still up.
                    if(loginFragment != null && loginPresenter != null && loginPresenter.isLoginPresenterShowing()){
                        loginFragment.dismiss();
                    }


                } else {
                    // A CustomException raised here is swallowed, so refresh still returns the
                    // parent's decision.
                    showLogin();
                }


            } catch (CustomException ignored) {}
        }

        return shouldRefresh;
    }

    public void showLogin(){
        // reset is called before each show, so each showing starts from the login presenter's
        // reset state.
        loginPresenter.reset();
        try {
            loginPresenter.show(loginFragment,getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_profile;
    }

    public  void MyAddresses(){

        try {
            Intent intent = new Intent(getActivity(), ChooseAddressActivity.class);
            // ChooseAddressActivity is opened with the boolean extra isMyaddresses set to true.
            intent.putExtra("isMyaddresses", true);
            getActivity().startMyActivity(intent);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void MyOrders(){
        try {
            getActivity().startMyActivity(OrderTrackingActivity.class);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    public void logout(View view) {
        try {
            // The analytics event is sent when the button is tapped, before the confirmation, so
            // it also counts logouts the user cancels.
            LogEvent.with(getApplicationContext()).name("LT Logout").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getActivity().showConfirm("Logout",
                    Utils.getString(
                            getApplicationContext(), R.string.message_logout),
                    new ConfirmAlertCallback() {
                        @Override
                        public void onPositiveButtonClicked() {
                            onLogout();
                        }

                        @Override
                        public void onNegativeButtonClicked() {

                        }
                    });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void onLogout() {

        // The loader is hidden in both callbacks, so it stays up while the logout request is in
        // flight.
        showLoader(true);

        try {
            LoginManager.getInstance(getActivity()).logout(new ApiCallBack<LogoutLoyaltyConfig, CustomException>() {
                @Override
                public void onSuccess(LogoutLoyaltyConfig result) {
                    showLoader(false);
                    // The screen closes only after a successful logout; on error it stays open.
                    finish();
                }

                @Override
                public void onError(CustomException exception) {
                    showLoader(false);
                }
            });

            // Branch logout runs right after the request starts, without waiting for the server
            // result.
            Branch.getInstance(getActivity().getApplicationContext()).
                    logout();

        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Bindable
    public UserVerifiedModel getUserVerifiedModel() {
        return userVerifiedModel;
    }

    public void setUserVerifiedModel(UserVerifiedModel userVerifiedModel) {
        this.userVerifiedModel = userVerifiedModel;
        notifyPropertyChanged(BR.userVerifiedModel);
    }

    @Override
    public void bindData(ViewDataBinding binding) {

        // The layout gets the application context, this presenter as the module click listener,
        // and this presenter as the profile model.
        binding.setVariable(BR.contextModel, getApplicationContext());
        binding.setVariable(BR.itemClickListener, this);
        binding.setVariable(BR.profileModel, this);
    }


    public void onChangePassword(View view) {


        try {
            getActivity().startMyActivity(ChangePasswordActivity.class);
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(ModuleViewItem item) {
        // Assumes the item always has data, because both the log line and the id lookup
        // dereference it.
        MyLogger.debug("clicked " + item.getData().getModuleName());

        int moduleId = item.getData().getModuleId();

        // Module ids 2 and 1 are matched as literals; any other id does nothing.
        switch (moduleId) {
            case 2 :
                MyAddresses();
                break;
            case 1 :
                MyOrders();
                break;
            case Constants.Modules.LOYALTY:
                try {
                    getActivity().startMyActivity(LoyaltyProfile.class);

                    LogEvent.with(getApplicationContext()).name("LT LTY Profile").submit();

                } catch (CustomException e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
