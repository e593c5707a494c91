/*
 * JSON model of the personal-centre menu: a list of entries, each with an int id, a display name
 * and an icon URL string.
 */
package com.seldevex.shiyuan.bean.geren;

import java.util.List;

/**
 * Personal-centre menu (mine/menu); each row opens PeiActivity with its id.
 */
public class PersonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String iconUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
