/*
 * Delivery page of the location tabs. Its presenter is injected from the app component when the
 * view is created, then supplies the layout and binds the data. The parent LocationFragment may be
 * attached before or after that injection, so both paths pass the link to the presenter.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import teldevik.com.tap.DeliveryFragmentView;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;

public class DeliveryFragment extends BaseFragment {

    @Inject
    DeliveryPresenter deliveryPresenter;
    LocationFragment parentFragment;

    public DeliveryFragment() {
    }

    public static DeliveryFragment getInstance() {
        return new DeliveryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Injection has to come first: deliveryPresenter stays null until this call.
        getAppComponent().inject(this);

        DeliveryFragmentView viewBinding = DataBindingUtil.inflate(inflater, deliveryPresenter.getLayout(), container, false);

        deliveryPresenter.bindData(viewBinding);
        // Handles the case where the parent was attached before the view, and so before the
        // presenter existed.
        if (parentFragment != null) {
            deliveryPresenter.attachParentFragment(parentFragment);
        }
        return viewBinding.getRoot();
    }

    public void attachParentFragment(LocationFragment locationFragment) {
        this.parentFragment = locationFragment;
        // Before injection the parent is only stored; onCreateView forwards it later.
        if (deliveryPresenter != null) {
            deliveryPresenter.attachParentFragment(locationFragment);
        }
    }
}
