/*
 * An EditText that shows a grey round clear mark at its right edge only while it has focus and
 * holds text. Focus changes and text changes both recompute whether the mark shows, and a touch
 * released over the mark empties the field. setShakeAnimation moves the field sideways to draw
 * attention to it.
 */
package com.seldevex.shiyuan.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * EditText with a clear mark on the right while it has focus and text; a tap on the mark empties it.
 * setShakeAnimation() shakes the field to point at a wrong or empty input.
 */
public class ClearWriteEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Built in code as an 18 dp grey circle; no image resource is used.
     */
    private Drawable mClearDrawable;
    /**
     * Kept because onTextChanged has no other way to know the focus state.
     */
    private boolean hasFocus;

    public ClearWriteEditText(Context context) {
        this(context, null);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 18 dp in pixels, so 54 px at a density of 3.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        mark.setColor(Color.GRAY);
        mark.setSize(size, size);
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the mark
        // would have none and not appear.
        mark.setBounds(0, 0, size, size);
        mClearDrawable = mark;
        setClearIconVisible(false);
        // The view listens to itself. A later setOnFocusChangeListener from outside replaces this
        // one, and the mark then stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Counts as a hit only when the mark is showing and the release lands in the right
        // drawable column: width 600, paddingRight 20 and totalPaddingRight 74 give x between 526
        // and 580.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // Emptying the text triggers onTextChanged, which hides the mark again.
            setText("");
            // Consumed so the release does not also go to the default handling.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Losing focus always hides the mark; gaining focus shows it only if text is present.
        setClearIconVisible(hasFocus && length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // Only the right-hand slot is changed; the other three drawables are kept.
        setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text set while the field has no focus, such as from code, leaves the mark hidden.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /** Shakes the field sideways. */
    public void setShakeAnimation() {
        // Moves up to 10 px right. CycleInterpolator(5) turns that into five back-and-forth swings
        // within 1000 ms, ending where the field started.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(1000);
        startAnimation(shake);
    }
}
