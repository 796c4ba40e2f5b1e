/*
 * A full-width dialog with a title, a subtitle and a close icon above a content area that hosts
 * child fragments. The content fragment given at construction is swapped in once the activity
 * exists, and children implementing FragmentChangesListener get a reference back to this dialog.
 * The close icon pops the child back stack, or dismisses the dialog when there is nothing to pop.
 * The optional helper interface is told once when the dialog closes.
 */
package teldevik.com.tap.commons.Views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BaseTitleSubtitleView;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseDialogFragment;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;

public class CustomDialogWithTitleSubtitleClose extends BaseDialogFragment {
    ActivityContainer container;
    BaseTitleSubtitleView viewBinding;
    public static final String TAG = "BASEDIALOG";
    BaseFragment fragment;
    public interface FragmentChangesListener{
        void setParentFragment(CustomDialogWithTitleSubtitleClose parentFragment);
    }
    String title = "";
    String subtitle = "";

    /**
     * Leaves container null and the title and subtitle empty, so show() does nothing and no
     * content fragment is added.
     */
    public CustomDialogWithTitleSubtitleClose() {
    }

    public CustomDialogWithTitleSubtitleClose(BaseActivity activity, String title, String subtitle, BaseFragment fragment) {
        this.subtitle = subtitle;
        this.title = title;
        this.container = new ActivityContainer(activity);
        this.fragment = fragment;
    }

    MenuTabPresenter.FragmentHelperInterface helperInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE,
                R.style.DialogFragment);
    }

    public void setHelperInterface(MenuTabPresenter.FragmentHelperInterface helperInterface) {
        this.helperInterface = helperInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.base_dialog_tilte_subtitle_close, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart, when the dialog window exists, to widen it to the screen while its
            // height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar's own navigation icon is cleared, and a separate navigationIcon view acts as
        // the close button.
        viewBinding.toolbar.setNavigationIcon(null);
        viewBinding.title.setText(title);
        viewBinding.subtitle.setText(subtitle);
        viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
        viewBinding.navigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if(fragment!=null)
            updateFragment(fragment);
    }

    public void show() throws CustomException {
        if (container != null)
            show(container.getActivity().getSupportFragmentManager(), "Fragment");
    }

    public void onBackPressed() {
        // A popped child entry means the user stepped back inside the dialog, so the icon is reset
        // to close and the subclass hook updateUi runs; with nothing to pop, the dialog closes.
        boolean isPopBacked = getChildFragmentManager().popBackStackImmediate();
        if (isPopBacked) {
            viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
            updateUi();

        } else {
            this.dismiss();
        }
    }

    public void updateUi(){}

    public void updateFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // This replacement is not added to the back stack, so onBackPressed cannot undo it.
        // commit() is asynchronous, so the fragment is not yet attached when setParentFragment is
        // called.
        transaction.replace(R.id.fragment_content, fragment, TAG);
        transaction.commit();
        if (fragment instanceof FragmentChangesListener) {
            FragmentChangesListener parent = (FragmentChangesListener) fragment;
            parent.setParentFragment(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss and onStop both notify the helper and then clear it, so onClose fires once for
        // whichever comes first, until setHelperInterface is called again.
        if (helperInterface != null) {
            helperInterface.onClose();
            this.helperInterface = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (helperInterface != null) {
            helperInterface.onClose();
            this.helperInterface = null;
        }
    }
}
