/*
 * JSON model of the results list. Each entry has a long id, a title, a cover image URL and an
 * author name.
 */
package com.seldevex.shiyuan.bean.news;

import java.util.List;

/**
 * Results list (home/gain); a row opens the resource detail by id.
 */
public class GainBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A long, so ids beyond the int range parse without overflow. Code that passes the id on
         * should keep it as a long.
         */
        private long id;
        private String title;
        private String imgUrl;
        private String userName;

        public long getId() {
            return id;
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
    }
}
