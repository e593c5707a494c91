/*
 * Stand-in for razerdp's BasePopupWindow (library not served by Maven Central): the members that
 * ui/all_detail/SharePopupWindow calls, over a plain full-screen android.widget.PopupWindow.
 */
package razerdp.basepopup;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Activity mContext;
    private final View mPopupView;
    private final View mAnimaView;
    private final PopupWindow mPopupWindow;

    public BasePopupWindow(Activity context, int width, int height) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new PopupWindow(mPopupView, width, height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        mPopupWindow.setOutsideTouchable(true);
    }

    protected abstract Animation initShowAnimation();

    public Animator initShowAnimator() {
        return null;
    }

    public abstract View getClickToDismissView();

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public View createPopupById(int layoutResId) {
        return LayoutInflater.from(mContext).inflate(layoutResId, null);
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    protected Animation getTranslateAnimation(int start, int end, int durationMillis) {
        Animation animation = new TranslateAnimation(0, 0, start, end);
        animation.setDuration(durationMillis);
        return animation;
    }

    public void showPopupWindow() {
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> dismiss());
        }
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Animation animation = initShowAnimation();
        if (mAnimaView != null && animation != null) {
            mAnimaView.startAnimation(animation);
        }
        Animator animator = initShowAnimator();
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * This stub has no exit animation, so the window closes at once. The library plays an exit
     * animation first when one is set.
     */
    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
