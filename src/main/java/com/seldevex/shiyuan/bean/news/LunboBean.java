package com.seldevex.shiyuan.bean.news;

/**
 * Response of home/flexSlider; no caller reads a member.
 */
public class LunboBean {
}
