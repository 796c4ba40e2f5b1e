/*
 * Shows the retry dialog over an activity together with a blurred snapshot of the screen behind
 * it. The constructor does nothing when a RetryFragment is already showing. Otherwise it stores
 * the handler, builds the overlay and registers with the activity. RetryFragment calls the handler
 * on retry and calls onDestroy() when it is destroyed, which removes the overlay.
 */
package teldevik.com.tap.commons;

import android.support.v7.app.AppCompatDialogFragment;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.wasabeef.blurry.Blurry;

public class RetryView {


    public interface RetryInterfaceHandler {
        void onRetryClicked() throws Exception;
    }

    ViewGroup layout;
    FrameLayout rl;
    ImageView imageView;
    Button button;
    RetryInterfaceHandler handler;

    public RetryView(BaseActivity activity, RetryInterfaceHandler retryHandler) {
        // Leaves the handler and views null, and this instance is not registered with the
        // activity.
        if(RetryFragment.isShowing){
            return;
        }
        handler = retryHandler;
        init(activity);
        activity.addRetryView(this);
    }

    public void init(BaseActivity activity) {
        layout = (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
        RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl = new FrameLayout(activity);
        imageView = new ImageView(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl.addView(imageView, lp);

        ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // Not cancelable, so outside touches and the back key do not cancel the dialog; the
        // fragment's own back handling decides instead.
        AppCompatDialogFragment newFragment = new RetryFragment(this);
        newFragment.setCancelable(false);
        try {
            newFragment.show(activity.getSupportFragmentManager(), "retry_fm");
        }catch (Exception e){
            e.printStackTrace();
            // show() set the flag before the commit failed; it is cleared so a later failure can
            // show the dialog.
            RetryFragment.isShowing = false;
            return;
        }
        // Added only after the dialog was shown, so a failed show leaves no overlay.
        layout.addView(rl, lyt);
        try {
            // The capture of the root layout is blurred into the ImageView. If it fails, the
            // dialog stays up over an overlay with no blurred image, and the error is only logged.
            Blurry
                    .with(activity)
                    .radius(10)
                    .sampling(12)
                    .animate(200)
                    .capture(layout)
                    .into(imageView);

        } catch (Exception e) {
            MyLogger.error("blur view not created " + e.toString());
        }
    }


    /**
     * The checks cover instances whose constructor returned before init().
     */
    public void onDestroy() {
        if (layout != null && rl != null)
            layout.removeView(rl);
    }

}
