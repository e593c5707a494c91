package com.seldevex.shiyuan.bean;

/**
 * 登录/注册 json: code 0 = ok, message = ticket (or the error text), uid = user id.
 */
public class LoginBean {
    private int code;
    private String message;
    /**
     * A string id, while the other beans carry ids as numbers.
     */
    private String uid;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }
}
