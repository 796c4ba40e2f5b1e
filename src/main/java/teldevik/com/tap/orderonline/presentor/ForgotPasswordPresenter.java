/*
 * Handles password reset by OTP. The constructor injects the LoginManager, creates a
 * SendOtpPresenter that shares the helper, and registers with OtpBroadCastReceiver so onOtp can
 * fill the OTP. setBinding pre-fills the user name, gives the nested send-OTP view to
 * sendOtpPresenter, requests an OTP at once and watches both password fields. onDoneClicked
 * validates and sends a RESET_PASS VerifyOtpModel. Success finishes the activity; failure shows a
 * toast with the server message.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import javax.inject.Inject;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.ForgotView;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.UserManagerUtil;
import teldevik.com.tap.orderonline.fragments.ForgotChangePasswordActivityFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOtpModel;
import teldevik.com.tap.orderonline.receivers.OtpBroadCastReceiver;

public class ForgotPasswordPresenter extends BasePresentor implements  OtpBroadCastReceiver.OtpHelper {

    BaseActivity activity;
    public String password;
    public String cpassword;
    ForgotView binding;
    public MaterialEditText otpView;
    public String otp;
    ForgotChangePasswordActivityFragment.ForgotPasswordHelper helper ;
    SendOtpPresenter sendOtpPresenter;
    public UserManagerUtil userManagerUtil;

    public ForgotPasswordPresenter(BaseActivity activity, ForgotChangePasswordActivityFragment.ForgotPasswordHelper helper) {
        super(activity);
        // Fills the manager field; this must happen before onDoneClicked can use it.
        activity.getAppComponent().inject(this);
        this.activity=activity;
        this.helper=helper;
        this.sendOtpPresenter= new SendOtpPresenter(activity,helper);
        this.userManagerUtil=UserManagerUtil.with(activity);
        OtpBroadCastReceiver.registerHelper(this);
    }
    /**
     * Sets the hint, icon and input type of the user field from UserManagerUtil; it has no effect
     * until a binding is set.
     */
    public void refreshView()
    {
        if(binding!=null){
            binding.phoneNumber.setHint(userManagerUtil.primaryFiledHint());
            binding.phoneNumber.setIconLeft(userManagerUtil.getPrimaryIcon());
            try {
                binding.phoneNumber.setInputType(userManagerUtil.getInputType(true));
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }


    @Inject
    public LoginManager manager;

    @Bindable
    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
        // Notifies the binding so the OTP field updates; OTPs from the broadcast receiver arrive
        // through onOtp and this setter.
        notifyPropertyChanged(BR.otp);
    }

    @Bindable
    public boolean isEmailPrimary() {
        // Falls back to false when UserManagerUtil throws.
        try {
            return userManagerUtil.isEmailPrimary();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setBinding(ForgotView binding) {

        this.binding = binding;
        this.binding.phoneNumber.setText(helper.getUserName());
        // sendOtpPresenter gets its binding before resendOtp is called, so an OTP is requested as
        // soon as this screen is bound.
        SendOtpView sendOtpView=((SendOtpView)this.binding.sendOtpContainer);
        sendOtpPresenter.setBinding(sendOtpView);
        sendOtpPresenter.resendOtp(null);
        this.binding.password.addTextChangedListener(textWatcher);
        this.binding.confirmPassword.addTextChangedListener(textWatcher);
       refreshView();
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The result is ignored; each edit only refreshes the field error markers.
            validate();
        }
    };
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.forgotPasswordModel,this);
        binding.setVariable(BR.sendOtpModel,sendOtpPresenter);
        // Applies both variables to the views immediately rather than on the next frame.
        binding.executePendingBindings();
    }

   /**
    * Checks in order and stops at the first failure, with an error on that field: OTP, password,
    * password shorter than Constants.PASSWORD_MINIMUM_LENGTH, empty confirmation (no message),
    * mismatch. Errors are cleared only when all checks pass. With no binding it returns true.
    */
   public boolean validate(){
        if(binding!=null){
            if(Utils.checkNullOrEmpty(binding.otp.getText().toString())){
                binding.otp.setError("Please enter the OTP to proceed");
                return false;
            }
            if(Utils.checkNullOrEmpty(binding.password.getText().toString())){
                binding.password.setError("Please enter Password");
                return false;
            }
            if(binding.password.getText().toString().length()<Constants.PASSWORD_MINIMUM_LENGTH){
                binding.password.setError("Password should be atleast 6 characters long");
                return false;
            }
            if(Utils.checkNullOrEmpty(binding.confirmPassword.getText().toString())){
                return false;
            }
            if(!binding.password.getText().toString().contentEquals(binding.confirmPassword.getText().toString())){
                binding.confirmPassword.setError("Passwords don't match");
                return false;
            }
            binding.otp.setError(null);
            binding.password.setError(null);
            binding.confirmPassword.setError(null);
        }
        return true;
    }


    public void onDoneClicked(View view) {
        if(validate()){
            activity.showLoader();
            // The request uses the otp and password fields of this presenter, while validate
            // checked the text of the views.
            VerifyOtpModel otpModel= new VerifyOtpModel();
            otpModel.setOtp(otp);
            otpModel.setOtpPurpose("RESET_PASS");
            otpModel.setValue(helper.getUserName());
            otpModel.setPassword(password);
            // Checked after the loader is shown: with no user name the activity is finished and no
            // request is made.
            if(Utils.checkNullOrEmpty(helper.getUserName())) {
                try {
                    getActivity().finish();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                return ;
            }
            try {
                this.manager.verifyOtpChangePassword(otpModel, new ApiCallBack<LoyaltyUserResponse, CustomException>() {
                    @Override
                    public void onSuccess(LoyaltyUserResponse response) {
                        try {
                            LogEvent.with(getContext()).name("LT Forgot Password Success").submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.hideLoader();
                        // The activity closes only on success; on error the loader is hidden, the
                        // error is toasted and the user stays.
                        activity.finish();

                    }

                    @Override
                    public void onError(CustomException e) {
                        activity.hideLoader();
                        // The server message is used when present, with "Could not reset password"
                        // as the fallback, including when e is null.
                        String message = e != null ? e.getServerMessage("Could not reset password") : "Could not reset password";
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                });
            } catch (CustomException e) {
                // A CustomException thrown while starting the request logs a failure event and
                // hides the loader.
                try {
                    LogEvent.with(getContext()).name("LT Forgot Password Failed").submit();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
                activity.hideLoader();
            }
        }
    }




    @Override
    public void onOtp(String otp) {
        setOtp(otp);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_forgot_change_password;
    }

}
