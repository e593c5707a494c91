package com.seldevex.shiyuan.bean;

/**
 * Common result json: code 0 = ok; message is the text or the new object's id.
 */
public class NewRequestBean {
    private int code;
    /**
     * Read it as an id only after code is 0.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
