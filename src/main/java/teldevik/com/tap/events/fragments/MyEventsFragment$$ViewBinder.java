/*
 * Connects MyEventsFragment to five views: the empty-state view, the swipe-refresh layout, the
 * list, the login prompt and the login button. The login button is both stored and wired to
 * login() with a debounced listener. unbind clears all five fields.
 */
package teldevik.com.tap.events.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;

public class MyEventsFragment$$ViewBinder<T extends MyEventsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.no_tickets_booked = (View) finder.findRequiredView(source, R.id.no_tickets_booked, "field 'no_tickets_booked'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swiperefresh, "field 'swipeRefreshLayout'"), R.id.swiperefresh, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'recyclerView'"), R.id.list, "field 'recyclerView'");
    target.loginView = (View) finder.findRequiredView(source, R.id.my_events_login, "field 'loginView'");
    // One lookup serves both the loginButton field and the click listener, so the description
    // names both uses.
    view = (View) finder.findRequiredView(source, R.id.login, "field 'loginButton' and method 'login'");
    target.loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.login();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The login button's listener stays on the view after these fields are cleared.
    target.no_tickets_booked = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.loginView = null;
    target.loginButton = null;
  }
}
