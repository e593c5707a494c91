/*
 * Maps the "my training" response: onProject and downProject each wrap one list of the shared
 * DataBean rows, and buttonData holds the title and target URL of the activation button. Fields
 * are filled only by a reflective JSON parser, and any absent key leaves its field null.
 */
package com.seldevex.shiyuan.ui.pei;

import java.util.List;

/**
 * 我的培训 json (mine/project): running and finished projects, and the activation button.
 */
public class ProjectDetailBean {

    private OnProjectBean onProject;
    private DownProjectBean downProject;
    /**
     * buttonData supplies the title and dataUrl that JiHuoActivity.start takes.
     */
    private ButtonDataBean buttonData;

    public OnProjectBean getOnProject() {
        return onProject;
    }

    public DownProjectBean getDownProject() {
        return downProject;
    }

    public ButtonDataBean getButtonData() {
        return buttonData;
    }

    public static class OnProjectBean {
        private List<DataBean> onData;

        public List<DataBean> getOnData() {
            return onData;
        }
    }

    public static class DownProjectBean {
        private List<DataBean> downData;

        public List<DataBean> getDownData() {
            return downData;
        }
    }

    public static class ButtonDataBean {
        private String title;
        /**
         * dataUrl is passed through as given; no URL is built or checked here.
         */
        private String dataUrl;

        public String getTitle() {
            return title;
        }

        public String getDataUrl() {
            return dataUrl;
        }
    }

    /**
     * One row type serves both lists, so ProjectBean can be filled from either list by the same
     * copy code.
     */
    public static class DataBean {
        private String cycle;
        private int id;
        private String imgurl;
        private String title;
        private String type;
        private String year;
        private String url;

        public String getCycle() {
            return cycle;
        }

        public int getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getYear() {
            return year;
        }

        public String getUrl() {
            return url;
        }
    }
}
