package com.galvaza.arithmetic;

import java.math.BigInteger;

/**
 * Addition of whole numbers of any length in one system, already checked by the
 * validators; the result is written in the same system, hex digits in upper case
 */
public class Addition {
    /**
     * Adds two binary numbers and writes the sum in binary
     */
    public static String addBinary(String number1, String number2) {
        // BigInteger has no size limit, so the sum of long inputs never overflows. Leading zeros
        // in the input do not appear in the result.
        return new BigInteger(number1, 2).add(new BigInteger(number2, 2)).toString(2);
    }

    /**
     * Adds two octal numbers and writes the sum in octal
     */
    public static String addOctal(String number1, String number2) {
        return new BigInteger(number1, 8).add(new BigInteger(number2, 8)).toString(8);
    }

    /**
     * Adds two decimal numbers and writes the sum in decimal
     */
    public static String addDecimal(String number1, String number2) {
        return new BigInteger(number1, 10).add(new BigInteger(number2, 10)).toString(10);
    }

    /**
     * Adds two hexadecimal numbers and writes the sum in hexadecimal
     */
    public static String addHex(String number1, String number2) {
        // toString(16) writes a to f in lower case, hence toUpperCase. Parsing takes either case,
        // so "fF" + "1" gives "100".
        return new BigInteger(number1, 16).add(new BigInteger(number2, 16)).toString(16).toUpperCase();
    }
}
