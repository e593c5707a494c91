/*
 * Holds the fields of one home-page row item as private values exposed through getters only. The
 * class has no setters or constructor logic, so instances carry whatever values were filled into
 * the fields.
 */
package com.seldevex.shiyuan.home;

/**
 * One item of a home page row; type_title marks a section header row.
 */
public class HomeBeanBean {
    /**
     * A non-null value marks this item as the section header of its row rather than a content
     * item.
     */
    private String type_title;
    private String title;
    private String objName;
    private String type;
    private String imgUrl;
    private String userName;
    /**
     * The three counts are primitives, so a missing value reads as 0.
     */
    private int resCount;
    private int viewCount;
    private int postCount;
    private String datetime;
    /**
     * Boxed, unlike the counts, so an absent user id stays null; callers unboxing it must check
     * first.
     */
    private Integer userId;
    /**
     * A missing id reads as 0.
     */
    private long id;

    public String getType_title() {
        return type_title;
    }

    public String getTitle() {
        return title;
    }

    public String getObjName() {
        return objName;
    }

    public String getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUserName() {
        return userName;
    }

    public int getResCount() {
        return resCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public String getDatetime() {
        return datetime;
    }

    public Integer getUserId() {
        return userId;
    }

    public long getId() {
        return id;
    }
}
