/*
 * Holds a decoded profile answer: a numeric code next to a nested DataBean with the nickname,
 * logo, sex and email. Both levels are Serializable, and no setters are defined on either.
 * Whatever filled them supplies every value, and the getters return those values unchanged.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;

/**
 * The user's profile (user/getUserData).
 */
public class PhoneUserBean implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String nickname;
        private String logo;
        private String sex;
        private String email;

        public String getNickname() {
            return nickname;
        }

        public String getLogo() {
            return logo;
        }

        public String getSex() {
            return sex;
        }

        public String getEmail() {
            return email;
        }
    }
}
