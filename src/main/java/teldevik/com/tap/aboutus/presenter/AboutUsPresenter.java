/*
 * Drives the About Us screen. bindData sets the toolbar title and back button, logs an open event,
 * and then calls getData, which shows a loader and starts the fetch. When the manager's callback
 * arrives on the main thread, the loader is hidden. On success, the image URL and the HTML text
 * are pushed into the binding; on error, only the loader is hidden.
 */
package teldevik.com.tap.aboutus.presenter;

import android.databinding.ViewDataBinding;
import android.text.method.LinkMovementMethod;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.aboutus.manager.AboutUsManager;
import teldevik.com.tap.aboutus.models.AboutUsModel;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.AboutUsActivityView;
import teldevik.com.tap.orderonline.Constants;

public class AboutUsPresenter extends BasePresenterFragment
{
    /**
     * This field is set in bindData and read later by the asynchronous success callback, so
     * bindData has to run before getData.
     */
    AboutUsActivityView binding;

    public AboutUsPresenter(BaseActivity baseActivity)
    {
        super(baseActivity);
    }

    @Override
    public void bindData(ViewDataBinding viewDataBinding)
    {
        binding = (AboutUsActivityView) viewDataBinding;

        // The title is taken from the About Us navigation entry, so the toolbar shows the same
        // label as that bottom navigation item.
        String aboutus = BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.ABOUT_US, getApplicationContext());

        binding.toolbar.setTitle(aboutus);

        try
        {
            // A failure here is only logged, so the screen still loads without a back button.
            Utils.addBackButton(binding.toolbar, getActivity());
        }
        catch (CustomException e)
        {
            e.printStackTrace();
        }

        try
        {
            // Logging and the fetch share one try block, so an exception from logging skips
            // getData and the content stays empty.
            LogEvent.with(getApplicationContext()).name("LT Did Open About").submit();

            getData();
        }
        catch (CustomException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    public void getData() throws CustomException
    {
        showLoader(true);

        AboutUsManager.with(getActivity()).getAboutUs(new ApiCallBack<AboutUsModel, CustomException>()
        {
            @Override
            public void onSuccess(AboutUsModel aboutUsModel)
            {
                showLoader(false);

                // imageUrl is a variable on the generated binding. notifyChange refreshes every
                // bound expression so the image picks up the new URL.
                binding.setVariable(BR.imageUrl, aboutUsModel.getImage());
                binding.notifyChange();
                binding.contentLayout.content.setText(Utils.getHtml(aboutUsModel.getAboutUs()));
                // LinkMovementMethod makes links inside the HTML text tappable.
                binding.contentLayout.content.setMovementMethod(LinkMovementMethod.getInstance());
            }

            @Override
            public void onError(CustomException customException)
            {
                showLoader(false);
            }
        });
    }

    @Override
    public int getLayout()
    {
        return R.layout.activity_about_us;
    }
}
