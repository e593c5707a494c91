/*
 * Maps the "my activities" JSON into nested read-only objects. There are no setters or
 * constructors, so only a reflective JSON parser writing the private fields can fill them.
 * unActivity and inActivity each wrap one list of the shared DataBean row type, and buttonData
 * carries a single title. Any key missing from the response leaves its field null, so callers must
 * null-check each level before reading the lists.
 */
package com.seldevex.shiyuan.ui.huodong;

import java.util.List;

/**
 * 我的研修 json: activities joined (unActivity) and started (inActivity), and the menu button.
 */
public class HuoDetailBean {

    /**
     * The field names must match the JSON keys exactly, because the parser matches keys to field
     * names; renaming a field leaves it null.
     */
    private UnActivityBean unActivity;
    private InActivityBean inActivity;
    private ButtonDataBean buttonData;

    public UnActivityBean getUnActivity() {
        return unActivity;
    }

    public InActivityBean getInActivity() {
        return inActivity;
    }

    public ButtonDataBean getButtonData() {
        return buttonData;
    }

    /**
     * The list sits one level down, under the key unData, rather than directly under unActivity.
     */
    public static class UnActivityBean {
        private List<DataBean> unData;

        public List<DataBean> getUnData() {
            return unData;
        }
    }

    public static class InActivityBean {
        private List<DataBean> inData;

        public List<DataBean> getInData() {
            return inData;
        }
    }

    public static class ButtonDataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * Both lists use this one row type, so HuoBean can be filled from either list by the same copy
     * code.
     */
    public static class DataBean {
        private String imgUrl;
        private int id;
        private String type;
        private String title;
        private String datetime;
        private int userId;
        private String userName;
        private String startTime;
        private String endTime;
        /**
         * status and index are ints, so a missing key reads as 0 rather than null.
         */
        private int status;
        private int index;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDatetime() {
            return datetime;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        public int getIndex() {
            return index;
        }
    }
}
