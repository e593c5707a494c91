package com.seldevex.shiyuan.bean.geren;

import java.util.List;

/**
 * 个人空间栏目 json (mine/page): a title, a data URL and the tabs, each with its own data URL.
 */
public class PersonDetailBean {

    private String title;
    /**
     * Data URL of the page itself; each tab in data has its own.
     */
    private String dataUrl;
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One tab: its label and where its rows come from.
     */
    public static class DataBean {
        private String name;
        private String dataUrl;

        public String getName() {
            return name;
        }

        public String getDataUrl() {
            return dataUrl;
        }
    }
}
