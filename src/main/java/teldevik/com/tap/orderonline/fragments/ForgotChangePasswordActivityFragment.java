/*
 * Plain support fragment for the forgot or change password screen. The host activity is cast both
 * to BaseActivity and to ForgotPasswordHelper, so a host that lacks either type fails with a
 * ClassCastException in onCreateView. The presenter supplies the layout, binds the data, and keeps
 * the binding.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.ForgotView;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter;

public class ForgotChangePasswordActivityFragment extends Fragment {
    public ForgotChangePasswordActivityFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ForgotPasswordPresenter presenter = new ForgotPasswordPresenter(((BaseActivity) getActivity()), ((ForgotPasswordHelper) getActivity()));
        ForgotView viewBinding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(viewBinding);
        presenter.setBinding(viewBinding);
        return viewBinding.getRoot();
    }

    /**
     * Implemented by the host activity so the presenter can get the user name.
     */
    public interface ForgotPasswordHelper {
        String getUserName();
    }
}
