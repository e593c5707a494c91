/*
 * Holds one activity row as a mutable bean, filled field by field through its setters. It mirrors
 * HuoDetailBean.DataBean by name and type and adds stateType, so a row can carry the state label
 * shown next to it.
 */
package com.seldevex.shiyuan.ui.huodong;

/**
 * One activity row, copied from HuoDetailBean with its state label.
 */
public class HuoBean {
    private String imgUrl;
    private int id;
    private String type;
    /**
     * This is the only field with no counterpart in HuoDetailBean.DataBean; it is set separately
     * from the copied values.
     */
    private String stateType;
    private String title;
    private String datetime;
    private int userId;
    private String userName;
    /**
     * startTime and endTime stay as the strings DataBean returns; no parsing or formatting happens
     * here.
     */
    private String startTime;
    private String endTime;
    private int status;
    /**
     * index is a plain int copied as given; this class does not check it against any list
     * position.
     */
    private int index;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
