/*
 * Three-level region tree read from JSON: the top list holds provinces, each province's list holds
 * cities, and each city's list holds districts. Only the district level carries a code, so a
 * chosen district is identified by its code, while the higher levels have names only.
 */
package com.seldevex.shiyuan.bean;

import java.util.List;

/**
 * 地区 json (register/orgList): province -> city -> district.
 */
public class AreaBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        private List<ListEntityX> list;

        public String getName() {
            return name;
        }

        public List<ListEntityX> getList() {
            return list;
        }

        public static class ListEntityX {
            private String name;
            private List<ListEntity> list;

            public String getName() {
                return name;
            }

            public List<ListEntity> getList() {
                return list;
            }

            /**
             * Leaf level: it has a name and a code, and no further list.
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
}
