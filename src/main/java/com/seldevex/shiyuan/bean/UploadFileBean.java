package com.seldevex.shiyuan.bean;

/**
 * An uploaded file as the upload server returns it; sent back inside fileJson.
 */
public class UploadFileBean {
    /**
     * Field names are the keys the upload server uses and that fileJson repeats.
     */
    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
