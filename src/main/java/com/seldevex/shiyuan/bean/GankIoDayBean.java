package com.seldevex.shiyuan.bean;

/**
 * Response of /home/json/06.json and test/home; no caller reads a member.
 */
public class GankIoDayBean {
}
