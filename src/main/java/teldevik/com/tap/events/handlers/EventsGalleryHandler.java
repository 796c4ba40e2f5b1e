/*
 * Passes the clicked integer value to the listener. There is no null check, so the listener must
 * be set.
 */
package teldevik.com.tap.events.handlers;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;

public class EventsGalleryHandler extends BaseActionHandler<Integer> {

    public EventsGalleryHandler(OnListFragmentInteractionListener<Integer> listener) {
        super(listener);
    }

    @Override
    public void taskClicked(Integer value) {
        mListener.onListFragmentInteraction(value);
    }
}
