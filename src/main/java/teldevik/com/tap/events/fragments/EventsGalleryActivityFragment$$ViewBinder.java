/*
 * Assigns the gallery fragment's container field to the view with id recycler_view, and clears
 * that field again on unbind.
 */
package teldevik.com.tap.events.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import teldevik.com.tap.R;

public class EventsGalleryActivityFragment$$ViewBinder<T extends EventsGalleryActivityFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'container'");
        // castView converts the found view to the RecyclerView type of the field, and fails if the
        // view has another type.
        target.container = finder.castView(view, R.id.recycler_view, "field 'container'");
    }

    @Override public void unbind(T target) {
        target.container = null;
    }
}
