/*
 * Creates the OTP verification screen. The hosting activity is cast both to the helper interface,
 * which answers whether the user exists and supplies a reason and user name, and to BaseActivity,
 * and both are handed to the presenter. The presenter chooses the layout, becomes the binding's
 * model, fills the binding and keeps it, and then pending bindings are flushed.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.OtpView;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor;

public class VerifyOtpFragment extends BaseFragment {
    OtpVerifyPresentor presentor;
    public VerifyOtpFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState)
    {
        // The host must implement VerifyOtpFragmentHelper and extend BaseActivity, otherwise one
        // of the casts throws.
        presentor = new OtpVerifyPresentor(((VerifyOtpFragmentHelper) getActivity()), ((BaseActivity) getActivity()));
        final OtpView binding = DataBindingUtil
                .inflate(inflater, presentor.getLayout(), container, false);
        binding.setOtpModel(presentor);
        presentor.bindData(binding);
        presentor.setBinding(binding);
        // Pushes bound values onto the views now instead of on the next frame, so the returned
        // root is already populated.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public interface VerifyOtpFragmentHelper {
        boolean isUserExists();

        String getReason();

        String getUserName();
    }
}
