/*
 * Add or edit address screen. A presenter built from the parent activity supplies the layout and
 * binds the data. AddressFragmentHelper sets out what a host provides: an edit flag and an
 * address.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.presentor.AddAddressPresenter;

public class NewAddressFragment extends BaseFragment {
    AddressFragmentHelper helper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddAddressPresenter presenter = null;
        try {
            // If constructing the presenter fails, the exception is only logged.
            presenter = new AddAddressPresenter(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(dataBinding);
        return dataBinding.getRoot();
    }

    /**
     * Contract with a boolean edit flag and an address response object.
     */
    public interface AddressFragmentHelper {
        boolean isEdit();

        BrandUserAddressResponseDTO getAddress();
    }
}
