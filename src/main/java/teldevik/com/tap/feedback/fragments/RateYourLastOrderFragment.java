/*
 * Full-screen dialog that hosts the rating flow for the last order by placing child fragments in
 * its content container. setOrderDetail must be called before onActivityCreated. If an order is
 * set, a FeedbackCartPreview linked back to this dialog becomes the first child. The close icon
 * acts as back: it pops the child back stack when it can and otherwise dismisses, and every
 * dismissal logs an event.
 */
package teldevik.com.tap.feedback.fragments;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseDialogFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.mydatabinding.ShareFeedbackView;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class RateYourLastOrderFragment extends BaseDialogFragment {
    public static final String TAG = "RateYourExperience";
    ShareFeedbackView viewBinding;
    public OrderDetailResponseModel orderDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies the app's DialogFragment style.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment);
    }

    public void setOrderDetail(OrderDetailResponseModel detailResponseModel){
        orderDetail = detailResponseModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.share_feedback, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog window exists by onStart, so the window is stretched to full screen here.
            // getDialog() is null when this fragment is shown embedded rather than as a dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar's own navigation icon is removed, and the separate navigationIcon view
        // handles closing.
        viewBinding.toolbar.setNavigationIcon(null);
        viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
        viewBinding.navigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if(orderDetail != null){
            FeedbackCartPreview feedbackCartPreview = new FeedbackCartPreview(orderDetail);
            feedbackCartPreview.setParentFragment(this);
            updateFragment(feedbackCartPreview);
        }
    }

    public void onBackPressed() {
        // popBackStackImmediate returns true only when an entry was popped. updateFragment never
        // calls addToBackStack, so children placed through it leave nothing to pop.
        if (getChildFragmentManager().popBackStackImmediate()){
            viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
            updateUi();
        }
        else dismiss();
    }

    public void updateUi() {
    }

    @Override
    public void dismiss() {
        try {
            // A logging failure is caught so that the dialog still closes.
            LogEvent.with(getContext()).name("LT Close Feedback Pop Up").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    public void updateFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any child currently in fragment_content and tags the new child with TAG.
        fragmentTransaction.replace(R.id.fragment_content, fragment, TAG);
        // commit is asynchronous, so the child appears only after the transaction runs.
        fragmentTransaction.commit();
    }
}
