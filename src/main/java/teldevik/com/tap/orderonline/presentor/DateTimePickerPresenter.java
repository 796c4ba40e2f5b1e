/*
 * Drives a bottom-sheet picker for a pre-order time. The selectable dates come from the outlet's
 * pre-order slots, and the time list shows only the slots whose formatted date matches the chosen
 * date. The date and slot are chosen lazily: the first getter call picks the first selectable date
 * and the first slot on that date. onDateSet and onSelection update the choice and notify the
 * bound date, slot and combined text properties. onSetTimeClicked dismisses the sheet given
 * through setFragment and hands the last chosen slot to the HandleSlotsSelected callback.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.DateSetListener;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomListPicker;
import teldevik.com.tap.commons.Views.CustomListPickerModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.PreOrderSlot;

public class DateTimePickerPresenter extends BasePresentor
        implements DateSetListener,CustomListPicker.CustomListPickerHandler
{
    /**
     * Index of the chosen slot within getList for the current date; it starts at the first slot.
     */
    int selectedItem = 0;
    String dateSelected = "";
    String selectedTimeSlot = "";
    BottomSheetDialogFragment fragment;
    Calendar selectedDate;
    public HandleSlotsSelected handleSlotsSelected;
    /**
     * The slot passed to the callback on confirm; it may be null after picking a day with no
     * slots.
     */
    PreOrderSlot lastSelectedPreorderSlot;
    public int type;
    public DateTimePickerPresenter(BaseActivity activity, OutletModel data, int type, HandleSlotsSelected handleSlotsSelected) {
        super(activity);
        this.handleSlotsSelected = handleSlotsSelected;
        this.data = data;
        // Kept in its own field, which getActivity below returns.
        this.activity = activity;
        this.type = type;
    }

    OutletModel data;
    public void setFragment(BottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.datePickerModel, this);
    }

    @Override
    public int getLayout() {
        return R.layout.deliver_later;
    }

    @Override
    public int getStyle() {
        return R.style.DatePickerTheme;
    }

    @Override
    public Calendar getSelectedDate() {
        return selectedDate;
    }

    @Override
    public String getTimeFormat() {
        return Utils.DEFAULT_TIME_FORMAT1;
    }
    @Override
    public Calendar[] getSelectableDates() {
        // Builds one Calendar per slot in iteration order, so a day with several slots appears
        // several times. The array is rebuilt on every call.
        if(data != null && data.getPreOrderSlots() != null && !data.getPreOrderSlots().isEmpty()) {
            Calendar[] selectable = new Calendar[data.getPreOrderSlots().size()];
            int i = 0;
            Iterator<PreOrderSlot> iterator = data.getPreOrderSlots().iterator();
            while (iterator.hasNext()){
                selectable[i] = iterator.next().getCalendarDate(getContext());
                i++;
            }
            return selectable;
        } else {
            // Without pre-order slots only the current date is selectable
            Calendar[] selectable = new Calendar[1];
            selectable[0] = Utils.getCalendarInstance(getContext());
            MyLogger.debug(selectable[0].toString());
            return selectable;
        }

    }

    @Bindable
    public String getDateTimeSelected(){
        // Reads both lazy getters, so reading it also fills in the default date and slot; the
        // result is the date text, " at ", then the slot text.
        return getDateSelected()+" at "+getSelectedTimeSlot();
    }

    @Bindable
    public String getDateSelected(){
        // Only an empty choice is replaced. The first selectable date then becomes both the
        // Calendar and the formatted text.
        if((dateSelected == null || dateSelected.isEmpty()) && getSelectableDates().length > 0){
            selectedDate = getSelectableDates()[0];
            dateSelected = Utils.formatDate(getSelectableDates()[0].getTime(),getTimeFormat());
        }
        return dateSelected;
    }

    @Override
    public List<CustomListPickerModel> getList() {
        List<CustomListPickerModel> data1 = new ArrayList<>();
        // Slots are matched by comparing formatted date strings, ignoring case, so both sides must
        // use getTimeFormat. A slot whose date throws while formatting is skipped.
        if(data != null && data.getPreOrderSlots() != null) {
            for (PreOrderSlot i : data.getPreOrderSlots()) {
                try {
                    if(getDateSelected().equalsIgnoreCase(
                            i.getDisplayDate(getTimeFormat(), getContext())
                            )
                    ) {
                        data1.add(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data1;
    }

    @Bindable
    public String getSelectedTimeSlot() {
        // When the chosen date has no slot, get(0) throws and the slot text falls back to the
        // select-time title, while lastSelectedPreorderSlot keeps its earlier value.
        if(selectedTimeSlot == null || selectedTimeSlot.isEmpty()){
            try {
                lastSelectedPreorderSlot = (PreOrderSlot) getList().get(0);
                selectedTimeSlot = getSlotByIndex(0);
            }catch (Exception ex){
                selectedTimeSlot = Utils.getString(getContext(), R.string.title_select_time_slots);
            }
        }
        return selectedTimeSlot;
    }
    public String getSlotByIndex(int i){
        try {
            // Rebuilds the filtered list on each call and returns the select-time title for an
            // out-of-range index.
            return ((CustomListPickerModel)getList().get(i)).getDisplayString(getContext()).toString();
        }catch (Exception ex){
            return Utils.getString(getContext(), R.string.title_select_time_slots);
        }
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Picking a date resets the slot to the first one of that day, or clears it if that day
        // has no slots.
        dateSelected = Utils.getDate(getContext(),year,monthOfYear,dayOfMonth,getTimeFormat());
        selectedDate = Utils.getDateCalendar(getContext(),year,monthOfYear,dayOfMonth);
        notifyPropertyChanged(BR.dateSelected);
        // With no slots for the new date, onSelection receives null, so the slot text becomes the
        // select-time title and the confirmed slot becomes null.
        List<CustomListPickerModel> slots = getList();
        onSelection(0, slots.isEmpty() ? null : (CustomListPickerModel)slots.get(0));
        notifyPropertyChanged(BR.dateTimeSelected);
    }

    @Override
    public String getTitle() {
        return Utils.getString(getContext(), R.string.title_select_time_slots);
    }

    BaseActivity activity;
    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    public void onSetTimeClicked(View view){
        MyLogger.debug("clicked");
        if(fragment != null) {
            fragment.dismiss();
        }
        // Passes whichever slot was chosen last, which is null if the chosen day had no slots.
        handleSlotsSelected.onSlotSelected(lastSelectedPreorderSlot);
    }

    @Override
    public void onSelection(int itemPosition, CustomListPickerModel data) {
        selectedItem = itemPosition;
        // The display text is looked up again by index in the current list rather than taken from
        // the model passed in.
        selectedTimeSlot = getSlotByIndex(selectedItem);
        lastSelectedPreorderSlot = (PreOrderSlot) data;
        MyLogger.debug("selected item "+itemPosition);
        notifyPropertyChanged(BR.selectedTimeSlot);
        notifyPropertyChanged(BR.dateTimeSelected);
    }

    @Override
    public int getSelectedItem() {
        return selectedItem;
    }

    public int getBindingId() {
        return 64;
    }

    /**
     * Receives the confirmed slot from onSetTimeClicked.
     */
    public interface HandleSlotsSelected{
        void onSlotSelected(PreOrderSlot preOrderSlot);
    }
}
