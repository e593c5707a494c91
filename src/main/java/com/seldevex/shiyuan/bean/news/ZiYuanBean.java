/*
 * Holds a list response whose rows each carry an id, a user id and name, a title, an image URL, a
 * link URL and a date string. No constructor or setter exists, so every field stays null or zero
 * unless set by reflection.
 */
package com.seldevex.shiyuan.bean.news;

import java.util.List;

/**
 * Resources (home/resource); rows are also copied into SourseBean for the grid and list views.
 */
public class ZiYuanBean {
    /**
     * Null if the response had no list, so iterate only after a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private int userId;
        private String title;
        private String imgUrl;
        private String url;
        private String userName;
        private String datetime;

        public long getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getUserName() {
            return userName;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
