/*
 * Shows a filter title followed by an up arrow when checked and a down arrow when not. Each setter
 * stores its value and rebuilds the whole label, so the two can be called in either order.
 */
package com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 筛选标题：文字加箭头，展开时箭头向上
 */
public class TitleCheckView extends TextView {

    private String text = "";
    private boolean checked;

    public TitleCheckView(Context context) {
        this(context, null);
    }

    public TitleCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setCheckText(String text) {
        this.text = text;
        update();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        update();
    }

    private void update() {
        // Before setCheckText is called, text is empty and the label is only the arrow, such as "
        // ▼".
        setText(text + (checked ? " ▲" : " ▼"));
    }
}
