/*
 * Carries a month string and the signed days of that month, each day kept as a string. There are
 * getters only.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This month's sign-in days (bookshelf/getMonthSign).
 */
public class SignInfoBean implements Serializable {

    private String month;
    private List<String> days;

    public String getMonth() {
        return month;
    }

    public List<String> getDays() {
        return days;
    }
}
