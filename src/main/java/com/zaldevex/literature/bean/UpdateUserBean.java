/*
 * Carries the nickname, sex and email of a saved profile, read-only and Serializable. Unlike
 * PhoneUserBean, it has no code and no nested wrapper.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;

/**
 * The profile as saved (my/setMyInfo).
 */
public class UpdateUserBean implements Serializable {

    private String nickname;
    private String sex;
    private String email;

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getEmail() {
        return email;
    }
}
