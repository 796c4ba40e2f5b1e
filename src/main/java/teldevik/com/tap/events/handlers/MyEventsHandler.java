package teldevik.com.tap.events.handlers;

import android.content.Context;
import android.util.Log;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * Logs the clicked item and passes it to the listener. The listener must be non-null.
 */
public class MyEventsHandler extends BaseActionHandler<MyEventsPresentor> {

    public Context context;
    public static  String TAG="MyeventsHandler";

   /**
    * The listener is raw-typed, so any listener type is accepted at compile time.
    */
   public MyEventsHandler(OnListFragmentInteractionListener listener, Context context) {
        super(listener);
        this.context = context;

   }

    @Override
    public void taskClicked(MyEventsPresentor model) {
        Log.d(TAG,"clicked MyeventsHandler"+model);
      mListener.onListFragmentInteraction(model);
    }
}
