/*
 * A full-screen dialog shown when a request fails, offering a retry and, when the configuration
 * allows, a call to the call center. A retry press hides the buttons and shows a spinner for two
 * seconds. After that, if the network is up, it runs the RetryView's handler and dismisses itself;
 * otherwise the buttons return. The static isShowing flag, shared by all instances and also read
 * by RetryView, keeps a second dialog from opening: show(), onCreate() and onStart() set it, and
 * onStop() clears it. Back needs two presses within three seconds, and onDestroy() has the
 * RetryView remove its blur overlay.
 */
package teldevik.com.tap.commons;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.mydatabinding.RetryLayout;
import teldevik.com.tap.orderonline.activities.HomeActivity;

public class RetryFragment extends AppCompatDialogFragment {

    RetryLayout viewBinding;
    RetryView retryView;

    /**
     * Used when the framework recreates the fragment. Such an instance has no RetryView, so a
     * retry only dismisses it and no blur overlay is removed.
     */
    public RetryFragment() {
    }


    public RetryFragment(RetryView retryView) {
        this.retryView = retryView;
    }
    /**
     * Static, so one flag covers every instance in the process.
     */
    public static boolean isShowing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME,
                R.style.DialogFragment);
        isShowing = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.retry_layout, container, false);
        viewBinding.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallClicked();
            }
        });

        // Both retry buttons share the same action; showRetryButton() keeps only one of them
        // visible.
        viewBinding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDown();
            }
        });

        viewBinding.retry1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDown();
            }
        });
        showRetryButton();
        return viewBinding.getRoot();
    }

    /**
     * Dials only the first configured number; a missing configuration or an empty list does
     * nothing. The host must be a BaseActivity, or the cast throws.
     */
    public void onCallClicked() {
        Configurations data = null;
        if((BaseActivity)getActivity()!=null)
            data = ((BaseActivity)getActivity()).getSharedPreferenceUtil().getConfigurations();
        if(data!=null){
            List<String> center = data.getCallCenterNumbers();
            if(center!=null && center.size()>0)
                Utils.Call(getActivity(),center.get(0));
        }
    }

    /**
     * With isShowCall, the second retry button, the "or" label and the call button show; otherwise
     * only the first retry button shows. Without a configuration, the layout's own visibilities
     * stay.
     */
    public void showRetryButton(){
        Configurations data = null;
        if((BaseActivity)getActivity()!=null)
            data = ((BaseActivity)getActivity()).getSharedPreferenceUtil().getConfigurations();
        if(data!=null) {
            if(data.isShowCall()){
                viewBinding.retryButton.setVisibility(View.GONE);
                viewBinding.or.setVisibility(View.VISIBLE);
                viewBinding.retry1Button.setVisibility(View.VISIBLE);
                viewBinding.showCallButton.setVisibility(View.VISIBLE);
            }else {
                viewBinding.showCallButton.setVisibility(View.GONE);
                viewBinding.or.setVisibility(View.GONE);
                viewBinding.retry1Button.setVisibility(View.GONE);
                viewBinding.retryButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideRetryButton(){
        viewBinding.retryButton.setVisibility(View.GONE);
        viewBinding.or.setVisibility(View.GONE);
        viewBinding.showCallButton.setVisibility(View.GONE);
        viewBinding.retry1Button.setVisibility(View.GONE);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * If the handler throws, the dismiss is skipped and the dialog stays open; countDown() catches
     * and prints the exception. dismissAllowingStateLoss avoids a crash when this runs from the
     * timer after state was saved.
     */
    public void onClick() throws Exception {
        if (retryView!=null && retryView.handler != null)
            retryView.handler.onRetryClicked();
        dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Returns without showing when any RetryFragment is already flagged as showing.
        if (isShowing) {
            return;
        }
        isShowing = true;
        super.show(manager, tag);
    }


    public void countDown() {
        hideRetryButton();
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        // Runs 2000 ms in total. The 1000 ms ticks do nothing, so only onFinish matters.
        CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                showRetryButton();
                viewBinding.progressBar.setVisibility(View.GONE);
                if (Utils.isNetworkAvailable(getContext())) {
                    try {
                        onClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Starts at 0, so the first back press is always more than three seconds after it and only
     * shows the toast.
     */
    private long onRecentBackPressedTime;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
                    // Only the release of the back key is handled. Every other key event,
                    // including the press of the back key, returns true and is consumed.
                    if (i == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        return onBackPressed();
                    }
                    return true;
                }
            });
        }
    }

    public boolean onBackPressed() {
        long mTimeInMillis = System.currentTimeMillis();
        // For example, presses at 10000 and 11500 ms differ by 1500, which is within 3000, so the
        // second press exits. A second press at 14500 would instead show the toast again and reset
        // the time.
        if (mTimeInMillis - onRecentBackPressedTime > 3 * 1000) {
            onRecentBackPressedTime = System.currentTimeMillis();
            Utils.toast(getContext(), "Please press again to exit");
            return true;
        } else {
            // CLEAR_TOP brings an existing HomeActivity to the top, clearing the activities above
            // it, and the "Exit me" extra goes with it. Returning false leaves the key event
            // unconsumed.
            Intent intent = new Intent(getContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Exit me", true);
            startActivity(intent);
            getActivity().finish();
            return false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared whenever the dialog stops, including when the app goes to the background;
        // onStart() sets it again on return.
        isShowing = false;
    }

    @Override
    public void onDestroy() {
        if (retryView != null) {
            retryView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        isShowing = true;
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window fills the screen with a transparent background, so the layout behind the
            // dialog shows through.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(width, height);
        }
    }
}
