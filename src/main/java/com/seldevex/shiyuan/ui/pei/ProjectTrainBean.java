package com.seldevex.shiyuan.ui.pei;

/**
 * The "activate training" button: its title and the page it opens.
 */
public class ProjectTrainBean {
    private String title;
    /**
     * JiHuoActivity loads dataUrl exactly as given; nothing here builds or changes it.
     */
    private String dataUrl;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
