/*
 * Turns the stored configuration flags into login-screen choices: which field (email or phone) is
 * primary, its hint, icon, input type and validation regex, and which OTP channels to offer. Each
 * call reads the flags fresh through the activity's SharedPreferenceUtil, reached via an
 * ActivityContainer built in with(). Most methods declare CustomException from that lookup. The
 * hint and icon getters catch it and return a phone-style or empty fallback instead. Primary and
 * secondary fields are always mirror images: when email is primary, the secondary field is the
 * phone, and the reverse.
 */
package teldevik.com.tap.orderonline;

import android.text.InputType;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.ConfigurationsFlags;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * <h1>Helper class</h1>
 * This class interfaces between UserManager and View
 * which provides texts,input types according to model.
 * currently depends on configuration model.
 */

public class UserManagerUtil {
    /**
     * Wraps the activity handed to with(). getActivity can throw CustomException, which is why
     * nearly every method declares it.
     */
    ActivityContainer activityContainer;

    private UserManagerUtil(BaseActivity context) {
        activityContainer = new ActivityContainer(context);

    }

    public SharedPreferenceUtil getSharedPreference() throws CustomException {
        return activityContainer.getActivity().getSharedPreferenceUtil();
    }

    /**
     * Returns a new helper on every call, tied to the given activity.
     */
    public static UserManagerUtil with(BaseActivity context) {
        return new UserManagerUtil(context);
    }


    /**
     * Starts from the configured phone regex, or the built-in one when none is set, then switches
     * to the email regex when email is primary. With the built-in regex, "9876543210" and
     * "+919876543210" pass, while "12345" fails and sets the phone error message on the field.
     */
    public boolean verifyPrimary(String input, MaterialEditText mEditText) throws CustomException {
        ConfigurationsFlags f = getSharedPreference().getFlags();

        String regex = getSharedPreference().getConfigurations().getPhoneRegex();
        String message = "Phone number is invalid";

        // Optional "+91" or "0", then a digit 1 to 9, then nine more digits.
        if (Utils.checkNullOrEmpty(regex)) {
            regex = "(\\+91|0)?[1-9][0-9]{9}";
        }

        if (f.isEmailPrimary()) {
            regex = Constants.DEFAULT_EMAIL_REGEX;
            message = "Please enter a correct email address";
        }

        // Empty or null input is rejected with the same message as a mismatch.
        if (Utils.checkNullOrEmpty(input)) {
            mEditText.setError(message);
            return false;
        } else {
            try {
                MyLogger.debug("comparing " + input + "  with regex " + regex);
                // String.matches needs the whole input to match, not just a part of it.
                if (input.matches(regex)) {
                    return true;
                } else {
                    mEditText.setError(message);
                    return false;
                }
            } catch (Exception e) {
                // regex could not be applied, accept the input
                return true;
            }
        }
    }

    /**
     * Mirror of verifyPrimary with the condition inverted: the email regex applies when phone is
     * primary, and the phone regex when email is primary.
     */
    public boolean verifySecondary(String input, MaterialEditText mEditText) throws CustomException {
        ConfigurationsFlags f = getSharedPreference().getFlags();

        String regex = getSharedPreference().getConfigurations().getPhoneRegex();
        String message = "Phone number is invalid";

        if (Utils.checkNullOrEmpty(regex)) {
            regex = "(\\+91|0)?[1-9][0-9]{9}";
        }

        if (!f.isEmailPrimary()) {
            regex = Constants.DEFAULT_EMAIL_REGEX;
            message = "Please enter a correct email address";
        }

        if (Utils.checkNullOrEmpty(input)) {
            mEditText.setError(message);
            return false;
        } else {
            try {
                MyLogger.debug("comparing " + input + "  with regex " + regex);
                if (input.matches(regex)) {
                    return true;
                } else {
                    mEditText.setError(message);
                    return false;
                }
            } catch (Exception e) {
                // regex could not be applied, accept the input
                return true;
            }
        }
    }

    public boolean isEmailPrimary() throws CustomException {
        return getSharedPreference().getFlags().isEmailPrimary();
    }

    public boolean isVerificationRequired() throws CustomException {
        return getSharedPreference().getFlags().isVerificationEnabled();
    }

    /**
     * return mobile or email
     */
    public String getOTPType() throws CustomException {
        // The OTP channel follows the primary field: "EMAIL" when email is primary, otherwise
        // "MOBILE".
        return (getSharedPreference().getFlags().isEmailPrimary() ? "EMAIL" : "MOBILE");
    }

    public boolean showOtpOnCall() throws CustomException {
        return getSharedPreference().getFlags().isOtpOnCall();

    }

    public boolean showOtpOnSms() throws CustomException {
        return getSharedPreference().getFlags().isOtpOnSms();
    }

    public boolean showOtpOnEmail() throws CustomException {
        return getSharedPreference().getFlags().isOtpOnEmail();
    }


    public String getUsernamePrefix() throws CustomException {
        return getUsernamePrefix(isEmailPrimary());
    }

    /**
     * Phone usernames get the stored country code plus a dash (a code "91" gives "91-"). Email
     * usernames get no prefix.
     */
    public String getUsernamePrefix(boolean isEmailPrimary) throws CustomException {
        if (!isEmailPrimary) return getSharedPreference().getCountryCode() + "-";
        else return "";
    }


    /**
     * If the activity or flags cannot be read, the hint falls back to an empty string.
     */
    public String primaryFiledHint() {
        try {
            if (isEmailPrimary()) {
                return Utils.getString(activityContainer.getActivity(), R.string.prompt_email);
            } else {
                return Utils.getString(activityContainer.getActivity(), R.string.prompt_phoneno);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Falls back to the phone icon when the flags cannot be read.
     */
    public int getPrimaryIcon() {
        try {
            if (isEmailPrimary()) {
                return R.drawable.ic_email_black_24px;
            } else {
                return R.drawable.ic_call_black_24px;
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return R.drawable.ic_call_black_24px;
    }

    /**
     * Falls back to the email icon when the flags cannot be read, so it still differs from the
     * primary fallback.
     */
    public int getSecondaryIcon() {
        try {
            if (isEmailPrimary()) {
                return R.drawable.ic_call_black_24px;
            } else {
                return R.drawable.ic_email_black_24px;
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return R.drawable.ic_email_black_24px;
    }


    public String secondaryFiledHint() {
        try {
            if (!isEmailPrimary()) {
                return Utils.getString(activityContainer.getActivity(), R.string.prompt_email);
            } else {
                return Utils.getString(activityContainer.getActivity(), R.string.prompt_phoneno);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Email entry uses the text class with the email-address variation. Phone entry uses the phone
     * class. The secondary field gets whichever of the two the primary does not.
     */
    public int getInputType(boolean isPrimary) throws CustomException {
        if (isPrimary) {
            return isEmailPrimary() ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) : InputType.TYPE_CLASS_PHONE;
        } else {
            return isEmailPrimary() ? InputType.TYPE_CLASS_PHONE : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }


    /**
     * Before any user data is stored, returns the last username recorded by LoginPresenter. After
     * that, it returns the stored email or mobile, whichever is currently primary.
     */
    public String getLoggedInUserPrimaryUsername() throws CustomException {
        UserVerifiedModel m = getSharedPreference().getUserData();
        if (m == null) {
            return
                    LoginPresenter.lastUsername;
        } else {
            if (isEmailPrimary()) {
                return m.getUserEmail();
            } else {
                return m.getUserMobile();
            }
        }
    }


}
