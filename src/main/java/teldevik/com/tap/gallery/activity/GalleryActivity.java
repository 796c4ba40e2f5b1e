/*
 * Hosts the image gallery screen: onCreate builds a GalleryPresenter for this activity and hands
 * it to setContentViewBase to supply the content view.
 */
package teldevik.com.tap.gallery.activity;

import android.os.Bundle;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.gallery.presenter.GalleryPresenter;

public class GalleryActivity extends BaseActivity {

    GalleryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter=new GalleryPresenter(this);
        setContentViewBase(presenter);
    }
}
