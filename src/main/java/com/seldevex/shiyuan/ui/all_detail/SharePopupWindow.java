/*
 * A full-screen share popup that forwards its three clickable views to the listener passed in;
 * that listener decides which views share and which one only closes. The popup view comes from
 * popup_window_share and slides in on popup_anima.
 */
package com.seldevex.shiyuan.ui.all_detail;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevex.shiyuan.R;

import razerdp.basepopup.BasePopupWindow;

public class SharePopupWindow extends BasePopupWindow {

    private TextView mTextView;
    private LinearLayout relative1;
    private LinearLayout relative2;

    public SharePopupWindow(Activity context, View.OnClickListener itemsClick) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        findViewById(R.id.relative_one).setOnClickListener(itemsClick);
        findViewById(R.id.relative_two).setOnClickListener(itemsClick);
        //销毁弹出框
        findViewById(R.id.tx_3).setOnClickListener(itemsClick);
    }

    @Override
    protected Animation initShowAnimation() {
        // Translate animation from 500 to 0 over 400 milliseconds, built by the base class.
        return getTranslateAnimation(500,0,400);
    }

    @Override
    public Animator initShowAnimator() {
        // No Animator, so only the Animation above plays.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // No click-to-dismiss view, so the popup is closed only through the click listener.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_window_share);
    }

    @Override
    public View initAnimaView() {
        return getPopupWindowView().findViewById(R.id.popup_anima);
    }

}
