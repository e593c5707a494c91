/*
 * Wraps a list of community posts, each with an id, an image URL, a title, an author and a time
 * string. The row type is Serializable too, so serializing the wrapper carries every row with it.
 */
package com.seldevex.shiyuan.bean.study;

import java.io.Serializable;
import java.util.List;

/**
 * Community posts (community/list); cached, hence Serializable. Note the lower-case "imgurl" key.
 */
public class CommunityBean implements Serializable {
    /**
     * Stays null unless filled by reflection, since no setter or constructor assigns it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private long id;
        private String imgurl;
        private String title;
        private String author;
        private String time;

        public long getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getTime() {
            return time;
        }
    }
}
