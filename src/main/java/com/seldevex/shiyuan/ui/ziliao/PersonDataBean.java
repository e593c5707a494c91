/*
 * Maps the profile response, in which all fields sit under data, so a missing data key makes
 * getData return null. DataBean has getters only and is filled by a reflective JSON parser. Its
 * fields match UserDetailBean's, plus photo, county and education, which the request body does not
 * carry.
 */
package com.seldevex.shiyuan.ui.ziliao;

/**
 * 个人资料 json (space/index): {"data":{..}}.
 */
public class PersonDataBean {

    /**
     * Absent or null in the response means getData returns null, and callers must check it before
     * reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String photo;
        private String username;
        private String role;
        private String spaceName;
        private String name;
        private String cardNumber;
        private String county;
        /**
         * The county is given twice: county holds the display text and countyCode holds the code;
         * UserDetailBean sends back only the code.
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
         * education is the display text and educationCode the number; UserDetailBean sends back
         * only the number.
         */
        private String education;
        /**
         * Being an int, educationCode reads as 0 when the key is missing, so that case cannot be
         * told apart from a real 0.
         */
        private int educationCode;
        private String post;
        private String seniority;
        /**
         * age is an int too, and a missing key likewise reads as 0.
         */
        private int age;
        /**
         * createDate is kept as the raw string; no date parsing happens here.
         */
        private String createDate;

        public String getPhoto() {
            return photo;
        }

        public String getUsername() {
            return username;
        }

        public String getRole() {
            return role;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public String getName() {
            return name;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCounty() {
            return county;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getEmail() {
            return email;
        }

        public String getSection() {
            return section;
        }

        public String getSubject() {
            return subject;
        }

        public String getMechanism() {
            return mechanism;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTeacherType() {
            return teacherType;
        }

        public String getStation() {
            return station;
        }

        public String getMajor() {
            return major;
        }

        public String getWinExperience() {
            return winExperience;
        }

        public String getTrainExperience() {
            return trainExperience;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSex() {
            return sex;
        }

        public String getQq() {
            return qq;
        }

        public String getEducation() {
            return education;
        }

        public int getEducationCode() {
            return educationCode;
        }

        public String getPost() {
            return post;
        }

        public String getSeniority() {
            return seniority;
        }

        public int getAge() {
            return age;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
