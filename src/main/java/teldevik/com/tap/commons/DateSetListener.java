package teldevik.com.tap.commons;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * Feeds a CustomDatePicker and receives the picked date.
 */
public interface DateSetListener {
    Calendar getSelectedDate();

    Calendar[] getSelectableDates();

    String getTimeFormat();

    BaseActivity getActivity();

    void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
}
