/*
 * Connects the events detail fragment's two clickable views to its handler methods. bind finds the
 * directions and add-to-calendar views in the given source and gives each a debouncing click
 * listener, which calls showDirections or onAddEventClicked on the target.
 */
package teldevik.com.tap.events.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;

public class EventsDetailsActivityFragment$$ViewBinder<T extends EventsDetailsActivityFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the source, so the layout must contain
        // both ids.
        view = finder.findRequiredView(source, R.id.directions, "method 'showDirections'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.showDirections();
            }
        });
        view = finder.findRequiredView(source, R.id.add_to_calendar, "method 'onAddEventClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onAddEventClicked();
            }
        });
    }

    /**
     * There is nothing to clear, because bind assigns no fields on the target.
     */
    @Override public void unbind(T target) {
    }
}
