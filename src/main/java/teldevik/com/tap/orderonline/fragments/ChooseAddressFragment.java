/*
 * Hosts the address-selection screen. A new presenter is created each time the view is made; it
 * supplies the layout and binds the data. The fragment then registers itself with its activity and
 * passes onResume on to the presenter. A result for request code 1 is handled in one of two ways:
 * an "ADDED_ADDRESS" extra flags a new address on the presenter, and anything else closes the host
 * activity.
 */
package teldevik.com.tap.orderonline.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.mydatabinding.ChooseAddressFragmentView;
import teldevik.com.tap.orderonline.presentor.ChooseAddressPresenter;

public class ChooseAddressFragment extends BaseFragment {
    ChooseAddressPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new ChooseAddressPresenter(((BaseActivity) getActivity()), this);
        ChooseAddressFragmentView viewBinding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(viewBinding);
        try {
            // If registration fails, the error is only logged, and the bound view is still
            // returned.
            getParentActivity().registerBaseFragment(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created in onCreateView, which runs before onResume for a fragment that
        // has a view.
        presenter.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving before any presenter exists are ignored. For code 1, a null intent or
        // an intent without the extra ends the host activity instead of leaving the screen open.
        if (presenter != null && requestCode == 1) {
            if (data != null && data.hasExtra("ADDED_ADDRESS")) {
                presenter.setHasNewlyAddedAddress(true);
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
