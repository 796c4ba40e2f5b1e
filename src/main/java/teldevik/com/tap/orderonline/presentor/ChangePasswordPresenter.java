/*
 * Runs the change-password screen. bindData attaches the form model and one shared text watcher to
 * the three password fields. The watcher shows the menu's action item only while validate passes.
 * Choosing that item validates again and sends the request through LoginManager behind a loader.
 * Success finishes the activity; failure shows a toast with the server's message or a fallback.
 * Analytics events are logged on open and on submit, and logging failures are caught and printed.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Toast;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.ChangePasswordView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.profile.models.ChangePasswordRequestModel;

public class ChangePasswordPresenter extends BasePresenterFragment {
    public ChangePasswordRequestModel changePassword = new ChangePasswordRequestModel();
    ChangePasswordView binding;

    public ChangePasswordPresenter(BaseActivity activity) {
        super(activity);
        try {
            // Catching the error here keeps a logging failure from stopping construction.
            LogEvent.with(getApplicationContext()).name("LT open Change Password").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.content_change_password;
    }

    MenuItem addItem;

    /**
     * Until the menu item is supplied, the watcher changes no visibility.
     */
    public void setAddItem(MenuItem item) {
        this.addItem = item;
    }

    @Override
    public void bindData(ViewDataBinding dataBinding) {
        this.binding = (ChangePasswordView) dataBinding;
        dataBinding.setVariable(BR.changePasswordModel, this);
        // All three fields share one watcher, so an edit to any of them revalidates the whole
        // form.
        binding.confirmPassword.addTextChangedListener(textWatcher);
        binding.password.addTextChangedListener(textWatcher);
        binding.oldPassword.addTextChangedListener(textWatcher);
    }


    public final TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            // The action item is visible only while the whole form is valid.
            if (validate() && addItem != null) {
                addItem.setVisible(true);
            } else if (addItem != null) {
                addItem.setVisible(false);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };


    public void onOptionsItemSelected(MenuItem item) {
        try {
            // Only the add action is handled; other items are ignored.
            if (item.getItemId() == R.id.action_add) {
                if (validate()) {
                    change();
                }
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and stop at the first failure. Only an empty current password, a short
     * new password and a mismatch set a field error. Previous errors are cleared only when every
     * check passes. Example: a new password of "abc" is 3 characters, which fails if that is below
     * PASSWORD_MINIMUM_LENGTH. It uses the binding, so bindData must have run first.
     */
    public boolean validate() {
        if (Utils.checkNullOrEmpty(changePassword.getCurrentPassword())) {
            binding.oldPassword.setError("Invalid Password");

            return false;
        }

        if (Utils.checkNullOrEmpty(changePassword.getNewPassword())) {

            return false;
        }

        if (changePassword.getNewPassword().length() < Constants.PASSWORD_MINIMUM_LENGTH) {
            binding.password.setError("Password should be atleast 6 characters long");
            return false;
        }
        if (Utils.checkNullOrEmpty(changePassword.confirmPassword)) {

            return false;
        }

        // contentEquals compares character by character, so a difference in case counts as a
        // mismatch.
        if (!changePassword.confirmPassword.contentEquals(changePassword.getNewPassword())) {
            binding.confirmPassword.setError("Passwords don't match");
            return false;
        }
        binding.oldPassword.setError(null);
        binding.password.setError(null);
        binding.confirmPassword.setError(null);
        return true;
    }


    public void change() throws CustomException {
        // Both callbacks hide this loader again.
        showLoader(true);
        try {
            LogEvent.with(getApplicationContext()).name("LT Changed Password").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoginManager.getInstance(getActivity()).changePassword(changePassword, new ApiCallBack<String, CustomException>() {
            @Override
            public void onSuccess(String response) {
                showLoader(false);
                try {
                    // Finishing the activity closes the screen once the password has changed.
                    getActivity().finish();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(CustomException e) {
                showLoader(false);
                // A null error falls back to the fixed message instead of failing.
                String message = e != null ? e.getServerMessage("Could not change password") : "Could not change password";
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

}
