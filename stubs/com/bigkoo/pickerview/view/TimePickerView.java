// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (not served by any
// registry): a platform DatePickerDialog limited to the builder's range; OK reports the date (at 00:00).
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder builder;
    private DatePickerDialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        // Only the year, month and day are picked, and clear() leaves the time at 00:00;
        // Android-PickerView's wheels can also pick hours, minutes and seconds.
        dialog = new DatePickerDialog(builder.context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            if (builder.listener != null) {
                builder.listener.onTimeSelect(picked.getTime(), view);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (builder.startDate != null) {
            dialog.getDatePicker().setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            dialog.getDatePicker().setMaxDate(builder.endDate.getTimeInMillis());
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
