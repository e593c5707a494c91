package com.seldevex.shiyuan.app;

import android.app.Application;

import com.seldevex.shiyuan.utils.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.x;

/**
 * The app's Application; getInstance gives the app context to the static helpers in utils. It
 * holds the login (ticket, uid), restored at start from what login and registration saved, and
 * the WeChat API.
 */
public class TeacherApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static TeacherApplication sInstance;
    /**
     * 登录凭证，null 表示游客
     */
    public static String ticket;
    public static String uid;
    public static boolean update;
    public static IWXAPI api;

    public static TeacherApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance already works for the utils helpers called below, such as
        // SPUtils.
        sInstance = this;
        x.Ext.init(this);
        // The same APPID is used to create and to register the API.
        api = WXAPIFactory.createWXAPI(this, Constants.APPID, true);
        api.registerApp(Constants.APPID);
        // 恢复登录、注册和完善资料时保存的登录状态
        boolean login = SPUtils.getBoolean("ISLOGIN", false);
        // A stored ticket counts only when ISLOGIN is true; otherwise ticket and uid stay null,
        // which means guest.
        ticket = login ? SPUtils.getString("ticket", null) : null;
        uid = login ? SPUtils.getString(Constants.USERID, null) : null;
    }
}
