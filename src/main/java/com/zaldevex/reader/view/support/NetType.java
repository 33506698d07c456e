/*
 * The three connection states NetUtils.checkNet() reports: none, Wi-Fi or mobile.
 */
package com.zaldevex.reader.view.support;

public enum NetType {
    TYPE_NONE, TYPE_WIFI, TYPE_MOBILE
}
