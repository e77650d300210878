/*
 * Arithmetic on doubles done in BigDecimal and turned back into double, plus lenient float
 * parsing.
 */
package com.hf.ccwjbao.utils;

import java.math.BigDecimal;

/**
 * Exact sums and products of prices (through BigDecimal), so 19.9 * 3 gives 59.7, and numbers
 * read from the server's text.
 */
public class NumberUtil {

    public static double add(double v1, double v2) {
        // valueOf goes through Double.toString, so 0.1 enters as exactly 0.1 rather than its
        // binary value. Here 0.1 + 0.2 gives 0.3, where plain doubles give 0.30000000000000004.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** A number the server sends as text; null or non-numeric text gives 0. */
    public static float toFloat(String s) {
        if (s == null) {
            return 0f;
        }
        try {
            // Forms such as "1e3" parse too, giving 1000.0.
            return Float.valueOf(s);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
