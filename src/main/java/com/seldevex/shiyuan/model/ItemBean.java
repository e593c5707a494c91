package com.seldevex.shiyuan.model;

import java.io.Serializable;

/**
 * A dictionary entry (name and code), held in ListData.
 */
public class ItemBean implements Serializable {
    /**
     * Fields must stay Serializable types, as the class is Serializable.
     */
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
