/*
 * Holds fourteen figures of the user's info reply, every one a String read through getters only;
 * no shown code sets them, so any field left unset is null.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;

/**
 * The user's figures as my/getMyInfo answers them.
 */
public class MyInfo implements Serializable {

    /**
     * Two separate strings; nothing in this class relates remain to remain2.
     */
    private String remain;
    private String remain2;
    private String vip_level;
    private String is_year_payment;
    private String badge;
    private String readTime;
    private String level;
    private String msgnum;
    private String weekReadTime;
    private String diamond;
    private String recommendedVotes;
    private String inviteCode;
    /**
     * Flags are held as Strings here, while FirstPayUserBean keeps is_first as an int, so these
     * must be compared as text or parsed first.
     */
    private String is_sign;
    private String is_first;

    public String getRemain() {
        return remain;
    }

    public String getRemain2() {
        return remain2;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getIs_year_payment() {
        return is_year_payment;
    }

    public String getBadge() {
        return badge;
    }

    public String getReadTime() {
        return readTime;
    }

    public String getLevel() {
        return level;
    }

    public String getMsgnum() {
        return msgnum;
    }

    public String getWeekReadTime() {
        return weekReadTime;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getRecommendedVotes() {
        return recommendedVotes;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public String getIs_first() {
        return is_first;
    }
}
