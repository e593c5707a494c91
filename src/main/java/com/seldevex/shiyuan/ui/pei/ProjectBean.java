/*
 * Holds one row of the training project list as a mutable bean. It mirrors
 * ProjectDetailBean.DataBean by name and type, including the lowercase imgurl, and adds stateType
 * for the label shown with the row.
 */
package com.seldevex.shiyuan.ui.pei;

/**
 * One row of the training project list, copied from ProjectDetailBean with its state label.
 */
public class ProjectBean {
    private String cycle;
    private int id;
    private String imgurl;
    /**
     * The only field with no counterpart in ProjectDetailBean.DataBean; it is set apart from the
     * copied values.
     */
    private String stateType;
    private String title;
    private String type;
    private String year;
    private String url;

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getStateType() {
        return stateType;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
