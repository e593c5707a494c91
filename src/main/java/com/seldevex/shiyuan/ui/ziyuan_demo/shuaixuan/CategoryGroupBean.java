package com.seldevex.shiyuan.ui.ziyuan_demo.shuaixuan;

import java.util.List;

/**
 * A filter group (for example a school stage) with its child choices.
 */
public class CategoryGroupBean extends CategoryBaseBean {
    /**
     * In a two-level panel this is read without a null check when a group is shown, so it must be
     * a list, even an empty one.
     */
    private List<CategoryBaseBean> cateChildList;

    public List<CategoryBaseBean> getCateChildList() {
        return cateChildList;
    }

    public void setCateChildList(List<CategoryBaseBean> cateChildList) {
        this.cateChildList = cateChildList;
    }
}
