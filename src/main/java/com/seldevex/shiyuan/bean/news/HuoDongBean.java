/*
 * JSON model of the training-activity list. Each entry has an id, a position index, a title, a
 * status code, a cover image URL, a user name, a date string, a member count and a comment count.
 */
package com.seldevex.shiyuan.bean.news;

import java.util.List;

/**
 * 研修活动 json (home/activity).
 */
public class HuoDongBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int index;
        private String title;
        private int status;
        private String imgUrl;
        private String userName;
        /**
         * Kept as the server's string; nothing here parses it.
         */
        private String datetime;
        /**
         * Member and comment totals are plain ints, read as the JSON gives them.
         */
        private int member;
        private int commentCount;

        public int getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getDatetime() {
            return datetime;
        }

        public int getMember() {
            return member;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}
