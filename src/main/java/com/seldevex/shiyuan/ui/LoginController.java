/*
 * Handles the login button for LoginActivity. It checks the user name and password in a fixed
 * order and stops at the first failure, which gets a toast and a shake on the field at fault. When
 * every check passes, it shows a progress dialog and calls the Login API off the main thread.
 * Response code 0 saves the session in SPUtils and TeacherApplication and then leaves the screen.
 * Code 2 saves the ticket and uid and opens CompleteDataActivity, and any other code shows the
 * server message.
 */
package com.seldevex.shiyuan.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.seldevex.shiyuan.MainActivity;
import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.app.Constants;
import com.seldevex.shiyuan.app.TeacherApplication;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.ui.ziyuan_demo.CompleteDataActivity;
import com.seldevex.shiyuan.utils.SPUtils;
import com.seldevex.shiyuan.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginController implements View.OnClickListener {

    private static final String TAG = "LoginController";
    /**
     * The activity supplies the input values and shake targets and also serves as the Context for
     * dialogs and intents.
     */
    private LoginActivity mContext;
    /**
     * A new dialog is created for each attempt; the response callbacks close whichever one this
     * field holds at that time.
     */
    private ProgressDialog dialog;

    public LoginController(LoginActivity loginActivity) {
        mContext = loginActivity;
    }

    /**
     * Finds any character in the range U+4E00 to U+9FA5 anywhere in the string, so "ab中" returns
     * true.
     */
    private boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * The ^ anchor means only the first character is tested: "a_bc" passes and "_abc" fails.
     */
    private boolean whatStartWith(String str) {
        Pattern p = Pattern.compile("^([A-Za-z]|[0-9])");
        Matcher m = p.matcher(str);

        return m.find();
    }

    /**
     * Needs one letter or digit followed by 3 to 127 letters, digits, _, -, @ or ., which totals 4
     * to 128 characters; "a.b@c" passes and "ab c" fails on the space.
     */
    private boolean whatContain(String str) {
        Pattern p = Pattern.compile("^[0-9a-zA-Z][a-zA-Z0-9_\\-@\\.]{3,127}$");
        Matcher m = p.matcher(str);

        return m.find();
    }

    @Override
    public void onClick(View v) {

        // Only btn_login is handled; any other view id does nothing.
        switch (v.getId()) {
            case R.id.btn_login:
                String userName = mContext.getUserName();
                String passWord = mContext.getPassword();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.showToast("用户名不能为空");
                    mContext.mLogin_userName.setShakeAnimation();
                } else if (TextUtils.isEmpty(passWord)) {
                    ToastUtil.showToast("密码不能为空");
                    mContext.mLogin_passWord.setShakeAnimation();
                } else if (userName.length() < 4 || userName.length() > 128) {
                    mContext.mLogin_userName.setShakeAnimation();
                    ToastUtil.showToast("用户名为4-128位字符");
                } else if (passWord.length() < 4 || passWord.length() > 128) {
                    mContext.mLogin_passWord.setShakeAnimation();
                    ToastUtil.showToast("密码为4-128位字符");
                } else if (isContainChinese(userName)) {
                    mContext.mLogin_userName.setShakeAnimation();
                    ToastUtil.showToast("用户名不支持中文");
                } else if (!whatStartWith(userName)) {
                    mContext.mLogin_userName.setShakeAnimation();
                    ToastUtil.showToast("用户名以字母或者数字开头");
                } else if (!whatContain(userName)) {
                    mContext.mLogin_userName.setShakeAnimation();
                    ToastUtil.showToast("只能含有: 数字 字母 下划线 . - @");
                } else {
                    dialog = new ProgressDialog(mContext);
                    dialog.setTitle("登录");
                    dialog.setMessage("登录中……");
                    dialog.show();
                    HttpClient.Builder.getApiServer().Login(userName, passWord).
                            subscribeOn(Schedulers.io())  //请求在新的线程中执行
                            .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程更显UI
                            .subscribe(new Observer<LoginBean>() {
                                @Override
                                public void onCompleted() {
                                    // A normal finish dismisses the dialog; onError cancels it
                                    // instead.
                                    dialog.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    dialog.cancel();
                                    Log.e(TAG, "onError: " + e.getMessage());
                                    ToastUtil.showToast("登录失败：" + e.getMessage());
                                }

                                @Override
                                public void onNext(LoginBean login) {
                                    if (login.getCode() == 0) {    //登录成功
                                        SPUtils.putBoolean("ISLOGIN", true); // 标志为登录状态
                                        // On success the ticket is taken from the message field,
                                        // and it is stored both persistently and in the static
                                        // TeacherApplication.ticket.
                                        SPUtils.putString("ticket", login.getMessage());
                                        SPUtils.putString(Constants.USERID, login.getUid());
                                        TeacherApplication.ticket =login.getMessage();
                                        TeacherApplication.uid = login.getUid();
                                        Log.e(TAG, "onNext:login.getUid() " +login.getUid());
                                        SPUtils.putString("username", userName);
                                        // A null fromActivity sends the user to MainActivity;
                                        // otherwise onBackPressed returns to the previous screen.
                                        // The login screen finishes in both cases.
                                        if (LoginActivity.fromActivity == null) {
                                            mContext.startActivity(new Intent(mContext, MainActivity.class));
                                        } else {
                                            mContext.onBackPressed();
                                        }
                                        mContext.finish();
                                    } else if (login.getCode() == 2) {
                                        SPUtils.putString("ticket", login.getMessage());
                                        SPUtils.putString("username", userName);
                                        SPUtils.putString(Constants.USERID, login.getUid());
                                        TeacherApplication.ticket =login.getMessage();
                                        TeacherApplication.uid = login.getUid();
                                        mContext.startActivity(new Intent(mContext, CompleteDataActivity.class));
                                    } else {
                                        ToastUtil.showToast(login.getMessage());
                                    }
                                }
                            });
                }
                break;
        }
    }
}
