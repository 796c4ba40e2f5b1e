/*
 * Runs the registration screen. It validates the name, the secondary contact field and the
 * passwords against the bound views, builds a CreateUserModel and sends it with
 * LoginManager.createUser. Depending on the server response, it then opens OTP verification or
 * closes the screen. UserManagerUtil decides whether email or mobile is the primary field; that
 * choice sets the hints, icons and input types, where each value goes in the model, and whether
 * the secondary field's prefix is enforced and stripped. setBinding must be called before
 * refreshView or validate do any work.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

import javax.inject.Inject;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.RegisterView;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.UserManagerUtil;
import teldevik.com.tap.orderonline.activities.RegisterActivity;
import teldevik.com.tap.orderonline.activities.VerifyOtpActivity;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserModel;
import teldevik.com.tap.orderonline.models.responsemodel.RegisterWithoutOtpOrSendOtpResponse;

public class RegisterPresentor extends BasePresentor {

    /**
     * registerUser reads name, password, primaryField and secondaryField, while validate reads the
     * view texts, so both must hold the same input.
     */
    public String name, primaryField, secondaryField, password, cpassword;

    @Inject LoginManager manager;

    /**
     * Null until setBinding is called.
     */
    RegisterView binding;
    UserManagerUtil userManagerUtil;
    RegisterActivity activity;

    public RegisterPresentor(RegisterActivity activity) {
        super(activity);
        this.activity = activity;
        userManagerUtil = UserManagerUtil.with(activity);
        setUsername(activity.getUserName());
        // Injection runs last in the constructor, and manager is only used later, in
        // registerWithoutOTP.
        activity.getAppComponent().inject(this);
    }


    public void setBinding(RegisterView binding) {
        this.binding = binding;
        // refreshView dereferences the binding, so passing null throws here.
        refreshView();

        try {
            LogEvent.with(getApplicationContext()).name("LT Did Open Register").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The primary field uses getInputType(true) and the secondary field getInputType(false); if
     * that lookup fails, both input types keep their previous values.
     */
    public void refreshView(){

        binding.primary.setHint(userManagerUtil.primaryFiledHint());
        binding.primary.setIconLeft(userManagerUtil.getPrimaryIcon());

        try {
            binding.primary.setInputType(userManagerUtil.getInputType(true));
            binding.secondary.setInputType(userManagerUtil.getInputType(false));
        } catch (CustomException e) {
            e.printStackTrace();
        }
        binding.secondary.setIconLeft(userManagerUtil.getSecondaryIcon());
        binding.secondary.setHint(userManagerUtil.secondaryFiledHint());

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_register;
    }


    @Override
    public void bindData(ViewDataBinding binding) {

    }

    public void setUsername(String primaryField) {
        this.primaryField = primaryField;
        // Notifies BR.username even though the stored field is primaryField.
        notifyPropertyChanged(BR.username);
    }

    public void onRegisterButtonClicked(View view) {
        MyLogger.debug("clicked register button");

        try {
            registerUser();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops at the first failing check and sets an error on that field only; all errors are
     * cleared only when every check passes. With no binding set, it returns true without checking
     * anything.
     */
    public boolean validate() throws CustomException {
        if(binding!=null){
            if(Utils.checkNullOrEmpty(binding.name.getText().toString())){
                binding.name.setError("Please enter your Name");
                return false;
            }
            // The secondary value is checked after its prefix and leading zero are removed;
            // verifySecondary reports its own errors.
            if(!userManagerUtil.verifySecondary(getSecondaryFieldWithoutPrefix(true), binding.secondary)){
                return false;
            }
            if(Utils.checkNullOrEmpty(binding.password.getText().toString())){
                binding.password.setError("Please enter Password");
                return false;
            }
            // With PASSWORD_MINIMUM_LENGTH as the bound, a shorter password fails here before the
            // confirmation is looked at.
            if(binding.password.getText().toString().length() < Constants.PASSWORD_MINIMUM_LENGTH){
                binding.password.setError("Password should be atleast 6 characters long");
                return false;
            }
            if(Utils.checkNullOrEmpty(binding.confirmPassword.getText().toString())){
                binding.confirmPassword.setError("Please enter Password");
                return false;
            }
            // contentEquals makes this an exact, case-sensitive comparison.
            if(!binding.password.getText().toString().contentEquals(binding.confirmPassword.getText().toString())){
                binding.confirmPassword.setError("Passwords don't match");
                return false;
            }

            binding.name.setError(null);
            binding.secondary.setError(null);
            binding.password.setError(null);
            binding.confirmPassword.setError(null);

        }

        return true;
    }

    public void registerUser() throws CustomException {

        if(!validate())
            return;

        final CreateUserModel model = new CreateUserModel();

        model.setFullName(name);
        model.setPassword(password);

        // When email is primary, the mobile number comes from the secondary field, stripped of its
        // prefix and leading zero. Otherwise the primary field is the mobile number, passed
        // through trimZero, and the secondary field is the email, used as typed.
        if(userManagerUtil.isEmailPrimary()){
            model.setPrimaryEmail(primaryField);
            model.setPrimaryMobile(getSecondaryFieldWithoutPrefix(true));
        } else {
            model.setPrimaryEmail(secondaryField);
            model.setPrimaryMobile(Utils.trimZero(primaryField));
        }

        registerWithoutOTP(model);

    }

    public void registerWithoutOTP(final CreateUserModel model) throws CustomException {

        activity.showLoader();

        manager.createUser(model, new ApiCallBack<RegisterWithoutOtpOrSendOtpResponse,
                CustomException>() {
            @Override
            public void onSuccess(RegisterWithoutOtpOrSendOtpResponse response) {
                activity.hideLoader();

                // The server decides whether an OTP was sent: if so, verification continues on
                // another screen; if not, registration is complete and the activity closes.
                if (response.isOTPSend()) {
                    startVerifyOtp(model);
                } else {
                    activity.finish();
                }

            }

            @Override
            public void onError(CustomException exception) {

                try {
                    LogEvent.with(getApplicationContext()).name("LT New User Registration Failed").submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                activity.hideLoader();
                MyLogger.error(exception.getMessage());
                // Shows the server's message, or "Registration failed" if there is none.
                Toast.makeText(activity, exception.getServerMessage("Registration failed"), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * The watcher only acts when email is primary and the secondary (mobile) text is non-empty but
     * lacks the username prefix. For example, with prefix "+44-", a text of "+44123" (dash
     * deleted) starts with "+44", which is stripped to "123"; dashes and pluses are removed and
     * the text becomes "+44-123".
     */
    public TextWatcher getMobileNumberWatcher(){

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    String usernamePrefix = userManagerUtil.getUsernamePrefix(false);
                    if (!s.toString().isEmpty() &&
                            !s.toString().startsWith(usernamePrefix) && userManagerUtil.isEmailPrimary()) {

                        // The prefix minus its last character catches the case where the user
                        // deleted just that character.
                        String lastCharRemove = usernamePrefix.substring(0, usernamePrefix.length() -1);

                        String resolvedString;
                        if(s.toString().startsWith(lastCharRemove)) {
                            resolvedString = s.toString().replaceAll(Pattern.quote(lastCharRemove), "");
                        }
                        else {
                            resolvedString = s.toString().replaceAll(Pattern.quote(usernamePrefix), "");
                        }

                        resolvedString = resolvedString.replaceAll("-","");

                        if(usernamePrefix.indexOf('+') != -1) {
                            resolvedString = resolvedString.replaceAll("\\+","");
                        }
                        // setText fires afterTextChanged again, but the new text starts with the
                        // prefix, so the condition fails and there is no loop.
                        binding.secondary.setText(usernamePrefix + resolvedString);
                        // Moves the cursor to the end so typing continues after the rewritten
                        // text.
                        binding.secondary.setSelection(binding.secondary.getText().length());
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                }

            }
        };
    }


    /**
     * When email is not primary, the secondary field holds the email and is returned unchanged,
     * with removeZero ignored. Otherwise every occurrence of the prefix is removed: null becomes
     * "", and if the prefix lookup fails the raw value is kept.
     */
    public String getSecondaryFieldWithoutPrefix(boolean removeZero) {

        try {
            if(!userManagerUtil.isEmailPrimary()) {
                return secondaryField;
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }

        String fieldWithoutPrefix;

        if(secondaryField==null){
            fieldWithoutPrefix = "";
        }
        else {
            try {
                fieldWithoutPrefix = secondaryField.replaceAll(Pattern.quote(userManagerUtil.getUsernamePrefix(false)), "");
            } catch (CustomException e) {
                e.printStackTrace();
                fieldWithoutPrefix = secondaryField;
            }
        }

        if(removeZero){
            return Utils.trimZero(fieldWithoutPrefix);
        }

        return fieldWithoutPrefix;
    }


    public void startVerifyOtp(CreateUserModel model) {
        // Passes the model, the purpose VERIFY_REGISTERATION, the primary field as username, and
        // otp=false to the verification screen.
        Intent intent = getIntent(VerifyOtpActivity.class);
        intent.putExtra("USER_DATA", model);
        intent.putExtra("otpPurpose", "VERIFY_REGISTERATION");
        intent.putExtra("username",String.valueOf(primaryField));
        intent.putExtra("otp",false);
        BaseActivity.startMyActivity(intent, getContext());

        try {
            // Finishing the register screen means going back from verification does not return to
            // it.
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
