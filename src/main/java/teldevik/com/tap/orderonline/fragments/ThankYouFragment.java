/*
 * Builds a thank-you presenter from the hosting activity, inflates whichever layout that presenter
 * names, and lets the presenter fill the binding before the root view is returned.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.mydatabinding.ThankYouView;
import teldevik.com.tap.orderonline.presentor.ThankYouPresenter;

public class ThankYouFragment extends BaseFragment {

    /**
     * Kept as a field so the binding outlives onCreateView; it is replaced each time the view is
     * created.
     */
    ThankYouView binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ThankYouPresenter presenter = new ThankYouPresenter(((BaseActivity) getActivity()));
        // The layout id comes from the presenter, so the presenter has to exist before inflation.
        binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(binding);
        return binding.getRoot();
    }

}
