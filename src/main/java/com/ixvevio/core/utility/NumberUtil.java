/*
 * Clamps numbers into a range and recognises the boxed integer wrapper classes.
 */
package com.ixvevio.core.utility;

public class NumberUtil {

    public static int constrain(int amount, int low, int high) {
        // The low bound is checked first. When low > high, the result is low for amounts below low
        // and high otherwise, so constrain(5, 10, 0) returns 10.
        return amount < low ? low : amount > high ? high : amount;
    }

    public static long constrain(long amount, long low, long high) {
        return amount < low ? low : amount > high ? high : amount;
    }

    public static float constrain(float amount, float low, float high) {
        // NaN fails both comparisons, so a NaN amount is returned unchanged.
        return amount < low ? low : amount > high ? high : amount;
    }

    public static double constrain(double amount, double low, double high) {
        return amount < low ? low : amount > high ? high : amount;
    }

    public static boolean isIntegerType(Class<?> type) {
        // Matches only the boxed classes. Primitive classes such as int.class return false.
        return type == Byte.class ||
                type == Short.class ||
                type == Integer.class ||
                type == Long.class;
    }
}
