/*
 * Holds the profile request body, filled through setters and serialized by Gson with the field
 * names as keys. It has the same fields as PersonDataBean.DataBean, except that the county and the
 * education are sent only as codes and no photo is sent. Because Gson leaves out null fields by
 * default, a string field that was never set is omitted from the body.
 */
package com.seldevex.shiyuan.ui.ziliao;

/**
 * 个人资料 request body (post/user); Gson writes the field names as keys.
 */
public class UserDetailBean {
    private String username;
    private String role;
    private String spaceName;
    private String name;
    private String cardNumber;
    /**
     * Only the county code is sent; the county name shown on screen is not part of the body.
     */
    private String countyCode;
    private String email;
    private String section;
    private String subject;
    private String mechanism;
    private String mobile;
    private String teacherType;
    private String station;
    private String major;
    private String winExperience;
    private String trainExperience;
    private String birthday;
    private String sex;
    private String qq;
    /**
     * An int always serializes, so an unset educationCode is sent as 0 rather than left out the
     * way an unset string would be.
     */
    private int educationCode;
    private String post;
    private String seniority;
    /**
     * age behaves the same way: when it is never set, the body carries "age":0.
     */
    private int age;
    /**
     * createDate is sent as whatever string was set, with no formatting here.
     */
    private String createDate;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMechanism(String mechanism) {
        this.mechanism = mechanism;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setWinExperience(String winExperience) {
        this.winExperience = winExperience;
    }

    public void setTrainExperience(String trainExperience) {
        this.trainExperience = trainExperience;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setEducationCode(int educationCode) {
        this.educationCode = educationCode;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
