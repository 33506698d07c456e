/*
 * Holds the start-up reply as strings: latest version, update message, channel source,
 * forced-update flag and message. It also holds a coupon that is attached later through setCoupon.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;

/**
 * What the server answers at start (function/init).
 */
public class LoadingBean implements Serializable {

    private String latest_version;
    private String update_msg;
    private String channel_source;
    private String forcibly_update;
    private String msg;
    /**
     * transient, so Java serialization leaves it out; it is set only through setCoupon and has no
     * getter.
     */
    private transient Coupons coupon;

    public String getLatest_version() {
        return latest_version;
    }

    public String getUpdate_msg() {
        return update_msg;
    }

    public String getChannel_source() {
        return channel_source;
    }

    public String getForcibly_update() {
        return forcibly_update;
    }

    public String getMsg() {
        return msg;
    }

    public void setCoupon(Coupons coupon) {
        this.coupon = coupon;
    }
}
