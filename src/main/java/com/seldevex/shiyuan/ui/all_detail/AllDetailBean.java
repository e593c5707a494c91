/*
 * Describes a resource or article detail as private fields with getters only. Nested AttBean
 * entries describe each attachment by title, link and image. Numeric fields are primitives and
 * read as 0 when absent; strings and the attachment list stay null.
 */
package com.seldevex.shiyuan.ui.all_detail;

import java.util.List;

/**
 * Detail of a resource or article (the detail endpoints); content is HTML, attBean the attachments.
 */
public class AllDetailBean {
    private int uid;
    private long id;
    /**
     * Held as a long, although no code here reads its values.
     */
    private long type;
    private String author;
    private String identity;
    private String time;
    private String title;
    private String imgUrl;
    private String content;
    /**
     * May be null rather than empty when a detail has no attachments; check before iterating.
     */
    private List<AttBean> attBean;
    /**
     * The three counters default to 0 when missing.
     */
    private int fabulous;
    private int look;
    private int share;

    public int getUid() {
        return uid;
    }

    public long getId() {
        return id;
    }

    public long getType() {
        return type;
    }

    public String getAuthor() {
        return author;
    }

    public String getIdentity() {
        return identity;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContent() {
        return content;
    }

    public List<AttBean> getAttBean() {
        return attBean;
    }

    public int getFabulous() {
        return fabulous;
    }

    public int getLook() {
        return look;
    }

    public int getShare() {
        return share;
    }

    /**
     * One attachment: display title, target url and a preview image url.
     */
    public static class AttBean {
        private String title;
        private String url;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
