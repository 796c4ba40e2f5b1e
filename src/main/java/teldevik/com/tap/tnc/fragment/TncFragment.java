/*
 * Shows the terms-and-conditions screen. onCreateView creates a TncPresenter for the parent
 * activity and inflates the layout that presenter names. It then hands the binding to the
 * presenter, which fills it.
 */
package teldevik.com.tap.tnc.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.tnc.presenter.TncPresenter;

public class TncFragment extends BaseFragment {
    TncPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            presenter = new TncPresenter(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The presenter supplies both the layout id here and the binding logic on the next line,
        // so it must be created first.
        ViewDataBinding containerViewBinding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(containerViewBinding);
        return containerViewBinding.getRoot();
    }


}
