/*
 * Maps the other user's space response, in which the payload sits two levels deep under
 * message.data, so callers null-check message and data in turn.
 */
package com.seldevex.shiyuan.ui.navheader.ospaceBean;

/**
 * 他人空间 json (ta/message): {"message":{"code":..,"message":..,"data":{..}}}.
 */
public class OspaceBean {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {
        /**
         * code is parsed from the response but has no getter here.
         */
        private int code;
        private String message;
        private DataBean data;

        public String getMessage() {
            return message;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String sex;
            /**
             * JSON key "Iscare", as in SMessage.
             */
            private boolean Iscare;
            private int care;
            private int vpower;
            private String userName;
            private int works;

            public String getSex() {
                return sex;
            }

            /**
             * Gson matches the key by the exact field name, so renaming Iscare would leave this
             * false for every response.
             */
            public boolean isIscare() {
                return Iscare;
            }

            public int getCare() {
                return care;
            }

            public int getVpower() {
                return vpower;
            }

            public String getUserName() {
                return userName;
            }

            public int getWorks() {
                return works;
            }
        }
    }
}
