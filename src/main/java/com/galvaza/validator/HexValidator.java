package com.galvaza.validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validator for Hex system
 */
public class HexValidator {
    /**
     * Checks if given string is Hex number
     */
    public static boolean isHex(String number1) {
        // Upper and lower case digits are both accepted, so "Ff" and "fF" pass; an empty string
        // also passes because of "*".
        if ((Pattern.compile("[0-9a-fA-F]*").matcher(number1)).matches())
            return true;
        return false;
    }

    /**
     * Checks if both numbers are in correct format
     */
    public static boolean areHex(String number1, String number2) {
        Pattern p = Pattern.compile("[0-9a-fA-F]*");
        Matcher m1 = p.matcher(number1);
        Matcher m2 = p.matcher(number2);
        // Both strings must match in full; a prefix such as "0x" fails because 'x' is outside the
        // class.
        return m1.matches() && m2.matches();
    }
}
