package com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan;

/**
 * A filter choice: the name shown and the code sent with the resource request ("" = all).
 */
public class CategoryBaseBean {
    /**
     * cateName is the text listed in the filter panel.
     */
    private String cateName;
    private String saveItem;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getSaveItem() {
        return saveItem;
    }

    public void setSaveItem(String saveItem) {
        this.saveItem = saveItem;
    }
}
