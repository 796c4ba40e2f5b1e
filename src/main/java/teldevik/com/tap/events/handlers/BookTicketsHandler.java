/*
 * Passes a clicked event item on to the listener. A null listener is allowed and turns clicks into
 * no-ops; the tickets screen builds it this way.
 */
package teldevik.com.tap.events.handlers;

import android.content.Context;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class BookTicketsHandler extends BaseActionHandler<EventsModelPresenter>{
    public Context context;
    public static final String TAG = "BookTicketsHandler";
    public BookTicketsHandler(OnListFragmentInteractionListener listener, Context context)
    {
        super(listener);
        this.context = context;
    }

    @Override
    public void taskClicked(EventsModelPresenter model) {
        // The null check means a handler built without a listener can still be attached to a list.
        if(mListener!=null)
            mListener.onListFragmentInteraction(model);
    }
}
