package com.seldevex.shiyuan.bean.news;

import java.util.List;

/**
 * 轮播图 json (home/flexSlider): the banner slides of the home page.
 */
public class LunboBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One banner slide: its title and image URL.
     */
    public static class DataBean {
        private String title;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
