/*
 * Keeps one callback per event name for one activity and mirrors each change onto that activity's
 * event registry. on first drops any earlier callback for the name, then stores and registers the
 * new one; off removes one name or all of them. The activity is reached through an
 * ActivityContainer whose getActivity can throw CustomException, so every register or unregister
 * can fail.
 */
package teldevik.com.tap.commons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import teldevik.com.tap.CustomException;

public class EventListener {

    private HashMap<String, EventCallback> callbacks = new HashMap<>();
    ActivityContainer activityContainer;
    private EventListener( BaseActivity activity ) {
        activityContainer = new ActivityContainer(activity);
    }

    public static EventListener getInstance(BaseActivity activity){
        return new EventListener( activity);
    }

    /**
     * Calling on twice with the same name leaves only the second callback registered, because off
     * runs first.
     */
    public EventListener on( String event, EventCallback callback )throws CustomException {
        off(event);
        callbacks.put(event, callback);
        activityContainer.getActivity().registerEvent(event, callback);
        return this;
    }

    public void off(String event )throws CustomException {
        if( callbacks.containsKey(event) ) {
            activityContainer.getActivity()
                    .unRegisterEvent(event, callbacks.get(event));
            callbacks.remove(event);
        }
    }

    public synchronized void off()throws CustomException {
        if( callbacks == null || callbacks.isEmpty())
            return;

        // The keys are copied first because off(event) removes entries from the map, which would
        // break a loop over keySet itself.
        List<String> keys = new ArrayList<>();
        for( String event : callbacks.keySet() ){
            keys.add(event);
        }

        for( String event : keys )
            off(event);

        callbacks.clear();
    }

    public interface EventCallback {
        void onEvent( String eventName );
    }
}
