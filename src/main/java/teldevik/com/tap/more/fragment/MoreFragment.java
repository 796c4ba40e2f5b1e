package teldevik.com.tap.more.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.more.presenter.MorePresenter;

/**
 * More tab (navigation id -1): the modules and links that have no place in the bottom bar.
 */
public class MoreFragment extends BaseFragment {
    MorePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            presenter = new MorePresenter(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = inflater.inflate(presenter.getLayout(), container, false);
        presenter.bindToStub(view);
        return view;
    }
}
