/*
 * A full-screen loading overlay: an indeterminate spinner tinted with the primary color, centered
 * in a RelativeLayout that is added on top of a given view group and starts hidden. While shown,
 * the overlay consumes every touch, so views below cannot be tapped. show() and hide() switch its
 * visibility and, when the context is a BaseActivity that is not finishing, the status bar color.
 * The isShowing flag turns repeated show() or hide() calls into no-ops.
 */
package teldevik.com.tap.commons;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.IOException;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;

import pl.droidsonroids.gif.GifDrawable;

public class ProgressBarHandler {
    private Context mContext;
    private ProgressBar mProgressBar;
    RelativeLayout rl;
    /**
     * Starts true so that the hide() at the end of init() passes its guard and actually hides the
     * overlay.
     */
    public boolean isShowing = true;
    /**
     * The context must be an Activity, or the cast throws. The overlay is added to the root of the
     * activity's content view.
     */
    public ProgressBarHandler(Context context) {
        mContext = context;
        init((ViewGroup) ((Activity) context).findViewById(android.R.id.content).getRootView());
    }

    public ProgressBarHandler(Context context, View view1) {
        mContext = context;
        init((ViewGroup) view1.getRootView());
    }



    public ProgressBarHandler(ViewGroup view,Context context){
        this.mContext = context;
        init(view);
    }

    public void init(ViewGroup view) {
        mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleLarge);
        mProgressBar.setIndeterminate(true);
        try {
            GifDrawable gifDrawable = new GifDrawable( mContext.getResources(), R.drawable.loader);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mProgressBar.getIndeterminateDrawable().setColorFilter(mContext.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        RelativeLayout.LayoutParams lyt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl = new RelativeLayout(mContext);
        rl.setBackgroundColor(Utils.getColor(R.color.loader_background,mContext));
        rl.setGravity(Gravity.CENTER);
        rl.addView(mProgressBar);
        // Returning true consumes each touch, blocking input to the views below while the overlay
        // is visible.
        rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        view.addView(rl, lyt);
        hide();

    }

    public void show() {
        if (isShowing) {
            return;
        }
        isShowing = true;
        // The status bar turns black while loading, and hide() restores colorPrimaryDark.
        if (mContext != null && mContext instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) mContext;
            if (!activity.isFinishing())
                activity.setStatusBarColor(android.R.color.black);
        }
        rl.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        if (mContext != null && mContext instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) mContext;
            if (!activity.isFinishing())
                activity.setStatusBarColor(R.color.colorPrimaryDark);
        }
        rl.setVisibility(View.GONE);
    }

    /**
     * Hides the overlay, then releases the progress bar. The overlay stays in the view tree, and a
     * later show() would still make it visible.
     */
    public void clear(){
        hide();
        mProgressBar = null;
    }
}
