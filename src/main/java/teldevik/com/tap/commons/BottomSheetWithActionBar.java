/*
 * Bottom sheet dialog that hosts a presentor's layout under a toolbar with a close icon and a
 * progress overlay. getInstance takes the layout id and the presentor. setupDialog then inflates
 * the frame, sets the toolbar title from the presentor, inflates the presentor's layout into a
 * ViewStub and lets the presentor bind it. Closing through the toolbar or detaching tells the
 * presentor through onClose, and onDestroy releases the progress bar.
 */
package teldevik.com.tap.commons;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;

import teldevik.com.tap.R;

public class BottomSheetWithActionBar extends CustomBottomSheetDialogFragment {

    boolean showShadow = true;
    /**
     * Loader state is recorded even while no dialog exists, so setupDialog can replay it once the
     * progress bar is built.
     */
    public boolean isProgressBarShowing = false;

    ProgressBarHandler mProgressBar;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    private BottomSheetWithActionBarPresentor presentor;
    public View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closePopup();
        }
    };

    /**
     * Dismisses before notifying. Dismissal also detaches the fragment, and onDetach calls onClose
     * as well, so a presentor can see onClose more than once. Any exception here is ignored.
     */
    public void closePopup() {
        try {
            dismiss();
            if (presentor != null) {
                presentor.onClose();
            }
            MyLogger.debug("dismissed");
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presentor != null)
            presentor.onClose();
    }

    /**
     * Does not link the presentor back to the sheet. That link is made in the presentor's show,
     * and the presentor's showLoader and dismiss depend on it.
     */
    public static final BottomSheetDialogFragment getInstance(BottomSheetWithActionBarPresentor presentor) {
        BottomSheetWithActionBar dg = new BottomSheetWithActionBar();
        dg.setLayoutId(presentor.getLayout());
        dg.setPresentor(presentor);
        return dg;
    }

    /**
     * @param show to show shadow or not for example on root fragment there wont be shadow
     */
    public void setShowShadow(boolean show) {
        this.showShadow = show;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with the sheet style replaces the default bottom sheet dialog, and
        // adjustResize lets the window shrink for the soft keyboard.
        Dialog dialog = new Dialog(getContext(), R.style.AppTheme_MaterialDialogSheet);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    public void setPresentor(BottomSheetWithActionBarPresentor presentor) {
        this.presentor = presentor;
    }

    public void removeElevation() {
        if (appBarLayout != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                appBarLayout.setOutlineProvider(null);
            }
        }
    }

    public void showLoader(boolean show) {
        isProgressBarShowing = show;
        if (mProgressBar != null) {
            if (show)
                mProgressBar.show();
            else
                mProgressBar.hide();
        } else {
            MyLogger.debug("null");
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @TargetApi(21)
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        // Without a presentor there is no layout or title, so the dialog is left empty. This
        // replaces the parent setupDialog entirely, so its handler-key binding and peek-height
        // logic do not run here.
        if (presentor == null)
            return;
        //noinspection RestrictedApi
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_with_action_bar, null);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(contentView);

        MyLogger.debug("setupDialog");
        mProgressBar = new ProgressBarHandler((ViewGroup) contentView.getRootView(), getActivity());
        // Applies any showLoader call made before the dialog was set up.
        showLoader(isProgressBarShowing);

        toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_closes_white);
        appBarLayout = (AppBarLayout) contentView.findViewById(R.id.appbar_layout);
        ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(0);
        toolbar.setTitle(presentor.getTitle());
        if (!showShadow) {
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    appBarLayout.setOutlineProvider(null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        toolbar.setNavigationOnClickListener(toolbarClickListener);

        ViewStub mChildViewStub = (ViewStub) contentView.findViewById(R.id.child_view);
        // The listener must be set before inflate, since inflate triggers it and that is the only
        // place the presentor receives the inflated view.
        mChildViewStub.setLayoutResource(getLayoutId());

        mChildViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                presentor.bindToStub(inflated);
            }
        });
        mChildViewStub.inflate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressBar != null)
            mProgressBar.clear();
        mProgressBar = null;
    }
}
