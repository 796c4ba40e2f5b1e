/*
 * Shows HTML terms text in a dialog without a title. showTermsAndConditions stores the string in
 * the arguments and shows the dialog under the tag "tnc". onCreateView reads the string back,
 * using empty text when it is missing, and renders it through BindAdapterMethods.htmlText.
 * onActivityCreated runs after the binding exists; it removes the toolbar's own navigation icon
 * and makes a separate close icon dismiss the dialog.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.TermAndConditionsView;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseDialogFragment;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class TermsAndConditionsFragment extends BaseDialogFragment {

    public static final String HTML_KEY = "html";
    TermAndConditionsView viewBinding;
    public String html = "";

    public static void showTermsAndConditions(String html, BaseActivity activity) {
        TermsAndConditionsFragment termsAndConditionsFragment = new TermsAndConditionsFragment();
        Bundle bundle = new Bundle();
        // A null html leaves the key out, so onCreateView falls back to the empty default.
        if (html != null)
            bundle.putString(HTML_KEY, html);
        termsAndConditionsFragment.setArguments(bundle);
        termsAndConditionsFragment.show(activity.getSupportFragmentManager(), "tnc");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it takes effect before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null)
            html = getArguments().getString(HTML_KEY, "");
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.terms_and_conditions, container, false);
        BindAdapterMethods.htmlText(viewBinding.termsnconditions, html);
        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on viewBinding from onCreateView, which has already run by the time
        // onActivityCreated is called.
        viewBinding.toolbar.setNavigationIcon(null);

        viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
        viewBinding.navigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Only the close icon calls this here, and it just dismisses the dialog.
     */
    public void onBackPressed() {
        this.dismiss();
    }
}
