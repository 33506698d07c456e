/*
 * Mutable, serializable account record whose fields are all text except the numeric id and VIP
 * flag. The reward dialog reads three of its balances and writes the remaining amount the server
 * returns back into the matching one. Only the registration message has no setter, so it changes
 * only by means outside this class.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;

/**
 * The logged-in reader, as the server and the user table give it.
 */
public class User implements Serializable {

    /**
     * Kept as an int; the reward request sends it as text by appending it to an empty string.
     */
    private int userid;
    private String username;
    private String sex;
    private int isVip;
    /**
     * Coin balance; the reward dialog pays any gift type other than "start" and "reCommend" from
     * it and overwrites it with the server's remaining amount.
     */
    private String remain;
    private String remain2;
    private String logo;
    private String vip_level;
    /**
     * Starts as "0" rather than null, so a User that never had it set still yields a comparable
     * string; is_sign below does the same.
     */
    private String is_year_payment = "0";
    private String is_sign = "0";
    private String badge;
    /**
     * Star-diamond balance, paid from and then overwritten by the reward dialog when its type is
     * "start".
     */
    private String diamond;
    private String inviteCode;
    private String level;
    private String msgnum;
    private String readTime;
    /**
     * Recommend-vote balance, used and updated the same way when the reward type is "reCommend".
     */
    private String recommendedVotes;
    private String weekReadTime;
    private String regMsg;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getRemain2() {
        return remain2;
    }

    public void setRemain2(String remain2) {
        this.remain2 = remain2;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getIs_year_payment() {
        return is_year_payment;
    }

    public void setIs_year_payment(String is_year_payment) {
        this.is_year_payment = is_year_payment;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMsgnum() {
        return msgnum;
    }

    public void setMsgnum(String msgnum) {
        this.msgnum = msgnum;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getRecommendedVotes() {
        return recommendedVotes;
    }

    public void setRecommendedVotes(String recommendedVotes) {
        this.recommendedVotes = recommendedVotes;
    }

    public String getWeekReadTime() {
        return weekReadTime;
    }

    public void setWeekReadTime(String weekReadTime) {
        this.weekReadTime = weekReadTime;
    }

    /**
     * There is no matching setter, so this value is only filled by something outside the class.
     */
    public String getRegMsg() {
        return regMsg;
    }
}
