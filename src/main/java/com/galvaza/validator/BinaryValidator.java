package com.galvaza.validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validator for Binary system
 */
public class BinaryValidator {
    /**
     * Checks if given string is Binary number
     */
    public static boolean isBinary(String number1) {
        // The pattern uses "*", so an empty string counts as binary; callers reject empty input
        // first through NumberChecker.
        if ((Pattern.compile("[0-1]*").matcher(number1)).matches())
            return true;
        return false;
    }

    /**
     * Checks if both numbers are in correct format
     */
    public static boolean areBinary(String number1, String number2) {
        Pattern p = Pattern.compile("[0-1]*");
        Matcher m1 = p.matcher(number1);
        Matcher m2 = p.matcher(number2);
        // Both strings must match in full; a single stray character in either one fails the pair.
        return m1.matches() && m2.matches();
    }
}
