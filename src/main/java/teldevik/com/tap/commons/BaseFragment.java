/*
 * Base fragment with shared helpers: a progress loader, OK and OK/Cancel alert dialogs, access to
 * the hosting BaseActivity, and visibility hooks driven by setUserVisibleHint. Subclasses override
 * onVisible and onInVisible. The loader handler is built in onCreate, rebuilt against the view in
 * onViewCreated and cleared in onDestroy. Each alert helper makes a new dialog builder on every
 * call.
 */
package teldevik.com.tap.commons;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.components.AppComponent;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

public class BaseFragment extends Fragment {
  public static final String TAG="BaseFragment";
  public ViewStub childView;
  ProgressBarHandler progressBarHandler;
  CustomAlertDialogBuilder alertBuilder;
  View view;

  /**
   * Triggers login if not logged in.
   * @return whether user is logged in or not.
   * @throws Exception
   */
  public boolean checkLoggedIn(LoginPresenter.LoginChangeListener listener)
      throws Exception
  {
    ((BaseActivity) getActivity()).registerBaseFragment(this);
    // The fragment is registered with the activity before this call, and the activity's answer is
    // passed straight back.
    return getParentActivity().checkLoggedIn(listener);
  }
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A handler without a view is built here so showLoader works before onViewCreated;
    // onViewCreated replaces it with one tied to the view.
    progressBarHandler=new ProgressBarHandler(getActivity());
    alertBuilder = new CustomAlertDialogBuilder(getActivity());
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    progressBarHandler=new ProgressBarHandler(getActivity(),view);
    alertBuilder = new CustomAlertDialogBuilder(getActivity());
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // onVisible runs only when the fragment is already visible and is being shown to the user. A
    // fragment that is not yet visible gets onInVisible even if isVisibleToUser is true.
    // Exceptions from onVisible are printed, not rethrown.
    if (isVisible()) {
      if (!isVisibleToUser) {
        onInVisible();
      } else {
        try {
          onVisible();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      onInVisible();

    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  public void onVisible() throws Exception{
  }
  public  void onInVisible(){
  }


  /**
   * Needs onCreate to have run, since progressBarHandler is null before that.
   */
  public void showLoader() {
    progressBarHandler.show();

  }

  public void hideLoader() {
    progressBarHandler.hide();
  }
  /**
   * Lets the activity pass a result to this fragment's own onActivityResult.
   */
  public void onActivityResultFromBaseActivity(int requestCode, int resultCode, Intent data) {
    Log.d(TAG, "on " + "activityResult");
    onActivityResult(requestCode, resultCode, data);
  }


  /**
   * Each call overwrites alertBuilder, so the field holds only the most recent dialog; that
   * builder is also returned to the caller.
   */
  public CustomAlertDialogBuilder showAlert(String title, String message) {
    alertBuilder = new CustomAlertDialogBuilder(getActivity());
    alertBuilder.setTitle(title);
    alertBuilder.setMessage(message);
    final String ok = getString(android.R.string.ok);
    alertBuilder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    alertBuilder.show();
    return alertBuilder;
  }
  /**
   * Each button dismisses the dialog before calling back, and confirmAlertCallback must be
   * non-null or the click throws.
   */
  public CustomAlertDialogBuilder showConfirm(String title, String message,final ConfirmAlertCallback confirmAlertCallback) {
    alertBuilder = new CustomAlertDialogBuilder(getActivity());
    alertBuilder.setTitle(title);
    alertBuilder.setMessage(message);
    final String ok = getString(android.R.string.ok);
    alertBuilder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        confirmAlertCallback.onPositiveButtonClicked();
      }
    });
    final String cancel = getString(android.R.string.cancel);
    alertBuilder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        confirmAlertCallback.onNegativeButtonClicked();
      }
    });
    alertBuilder.show();
    return alertBuilder;
  }
  public AppComponent getAppComponent() {
    return ((BaseActivity) getActivity()).getAppComponent();
  }
  public SharedPreferenceUtil getSharedPrefUtils() throws Exception{
    return getParentActivity().getSharedPreferenceUtil();
  }

  public BaseActivity getParentActivity() throws Exception{
    return (BaseActivity) getActivity();
  }



  @Override public void onDestroy() {
    super.onDestroy();
    if (progressBarHandler != null) {
      // Releases whatever the loader handler holds once the fragment is destroyed.
      progressBarHandler.clear();
    }
  }


}
