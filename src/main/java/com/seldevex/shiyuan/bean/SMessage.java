/*
 * Models a nested message payload: the outer object holds one Message, which carries an int code,
 * a text message and a MessageDatebean with user-related values such as sex, counts and user name.
 * All members are plain getters and setters without checks. Objects start with ints at 0, the
 * boolean false and references null.
 */
package com.seldevex.shiyuan.bean;

public class SMessage {

    private Message message;


    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * Message and MessageDatebean are non-static inner classes, so creating one in code needs an
     * enclosing SMessage, as in outer.new Message().
     */
    public class Message {

        private int code;
        private MessageDatebean data;
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public MessageDatebean getData() {
            return data;
        }

        public void setData(MessageDatebean data) {
            this.data = data;
        }
    }

    public class MessageDatebean {

        private String sex;
        private boolean Iscare;
        private int care;
        private int vpower;
        private String userName;
        private int works;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * The boolean accessor is named iscare, not getIscare or isIscare, and it reads the
         * capitalised field Iscare.
         */
        public boolean iscare() {
            return Iscare;
        }

        public void setIscare(boolean iscare) {
            Iscare = iscare;
        }

        public int getCare() {
            return care;
        }

        public void setCare(int care) {
            this.care = care;
        }

        public int getVpower() {
            return vpower;
        }

        public void setVpower(int vpower) {
            this.vpower = vpower;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getWorks() {
            return works;
        }

        public void setWorks(int works) {
            this.works = works;
        }
    }
}
