/*
 * Shows a full-width, untitled dialog that lists detected locations for the user to pick from. The
 * static factory builds the list view model from the given locations and click listener, then
 * shows the dialog on the activity's fragment manager. onCreateView binds that model into the
 * inflated layout. If the model is absent, which happens when an instance is created without the
 * factory, the popup dismisses itself and creates no view, and onActivityCreated then skips
 * toolbar setup. The custom close icon and onBackPressed both dismiss the dialog.
 */
package teldevik.com.tap.orderonline.fragments;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseDialogFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.mydatabinding.AutoDetectView;
import teldevik.com.tap.orderonline.models.LocationModel;
import teldevik.com.tap.orderonline.viewmodels.item.AutoDetectedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.AutoDetectedLocationList;

public class AutoDetectedLocationPopup extends BaseDialogFragment {
    public static final String TAG = "AutoDetectLocation";

    AutoDetectView viewBinding;
    public AutoDetectedLocationList listViewModel;

    /**
     * The view model is set and filled before show(), so it is already in place when onCreateView
     * runs. The popup is returned so the caller can keep a handle to it, for example to dismiss it
     * later.
     */
    public static AutoDetectedLocationPopup showAutoDetectLocation(ArrayList<LocationModel> locationModels, ListViewModel.OnItemClickListener<AutoDetectedLocationViewModel> onItemClickListener, BaseActivity parentActivity) {
        AutoDetectedLocationPopup popup = new AutoDetectedLocationPopup();
        popup.setListViewModel(new AutoDetectedLocationList(onItemClickListener, parentActivity));
        popup.getListViewModel().addList(locationModels);
        popup.show(parentActivity.getSupportFragmentManager(), "auto detected");
        return popup;
    }

    public AutoDetectedLocationList getListViewModel() {
        return listViewModel;
    }

    public void setListViewModel(AutoDetectedLocationList listViewModel) {
        this.listViewModel = listViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a model there is nothing to bind, so the dialog is dismissed and no view is
        // inflated.
        if (listViewModel == null) {
            onBackPressed();
            return null;
        }
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.auto_detect_fragment, container, false);
        viewBinding.setListViewModel(listViewModel);
        return viewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // The theme sizes the window, so the size is overridden after the dialog exists: full
            // width, and height wrapped to the content.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // no view was created when the popup had nothing to show
        if (viewBinding == null) {
            return;
        }
        // The toolbar's own navigation icon is removed, and a separate image view acts as the
        // close button.
        viewBinding.toolbar.setNavigationIcon(null);
        viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
        viewBinding.navigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void onBackPressed() {
        dismiss();
    }
}
