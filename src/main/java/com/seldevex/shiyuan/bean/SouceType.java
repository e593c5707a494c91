/*
 * Parses JSON whose data array holds name and code pairs into a Serializable list. Each
 * objectFromData call builds a new Gson and returns its result directly.
 */
package com.seldevex.shiyuan.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 资源类型  json
 */

public class SouceType implements Serializable{

    /**
     * The JSON key data maps to the field SourceDatas, so the field can be renamed freely but the
     * annotation value must match the payload.
     */
    @SerializedName("data")
    private List<SourceTypebean> SourceDatas;

    public static SouceType objectFromData(String str) {

        return new Gson().fromJson(str, SouceType.class);
    }

    /**
     * Static nested, so instances need no enclosing SouceType.
     */
    public static class SourceTypebean implements Serializable{

        private String name;
        private String code;

        public static SourceTypebean objectFromData(String str) {

            return new Gson().fromJson(str, SourceTypebean.class);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    public List<SourceTypebean> getSourceDatas() {
        return SourceDatas;
    }

    public void setSourceDatas(List<SourceTypebean> SourceDatas) {
        this.SourceDatas = SourceDatas;
    }
}
