/*
 * Each method turns its doubles into BigDecimal with valueOf, which uses the shortest decimal text
 * of the double. It then does the exact operation and converts back, so mul(1.1, 3) gives 3.3
 * rather than 3.3000000000000003.
 */
package com.hf.ccwjbao.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic on doubles through BigDecimal, so 0.1 + 0.2 gives 0.3.
 */
public class DoubleUtil {

    private static final int DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * sub(1.0, 0.9) gives 0.1, not 0.09999999999999998.
     */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to 10 decimal places; a zero v2 throws ArithmeticException.
     */
    public static double div(double v1, double v2) {
        // div(1, 3) gives 0.3333333333.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounded half up to two decimal places: 1.005 gives 1.01.
     */
    public static double getTwoDecimal(double v) {
        // The result is a double again, so 12.3 keeps no trailing zero; getTwoString keeps it.
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Text with exactly two decimal places, rounded half up: 12.3 gives "12.30".
     */
    public static String getTwoString(double v) {
        // toPlainString never switches to exponent notation, so 1e7 gives "10000000.00".
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
