package com.ixvevio.core.utility;

public final class DoubleUtil {

    /**
     * False for NaN and for both infinities.
     */
    public static boolean isRealNumber(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    /**
     * True when value is a whole multiple of divisor.
     */
    public static boolean isDivisibleBy(double value, double divisor) {
        // Uses the floating-point remainder, so a divisor of zero gives NaN and the result is
        // false.
        return value % divisor == 0;
    }

    /**
     * The smallest multiple of step that is not below value, e.g. 2014 with step 5 gives 2015.
     */
    public static double roundUp(double value, double step) {
        return Math.ceil(value / step) * step;
    }
}
