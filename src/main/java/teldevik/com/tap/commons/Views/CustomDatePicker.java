/*
 * Turns a CustomFontButton into a date field. Tapping it builds a fresh picker dialog from the
 * DateSetListener's selected date and selectable days and shows it. A chosen date is passed back
 * to the listener and written onto the button, with this class itself acting as the picker's
 * date-set callback.
 */
package teldevik.com.tap.commons.Views;

import android.support.annotation.NonNull;
import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import teldevik.com.tap.commons.DateSetListener;
import teldevik.com.tap.commons.util.Utils;

public class CustomDatePicker extends DatePickerDialog implements DatePickerDialog.OnDateSetListener {
    DatePickerDialog dpd;
    CustomFontButton button;
    DateSetListener listener;

    public CustomDatePicker(CustomFontButton button, @NonNull final DateSetListener listener) {
        this.button = button;
        this.listener = listener;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                init();
                show();
            }
        });
    }

    public void init() {
        Calendar selectedDate = listener.getSelectedDate();
        dpd = DatePickerDialog.newInstance(this, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar[] selectableDates = listener.getSelectableDates();
        dpd.setSelectableDays(selectableDates);
        String formattedDate = Utils.formatDate(selectedDate.getTime(), listener.getTimeFormat(), listener.getActivity());
        // Here the button shows the selected date in the listener's format; after a pick,
        // onDateSet writes it in Utils.DEFAULT_TIME_FORMAT1 instead.
        button.setText(formattedDate);
    }

    public void show() {
        listener.getSelectedDate();
        // init() must run first, since dpd is created there; the constructor's click handler keeps
        // that order.
        dpd.show(listener.getActivity().getFragmentManager(), "DatePicker");
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The listener is told of the pick before the button text is replaced.
        listener.onDateSet(datePickerDialog, year, month, day);
        String date = Utils.getDate(button.getContext(), year, month, day, Utils.DEFAULT_TIME_FORMAT1);
        button.setText(date);
    }
}
