/*
 * Logs a debug line and passes the clicked FAQ item to the listener. There is no null check, so
 * the listener must be non-null.
 */
package teldevik.com.tap.events.handlers;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.presenter.FAQPresentor;

public class FAQHandler extends BaseActionHandler<FAQPresentor> {

    public FAQHandler(OnListFragmentInteractionListener<FAQPresentor> listener) {
        super(listener);
    }

    @Override
    public void taskClicked(FAQPresentor value) {
        MyLogger.d(TAG, "clicked here ");
        mListener.onListFragmentInteraction(value);
    }
}
