/*
 * Category list for the user's own articles. The outer code is a status string, while each entry's
 * code is an int that identifies a category.
 */
package com.seldevex.shiyuan.bean;

import java.util.List;

/**
 * 我的心得分类 json (common/loadMyArticleType); code is the string "success" here.
 */
public class DiaryType {

    private String code;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        /**
         * Unlike the String code above, this is an int, so the JSON must give a number here.
         */
        private int code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
