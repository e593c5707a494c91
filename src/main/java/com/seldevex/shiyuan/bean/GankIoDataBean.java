/*
 * JSON model of one page of tribe results. Each entry carries a type, a link, picture URLs and an
 * author name.
 */
package com.seldevex.shiyuan.bean;

import java.util.List;

/**
 * Tribe list (/home/json/{position}); a result of type "福利" is shown as a picture.
 */
public class GankIoDataBean {
    private List<ResultBean> results;

    public List<ResultBean> getResults() {
        return results;
    }

    public static class ResultBean {
        private String type;
        private String url;
        /**
         * Stays null unless the JSON supplies images, so check it before indexing.
         */
        private List<String> images;
        private String who;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public List<String> getImages() {
            return images;
        }

        public String getWho() {
            return who;
        }
    }
}
