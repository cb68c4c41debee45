// Stand-in for the unpublished-here library com.tsongkha.spinnerdatepicker: the day / month / year
// spinner view that DatePickerDialog shows and hands to OnDateSetListener.onDateSet. Written from
// the app's calls only.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Three NumberPickers (day, month, year) kept inside [minDate, maxDate]. Months are 0-based, as in
 * Calendar.
 */
public class DatePicker extends LinearLayout {

    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;
    private final String[] monthNames = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);
    private final Calendar minDate;
    private final Calendar maxDate;
    private final Calendar current = Calendar.getInstance();

    public DatePicker(Context context, Calendar minDate, Calendar maxDate) {
        super(context);
        this.minDate = minDate;
        this.maxDate = maxDate;
        setOrientation(HORIZONTAL);
        daySpinner = addSpinner(context);
        monthSpinner = addSpinner(context);
        yearSpinner = addSpinner(context);
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            int year = yearSpinner.getValue();
            int month = monthSpinner.getValue();
            // A day past the end of the new month is pulled back to its last day.
            int lastDay = new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            updateDate(year, month, Math.min(daySpinner.getValue(), lastDay));
        };
        daySpinner.setOnValueChangedListener(listener);
        monthSpinner.setOnValueChangedListener(listener);
        yearSpinner.setOnValueChangedListener(listener);
    }

    private NumberPicker addSpinner(Context context) {
        NumberPicker spinner = new NumberPicker(context);
        spinner.setWrapSelectorWheel(false);
        spinner.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(spinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return spinner;
    }

    /** Shows the given date, moved into [minDate, maxDate] when it lies outside. */
    public void updateDate(int year, int month, int dayOfMonth) {
        current.clear();
        current.set(year, month, dayOfMonth);
        if (current.before(minDate)) {
            current.setTimeInMillis(minDate.getTimeInMillis());
        } else if (current.after(maxDate)) {
            current.setTimeInMillis(maxDate.getTimeInMillis());
        }
        int y = getYear();
        int m = getMonth();
        boolean minYear = y == minDate.get(Calendar.YEAR);
        boolean maxYear = y == maxDate.get(Calendar.YEAR);
        boolean minMonth = minYear && m == minDate.get(Calendar.MONTH);
        boolean maxMonth = maxYear && m == maxDate.get(Calendar.MONTH);

        setRange(yearSpinner, minDate.get(Calendar.YEAR), maxDate.get(Calendar.YEAR), y, null);
        setRange(monthSpinner, minYear ? minDate.get(Calendar.MONTH) : 0,
                maxYear ? maxDate.get(Calendar.MONTH) : 11, m, monthNames);
        setRange(daySpinner, minMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1,
                maxMonth ? maxDate.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH),
                getDayOfMonth(), null);
    }

    private static void setRange(NumberPicker spinner, int min, int max, int value, String[] names) {
        // Displayed values must be cleared before the range changes, or NumberPicker rejects it.
        spinner.setDisplayedValues(null);
        spinner.setMinValue(min);
        spinner.setMaxValue(max);
        if (names != null) {
            spinner.setDisplayedValues(Arrays.copyOfRange(names, min, max + 1));
        }
        spinner.setValue(value);
    }

    public int getYear() {
        return current.get(Calendar.YEAR);
    }

    public int getMonth() {
        return current.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }
}
