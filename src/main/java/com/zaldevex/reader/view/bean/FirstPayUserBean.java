package com.zaldevex.reader.view.bean;

import java.io.Serializable;

/**
 * Whether the user has never paid (pay/checkFirstPayUser), and the balance left after a reward.
 */
public class FirstPayUserBean implements Serializable {

    private int is_first;
    private String remain;

    public int getIs_first() {
        return is_first;
    }

    public String getRemain() {
        return remain;
    }
}
