/*
 * Wraps a list of training projects, each holding only a title, a cycle and a type, all kept as
 * unparsed strings.
 */
package com.seldevex.shiyuan.bean.study;

import java.io.Serializable;
import java.util.List;

/**
 * Training projects (project/list); cached, hence Serializable.
 */
public class ProjectBean implements Serializable {
    /**
     * Null when unfilled; the list's row type is Serializable as well, so the wrapper serializes
     * whole.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private String cycle;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getCycle() {
            return cycle;
        }

        public String getType() {
            return type;
        }
    }
}
