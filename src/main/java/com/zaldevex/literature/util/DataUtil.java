/*
 * Formats epoch-millisecond timestamps as text, either with a pattern the caller gives or with a
 * fixed day/month/year hour:minute pattern.
 */
package com.zaldevex.literature.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtil {

    /**
     * 将长时间格式时间按给定格式转换为字符串
     */
    public static String transferLongToDate(String dateFormat, Long millSec) {
        // Values below 1, zero included, return the placeholder instead of a date; a null argument
        // throws when it is unboxed.
        if (millSec < 1) {
            return "00:00";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    /**
     * 将长时间格式时间转换为字符串 dd/MM/yyyy HH:mm
     */
    public static String transferLongToDate(Long millSec) {
        if (millSec < 1) {
            return "00:00";
        }
        // No locale is passed here, unlike the overload above.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date date = new Date(millSec);
        return sdf.format(date);
    }
}
