/*
 * Wraps a list of study stars, each with an int id, a name, an identity, an image URL and two
 * counts; the wrapper and row types are both Serializable.
 */
package com.seldevex.shiyuan.bean.study;

import java.io.Serializable;
import java.util.List;

/**
 * Study stars (starRoad/studyStar): teachers with their note and resource counts.
 */
public class StudyStarBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String identity;
        private String imgurl;
        /**
         * The note and resource counts default to 0 when absent, so a zero cannot be told apart
         * from a missing value.
         */
        private int notes;
        private int resources;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIdentity() {
            return identity;
        }

        public String getImgurl() {
            return imgurl;
        }

        public int getNotes() {
            return notes;
        }

        public int getResources() {
            return resources;
        }
    }
}
