package com.seldevex.shiyuan.bean;

/**
 * Result of uploadAvatar: error 0 = ok.
 */
public class UploadHeadBean {
    /**
     * Named error, not code as in the other results; 0 means success.
     */
    private int error;

    public int getError() {
        return error;
    }
}
