/*
 * Request body for posting a teaching article. Callers fill it through the setters, and
 * serialisation reads the private fields. There are no getters, so nothing in the app reads these
 * values back.
 */
package com.seldevex.shiyuan.bean;

/**
 * 教学心得 request body (post/teachArticle); Gson writes the field names as keys.
 */
public class DairyFile {
    private String id;
    private String articleType;
    private String title;
    private String content;
    private String contentSummary;
    private String articleCategoryId;
    /**
     * This is already a JSON string, so it is sent as an escaped string value inside the outer
     * JSON, not as a nested object.
     */
    private String fileJson;

    public void setId(String id) {
        this.id = id;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentSummary(String contentSummary) {
        this.contentSummary = contentSummary;
    }

    public void setArticleCategoryId(String articleCategoryId) {
        this.articleCategoryId = articleCategoryId;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }
}
