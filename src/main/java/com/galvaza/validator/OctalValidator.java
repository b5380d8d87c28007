package com.galvaza.validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validator for Octal system
 */
public class OctalValidator {
    /**
     * checks if given string is Octal number
     */
    public static boolean isOctal(String number1) {
        // The digits 8 and 9 fail, so "17" passes and "18" does not; an empty string passes
        // because of "*".
        if ((Pattern.compile("[0-7]*").matcher(number1)).matches())
            return true;
        return false;
    }

    /**
     * Checks if both numbers are in correct format
     */
    public static boolean areOctal(String number1, String number2) {
        Pattern p = Pattern.compile("[0-7]*");
        Matcher m1 = p.matcher(number1);
        Matcher m2 = p.matcher(number2);
        // Both strings must match in full; a single invalid digit in either one rejects the pair.
        return m1.matches() && m2.matches();
    }

}
