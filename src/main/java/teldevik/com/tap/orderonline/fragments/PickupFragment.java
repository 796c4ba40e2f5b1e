/*
 * Pickup page of the location tabs. The presenter is injected when the view is created, then
 * supplies the layout and binds the data. The parent link is forwarded whether it arrives before
 * or after injection. onVisible brings the presenter's selected city in line with the city stored
 * in shared preferences.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import teldevik.com.tap.PickupView;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;

public class PickupFragment extends BaseFragment {
    @Inject
    public PickupPresenter pickupPresenter;
    LocationFragment parentFragment;

    public PickupFragment() {
    }

    public void attachParentFragment(LocationFragment locationFragment) {
        this.parentFragment = locationFragment;
        // Before injection the parent is only stored; onCreateView forwards it later.
        if (pickupPresenter != null) {
            pickupPresenter.attachParentFragment(locationFragment);
        }
    }

    @Override
    public void onVisible() throws Exception {
        // Example: a stored city "A" with no selection, or with "B" selected, selects "A" through
        // the search presenter. If "A" is already selected, nothing happens. With no stored city,
        // getData loads the data instead.
        CityModel cityModel = getParentActivity().getSharedPreferenceUtil().getCity();
        if (cityModel != null) {
            if (pickupPresenter.selectedCityName == null || !cityModel.getCityName().contentEquals(pickupPresenter.selectedCityName)) {
                pickupPresenter.searchCityPresenter.onCitySelected(new CityViewModel(cityModel, getParentActivity()));
            }
        } else {
            pickupPresenter.getData();
        }
    }

    public static PickupFragment getInstance() {
        return new PickupFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection has to come first: pickupPresenter stays null until this call.
        getAppComponent().inject(this);
        PickupView viewBinding = DataBindingUtil.inflate(inflater, pickupPresenter.getLayout(), container, false);
        pickupPresenter.bindData(viewBinding);
        if (parentFragment != null) {
            pickupPresenter.attachParentFragment(parentFragment);
        }
        return viewBinding.getRoot();
    }
}
