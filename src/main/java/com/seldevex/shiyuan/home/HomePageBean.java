package com.seldevex.shiyuan.home;

import java.util.List;

/**
 * 首页 json (home/list): the rows that HomePageAdapter shows, each a list of 1-3 items.
 */
public class HomePageBean {

    /**
     * Null when the reply has no data; the fragment checks before adding.
     */
    private List<List<HomeBeanBean>> data;

    public List<List<HomeBeanBean>> getData() {
        return data;
    }
}
