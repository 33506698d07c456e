/*
 * Holds four balance values of the user's account as strings and exposes them only through
 * getters, with no setters.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;

/**
 * The user's balances (user/getMyRemainder).
 */
public class Balance implements Serializable {

    private String remain;
    private String remain2;
    private String diamond;
    private String recommendedVotes;

    public String getRemain() {
        return remain;
    }

    public String getRemain2() {
        return remain2;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getRecommendedVotes() {
        return recommendedVotes;
    }
}
