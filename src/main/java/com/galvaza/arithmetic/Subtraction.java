package com.galvaza.arithmetic;

import java.math.BigInteger;

/**
 * Subtraction of whole numbers of any length in one system, already checked by the
 * validators; the result is written in the same system, hex digits in upper case
 */
public class Subtraction {
    /**
     * Subtracts the second of two binary numbers and writes the difference in binary,
     * with a minus sign below zero
     */
    public static String subtractBinary(String number1, String number2) {
        // There is no clamp at zero. BigInteger keeps the sign, so binary 10 − 111 (2 − 7) gives
        // "-101".
        return new BigInteger(number1, 2).subtract(new BigInteger(number2, 2)).toString(2);
    }

    /**
     * Subtracts the second of two octal numbers and writes the difference in octal,
     * with a minus sign below zero
     */
    public static String subtractOctal(String number1, String number2) {
        return new BigInteger(number1, 8).subtract(new BigInteger(number2, 8)).toString(8);
    }

    /**
     * Subtracts the second of two decimal numbers and writes the difference in decimal,
     * with a minus sign below zero
     */
    public static String subtractDecimal(String number1, String number2) {
        return new BigInteger(number1, 10).subtract(new BigInteger(number2, 10)).toString(10);
    }

    /**
     * Subtracts the second of two hexadecimal numbers and writes the difference in hexadecimal,
     * with a minus sign below zero
     */
    public static String subtractHex(String number1, String number2) {
        // Only hex needs upper-casing, because toString(16) writes a to f in lower case. A
        // negative result keeps its leading minus sign.
        return new BigInteger(number1, 16).subtract(new BigInteger(number2, 16)).toString(16).toUpperCase();
    }
}
