package com.galvaza.arithmetic;

import java.math.BigInteger;

/**
 * Multiplication of whole numbers of any length in one system, already checked by the
 * validators; the result is written in the same system, hex digits in upper case
 */
public class Multiplication {
    /**
     * Multiplies two binary numbers and writes the product in binary
     */
    public static String multiplyBinary(String number1, String number2) {
        // BigInteger grows as needed, so products of long inputs never overflow.
        return new BigInteger(number1, 2).multiply(new BigInteger(number2, 2)).toString(2);
    }

    /**
     * Multiplies two octal numbers and writes the product in octal
     */
    public static String multiplyOctal(String number1, String number2) {
        return new BigInteger(number1, 8).multiply(new BigInteger(number2, 8)).toString(8);
    }

    /**
     * Multiplies two decimal numbers and writes the product in decimal
     */
    public static String multiplyDecimal(String number1, String number2) {
        return new BigInteger(number1, 10).multiply(new BigInteger(number2, 10)).toString(10);
    }

    /**
     * Multiplies two hexadecimal numbers and writes the product in hexadecimal
     */
    public static String multiplyHex(String number1, String number2) {
        // toString(16) writes lower case, hence toUpperCase: a × A is 10 × 10 = 100, written "64".
        return new BigInteger(number1, 16).multiply(new BigInteger(number2, 16)).toString(16).toUpperCase();
    }
}
