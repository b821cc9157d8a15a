// Stand-in for Android-PickerView's TimePickerView: Android's date and time dialogs.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The date and/or time fields asked for are picked with DatePickerDialog and TimePickerDialog; the listener gets the resulting Date.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    public void show() {
        final Calendar c = (Calendar) date.clone();
        // Seconds are never asked for: with type[5] set they keep the value of the start date,
        // unlike the library's picker, which shows a seconds wheel.
        if (!type[5]) c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Any of year, month or day opens a full DatePickerDialog, so year and month alone still
        // ask for a day, unlike the library, which hides the wheels not chosen.
        if (type[0] || type[1] || type[2]) {
            new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    c.set(year, month, day);
                    pickTime(c);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            pickTime(c);
        }
    }

    private void pickTime(final Calendar c) {
        if (type[3] || type[4]) {
            new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hour, int minute) {
                    c.set(Calendar.HOUR_OF_DAY, hour);
                    c.set(Calendar.MINUTE, minute);
                    listener.onTimeSelect(c.getTime(), null);
                }
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
        } else {
            listener.onTimeSelect(c.getTime(), null);
        }
    }
}
