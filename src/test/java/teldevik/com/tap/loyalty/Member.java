package teldevik.com.tap.loyalty;

import teldevik.com.tap.AppFlow;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.TestMainApp;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.LoginRequestModel;

import backend.Store;

/** A registered member of the loyalty programme, logged in through the app's own login call. */
public final class Member {
    public static final String MOBILE = "9876543210";
    static final String PASSWORD = "secret12";

    private Member() {
    }

    public static Store.User logIn(BaseActivity activity) throws CustomException {
        Store.User user = TestMainApp.backend.store().user(MOBILE);
        if (user == null) {
            user = TestMainApp.backend.store().addUser("Asha Rao", "asha@tap.example", MOBILE, PASSWORD);
        }
        LoginRequestModel model = new LoginRequestModel();
        model.setUserName(MOBILE);
        model.setUserChecksum(Utils.generatePasswordChecksum(PASSWORD, MOBILE));
        boolean[] done = new boolean[1];
        LoginManager.getInstance(activity).loginUser(model, new ApiCallBack<LoyaltyUserResponse, CustomException>() {
            @Override
            public void onSuccess(LoyaltyUserResponse response) {
                done[0] = true;
            }

            @Override
            public void onError(CustomException e) {
                throw new AssertionError(e);
            }
        });
        AppFlow.idleUntil("the login", () -> done[0]);
        return user;
    }
}
