/*
 * Builds the About Us screen. The presenter supplies the layout id, the layout is inflated through
 * data binding, and the presenter fills that binding before its root view is returned.
 */
package teldevik.com.tap.aboutus.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.aboutus.presenter.AboutUsPresenter;
import teldevik.com.tap.commons.BaseFragment;

public class AboutUsFragment extends BaseFragment
{
    AboutUsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        try
        {
            presenter = new AboutUsPresenter(getParentActivity());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The layout is inflated with attachToRoot false, as a fragment view must be, and the
        // container attaches the returned root.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);

        presenter.bindData(viewDataBinding);

        return viewDataBinding.getRoot();
    }
}
