/*
 * Inflates the registration layout through data binding and builds a presenter from the hosting
 * activity, then gives the binding and the presenter references to each other before the root view
 * is returned.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.RegisterView;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.activities.RegisterActivity;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor;

public class RegisterActivityFragment extends BaseFragment {
    public RegisterActivityFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState)
    {
        final RegisterView binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);
        // The cast throws ClassCastException if the fragment is hosted by anything other than
        // RegisterActivity.
        final RegisterPresentor registerModel = new RegisterPresentor(((RegisterActivity) getActivity()));
        binding.setRegisterModel(registerModel);
        // The presenter gets the binding only after the binding already holds the presenter as its
        // model, so the presenter can reach the inflated views.
        registerModel.setBinding(binding);
        return binding.getRoot();
    }

    /**
     * Contract a host can implement to supply the user name; nothing in this fragment calls it.
     */
    public interface RegisterHelper {
        String getUserName();
    }
}
