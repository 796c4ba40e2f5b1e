/*
 * Fragment base like BaseNavCenteredTitle but built on the activity_base layout, with a back
 * button added to the toolbar and toolbar scrolling turned off as soon as the view is created.
 * Subclasses fill the child_view stub through setContentViewBase. That triggers
 * onChildLayoutInflated and, if a BasePresenterFragment was passed, binds it to the inflated view.
 * onCustomViewCreated is the setup hook after view creation, and its exceptions are printed.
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
import teldevik.com.tap.commons.util.Utils;

public class BaseNavFragment extends BaseFragment {
  public Toolbar toolbar;
  public View view;
  public AppBarLayout appBarLayout;
  BasePresenterFragment presenterFragment;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle
      savedInstanceState) {
    view = inflater.inflate(R.layout.activity_base, container, false);
    toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    // The back button is wired with the hosting activity, so the fragment must be attached here.
    Utils.addBackButton(toolbar, getActivity());
    // Runs once toolbar is looked up; its null check covers layouts without a toolbar.
    disableScrollBehaviour();
    // appBarLayout is only set here, so a hideShadow call before onCreateView finds it null.
    appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar_layout);
    return view;
  }

  public void disableScrollBehaviour() {
    if (toolbar != null) {
      AppBarLayout.LayoutParams params =
          (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
      params.setScrollFlags(0);
    }
  }

  public void setTitle(String name) {
    if (toolbar != null) {
      toolbar.setTitle(name);
    }
  }

  public ViewStub setContentViewBase(int fragmentLayout) {
    childView = inflateViewStubById(R.id.child_view, fragmentLayout);
    return childView;
  }

  public void disableScroll() {
    if (toolbar != null) {
      AppBarLayout.LayoutParams params =
          (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
      params.setScrollFlags(0);
    }
  }
  public void hideShadow()
  {
    try {
      // There is no null check on appBarLayout; a missing app bar throws and the catch below
      // prints it.
      if (Build.VERSION.SDK_INT >= 21)
        appBarLayout.setOutlineProvider(null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  public ViewStub setContentViewBase(BasePresenterFragment fragment) {
    presenterFragment = fragment;

    // presenterFragment is stored before inflation so the inflate listener binds it to the new
    // view.
    childView = inflateViewStubById(R.id.child_view, fragment.getLayout());

    return childView;
  }

  public ViewStub inflateViewStubById(int viewStubId, int layout) {
    // Needs onCreateView to have run, since view is searched for the stub.
    ViewStub stub = (ViewStub) view.findViewById(viewStubId);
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

  /**
   * Unlike disableScroll, this has no null check, so toolbar must exist.
   */
  public void setMenu(int menu, Toolbar.OnMenuItemClickListener listener) {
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
