/*
 * Binds the pay-now fragment's two lists and its pay button to their layout ids and sends each
 * button click to the fragment's payNow. unbind clears the same three fields.
 */
package teldevik.com.tap.events.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;

public class EventsPayNowActivityFragment$$ViewBinder<T extends EventsPayNowActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an exception that quotes the field description if the layout
    // lacks the id.
    view = finder.findRequiredView(source, R.id.container, "field 'rcviewContainer'");
    target.rcviewContainer = finder.castView(view, R.id.container, "field 'rcviewContainer'");
    view = finder.findRequiredView(source, R.id.payment_container, "field 'rcvPaymentContainer'");
    target.rcvPaymentContainer = finder.castView(view, R.id.payment_container, "field 'rcvPaymentContainer'");
    view = finder.findRequiredView(source, R.id.paynow, "field 'paynow' and method 'payNow'");
    target.paynow = finder.castView(view, R.id.paynow, "field 'paynow'");
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap runs payNow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.payNow();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rcviewContainer = null;
    target.rcvPaymentContainer = null;
    target.paynow = null;
  }
}
