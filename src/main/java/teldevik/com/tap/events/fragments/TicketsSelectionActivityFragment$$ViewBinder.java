/*
 * Connects a tickets fragment to its layout. bind looks up the list, total, description and pay
 * button by id, stores them in the fragment's fields, and routes pay-button clicks to onPayNow.
 * findRequiredView fails with the given field description if an id is absent. A debouncing
 * listener ignores rapid repeat taps, so one burst of taps calls onPayNow once. unbind clears the
 * same four fields.
 */
package teldevik.com.tap.events.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;

public class TicketsSelectionActivityFragment$$ViewBinder<T extends TicketsSelectionActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'rcviewContainer'");
    target.rcviewContainer = finder.castView(view, R.id.container, "field 'rcviewContainer'");
    view = finder.findRequiredView(source, R.id.ticket_total, "field 'ticket_total'");
    target.ticket_total = finder.castView(view, R.id.ticket_total, "field 'ticket_total'");
    view = finder.findRequiredView(source, R.id.ticket_description, "field 'ticket_description'");
    target.ticket_description = finder.castView(view, R.id.ticket_description, "field 'ticket_description'");
    view = finder.findRequiredView(source, R.id.paynow, "field 'payNow' and method 'onPayNow'");
    target.payNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayNow();
      }
    });
  }

  /**
   * Clearing the fields lets the fragment drop its references to views that belong to a destroyed
   * layout.
   */
  @Override public void unbind(T target) {
    target.rcviewContainer = null;
    target.ticket_total = null;
    target.ticket_description = null;
    target.payNow = null;
  }
}
