/*
 * Drives the send/resend OTP screen. It builds a SendOtpModel from the helper's user name and the
 * reason field, and sends it through the injected LoginManager, either by SMS/email or by call.
 * UserManagerUtil decides which resend options are shown. After a successful send it starts a
 * 30-second countdown that dims and disables the resend and call buttons and writes the remaining
 * seconds into one of two timer labels; when the countdown ends it restores them. The view binding
 * comes from setBinding or bindData, and setEnabled and updateTimer do nothing while it is null.
 * Bindable getters plus notifyPropertyChanged keep the layout in step with the flags.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.view.View;

import javax.inject.Inject;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.orderonline.UserManagerUtil;
import teldevik.com.tap.orderonline.fragments.ForgotChangePasswordActivityFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.SendOtpModel;

public class SendOtpPresenter extends BasePresentor {

    /**
     * Stays null until the constructor's inject call fills it, and sendOtp depends on it.
     */
    @Inject
    LoginManager manager;

    BaseActivity activity;

    ForgotChangePasswordActivityFragment.ForgotPasswordHelper helper;

    SendOtpView binding;

    /**
     * Sent as the OTP purpose. Success and failure events are logged only when this equals
     * "VERIFY_REGISTERATION" (registration), compared ignoring case.
     */
    public String reason = "RESET_PASS";

    /**
     * Controls whether the call option is visible; the constructor sets it from showOtpOnCall().
     */
    public boolean showOtpOverCall = false;

    /**
     * Starts true and is replaced with showOtpOnSms() only when email is not primary, so
     * email-primary users keep the SMS/email option unless the setter is called later.
     */
    public boolean showOtpOverSmsEmail = true;

    UserManagerUtil userManagerUtil;

    @Bindable
    public boolean isShowOtpOverCall() {
        return showOtpOverCall;

    }

    public void setShowOtpOverCall(boolean showOtpOverCall) {
        this.showOtpOverCall = showOtpOverCall;
        notifyPropertyChanged(BR.showOtpOverCall);
    }

    @Bindable
    public boolean isShowOtpOverSmsEmail() {
        return showOtpOverSmsEmail;
    }

    /**
     * Asks userManagerUtil on every read and falls back to false if it throws CustomException.
     */
    @Bindable
    public boolean isEmailPrimary() {
        try {
            return userManagerUtil.isEmailPrimary();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setShowOtpOverSmsEmail(boolean showOtpOverSmsEmail) {
        this.showOtpOverSmsEmail = showOtpOverSmsEmail;
        notifyPropertyChanged(BR.showOtpOverSmsEmail);
    }

    /**
     * True while the countdown runs; bound through isRunning().
     */
    boolean isRunning = false;

    /**
     * Chooses the channel for the next sendOtp. True sends by call and shows the countdown in
     * timer1; false sends by SMS/email and uses timer2. sendOtpOverCall and resendOtp set it just
     * before sending.
     */
    public boolean isOtpOverCall = false;

    @Bindable
    public boolean isOtpOverCall() {
        return isOtpOverCall;
    }

    public void setOtpOverCall(boolean otpOverCall) {
        isOtpOverCall = otpOverCall;
        notifyPropertyChanged(BR.otpOverCall);
    }

    /**
     * If showOtpOnCall throws, the SMS/email flag is never read and keeps its default of true.
     */
    public SendOtpPresenter(BaseActivity activity, ForgotChangePasswordActivityFragment.ForgotPasswordHelper fragment) {
        super(activity);
        this.activity = activity;
        helper = fragment;
        userManagerUtil = UserManagerUtil.with(activity);
        this.activity.getAppComponent().inject(this);

        try {
            setShowOtpOverCall(userManagerUtil.showOtpOnCall());
            if (!userManagerUtil.isEmailPrimary()) {
                setShowOtpOverSmsEmail(userManagerUtil.showOtpOnSms());
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void setRunning(boolean running) {
        isRunning = running;
        notifyPropertyChanged(BR.running);
    }

    /**
     * executePendingBindings applies any pending binding values at once, so the views match the
     * presenter before the timer changes them.
     */
    public void setBinding(SendOtpView binding) {
        this.binding = binding;
        binding.executePendingBindings();
    }

    /**
     * Each tick turns the remaining milliseconds into whole seconds by integer division, so 12999
     * ms shows as 12.
     */
    public void initTimer() {
        setEnabled(false);
        setRunning(true);
        new CountDownTimer(30000, 1) {

            public void onTick(long millisUntilFinished) {
                setRunning(true);
                updateTimer(millisUntilFinished / 1000);
            }

            // Both labels are cleared because either one may have shown the countdown.
            public void onFinish() {
                setRunning(false);
                setEnabled(true);
                binding.timer2.setText("");
                binding.timer1.setText("");
            }

        }.start();
    }

    /**
     * Returns the literal "Resend SMS" when isEmailPrimary throws.
     */
    @Bindable
    public String getResendText() {
        try {
            if (userManagerUtil.isEmailPrimary()) {
                return Utils.getString(getContext(), R.string.title_resend_email);
            } else {
                return Utils.getString(getContext(), R.string.title_resend_sms);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return "Resend SMS";
    }

    @Bindable
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * The loader is shown before the request. It is hidden on success, on error, and when sendOtp
     * itself throws. Only success starts the countdown, so a failed request leaves the buttons as
     * they were.
     */
    public void sendOtp() {

        SendOtpModel model = new SendOtpModel();
        model.setOtpPurpose(reason);
        model.setValue(helper.getUserName());
        try {
            activity.showLoader();
            manager.sendOtp(isOtpOverCall(), model, new ApiCallBack<Boolean, CustomException>() {
                @Override
                public void onSuccess(Boolean response) {
                    // Logging is wrapped in its own try so a logging failure cannot stop
                    // hideLoader and initTimer from running.
                    try {
                        if (reason.equalsIgnoreCase("VERIFY_REGISTERATION")) {
                            LogEvent.with(getApplicationContext()).name("LT New User OTP for Register Success").submit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.hideLoader();
                    initTimer();
                }

                @Override
                public void onError(CustomException e) {
                    try {
                        if (reason.equalsIgnoreCase("VERIFY_REGISTERATION")) {
                            LogEvent.with(getApplicationContext()).name("LT New User Registration Failed").submit();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    activity.hideLoader();
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            activity.hideLoader();
        }
    }

    /**
     * Writes "00:" before the seconds, so 25 becomes "00:25". The label is picked by
     * isOtpOverCall.
     */
    public void updateTimer(long time) {
        if (binding != null) {
            if (!isOtpOverCall()) {
                binding.timer2.setText("00:" + time);
            } else {
                binding.timer1.setText("00:" + time);
            }
        }
    }


    /**
     * Besides toggling enabled, it sets alpha to 0.5 so the disabled buttons look dimmed.
     */
    public void setEnabled(boolean enabled) {
        if (binding != null) {
            binding.resendOtp.setEnabled(enabled);
            binding.otpOverCall.setEnabled(enabled);
            if (enabled) {
                binding.resendOtp.setAlpha(1f);
                binding.otpOverCall.setAlpha(1f);
            } else {
                binding.resendOtp.setAlpha(0.5f);
                binding.otpOverCall.setAlpha(0.5f);
            }

        }
    }

    /**
     * Click handler from the layout; the View argument is not used. It forces the call channel
     * before sending.
     */
    public void sendOtpOverCall(View v) {
        try {
            LogEvent.with(getContext()).name("LT Clicked Resend OTP Call").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setOtpOverCall(true);
        sendOtp();
    }

    /**
     * Uses the call channel only when email is not primary and the SMS/email option is hidden;
     * otherwise it uses SMS/email. If isEmailPrimary throws, the channel from the previous send is
     * kept.
     */
    public void resendOtp(View v) {
        try {
            LogEvent.with(getContext()).name("LT Clicked Resend OTP").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!userManagerUtil.isEmailPrimary() && !isShowOtpOverSmsEmail()) {
                setOtpOverCall(true);
            } else {
                setOtpOverCall(false);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        sendOtp();

    }

    /**
     * Stores the binding without executePendingBindings, unlike setBinding.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (SendOtpView) binding;
    }

    @Override
    public int getLayout() {
        return R.layout.send_otp_view;
    }


}
