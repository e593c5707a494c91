package com.seldevex.shiyuan.ui.ziliao;

/**
 * A school-record choice of the picker: its name and the code sent to the server.
 */
public class EducationBean {
    public String educationName;
    /**
     * An int, the same type as educationCode in PersonDataBean and UserDetailBean.
     */
    public int educationCode;

    public EducationBean(String educationName, int educationCode) {
        this.educationName = educationName;
        this.educationCode = educationCode;
    }
}
