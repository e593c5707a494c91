package com.seldevex.shiyuan.bean;

//检查版本更新实体类
public class VersionDataBean {
    /**
     * Fields keep their exact spelling because that spelling is the JSON key matched during
     * parsing.
     */
    public int VERSION_NO;//版本号
    public String versionName;//版本名称
    public String VERSION_URL;//地址
    public String VERSION_CONTENT;//更新内容
}
