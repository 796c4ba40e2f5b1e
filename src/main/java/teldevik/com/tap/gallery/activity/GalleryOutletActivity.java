/*
 * Hosts the list of galleries: onCreate builds a GalleryOutletPresenter for this activity and
 * hands it to setContentViewBase to supply the content view.
 */
package teldevik.com.tap.gallery.activity;

import android.os.Bundle;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.gallery.presenter.GalleryOutletPresenter;

public class GalleryOutletActivity extends BaseActivity {

    GalleryOutletPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter=new GalleryOutletPresenter(this);
        setContentViewBase(presenter);
    }
}
