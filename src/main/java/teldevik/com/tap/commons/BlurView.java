package teldevik.com.tap.commons;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.wasabeef.blurry.Blurry;

import teldevik.com.tap.CustomException;

/**
 * It allows to blur a background layout with material design. It handles everything in the class so
 * the simple class has to be instantiated to be able to call it fully automated.
 */
public class BlurView {

    /**
     * Overlay container added over the root view; onDestroy removes it.
     */
    RelativeLayout rl;
    ViewGroup layout;
    ImageView imageView;
    EventListener listener;
    /**
     * Builds the blur with needed view information
     *
     * @param activity takes the activity to create the View and LayoutParams
     */
    public BlurView(Activity activity) {
        // All work happens at construction; each new instance adds another overlay.
        init(activity);
    }

    /**
     * Starts animation of BlurView layout
     *
     * @param activity
     */
    public void init(final Activity activity) {

        //Getting the main view which contains all views loaded in layout
        layout = (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        //Creating new layout over current layout which should be blurred
        rl = new RelativeLayout(activity);

        //Creating ImageView where blurred image will be placed
        imageView = new ImageView(activity);

        //Creating layout params for ImageView
        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        //Adding view to baselayout
        rl.addView(imageView, params2);

        //Adding baselayout to main layout
        layout.addView(rl, params);

        // The overlay is added before the capture, so the snapshot also includes the empty image
        // view.
        try {
            // Capture and blur run asynchronously with a 200 ms fade; failures only log and leave
            // a blank overlay.
            Blurry.with(activity).async().animate(200).capture(layout).into(imageView);
        } catch (Exception e) {
            MyLogger.error("blur view not created " + e.toString());
        }

        // Auto-removal only works for BaseActivity; other activities must call onDestroy
        // themselves.
        if (activity instanceof BaseActivity) {
            listener = EventListener.getInstance((BaseActivity) activity);
            try {
                // Removes the overlay the next time the activity resumes, for example after
                // returning from a launched screen.
                listener.on("activity:resume", new EventListener.EventCallback() {
                    @Override
                    public void onEvent(String event) {
                        try {
                            onDestroy();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the blur view. Also called automatically when the activity resumes.
     */
    public void onDestroy() {
        rl.removeAllViews();
        layout.removeView(rl);
    }
}
