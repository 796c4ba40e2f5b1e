/*
 * Counts how many of an item are chosen, with an optional upper limit, and exposes the count to
 * data binding. add and subtract record in lastState what happened before they call the
 * OnItemChangeListener, so the listener can read getLastState to see whether the step was applied.
 * With addOnNetworkUpdate true, add and subtract leave the count alone and it changes only through
 * setCount; with it false they change the count themselves.
 */
package teldevik.com.tap.commons.Views.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.BindingHelper;

public class AddItemViewModel extends BaseViewModel<AddItemViewModel.AddItemModel> implements BindingHelper {
    public static final int STATE_ADDED = 1;
    public static final int STATE_MAX_REACHED = 3;
    public static final int STATE_NONE = 3;
    public static final int STATE_SUBTRACTED = 2;
    public boolean addOnNetworkUpdate;
    public OnItemChangeListener listener;
    public int max;
    /**
     * Starts at 3, and add and subtract set it back to 3 whenever a step is refused.
     */
    public int lastState;

    public AddItemViewModel(AddItemModel data, Context context, OnItemChangeListener listener) {
        super(data, context);
        // -1 means no limit, because add only compares against max when it is not -1.
        this.max = -1;
        this.lastState = 3;
        this.addOnNetworkUpdate = true;
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @Bindable
    public String getCount() {
        return String.valueOf(this.data.getCount());
    }

    public int getIntCount(){
        return this.data.getCount();
    }

    public void setCount(int count) {
        this.data.setCount(count);
        notifyPropertyChanged(BR.count);
    }

    /**
     * With max 2 and a count of 1, the step is applied and lastState becomes STATE_ADDED; with a
     * count of 2, lastState becomes 3 and the count is not redrawn. The listener's onAdd is called
     * in both cases.
     */
    public void add() {
        if (this.max == -1 || this.data.getCount() != this.max) {
            // lastState is set before listener.onAdd because RadioViewItem.onAdd reads it to
            // decide whether to show the limit toast.
            this.lastState = STATE_ADDED;
            if (!this.addOnNetworkUpdate) {
                this.data.setCount(this.data.getCount() + 1);
            }
            this.listener.onAdd();
            notifyPropertyChanged(BR.count);
            return;
        }
        // At the limit the listener is still notified, so it can react to the refused add.
        this.lastState = 3;
        this.listener.onAdd();
    }

    public void subtract() {
        // At a count of 0 nothing is taken away and the listener is not called, but the count is
        // still redrawn.
        if (this.data.getCount() != 0) {
            if (!this.addOnNetworkUpdate) {
                this.data.setCount(this.data.getCount() - 1);
            }
            this.lastState = STATE_SUBTRACTED;
            this.listener.onSubtract();
        } else {
            this.lastState = 3;
        }
        notifyPropertyChanged(BR.count);
    }

    public int getLastState() {
        return this.lastState;
    }

    public static class AddItemModel {
        public int count;

        public AddItemModel() {
            this.count = 0;
        }

        public AddItemModel(int count) {
            this.count = 0;
            this.count = count;
        }

        public int getCount() {
            return this.count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Exposes this view model, not the bare AddItemModel, under the addItemModel binding
        // variable.
        binding.setVariable(BR.addItemModel, this);
    }

    @Override
    public int getId() {
        return R.id.viewStub;
    }

    public interface OnItemChangeListener {
        void onAdd();
        void onSubtract();
    }
}
