/*
 * JSON model of the teaching-article list. Each entry has an id, a user id, a title, an image URL,
 * a user name, a date string and a summary.
 */
package com.seldevex.shiyuan.bean.news;

import java.util.List;

/**
 * Teaching articles (home/teachArticle); contentSummary is HTML.
 */
public class XinDeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The article id is a long, while userId below is an int, so the two do not share a type
         * without conversion.
         */
        private long id;
        private int userId;
        private String title;
        private String imgUrl;
        private String userName;
        private String datetime;
        /**
         * Contains markup, so setting it as plain text would show the tags; it has to be rendered
         * as HTML.
         */
        private String contentSummary;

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

        public String getUserName() {
            return userName;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getContentSummary() {
            return contentSummary;
        }
    }
}
