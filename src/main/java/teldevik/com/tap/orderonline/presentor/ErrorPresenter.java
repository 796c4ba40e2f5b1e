/*
 * Backs the order-failure screen, bound as errorModel. The message comes from a string resource
 * unless the intent carries a "message" extra. showRetry starts as true unless the "retry" extra
 * is present, and retry only finishes the activity.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.util.Utils;

public class ErrorPresenter extends BasePresentor {


    public String errorMessage;
    public ErrorPresenter(BaseActivity activity) {
        super(activity);
        this.errorMessage = Utils.getString(activity, R.string.title_order_fail_message);
        if(activity.getIntent().hasExtra("message"))this.errorMessage=activity.getIntent().getStringExtra("message");
        // The showRetry field initializer runs before this body, so the fallback passed to
        // getBooleanExtra is true.
        if(activity.getIntent().hasExtra("retry"))this.showRetry=activity.getIntent().getBooleanExtra("retry",showRetry);
    }

    public boolean showRetry =true;

    public void retry(final View view){
        try {
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.errorModel,this);
    }

    @Override
    public int getLayout() {
        return  R.layout.thankyou_error;
    }
}
