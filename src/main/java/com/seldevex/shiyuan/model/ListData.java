/*
 * Serializable holder for a list of ItemBean, reachable through the public field or its getter and
 * setter.
 */
package com.seldevex.shiyuan.model;

import java.io.Serializable;
import java.util.List;

public class ListData implements Serializable {
    public List<ItemBean> data;

    public List<ItemBean> getData() {
        return data;
    }

    public void setData(List<ItemBean> pData) {
        this.data = pData;
    }
}
