package teldevik.com.tap.gallery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.gallery.presenter.GalleryPresenter;

/**
 * Gallery module (navigation id 5) when galleries are not kept per outlet: the images of the first
 * gallery.
 */
public class GalleryFragment extends BaseFragment {
    GalleryPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            presenter = new GalleryPresenter(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = inflater.inflate(presenter.getLayout(), container, false);
        presenter.bindToStub(view);
        return view;
    }
}
