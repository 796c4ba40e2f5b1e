/*
 * Bottom sheet that inflates a data-binding layout by id, optionally binds one handler object
 * under a variable key, and wires a btn_close view to dismiss. After the view is set, it hands the
 * binding to an optional presentor, makes hiding the sheet dismiss it, and sets the peek height to
 * the content height after the first layout. isShowing blocks repeated show calls until onDetach
 * clears it and raises a close event on a BaseActivity.
 */
package teldevik.com.tap.commons;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewTreeObserver;

import teldevik.com.tap.R;

public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final String TAG = "CustomBottomSheet";
    public boolean isShowing = false;
    BasePresentor presentor;
    Object bindingHandler;
    /**
     * Boxed so an unset id can be detected. setupDialog does nothing while it is null, and
     * getLayoutId needs it to be set.
     */
    private Integer layoutId;
    /**
     * Data-binding variable id under which bindingHandler is assigned in setupDialog.
     */
    private int handlerKey;
    View closeButton;
    public static BottomSheetDialogFragment getInstance(int layoutId, int handlerKey, Object bindingHandler) {
        CustomBottomSheetDialogFragment dg = new CustomBottomSheetDialogFragment();
        dg.setLayoutId(layoutId);
        dg.setHandlerKey(handlerKey);
        dg.setBindingHandler(bindingHandler);
        return dg;
    }

    public void updateBinding(BasePresentor binding) {
        presentor = binding;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setHandlerKey(int key) {
        handlerKey = key;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setBindingHandler(Object o) {
        bindingHandler = o;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        if (layoutId == null)
            return;
        // Inflated without a parent. The handler is set before executePendingBindings, so the
        // first flush already uses it.
        ViewDataBinding binding = DataBindingUtil.inflate(dialog.getLayoutInflater(), layoutId, null, false);
        if (bindingHandler != null)
            binding.setVariable(handlerKey, bindingHandler);
        final View contentView = binding.getRoot();
        closeButton = contentView.findViewById(R.id.btn_close); // automatic close button
        if (closeButton != null)
            closeButton.setOnClickListener(this);
        dialog.setContentView(contentView);
        binding.executePendingBindings();

        if (presentor != null)
            presentor.bindData(binding);// for binding to any handler

        //Set the coordinator layout behavior
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        final CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            // Waits for the first layout so the measured height is real, then removes itself so
            // the peek height is set only once; for example, content measured at 600 px gives a
            // peek height of 600 px.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    final int defaultPeekHeight = contentView.getMeasuredHeight();
                    ((BottomSheetBehavior) behavior).setPeekHeight(defaultPeekHeight);
                }
            });
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The flag is set before super.show, so a second call returns early; only onDetach resets
        // it.
        if (isShowing)
            return;
        isShowing = true;
        super.show(manager, tag);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isShowing = false;
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).callEvent("bottomActionBar:close");
        }
    }

    public BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Swiping the sheet to hidden dismisses the fragment, which leads to onDetach and the
            // close event.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void onClick(View view) {
        dismiss(); // this is automatically added click listener
    }
}
