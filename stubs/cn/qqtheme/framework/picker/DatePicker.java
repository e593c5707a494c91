/*
 * Stand-in for cn.qqtheme.framework.picker.DatePicker (AndroidPicker), which the registry does not
 * serve. Only the members the app calls: a year/month/day wheel dialog (see DateWheels).
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class DatePicker extends DateWheels {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        super(activity, 3);
    }

    public void setRangeStart(int year, int month, int day) {
        set(min, 0, year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        set(max, 0, year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        set(value, 0, year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public String getSelectedYear() {
        return text(0);
    }

    public String getSelectedMonth() {
        return text(1);
    }

    public String getSelectedDay() {
        return text(2);
    }

    @Override
    void onWheeled(int field, int index, String value) {
        if (wheelListener == null) {
            return;
        }
        if (field == 0) {
            wheelListener.onYearWheeled(index, value);
        } else if (field == 1) {
            wheelListener.onMonthWheeled(index, value);
        } else {
            wheelListener.onDayWheeled(index, value);
        }
    }

    @Override
    void onConfirm() {
        if (pickListener != null) {
            pickListener.onDatePicked(text(0), text(1), text(2));
        }
    }
}
