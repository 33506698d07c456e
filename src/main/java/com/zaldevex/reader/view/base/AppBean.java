package com.zaldevex.reader.view.base;

/**
 * Values the app keeps for the session.
 */
public class AppBean {

    public static final String CHANNEL_SOURCE = "channel_source";

    //限时免费剩余时间
    public static long time;
}
