/*
 * Connects EventsPaymentCompleteFailedFragment to its layout through ButterKnife. bind finds each
 * required view in source, casts it and stores it in the fragment, and routes two buttons to
 * fragment methods with debounced click listeners. unbind clears the stored view fields.
 */
package teldevik.com.tap.events.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;

public class EventsPaymentCompleteFailedFragment$$ViewBinder<T extends EventsPaymentCompleteFailedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind if the id is absent, and the quoted description names the
    // field in that error. castView reports a wrong view type the same way.
    target.container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    target.container2 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.container2, "field 'container2'"), R.id.container2, "field 'container2'");
    view = (View) finder.findRequiredView(source, R.id.back_to_home, "method 'BackToHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.BackToHome();
      }
    });
    // backt_to_home is a separate id from back_to_home. It goes to onBackToHome
    // (helper.backToHome), while back_to_home goes to BackToHome (helper.forceBackToHome).
    view = (View) finder.findRequiredView(source, R.id.backt_to_home, "method 'onBackToHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBackToHome();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to their views.
    target.container = null;
    target.container2 = null;
  }
}
