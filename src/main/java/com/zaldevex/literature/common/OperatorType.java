package com.zaldevex.literature.common;

/**
 * Carrier kinds; OTHER is the fallback when none of the three match.
 */
public enum OperatorType {

    // 中国移动通信
    CMCC,
    // 中国联通通讯
    CU,
    // 中国电信通讯
    CT,
    // 默认值,或者其他运营商
    OTHER
}
