/*
 * Passes a clicked event item to the listener. Unlike BookTicketsHandler, it has no null check, so
 * it needs a non-null listener.
 */
package teldevik.com.tap.events.handlers;

import android.content.Context;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class EventsHandler extends BaseActionHandler<EventsModelPresenter> {
    public Context context;

    public EventsHandler(OnListFragmentInteractionListener listener, Context context) {
        super(listener);
        this.context = context;
    }

    @Override
    public void taskClicked(EventsModelPresenter model) {
        mListener.onListFragmentInteraction(model);
    }
}
