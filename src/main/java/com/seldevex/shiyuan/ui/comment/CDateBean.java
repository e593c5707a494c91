/*
 * Maps a comment-style response: a status code and message, the overall count, and a page of
 * entries. Each entry holds its author, a date string and the text.
 */
package com.seldevex.shiyuan.ui.comment;

import java.io.Serializable;
import java.util.List;

/**
 * 评论/动态/留言 json (home/comment/, ta/dynamic, ta/leaveMsgBox); cached in ACache and passed in
 * intents, so every level is Serializable. count is the total number of comments.
 */
public class CDateBean implements Serializable {

    /**
     * code and message carry the reply's status alongside the data.
     */
    private int code;
    private String message;
    /**
     * Can exceed data.size(), since data holds only the entries returned in this reply.
     */
    private int count;
    private List<CommentBeanData> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public List<CommentBeanData> getData() {
        return data;
    }

    public static class CommentBeanData implements Serializable {
        /**
         * Carries the id, display name and avatar url of whoever wrote the entry.
         */
        private AuthourBean authour;
        private String date;
        private String detail;

        public AuthourBean getAuthour() {
            return authour;
        }

        public String getDate() {
            return date;
        }

        public String getDetail() {
            return detail;
        }

        public static class AuthourBean implements Serializable {
            private int id;
            private String userName;
            private String headurl;

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadurl() {
                return headurl;
            }
        }
    }
}
