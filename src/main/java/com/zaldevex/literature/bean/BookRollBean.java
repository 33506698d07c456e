/*
 * A server reply holding a code, a message and a list of book coupons. Each coupon carries a name,
 * a count and an expiry time as strings.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's book coupons (my/getMyXsbList, activity/getXsbByCode).
 */
public class BookRollBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon entry; its count and expiry stay as strings and are not parsed here.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String num;
        private String expire_time;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getExpire_time() {
            return expire_time;
        }
    }
}
