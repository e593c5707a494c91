/*
 * Two lists from one JSON response: the users this user follows and the users who follow this
 * user. The two row classes have the same four fields but are separate types, so code that handles
 * both must handle each type or copy between them.
 */
package com.seldevex.shiyuan.bean.news;

import java.io.Serializable;
import java.util.List;

/**
 * Who the user follows and who follows the user (mine/focusList); cached, hence Serializable.
 */
public class FocusBean implements Serializable {
    /**
     * Each list stays null, not empty, unless the JSON supplies it.
     */
    private List<FollowdataBean> followdata;
    private List<FansdataBean> fansdata;

    public List<FollowdataBean> getFollowdata() {
        return followdata;
    }

    public List<FansdataBean> getFansdata() {
        return fansdata;
    }

    /**
     * The row classes are Serializable too, because serializing the root reaches them through the
     * lists.
     */
    public static class FollowdataBean implements Serializable {
        private int userId;
        private String userName;
        private String contentSummary;
        /**
         * Kept as the string the JSON sends; nothing here parses it as a date.
         */
        private String datetime;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getContentSummary() {
            return contentSummary;
        }

        public String getDatetime() {
            return datetime;
        }
    }

    public static class FansdataBean implements Serializable {
        private int userId;
        private String userName;
        private String contentSummary;
        private String datetime;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getContentSummary() {
            return contentSummary;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
