/*
 * Fragment base that inflates a toolbar screen with a centered title and a ViewStub for subclass
 * content. setContentViewBase fills the stub. During inflation it calls onChildLayoutInflated and,
 * when a BasePresenterFragment was given, binds that presenter to the new view. After view
 * creation, onCustomViewCreated runs as a subclass hook, and its exceptions are printed.
 */
package teldevik.com.tap.commons;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import teldevik.com.tap.R;

public class BaseNavCenteredTitle extends BaseFragment {
  public Toolbar toolbar;
  View view;
  BasePresenterFragment presenterFragment;
  public AppBarLayout appBarLayout;
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_center_title, container, false);
    toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar_layout);
    return view;

  }

  public void setTitle(String name) {
    if (toolbar != null) {
      toolbar.setTitle(name);
    }
  }

  /**
   * Must be called after onCreateView, since the stub is looked up in the inflated view.
   */
  public ViewStub setContentViewBase(int fragmentLayout) {
    childView = inflateViewStubById(R.id.child_view, fragmentLayout);
    return childView;
  }

  public void disableScroll() {
    AppBarLayout.LayoutParams params =
        (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
    // Zero scroll flags keep the toolbar fixed while content scrolls. toolbar must be non-null
    // here, unlike in setTitle.
    params.setScrollFlags(0);
  }
  public void hideShadow()
  {
    try {
      if (Build.VERSION.SDK_INT >= 21 && appBarLayout != null) {
        // A null outline provider removes the app bar's elevation shadow; outline providers need
        // API 21.
        appBarLayout.setOutlineProvider(null);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  public ViewStub setContentViewBase(BasePresenterFragment fragment) {
    presenterFragment = fragment;

    // presenterFragment is set before inflation so the inflate listener can bind it.
    childView = inflateViewStubById(R.id.child_view, fragment.getLayout());

    return childView;
  }

  public ViewStub inflateViewStubById(int viewStubId, int layout) {
    ViewStub stub = (ViewStub) view.findViewById(viewStubId);
    // The listener is attached before inflate(), so it fires during this same call.
    stub.setOnInflateListener(new ViewStub.OnInflateListener() {
      @Override public void onInflate(ViewStub stub, View view) {
        MyLogger.debug("inflated");
        onChildLayoutInflated(view);
        if (presenterFragment != null) {
          presenterFragment.bindToStub(view);
        }
      }
    });
    stub.setLayoutResource(layout);
    stub.inflate();
    return stub;
  }

  public void onChildLayoutInflated(View view) {
    //do further loading here
  }

  public void setMenu(int menu, Toolbar.OnMenuItemClickListener listener) {
    toolbar.inflateMenu(menu);
    toolbar.setOnMenuItemClickListener(listener);
  }
  /**
   * Variant for a toolbar other than the field; a null toolbar is ignored.
   */
  public void setMenu(Toolbar toolbar, int menu, Toolbar.OnMenuItemClickListener listener) {
    if (toolbar == null) {
      return;
    }
    toolbar.inflateMenu(menu);
    toolbar.setOnMenuItemClickListener(listener);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    try {
      onCustomViewCreated(view);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void onCustomViewCreated(View view) throws Exception {
  }
}
