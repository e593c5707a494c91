package com.seldevex.shiyuan.action;

import java.util.List;

/**
 * Training groups (common/trainGroup); each row is one group the user can pick.
 */
public class GroupBean {
    /**
     * Has no initializer, so it stays null when the response lacks a data list; check before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
