package com.seldevex.shiyuan.bean;

/**
 * Response of /home/json/ting.json; no caller reads a member.
 */
public class FrontpageBean {
}
