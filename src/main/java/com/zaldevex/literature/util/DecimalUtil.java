package com.zaldevex.literature.util;

import java.math.BigDecimal;

public class DecimalUtil {

    /** The value rounded to two decimals. */
    public static double getTwoDouble(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
