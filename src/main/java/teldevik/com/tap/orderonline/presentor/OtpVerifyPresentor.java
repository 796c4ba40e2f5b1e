/*
 * Drives the OTP verification screen and submits the entered code through the injected
 * LoginManager. The constructor reads the username, optional registration data and return target
 * from the hosting activity's intent, and the presenter binds itself and a nested SendOtpPresenter
 * into the layout. When the helper reports an existing user, the code goes to verifyOtp and
 * success returns to the parent activity. Otherwise the code is combined with the saved
 * registration data, sent to verifyAndRegister, and success just finishes the activity. The otp
 * field is shared by data binding, the receiver callback and both request builders, and setBinding
 * must run before refreshUi, which dereferences binding.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import javax.inject.Inject;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.OtpView;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.UserManagerUtil;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.fragments.ForgotChangePasswordActivityFragment;
import teldevik.com.tap.orderonline.fragments.VerifyOtpFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserAndVerify;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserModel;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOTPDto;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOtpModel;
import teldevik.com.tap.orderonline.receivers.OtpBroadCastReceiver;

public class OtpVerifyPresentor extends BasePresentor implements OtpBroadCastReceiver.OtpHelper {

    /**
     * Null until the app component's inject call at the end of the constructor, so no request can
     * be sent before construction completes.
     */
    @Inject
    LoginManager manager;
    public String username;
    public String otp;
    OtpView binding;


    BaseActivity activity;
    VerifyOtpFragment.VerifyOtpFragmentHelper helper;
    UserManagerUtil userManagerUtil;
    SendOtpPresenter sendOtpPresenter;
    /**
     * Defaults to HomeActivity and is replaced when the intent carries a "parent_activity" extra;
     * startParentActivity reads it after a successful verification.
     */
    public CustomRestApiHandler.ClassObjectWrapper parentClass = new CustomRestApiHandler.ClassObjectWrapper(HomeActivity.class);
    /**
     * Stays null unless the intent carries "USER_DATA"; while it is null, verifyAndRegister sends
     * nothing.
     */
    public CreateUserModel registerationModel;

    public OtpVerifyPresentor(VerifyOtpFragment.VerifyOtpFragmentHelper helper,BaseActivity activity) {
        super(activity);
        this.activity = activity;
        this.helper = helper;
        this.userManagerUtil = UserManagerUtil.with(activity);
        // The nested presenter handles sending and resending; its helper forwards getUserName to
        // this screen's helper, so both presenters use the same identity.
        this.sendOtpPresenter = new SendOtpPresenter(activity, new ForgotChangePasswordActivityFragment.ForgotPasswordHelper() {
            @Override
            public String getUserName() {
                return helper.getUserName();
            }
        });
        if (activity.getIntent().hasExtra("USER_DATA")){
            registerationModel = (CreateUserModel) activity.getIntent().getParcelableExtra("USER_DATA");
        }
        if (activity.getIntent().hasExtra("parent_activity")){
            parentClass = (CustomRestApiHandler.ClassObjectWrapper) activity.getIntent().getParcelableExtra("parent_activity");
        }
        // Copying the reason makes resend requests carry the same purpose that verify later sends
        // as its OTP purpose.
        this.sendOtpPresenter.reason = helper.getReason();
        this.activity.getAppComponent().inject(this);
        setUsername(helper.getUserName());
        // Registers this presenter so that codes passed to OtpBroadCastReceiver arrive in onOtp.
        OtpBroadCastReceiver.registerHelper(this);
    }

    /**
     * Existing users get a fresh code at once through resendOtp(null), while new users only have
     * the resend timer started.
     */
    public void setBinding(OtpView binding){
        this.binding = binding;
        SendOtpView sendOtpContainer = (SendOtpView) binding.sendOtpContainer;
        sendOtpPresenter.setBinding(sendOtpContainer);
        refreshUi();
        if (helper.isUserExists()){
            sendOtpPresenter.resendOtp(null);
        }else{
            sendOtpPresenter.initTimer();
        }
    }
    /**
     * An input-type failure is only printed; the icon and hint set before it stay applied.
     */
    public void refreshUi(){
        binding.phoneNumber.setIconLeft(userManagerUtil.getPrimaryIcon());
        binding.phoneNumber.setHint(userManagerUtil.primaryFiledHint());
        try {
            binding.phoneNumber.setInputType(userManagerUtil.getInputType(true));
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(BR.username);
    }

    /**
     * Checks the text in the bound otp view, not the otp field, and passes when no binding has
     * been set yet.
     */
    public boolean validate(){
        if (binding != null && binding.otp.getText().toString().trim().isEmpty()){
            binding.otp.setError("Please enter the OTP to proceed");
            return false;
        }
        return true;
    }
    /**
     * Any CustomException thrown by either path is caught and ignored, so the user sees no message
     * for it.
     */
    public void verifyOtp(){
        if (validate()){
            try {
                if (helper.isUserExists()){
                    verify();
                }else{
                    verifyAndRegister();
                }
            } catch (CustomException e) {

            }
        }
    }

    /**
     * The request copies name, password, email and mobile from the registration model and wraps
     * the code and username in a VerifyOTPDto. The loader shown before the call is hidden in both
     * callbacks, and only success finishes the activity.
     */
    public void verifyAndRegister() throws CustomException {
        if (registerationModel != null){
            CreateUserAndVerify verify = new CreateUserAndVerify();
            verify.setFullName(registerationModel.getFullName());
            verify.setPassword(registerationModel.getPassword());
            verify.setPrimaryEmail(registerationModel.getPrimaryEmail());
            verify.setPrimaryMobile(registerationModel.getPrimaryMobile());
            VerifyOTPDto dto = new VerifyOTPDto();
            dto.setOtp(otp);
            dto.setValue(helper.getUserName());
            verify.setVerifyOTPDto(dto);
            activity.showLoader();
            manager.verifyAndRegister(verify, new ApiCallBack<LoyaltyUserResponse, CustomException>() {
                @Override
                public void onSuccess(LoyaltyUserResponse response) {
                    activity.hideLoader();
                    activity.finish();
                }

                @Override
                public void onError(CustomException e) {
                    activity.hideLoader();
                }
            });
        }
    }

    /**
     * The class is compared by identity. Any target other than MenuActivity is started with
     * FLAG_ACTIVITY_CLEAR_TOP, which brings an existing instance to the top, and then this
     * activity finishes. For MenuActivity, this activity only finishes.
     */
    public void startParentActivity() {
        if (parentClass.getVclass() != MenuActivity.class) {
            Intent intent = new Intent(getApplicationContext(), parentClass.getVclass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                getActivity().startActivity(intent);
                getActivity().finish();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }else{
            try {
                getActivity().finish();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Sends the username, the code and the helper's reason as the OTP purpose. Success leaves
     * through startParentActivity, while an error only hides the loader.
     */
    public void verify() throws CustomException {
        VerifyOtpModel model = new VerifyOtpModel();
        model.setValue(helper.getUserName());
        model.setOtp(otp);
        model.setOtpPurpose(helper.getReason());
        activity.showLoader();
        manager.verifyOtp(model, new ApiCallBack<LoyaltyUserResponse, CustomException>() {
            @Override
            public void onSuccess(LoyaltyUserResponse response) {
                activity.hideLoader();
                startParentActivity();
            }

            @Override
            public void onError(CustomException e) {
                activity.hideLoader();
            }
        });
    }

    @Bindable
    public String getOtp() {
        return otp;
    }

    /**
     * notifyPropertyChanged pushes the new value to bound views, for example when onOtp fills it.
     */
    public void setOtp(String otp) {
        this.otp = otp;
        notifyPropertyChanged(BR.otp);
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_verify_otp;
    }

    /**
     * Exposes this presenter as otpModel and the nested one as sendOtpModel;
     * executePendingBindings applies both immediately instead of on the next frame.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.otpModel,this);
        binding.setVariable(BR.sendOtpModel,sendOtpPresenter);
        binding.executePendingBindings();
    }

    public void onResendOtpClicked(View view){
        sendOtpPresenter.resendOtp(view);
    }

    public void onContinueClicked(View view) {
        MyLogger.debug("on register clicked");
        verifyOtp();
    }

    /**
     * Fills in the received code but does not submit it; the user still has to press continue.
     */
    @Override
    public void onOtp(String otp) {
        setOtp(otp);
    }
}
