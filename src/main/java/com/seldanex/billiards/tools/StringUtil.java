/*
 * Static helpers: rounding decimal text to two places, spelling counts in Chinese numerals digit
 * by digit with place units, and a null-or-empty test.
 */
package com.seldanex.billiards.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers for prices, counts and empty checks.
 */
public class StringUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * A decimal number as text with two places, e.g. "12.5" gives "12.50".
     */
    public static String getTwoNumber(String number) {
        // trim drops surrounding spaces. Text that is not a decimal makes BigDecimal throw
        // NumberFormatException, and null throws NullPointerException. HALF_UP turns "2.345" into
        // "2.35", and toPlainString keeps exponent notation out of the text.
        return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A count written in Chinese numerals, e.g. 3 gives "三", 12 gives "十二", 105 gives "一百零五".
     * Counts from 0 to 9999.
     */
    public static String getChineseNumber(int number) {
        // Zero has no non-zero digit to spell, so it is answered before the loop.
        if (number == 0) {
            return DIGITS[0];
        }
        String digits = String.valueOf(number);
        StringBuilder result = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            // unit is the place counted from the right: in "105" the 1 is at unit 2 (百) and the 5
            // at unit 0. From 10000 up, unit reaches 4, past the end of UNITS, and the lookup
            // throws ArrayIndexOutOfBoundsException.
            int unit = digits.length() - 1 - i;
            // A run of zeros is remembered and written as a single 零 before the next non-zero
            // digit, so 1005 gives 一千零五. Trailing zeros write nothing, so 1200 gives 一千二百.
            if (digit == 0) {
                zero = true;
                continue;
            }
            if (zero && result.length() > 0) {
                result.append(DIGITS[0]);
            }
            zero = false;
            // 10 to 19 are read "十", "十一"..., without a leading "一".
            if (!(digit == 1 && unit == 1 && i == 0)) {
                result.append(DIGITS[digit]);
            }
            result.append(UNITS[unit]);
        }
        return result.toString();
    }

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
