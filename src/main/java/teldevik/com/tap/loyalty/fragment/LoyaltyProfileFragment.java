/*
 * Shows the loyalty profile inside a navigation fragment. onCreateView inflates a generic
 * dynamic_view container into the inherited view field. Once the base class reports the view as
 * created, a LoyaltyProfilePresenter is built from the parent activity and installed as the
 * content.
 */
package teldevik.com.tap.loyalty.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseNavFragment;
import teldevik.com.tap.loyalty.presenter.LoyaltyProfilePresenter;

public class LoyaltyProfileFragment extends BaseNavFragment {

    LoyaltyProfilePresenter profilePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dynamic_view,
                container, false);
        return view;
    }

    @Override
    public void onCustomViewCreated(View view) throws Exception {
        super.onCustomViewCreated(view);
        profilePresenter = new LoyaltyProfilePresenter(getParentActivity());
        setContentViewBase(profilePresenter);
    }
}
