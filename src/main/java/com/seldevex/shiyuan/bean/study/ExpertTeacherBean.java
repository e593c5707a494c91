/*
 * Wraps a list of expert teachers, each an id, a name and an image URL, in Serializable types so
 * the whole list can be serialized.
 */
package com.seldevex.shiyuan.bean.study;

import java.io.Serializable;
import java.util.List;

/**
 * Expert teachers (starRoad/expertTeacher); cached, hence Serializable.
 */
public class ExpertTeacherBean implements Serializable {
    /**
     * Null until filled by reflection; no setter exists.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private long id;
        private String name;
        private String imgurl;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
