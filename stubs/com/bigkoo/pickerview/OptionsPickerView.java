/*
 * Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView), which the registry does
 * not serve. Only the members the app calls: a bottom dialog with a title, 取消/确定 and one to three
 * linked NumberPicker wheels. The lists are read when show() runs, so lists filled after setPicker
 * are seen; 确定 reports the chosen indices, and nothing when a column has no items.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private boolean[] cyclic = {false, false, false};
        private int[] select = {0, 0, 0};
        private int dividerColor = Color.LTGRAY;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        public Builder setCyclic(boolean c1, boolean c2, boolean c3) {
            cyclic = new boolean[]{c1, c2, c3};
            return this;
        }

        public Builder setSelectOptions(int o1, int o2, int o3) {
            select = new int[]{o1, o2, o3};
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final int[] selected;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker[] wheels;
    private Dialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        this.selected = builder.select.clone();
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        if (dialog != null && dialog.isShowing()) {
            refresh(0);
        }
    }

    public void show() {
        int columns = items3 != null ? 3 : items2 != null ? 2 : 1;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        final Button submit = new Button(context);
        submit.setText("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));

        LinearLayout row = new LinearLayout(context);
        wheels = new NumberPicker[columns];
        for (int i = 0; i < columns; i++) {
            final int column = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    for (int j = column + 1; j < selected.length; j++) {
                        selected[j] = 0;
                    }
                    refresh(column + 1);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        refresh(0);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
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
                int[] s = new int[3];
                for (int i = 0; i < wheels.length; i++) {
                    s[i] = wheels[i].getValue();
                    selected[i] = s[i];
                }
                // Every caller indexes its lists with these positions unchecked, so a column
                // without items (data not loaded yet) reports nothing.
                for (int i = 0; i < wheels.length; i++) {
                    List<?> column = column(i, s);
                    if (column == null || s[i] >= column.size()) {
                        return;
                    }
                }
                builder.listener.onOptionsSelect(s[0], s[1], s[2], submit);
            }
        });
        dialog.show();
    }

    /** The items of column i for the selection s of the columns to its left. */
    private List<?> column(int i, int[] s) {
        if (i == 0) {
            return items1;
        }
        if (i == 1) {
            return items2 == null || s[0] >= items2.size() ? null : items2.get(s[0]);
        }
        return items3 == null || s[0] >= items3.size() || s[1] >= items3.get(s[0]).size()
                ? null : items3.get(s[0]).get(s[1]);
    }

    /** Reloads the wheels from column first on, keeping each selection within its column. */
    private void refresh(int first) {
        for (int i = first; i < wheels.length; i++) {
            List<?> items = column(i, selected);
            int size = items == null ? 0 : items.size();
            String[] names = new String[Math.max(size, 1)];
            names[0] = "";
            for (int j = 0; j < size; j++) {
                names[j] = String.valueOf(items.get(j));
            }
            NumberPicker wheel = wheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            selected[i] = Math.min(selected[i], names.length - 1);
            wheel.setValue(selected[i]);
            wheel.setWrapSelectorWheel(builder.cyclic[i]);
        }
    }
}
