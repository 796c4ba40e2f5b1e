/*
 * Base dialog fragment that ignores repeat show calls once shown, and creates a blur view when it
 * starts that it destroys when it pauses.
 */
package teldevik.com.tap.commons;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;

public class BaseDialogFragment extends AppCompatDialogFragment {
  public boolean isShowing=false;
  BlurView blurView;

  @Override public void onStart() {
    super.onStart();
    blurView=new BlurView(getActivity());

  }

  @Override
  public void show(FragmentManager manager, String tag) {
    if(isShowing)
    {
      return;
    }
    isShowing=true;
    super.show(manager, tag);
  }

  public BaseActivity getParentActivity(){
    return (BaseActivity) getActivity();
  }

  @Override public void onPause() {
    super.onPause();
    // Relies on onStart having already set blurView.
    blurView.onDestroy();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
  }
}
