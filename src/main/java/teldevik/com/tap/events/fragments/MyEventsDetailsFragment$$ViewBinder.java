/*
 * Connects MyEventsDetailsFragment's ticket list, id container, to its recyclerView field and
 * sends cancel_booking taps to onCancelClicked. unbind clears the field.
 */
package teldevik.com.tap.events.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;

public class MyEventsDetailsFragment$$ViewBinder<T extends MyEventsDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing or mistyped container view fails the bind with an error naming 'recyclerView'.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'recyclerView'"), R.id.container, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.cancel_booking, "method 'onCancelClicked'");
    // The debouncing listener drops rapid repeat taps, which limits double cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
