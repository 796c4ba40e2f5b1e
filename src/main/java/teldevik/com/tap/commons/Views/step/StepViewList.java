/*
 * Binding model for the whole order-tracking step bar. It keeps the step items, the header message
 * and the time text, and can also drive a HorizontalStepView. setSteps wires each item back to
 * this list as its click listener, sets the first/last/previous flags and selects a default step.
 * Any selection, whether from an item click or a tap on the drawn view, goes through onItemClick.
 * That method updates the selected flags, the time and the message, using the preorder text when
 * the order metadata marks a preorder.
 */
package teldevik.com.tap.commons.Views.step;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

public class StepViewList extends BaseObservable implements ListViewModel.OnItemClickListener<StepViewItem> {

    public HorizontalStepView horizontalStepView;
    public String message, time;
    Context context;

    public List<StepViewItem> steps = new ArrayList<>();
    public OrderMetaData orderMetaData;

    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(BR.message);
    }

    public void setHorizontalStepView(HorizontalStepView horizontalStepView) {
        this.horizontalStepView = horizontalStepView;
        // Taps on the drawn view are matched to items by label text, and every item with an equal
        // label is handled as a click.
        this.horizontalStepView.addOnStateChangeListener(new HorizontalStepView.OnStateClickedListener() {
            @Override
            public void onStateClicked(int index, StateModel state) {
                for (StepViewItem item : steps) {
                    if (item.text.contentEquals(state.text)) {
                        onItemClick(item);
                    }
                }
            }
        });
    }

    public StepViewList(Context context) {
        this.context = context;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setOrderMetaData(OrderMetaData orderMetaData) {
        this.orderMetaData = orderMetaData;
    }

    @Bindable
    public List<StepViewItem> getSteps() {
        return steps;
    }

    /**
     * Throws IndexOutOfBoundsException for an empty list, because steps.get(selected) is always
     * called.
     */
    public void setSteps(ArrayList<StepViewItem> steps) {
        int count = steps.size() - 1;
        StepViewItem previousStep = null;
        int selected = 0;
        int index = 0;
        for (StepViewItem item : steps) {
            item.setListener(this);
            // Picks the last enabled step that has an order state. For example, with five steps of
            // which the first three are enabled and have states, selected ends at 2. If there is
            // none, it stays at 0.
            if (item.isEnabled() && item.getOrderState() != null) {
                selected = index;
            }
            if (index == 0) {
                item.setFirst(true);
            } else {
                item.setFirst(false);
            }
            if (index == count) {
                item.setLast(true);
            } else {
                item.setLast(false);
            }
            index += 1;
            // Only ever sets the flag to true, so an item that was flagged earlier keeps it.
            if (previousStep != null && previousStep.isEnabled()) {
                item.setPreviousEnabled(true);
            }
            previousStep = item;
        }
        // Selected directly because onItemClick clears flags over the previous steps field; the
        // new list is only assigned on the next line.
        steps.get(selected).setSelected(true);
        onItemClick(steps.get(selected));
        this.steps = steps;
        notifyPropertyChanged(BR.steps);
    }

    public void add() {

    }

    @Override
    public void onItemClick(StepViewItem item) {
        // The header subtext is the default. For a preorder, the preorder subtext is used instead,
        // with each %s replaced by the bold preorder start time.
        String subText = item.getOrderStates().getHeaderSubText();
        if (orderMetaData != null && orderMetaData.getIsPreorder()) {
            try {
                String time = Utils.getTime(context, orderMetaData.getPreorderStartTime(), Utils.DEFAULT_TIME_FORMAT8);
                subText = item.getOrderStates().getPreOrderSubText();
                subText = subText.replace("%s", "<b>" + time + "</b>");
            } catch (Exception e) {
            }
        }

        // Makes the clicked item the only selected one in the current list.
        for (StepViewItem current : steps) {
            current.setSelected(false);
        }
        item.setSelected(true);
        // The time is only updated when the step has an order state, so it otherwise keeps the
        // last value shown.
        if (item.getOrderState() != null)
            setTime(Utils.getTime(context, item.getOrderState().getStateTime(), Utils.DEFAULT_TIME_FORMAT3));
        if (item.getOrderStates() != null)
            setMessage(subText);
    }
}
