/*
 * Stand-in for cn.qqtheme.framework.picker.DateTimePicker (AndroidPicker), which the registry does not
 * serve. Only the members the app calls: mode 3 (24 hours), wheels for year, month, day, hour (0-23)
 * and minute (see DateWheels); the time range holds for every day.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class DateTimePicker extends DateWheels {

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private OnYearMonthDayTimePickListener listener;

    public DateTimePicker(Activity activity, int mode) {
        super(activity, 5);
    }

    public void setDateRangeStart(int year, int month, int day) {
        set(min, 0, year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        set(max, 0, year, month, day);
    }

    public void setTimeRangeStart(int hour, int minute) {
        set(min, 3, hour, minute);
    }

    public void setTimeRangeEnd(int hour, int minute) {
        set(max, 3, hour, minute);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        set(value, 0, year, month, day, hour, minute);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    void onWheeled(int field, int index, String value) {
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            listener.onDateTimePicked(text(0), text(1), text(2), text(3), text(4));
        }
    }
}
