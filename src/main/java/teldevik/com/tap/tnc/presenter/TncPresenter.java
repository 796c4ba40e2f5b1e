/*
 * Fills the about-us layout with terms and conditions. bindData sets the toolbar title and back
 * button, hides the image area, logs an open event, then calls getData. getData shows a loader and
 * requests the terms through TncManager. Its callback hides the loader and, on success, renders
 * the message as HTML with tappable links. The callback reads the binding field that bindData
 * sets, so bindData must run first.
 */
package teldevik.com.tap.tnc.presenter;

import android.databinding.ViewDataBinding;
import android.text.method.LinkMovementMethod;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.AboutUsActivityView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.tnc.manager.TncManager;
import teldevik.com.tap.tnc.models.TncModel;

public class TncPresenter extends BasePresenterFragment {
    AboutUsActivityView binding;

    public TncPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }


    @Override
    public void bindData(ViewDataBinding containerViewBinding) {
        // The cast holds only while getLayout's layout produces an AboutUsActivityView binding.
        binding = (AboutUsActivityView) containerViewBinding;
        BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.ABOUT_US, getApplicationContext());
        binding.toolbar.setTitle("Terms and Conditions");
        binding.imageContainer.setVisibility(View.GONE);
        try {
            Utils.addBackButton(binding.toolbar, getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        }
        // The back button and the data load are in separate try blocks, so a back-button failure
        // still lets the terms load.
        try {
            LogEvent.with(getApplicationContext()).name("LT Did Open T&C").submit();
            getData();
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getData() throws CustomException {
        showLoader(true);
        TncManager.with(getActivity()).getTerms(new ApiCallBack<TncModel, CustomException>() {
            @Override
            public void onSuccess(TncModel model) {
                showLoader(false);
                binding.contentLayout.content.setText(Utils.getHtml(model.getMessage()));
                // LinkMovementMethod makes links inside the HTML text respond to taps.
                binding.contentLayout.content.setMovementMethod(LinkMovementMethod.getInstance());
            }

            @Override
            public void onError(CustomException customException) {
                // On failure the loader is hidden and the content is left as it was.
                showLoader(false);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about_us;
    }
}
