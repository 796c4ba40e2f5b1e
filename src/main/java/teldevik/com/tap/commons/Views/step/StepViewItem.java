/*
 * Data-binding model for one order-tracking step, bound to its layout through the stepViewModel
 * variable. Its flags (enabled, first, last, selected, previous step enabled, negative) are set by
 * the owning list when the steps are assigned, and each setter tells bindings that its property
 * changed. A click is passed on to the list's listener only when the step is enabled.
 */
package teldevik.com.tap.commons.Views.step;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.OrderStatesModel;
import teldevik.com.tap.ordertracking.models.OrderState;

/**
 * Binding model for one order-tracking step.
 */
public class StepViewItem extends BaseEntries {
    /**
     * Set by StepViewList.setSteps; onClick needs it to be set before an enabled step is clicked.
     */
    public ListViewModel.OnItemClickListener<StepViewItem> listener;
    boolean isEnabled      = false;
    boolean isLast         = false;
    boolean isFirst        = false;
    boolean isSelected     = false;
    /**
     * Lets the layout colour the line before this step when the step before it was enabled.
     */
    boolean isPreviousEnabled = false;
    public boolean isNegative = false;

    String  text;
    OrderState orderState;
    OrderStatesModel orderStates;


    /**
     * The negative flag is read from the states model, which therefore must not be null.
     * orderState may be null, and in that case the list never picks this step as the default
     * selection and shows no time for it.
     */
    public StepViewItem(boolean isEnabled, String text, OrderStatesModel id, OrderState orderState) {
        this.isEnabled = isEnabled;
        this.text = text;
        this.orderState = orderState;
        orderStates = id;
        isNegative = id.isNegativeState();

    }

    public void setListener(ListViewModel.OnItemClickListener<StepViewItem> listener) {
        this.listener = listener;
        notifyPropertyChanged(BR.listener);
    }

    public void onClick(View view) {
        // A click on a disabled step is dropped without calling the listener.
        if (isEnabled())
            listener.onItemClick(this);
    }

    @Bindable
    public boolean isNegative() {
        return isNegative;
    }

    public void setNegative(boolean isNegative) {
        this.isNegative = isNegative;
        notifyPropertyChanged(BR.negative);
    }

    @Bindable
    public boolean isPreviousEnabled() {
        return isPreviousEnabled;
    }

    public void setPreviousEnabled(boolean previousEnabled) {
        isPreviousEnabled = previousEnabled;
        notifyPropertyChanged(BR.previousEnabled);
    }

    @Bindable
    public ListViewModel.OnItemClickListener<StepViewItem> getListener() {
        return listener;
    }

    @Bindable
    public boolean isEnabled() {
        return isEnabled;
    }

    @Bindable
    public boolean isFirst() {
        return isFirst;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public OrderStatesModel getOrderStates() {
        return orderStates;
    }

    public void setOrderStates(OrderStatesModel orderStates) {
        this.orderStates = orderStates;
    }

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyPropertyChanged(BR.selected);
    }

    public void setFirst(boolean first) {
        isFirst = first;
        notifyPropertyChanged(BR.first);
    }

    @Bindable
    public String getText() {
        return text;
    }

    /**
     * Does not notify bindings, so a changed label shows only when the item is bound again.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
        notifyPropertyChanged(BR.enabled);
    }

    @Bindable
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        this.isLast = last;
        notifyPropertyChanged(BR.last);
    }



    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.stepViewModel, this);
    }
}
