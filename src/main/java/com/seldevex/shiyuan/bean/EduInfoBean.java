/*
 * Two-level list read from JSON: school stages, each with its subjects in its list. Both levels
 * carry a display name and a code.
 */
package com.seldevex.shiyuan.bean;

import java.util.List;

/**
 * 学段/学科 json (register/eduInfo).
 */
public class EduInfoBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        private String code;
        private List<ListEntity> list;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Leaf level: a name and a code, with no further list.
         */
        public static class ListEntity {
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
