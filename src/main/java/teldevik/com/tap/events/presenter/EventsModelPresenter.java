/*
 * Adapts an EventsModel as a list row with binding ids and the all_events_fragment_item layout. It
 * adds a "bookColor" binding adapter that marks rows by remaining capacity or error.
 */
package teldevik.com.tap.events.presenter;

import android.databinding.BindingAdapter;
import android.widget.TextView;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.EventsModel;

public class EventsModelPresenter extends EventsModel implements ViewModel {


    /**
     * The two checks are independent. A diff of 0 applies the cancel colour, and a non-empty error
     * message applies the same colour and replaces the text with that message, so either condition
     * alone is enough.
     */
    @BindingAdapter({"bookColor"})
    public static void setBookColor(TextView view, EventsModel model) {
        int diff = model.getDiff();
        if (diff == 0)
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.events_cancel));
        if (model.getErrorMessage().length() != 0) {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.events_cancel));
            view.setText(model.getErrorMessage());
        }
    }

    public void onChange() {
    }

    @Override
    public int getActionId() {
        return BR.actionHandler;
    }

    @Override
    public int getModelId() {
        return BR.model;
    }

    @Override
    public int layoutId() {
        return R.layout.all_events_fragment_item;
    }


}
