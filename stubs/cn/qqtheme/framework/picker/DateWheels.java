/*
 * Part of the stand-in for cn.qqtheme.framework.picker (AndroidPicker), which the registry does not
 * serve: the bottom wheel dialog that DatePicker and DateTimePicker share. Year, month and day wheels
 * (then hour and minute) are kept within the range, the day follows month and leap year; values are
 * given as numbers, month, day, hour and minute as two digits ("2000-01-01").
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

abstract class DateWheels {

    private static final String[] LABELS = {"年", "月", "日", "时", "分"};
    private final Activity activity;
    private final int count;
    /** year, month, day, hour, minute */
    final int[] min = {1900, 1, 1, 0, 0};
    final int[] max = {2100, 12, 31, 23, 59};
    final int[] value = new int[5];
    private CharSequence title = "";
    private TextView titleView;
    private NumberPicker[] wheels;
    private boolean cancelOnTouchOutside;
    private boolean useWeight;
    private boolean resetWhileWheel;
    private int topPadding;
    private int labelColor = Color.BLACK;
    private int dividerColor = Color.LTGRAY;

    DateWheels(Activity activity, int count) {
        this.activity = activity;
        this.count = count;
        Calendar c = Calendar.getInstance();
        set(value, 0, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        set(value, 3, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    static void set(int[] target, int from, int... values) {
        System.arraycopy(values, 0, target, from, values.length);
    }

    /** Called after wheel field (0 year … 4 minute) moved to index (position in its wheel). */
    abstract void onWheeled(int field, int index, String value);

    /** Called when 确定 is pressed. */
    abstract void onConfirm();

    String text(int field) {
        return field == 0 ? String.valueOf(value[0]) : String.format(Locale.US, "%02d", value[field]);
    }

    /** Lowest and highest value of a field for the fields before it. */
    private int[] bounds(int f) {
        int[] v = value;
        switch (f) {
            case 0:
                return new int[]{min[0], max[0]};
            case 1:
                return new int[]{v[0] == min[0] ? min[1] : 1, v[0] == max[0] ? max[1] : 12};
            case 2:
                int days = new GregorianCalendar(v[0], v[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
                return new int[]{v[0] == min[0] && v[1] == min[1] ? min[2] : 1,
                        Math.min(days, v[0] == max[0] && v[1] == max[1] ? max[2] : 31)};
            case 3:
                return new int[]{min[3], max[3]};
            default:
                return new int[]{v[3] == min[3] ? min[4] : 0, v[3] == max[3] ? max[4] : 59};
        }
    }

    /** Brings fields from f on into their bounds (to the lowest when reset) and updates their wheels. */
    private void fit(int f, boolean reset) {
        for (int i = f; i < count; i++) {
            int[] b = bounds(i);
            value[i] = reset ? b[0] : Math.max(b[0], Math.min(b[1], value[i]));
            if (wheels != null) {
                wheels[i].setMinValue(Math.min(wheels[i].getMinValue(), b[0]));
                wheels[i].setMaxValue(b[1]);
                wheels[i].setMinValue(b[0]);
                wheels[i].setValue(value[i]);
            }
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        cancelOnTouchOutside = cancel;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTopPadding(int px) {
        topPadding = px;
    }

    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    public void setLabelTextColor(int color) {
        labelColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setTitleText(CharSequence text) {
        title = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        Button submit = new Button(activity);
        submit.setText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(activity);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));

        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, topPadding, 0, 0);
        wheels = new NumberPicker[count];
        for (int i = 0; i < count; i++) {
            final int field = i;
            NumberPicker wheel = new NumberPicker(activity);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (i > 0) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int v) {
                        return String.format(Locale.US, "%02d", v);
                    }
                });
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    value[field] = newVal;
                    fit(field + 1, resetWhileWheel);
                    onWheeled(field, newVal - picker.getMinValue(), text(field));
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView label = new TextView(activity);
            label.setText(LABELS[i]);
            label.setTextColor(labelColor);
            row.addView(label);
        }
        root.addView(row);
        fit(0, false);

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm();
            }
        });
        dialog.show();
    }
}
