/*
 * Presentor for a BottomSheetWithActionBar: show attaches the sheet so that later showLoader and
 * dismiss calls reach it, and subclasses supply the title and a close callback.
 */
package teldevik.com.tap.commons;

import android.support.design.widget.BottomSheetDialogFragment;

public abstract class BottomSheetWithActionBarPresentor extends BasePresentor   {
    public BottomSheetDialogFragment fragment;
    BottomSheetWithActionBar bottomSheetWithActionBar;

    public BottomSheetWithActionBarPresentor(BaseActivity context) {
        super(context);
    }

    /**
     * Does nothing until show has attached a sheet; the sheet itself keeps the loader state if its
     * dialog is not built yet.
     */
    @Override
    public void showLoader(boolean show) {

        if (bottomSheetWithActionBar != null)
            bottomSheetWithActionBar.showLoader(show);
    }

    public BottomSheetWithActionBar getBottomSheetWithActionBar() {
        return bottomSheetWithActionBar;
    }

    public void setBottomSheetWithActionBar(BottomSheetWithActionBar bottomSheetWithActionBar) {
        this.bottomSheetWithActionBar = bottomSheetWithActionBar;
    }

    public void show(BottomSheetDialogFragment fragment, BaseActivity baseActivity) {
        // The cast fails for any other fragment type. A sheet that is already showing is left
        // alone, so it is not added twice.
        BottomSheetWithActionBar sheet = (BottomSheetWithActionBar) fragment;
        if (sheet.isShowing) {
            return;// already showing
        }
        setBottomSheetWithActionBar(sheet);
        this.fragment = fragment;
        fragment.show(baseActivity.getSupportFragmentManager(), fragment.getTag());
    }

    public BottomSheetWithActionBar getFragment() {
        return (BottomSheetWithActionBar)fragment;
    }

    public abstract void onClose();

    public abstract String getTitle();

    /**
     * Allows state loss so that dismissal works even after the activity has saved its state.
     */
    public void dismiss() {
        try {
            if (bottomSheetWithActionBar != null)
                bottomSheetWithActionBar.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
