/*
 * Carries one resource record as mutable fields with getters and setters: integer origin, origin
 * id and resource type; text name, keywords and remark; version, subject and section code strings;
 * and a fileJson string. Setters assign with no validation, so unset ints read 0 and unset strings
 * read null.
 */
package com.seldevex.shiyuan.bean;

public class SourceBean {
    private int origin;
    private int originId;
    private String resourceName;
    private String keywords;
    private String remark;
    private String versionCode;
    private String subjectCode;
    private String sectionCode;
    private int resourceType;

    public int getOrigin() {
        return origin;
    }

    /**
     * Most setters take a p-prefixed parameter and assign without this. setOriginId and
     * setFileJson use this because their parameter shares the field's name.
     */
    public void setOrigin(int pOrigin) {
        origin = pOrigin;
    }

    public int getOriginId() {
        return originId;
    }

    public void setOriginId(int originId) {
        this.originId = originId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String pResourceName) {
        resourceName = pResourceName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String pRemark) {
        remark = pRemark;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int pResourceType) {
        resourceType = pResourceType;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String pSectionCode) {
        sectionCode = pSectionCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String pSubjectCode) {
        subjectCode = pSubjectCode;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String pVersionCode) {
        versionCode = pVersionCode;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String pKeywords) {
        keywords = pKeywords;
    }
    /**
     * fileJson is declared after the accessors but is an ordinary field. It is kept as raw text,
     * and nothing here parses it.
     */
    private String fileJson;

    public String getFileJson() {
        return fileJson;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }
}
