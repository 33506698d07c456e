/*
 * Keeps the details of the last login so it can be repeated: the way as an int, plus account,
 * identity, token and profile fields. Unlike the response beans, every field here has both a
 * getter and a setter.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;

/**
 * How the reader last logged in, kept to log in again.
 */
public class LoginWay implements Serializable {

    /**
     * An int that defaults to 0 until setLoginWay is called; this class defines no meaning for its
     * values.
     */
    private int loginWay;
    private String username;
    private String password;
    private String openid;
    private String nickname;
    private String logo;
    private String sex;
    /**
     * A String, the same type MyInfo uses for its readTime.
     */
    private String readTime;
    private String token;
    private String unionid;

    public int getLoginWay() {
        return loginWay;
    }

    /**
     * Each setter stores its argument as given, null included; none checks or trims the input.
     */
    public void setLoginWay(int loginWay) {
        this.loginWay = loginWay;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
