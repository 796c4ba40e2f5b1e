/*
 * Holds bindable state for the forgot_password layout: the OTP, the number and whether the OTP
 * field is shown. Each setter calls notifyPropertyChanged with its BR id so bound views refresh.
 * bindData does nothing.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BasePresentor;

public class ForgotPasswordPresentor extends BasePresentor {

    public String Otp;
    public String number;

    public ForgotPasswordPresentor(Context context) {
        super(context);
    }

    public boolean showOtpField=false;

    @Bindable
    public boolean isShowOtpField() {
        return showOtpField;
    }

    /**
     * Use the setters instead of writing the public fields, since only the setters notify the
     * binding.
     */
    public void setShowOtpField(boolean showOtpField) {
        this.showOtpField = showOtpField;
        notifyPropertyChanged(BR.showOtpField);
    }

    @Bindable
    public String getOtp() {
        return Otp;
    }
    @Bindable
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        notifyPropertyChanged(BR.number);
    }

    public void setOtp(String otp) {
        Otp = otp;
        notifyPropertyChanged(BR.otp);
    }

    @Override
    public void bindData(ViewDataBinding binding) {
    }

    @Override
    public int getLayout() {
        return R.layout.forgot_password;
    }


}
