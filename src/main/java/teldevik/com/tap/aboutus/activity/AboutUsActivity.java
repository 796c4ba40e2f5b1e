/*
 * Shows the About Us screen. onCreate inflates the bound layout, installs the toolbar and calls
 * getData, which shows a loader and asks AboutUsManager for the content. On success it hides the
 * loader, puts the image URL into the binding and renders the HTML text; on error it only hides
 * the loader.
 */
package teldevik.com.tap.aboutus.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.aboutus.manager.AboutUsManager;
import teldevik.com.tap.aboutus.models.AboutUsModel;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.AboutUsActivityView;

public class AboutUsActivity extends BaseActivity {
    AboutUsActivityView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before getData, because the success callback writes through view.
        view = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        try {
            getData();
        } catch (CustomException e) {
            // A failure while starting the request is only printed; the screen stays as inflated,
            // with no loader hidden here.
            e.printStackTrace();
        }
    }

    public void getData() throws CustomException {
        showLoader();
        AboutUsManager.with(this).getAboutUs(new ApiCallBack<AboutUsModel, CustomException>() {
            @Override
            public void onSuccess(AboutUsModel aboutUsModel) {
                hideLoader();
                view.setVariable(BR.imageUrl, aboutUsModel.getImage());
                // Forces every bound expression to refresh, so the new imageUrl is applied.
                view.notifyChange();
                view.contentLayout.content.setText(Utils.getHtml(aboutUsModel.getAboutUs()));
            }

            @Override
            public void onError(CustomException e) {
                hideLoader();

            }
        });
    }

}
