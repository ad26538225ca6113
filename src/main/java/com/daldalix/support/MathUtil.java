/*
 * Numeric constants and decimal rounding.
 */
package com.daldalix.support;

public class MathUtil {
    
    public static final float GOLDEN_RATIO = 1.618034f;
    
    /**
     * Decimals below 1 round to a whole number. roundTo(3.14159, 2) scales to 314.159, rounds to
     * 314 and returns 3.14.
     */
    public static double roundTo(double value, int decimals) {
        if (decimals < 1)
            return Math.round(value);
        else {
            double factor = Math.pow(10, decimals);
            return Math.round(value * factor) / factor;
        }
    }
}
