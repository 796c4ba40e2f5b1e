/*
 * Drives a login bottom sheet in two steps. The first submit checks whether the entered number or
 * email exists, and sends unknown users to registration. The second submit checks the password and
 * logs in through the injected LoginManager. The registeredUser flag records which step is active;
 * refresh, reset and any edit to the number field put it back to false. While the sheet shows,
 * EventListener callbacks refresh it, dismiss it or toggle the loader, and they are removed when
 * it closes. It also builds a forgot-password dialog with its own presenter and handles the SMS
 * permission result.
 */
package teldevik.com.tap.orderonline.presentor;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import java.util.regex.Pattern;

import javax.inject.Inject;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.ForgotPasswordView;
import teldevik.com.tap.LoginView;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.EventListener;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.PermissionCallback;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.UserManagerUtil;
import teldevik.com.tap.orderonline.activities.ForgotChangePasswordActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.activities.RegisterActivity;
import teldevik.com.tap.orderonline.activities.VerifyOtpActivity;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.LoginRequestModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserExistsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

public class LoginPresenter extends BottomSheetWithActionBarPresentor implements
        DialogInterface.OnClickListener, PermissionCallback {
    private static final String TAG = LoginPresenter.class.toString();
    /**
     * Static, so all instances share it; checkUserExists stores here the username it is about to
     * check, with the prefix removed.
     */
    public static String lastUsername = "";
    ForgotPasswordPresentor forgotPresentor;
    LoginView binding;
    ForgotPasswordView forgotPasswordBinding;
    /**
     * False while the user is at the number step; true once the server reports the user exists, so
     * the next submit checks the password.
     */
    boolean isRegisteredUser = false;
    CustomAlertDialogBuilder dialogBuilder;
    BaseActivity activity;
    /**
     * Read through getUsernameWithOutPrefix, which also overwrites it with the prefix stripped;
     * nothing in this class assigns password, it is only read.
     */
    public String username;
    public String password;
    @Inject
    public LoginManager manager;
    public UserManagerUtil userManagerUtil;
    EventListener listener;
    private LoginChangeListener loginChangeListener;

    public LoginPresenter(@NonNull final BaseActivity activity, CustomAlertDialogBuilder dialogBuilder) {
        super(activity);
        this.activity = activity;
        // Injection runs before anything else, so manager is set before any request can be made.
        this.activity.getAppComponent().inject(this);
        // Routes permission results to onRequestPermissionsResult in this presenter.
        this.activity.setPermissionCallback(this);
        forgotPresentor = new ForgotPasswordPresentor(activity);
        forgotPasswordBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), forgotPresentor.getLayout(), null, false);
        this.dialogBuilder = dialogBuilder;
        // initForgotPassword uses both dialogBuilder and forgotPasswordBinding, so it must follow
        // their assignments.
        initForgotPassword();
        userManagerUtil = UserManagerUtil.with(this.activity);
        listener = EventListener.getInstance(activity);
    }

    @Override
    public void show(BottomSheetDialogFragment fragment, BaseActivity activity) {
        //Ignore if login fragment is already visible
        if (isLoginPresenterShowing())
            return;
        super.show(fragment, activity);
        // SMS permission is requested on every show; the answer comes back through
        // onRequestPermissionsResult.
        Utils.requestSMSPermissions(activity);
        // Rebuilt from the activity passed to show, which need not be the constructor's one.
        userManagerUtil = UserManagerUtil.with(activity);
        // Event logging is wrapped so that a failure there cannot stop the listeners from being
        // registered.
        try {
            LogEvent.with(activity).name("LT Open Signin").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are added on every show and removed by unregister in onClose and on the close
        // event.
        registerListeners();
    }

    public void setLoginChangeListener(LoginChangeListener loginChangeListener) {
        this.loginChangeListener = loginChangeListener;
    }

    /**
     * Lets LoginPresenter update its views on activity resume, login loader and login refresh events,
     * and unregister when the bottom sheet closes.
     */
    public void registerListeners() {
        // Each callback except the close one does nothing unless the sheet is showing, so events
        // that arrive while it is hidden are ignored.
        try {
            // On resume, a logged-in user makes the sheet dismiss itself; otherwise refresh clears
            // both fields and returns to the number step.
            listener.on("activity:resume", new EventListener.EventCallback() {
                @Override
                public void onEvent(String s) {
                    //If user is already logged in , close this login page
                    if (activity != null && activity.getSharedPreferenceUtil().isUserLoggedIn()) {
                        if (isLoginPresenterShowing())
                            dismiss();
                    } else {
                        if (isLoginPresenterShowing())
                            refresh();
                    }
                }
            }).on("login:showLoader", new EventListener.EventCallback() {
                @Override
                public void onEvent(String s) {
                    if (isLoginPresenterShowing())
                        showLoader(true);
                }
            }).on("login:hideLoader", new EventListener.EventCallback() {
                @Override
                public void onEvent(String s) {
                    if (isLoginPresenterShowing())
                        showLoader(false);
                }
            }).on("login:refresh", new EventListener.EventCallback() {
                @Override
                public void onEvent(String s) {
                    if (isLoginPresenterShowing())
                        refresh();
                }
            }).on("bottomActionBar:close", new EventListener.EventCallback() {
                @Override
                public void onEvent(String s) {
                    // The close event removes all of this presenter's callbacks, the same as
                    // onClose does.
                    unregister();
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void unregister() {
        if (listener != null)
            try {
                // off() with no event name removes every callback this presenter registered; each
                // EventListener.getInstance is a new listener, so other code keeps its callbacks.
                listener.off();
            } catch (CustomException e) {
                e.printStackTrace();
            }
    }

    public boolean isLoginPresenterShowing() {
        // Only a BottomSheetWithActionBar with its isShowing flag set counts; a null fragment or
        // another fragment type means not showing.
        return fragment != null && fragment instanceof BottomSheetWithActionBar && ((BottomSheetWithActionBar) fragment).isShowing;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // The presenter itself is the layout's userModel variable, so bindable getters such as
        // getRegisteredUser feed the views.
        binding.setVariable(BR.userModel, this);
        this.binding = (LoginView) binding;
        // Both fields share one listener, so pressing Done on either one submits the form.
        this.binding.password.setOnEditorActionListener(editorActionListener);
        this.binding.phoneNumber.setOnEditorActionListener(editorActionListener);
        // Each new binding starts at the number step with empty fields.
        refresh();
    }

    public void refresh() {
        if (binding != null) {
            try {
                // The icon, input type and hint come from userManagerUtil, so the field follows
                // whichever primary identifier it reports.
                binding.phoneNumber.setIconLeft(userManagerUtil.getPrimaryIcon());
                binding.phoneNumber.setInputType(userManagerUtil.getInputType(true));
                binding.phoneNumber.setHint(userManagerUtil.primaryFiledHint());
                binding.phoneNumber.setText("");
                binding.password.setText("");
                setRegisteredUser(false);
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    public void setRegisteredUser(boolean registeredUser) {
        isRegisteredUser = registeredUser;
        // Notifies data-binding observers of the registeredUser property, so views bound to
        // getRegisteredUser update.
        notifyPropertyChanged(BR.registeredUser);
    }

    public void reset() {
        // Unlike refresh, this keeps the password text and the field's icon, input type and hint.
        if (binding != null)
            binding.phoneNumber.setText("");
        setRegisteredUser(false);
    }

    @Bindable
    public boolean getRegisteredUser() {
        return isRegisteredUser;
    }

    @Override
    public void onClose() {
        // The listener is optional; unregister runs whether or not one is set.
        if (loginChangeListener != null)
            loginChangeListener.onClose();
        unregister();
    }

    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionCode, KeyEvent keyEvent) {
            // Only the Done action submits; returning true consumes it, and any other action falls
            // through to default handling.
            if (actionCode == EditorInfo.IME_ACTION_DONE) {
                onLoginClicked(textView);
                return true;
            }
            return false;
        }
    };

    public void onLoginClicked(View view) {
        MyLogger.debug("clicked");
        MyLogger.debug("User name " + getUsernameWithOutPrefix(false));
        // Handles submit for both steps. An invalid username stops here. At the number step it
        // runs the existence check; at the password step it logs in only when the password is not
        // blank.
        if (validateUserName(getUsernameWithOutPrefix(false))) {
            if (!getRegisteredUser())
                checkUserExists();
            else if (validatePassword(password))
                loginUser();
        }
    }


    public void checkUserExists() {
        showLoader(true);
        // lastUsername gets the same value that is sent to the server.
        lastUsername = getUsernameWithOutPrefix(true);
        try {
            manager.checkUserExists(getUsernameWithOutPrefix(true), new ApiCallBack<UserExistsResponseModel, CustomException>() {
                @Override
                public void onSuccess(UserExistsResponseModel userExistsResponseModel) {
                    // A true status moves to the password step; a false status opens registration
                    // with this username and dismisses the sheet.
                    if (userExistsResponseModel.isStatus())
                        setRegisteredUser(true);
                    else
                        registerUser();
                    showLoader(false);
                }

                @Override
                public void onError(CustomException e) {
                    // An error only hides the loader, and the user stays at the number step.
                    showLoader(false);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    public void registerUser() {
        Intent intent = getIntent(RegisterActivity.class);
        // getUsernameWithOutPrefix returns an empty string, never null, when no username is set.
        intent.putExtra("username", String.valueOf(getUsernameWithOutPrefix(true)));
        BaseActivity.startMyActivity(intent, getContext());
        // The sheet is dismissed right after RegisterActivity is started.
        dismiss();
    }

    public void loginUser() {
        showLoader(true);
        LoginRequestModel model = new LoginRequestModel();
        // The request carries the username and a checksum built from the password and the stripped
        // username; the password itself is not set on the model.
        model.setUserChecksum(Utils.generatePasswordChecksum(password, getUsernameWithOutPrefix(true)));
        model.setUserName(getUsernameWithOutPrefix(true));
        try {
            manager.loginUser(model, new ApiCallBack<LoyaltyUserResponse, CustomException>() {
                @Override
                public void onSuccess(LoyaltyUserResponse response) {
                    final UserVerifiedModel userVerifiedModel = response.getUserVerifiedModel();
                    showLoader(false);
                    // The Crashlytics identity, MenuActivity.isUserLoggedIn and the login event
                    // are set only when a listener is registered; without one, a successful login
                    // just dismisses the sheet.
                    if (loginChangeListener != null) {
                        loginChangeListener.onUserLoggedIn(userVerifiedModel);
                        try {
                            Crashlytics.setUserIdentifier(String.valueOf(userVerifiedModel.getBrandUserId()));
                            Crashlytics.setUserEmail(String.valueOf(userVerifiedModel.getUserEmail()));
                            Crashlytics.setUserName(String.valueOf(userVerifiedModel.getUserFullName()));
                            MenuActivity.isUserLoggedIn = true;
                            // Any exception from these calls is only printed, and dismiss below
                            // still runs.
                            LogEvent.with(getContext())
                                    .name("LT User login")
                                    .data("id", userVerifiedModel.getBrandUserId().toString())
                                    .data("name", userVerifiedModel.getUserFullName())
                                    .data("email", userVerifiedModel.getUserEmail())
                                    .data("phone number", userVerifiedModel.getUserMobile())
                                    .logLogin(response)
                                    .submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dismiss();
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                    // Every link of the error chain is null-checked; an error without a developer
                    // code just hides the loader.
                    if (error != null && error.getError() != null && error.getError().error != null && error.getError().error.getDeveloperCode() != null) {
                        // LOGIN104 puts an error on the password field; LOGIN105 opens OTP
                        // verification with purpose VERIFY; any other code shows nothing.
                        if (error.getError().error.getDeveloperCode().contentEquals("LOGIN104")) {
                            if (binding != null)
                                binding.password.setError("Invalid Password");
                        } else if (error.getError().error.getDeveloperCode().contentEquals("LOGIN105"))
                            startVerifyOtp(true, "VERIFY");
                    }
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens OTP verification for the current username with the given purpose.
     */
    public void startVerifyOtp(boolean otp, String purpose) {
        Intent intent = getIntent(VerifyOtpActivity.class);
        intent.putExtra("otpPurpose", purpose);
        intent.putExtra("username", String.valueOf(getUsernameWithOutPrefix(true)));
        intent.putExtra("otp", otp);
        // The caller's activity class is passed in a ClassObjectWrapper under
        // Constants.PARENT_ACTIVTIY.
        intent.putExtra(Constants.PARENT_ACTIVTIY, new CustomRestApiHandler.ClassObjectWrapper(activity.getClass()));
        BaseActivity.startMyActivity(intent, getContext());
    }


    public boolean validateUserName(String username) {
        try {
            // Validation, and any error it shows, is handed to userManagerUtil against the number
            // field; if that throws, the name is treated as valid.
            return userManagerUtil.verifyPrimary(username, binding.phoneNumber);
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return true;
    }

    public boolean validatePassword(String password) {
        // Null, empty and whitespace-only passwords fail: the container's error display is enabled
        // and a message is set on the field.
        if (password == null || password.trim().isEmpty()) {
            binding.passwordContainer.setErrorEnabled(true);
            binding.password.setError("Please enter Password");
            return false;
        }
        return true;
    }

    public void initForgotPassword() {
        dialogBuilder.setTitle(getContext().getString(R.string.title_forgot_password));
        dialogBuilder.setView(forgotPasswordBinding.getRoot());
        // All three buttons call back into this presenter's onClick, which branches on which
        // button was pressed.
        dialogBuilder.setPositiveButton(R.string.action_next, this);
        dialogBuilder.setNegativeButton(R.string.action_cancel, this);
        dialogBuilder.setNeutralButton(R.string.action_resend, this);
        forgotPasswordBinding.setForgotPasswordModel(forgotPresentor);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setCanceledOnTouchOutside(true);
    }

    public String getUsernameWithOutPrefix(boolean ignoreZero) {
        if (username == null)
            return "";
        //Remove prefix in Mobile Number
        username = username.replaceAll(Pattern.quote(Utils.getPrefix(activity)), "");
        try {
            // With ignoreZero true and a non-email primary, the result goes through
            // Utils.trimZero; otherwise the stripped text is returned as it is.
            return ignoreZero && !userManagerUtil.isEmailPrimary() ? Utils.trimZero(username) : username;
        } catch (CustomException e) {
            e.printStackTrace();
        }
        // Reached only when isEmailPrimary throws; returns the stripped username unchanged.
        return username;
    }

    public TextWatcher getMobileNumberWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit to the number clears the password and returns to the number step,
                // including the watcher's own rewrite below.
                if (getRegisteredUser()) {
                    binding.password.setText("");
                    setRegisteredUser(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String prefix = Utils.getPrefix(activity);
                try {
                    // Empty text, text that already starts with the prefix, and email mode are
                    // left alone. The prefix check also ends the re-entry caused by the setText
                    // below, which fires this watcher again.
                    if (editable.toString().isEmpty() || editable.toString().startsWith(prefix) || userManagerUtil.isEmailPrimary())
                        return;
                    // text is the prefix without its last character. Example with prefix "+9-":
                    // text is "+9", so a typed "+998" loses "+9" and becomes "98", while a typed
                    // "98" loses nothing; either way setText writes "+9-98".
                    String text = prefix.substring(0, prefix.length() - 1);
                    String value = editable.toString().startsWith(text) ? editable.toString().replaceAll(Pattern.quote(text), "") : editable.toString().replaceAll(Pattern.quote(prefix), "");
                    // Dashes are removed, and plus signs too when the prefix has one, so those
                    // characters appear only in the prefix.
                    value = value.replaceAll("-", "");
                    if (prefix.indexOf('+') != -1)
                        value = value.replaceAll("\\+", "");
                    binding.phoneNumber.setText(prefix + value);
                    //Set Cursor at end position
                    binding.phoneNumber.setSelection(binding.phoneNumber.getText().length());
                } catch (CustomException e) {
                    e.printStackTrace();
                }

            }
        };
    }

    public void onForgotPasswordClicked(View view) {
        MyLogger.debug("clicked");
        try {
            LogEvent.with(getContext()).name("LT Clicked Forgot Password").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = getIntent(ForgotChangePasswordActivity.class);
        // The stripped username is passed as the username extra.
        intent.putExtra("username", getUsernameWithOutPrefix(true));
        BaseActivity.startMyActivity(intent, getContext());
    }

    /**
     * Expects an AlertDialog, since it casts to one; shows the resend button once the OTP field is
     * revealed.
     */
    public void showResendButton(DialogInterface dialogInterface) {
        ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case Dialog.BUTTON_NEGATIVE:
                // Cancel hides the OTP field again, so the next opening starts at the first step.
                forgotPresentor.setShowOtpField(false);
                dialogInterface.dismiss();
                break;
            case Dialog.BUTTON_POSITIVE:
                // The first Next reveals the OTP field and the resend button; a second Next opens
                // ForgotChangePasswordActivity with no extras.
                if (!forgotPresentor.isShowOtpField()) {
                    forgotPresentor.setShowOtpField(true);
                    showResendButton(dialogInterface);
                } else {
                    BaseActivity.startMyActivity(getIntent(ForgotChangePasswordActivity.class), getContext());
                }
                break;
            case Dialog.BUTTON_NEUTRAL:
                // Resend does nothing here.
                break;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public String getTitle() {
        return "Login";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 104 is handled. Denial is judged from the first grant result alone,
        // and an empty result counts as denied.
        if (requestCode == 104)
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // The alert appears only when the system says a rationale should be shown and the
                // fragment still exists. Its positive button requests SMS permission again; its
                // negative button does nothing.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_SMS)) {
                    if (fragment != null)
                        Utils.showAlert(fragment.getContext(), "Denied Access", "SMS read permission required to verify OTP automatically. Please give access to the app from Settings.", "Settings", new ConfirmAlertCallback() {
                            @Override
                            public void onPositiveButtonClicked() {
                                Utils.requestSMSPermissions(activity);
                            }

                            @Override
                            public void onNegativeButtonClicked() {

                            }
                        });
                }
            }

    }

    /**
     * onUserLoggedIn receives the verified user after a successful login; onClose runs when the
     * sheet closes.
     */
    public interface LoginChangeListener {
        public void onUserLoggedIn(UserVerifiedModel userVerifiedModel);

        public void onClose();
    }
}
