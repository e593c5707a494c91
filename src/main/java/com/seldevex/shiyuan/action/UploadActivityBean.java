/*
 * Holds the twelve string values describing an activity to upload, each with a plain getter and
 * setter. There is no validation or conversion, so every field is null until set. toString prints
 * all fields in declaration order, quoting each value.
 */
package com.seldevex.shiyuan.action;

/**
 * No constructor is declared, so instances start with every field null and are filled through the
 * setters.
 */
public class UploadActivityBean {
    private String activityName;
    private String remark;
    private String classfyId;
    private String formId;
    /**
     * Kept as a single string; nothing here builds or parses its contents.
     */
    private String fileJson;
    private String subjectString;
    /**
     * The start and end dates are plain strings. Nothing checks their format or that the start
     * comes before the end.
     */
    private String startDate;
    private String endDate;
    private String regionString;
    private String grade;
    private String actorType;
    private String trainGroupString;

    /**
     * Each getter returns exactly what its setter last stored, or null if it was never set.
     */
    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getClassfyId() {
        return classfyId;
    }

    public void setClassfyId(String classfyId) {
        this.classfyId = classfyId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFileJson() {
        return fileJson;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }

    public String getSubjectString() {
        return subjectString;
    }

    public void setSubjectString(String subjectString) {
        this.subjectString = subjectString;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRegionString() {
        return regionString;
    }

    public void setRegionString(String regionString) {
        this.regionString = regionString;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public String getTrainGroupString() {
        return trainGroupString;
    }

    public void setTrainGroupString(String trainGroupString) {
        this.trainGroupString = trainGroupString;
    }

    @Override
    public String toString() {
        // Builds one line with every field quoted, e.g. an unset remark prints as remark='null'.
        return "UploadActivityBean{" +
                "activityName='" + activityName + '\'' +
                ", remark='" + remark + '\'' +
                ", classfyId='" + classfyId + '\'' +
                ", formId='" + formId + '\'' +
                ", fileJson='" + fileJson + '\'' +
                ", subjectString='" + subjectString + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", regionString='" + regionString + '\'' +
                ", grade='" + grade + '\'' +
                ", actorType='" + actorType + '\'' +
                ", trainGroupString='" + trainGroupString + '\'' +
                '}';
    }
}
