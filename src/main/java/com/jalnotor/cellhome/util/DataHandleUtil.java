/*
 * Small numeric helpers for ratios and percentages.
 */
package com.jalnotor.cellhome.util;

import java.math.BigDecimal;

public class DataHandleUtil {

    /**
     * a / b, or 0 when b is 0 (no target).
     */
    public static double division(int a, int b) {
        if (b == 0) {
            return 0;
        }
        return (double) a / b;
    }

    /**
     * 小数转百分数：0.25 -> 25
     */
    public static BigDecimal decimalToPercent(double value) {
        // The result has two decimals, rounded half up, e.g. 0.5 gives 50.00.
        return new BigDecimal(value).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
