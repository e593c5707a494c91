/*
 * Model for the activity type and form list, filled from JSON by field name. The top level holds
 * named, coded entries, and each entry has its own list of named, coded sub-entries.
 */
package com.seldevex.shiyuan.action;

import java.util.List;

/**
 * 活动类型/形式 json (common/activityForm).
 */
public class TypeFromBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;
        /**
         * Second level of entries; this stays null unless the JSON supplies a list.
         */
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
