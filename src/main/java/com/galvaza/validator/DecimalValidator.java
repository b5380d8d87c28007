package com.galvaza.validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validator for Decimal system
 */
public class DecimalValidator {
    /**
     * Checks if given string is Decimal number
     */
    public static boolean isDecimal(String number1) {
        // The pattern uses "*", so an empty string passes; signs, dots and spaces fail, so only
        // non-negative whole numbers are accepted.
        if ((Pattern.compile("[0-9]*").matcher(number1)).matches())
            return true;
        return false;
    }

    /**
     * Checks if both numbers are in correct format
     */
    public static boolean areDecimal(String number1, String number2) {
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(number1);
        Matcher n = p.matcher(number2);
        // Both strings must match in full; "12" and "1a" fail together because of the second.
        return m.matches() && n.matches();
    }

}
