// Stand-in for com.vallavel.myhttputils.bean.StringCallBack (MyHttpUtils library, not served by
// the registry): the callback of MyHttpUtils.onExecute, called on the main thread.
package com.vallavel.myhttputils.bean;

public abstract class StringCallBack {

    /** The whole response body. */
    public abstract void onSucceed(String result);

    /** A network error or a non-2xx status. */
    public abstract void onFailed(Throwable throwable);
}
