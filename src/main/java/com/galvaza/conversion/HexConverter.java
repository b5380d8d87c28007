package com.galvaza.conversion;

import java.math.BigInteger;

/**
 * Converter for Hex system: reads a whole hexadecimal number of any length, already checked by
 * the validator, and writes it without prefix or leading zeros, hex digits in upper case
 */
public class HexConverter {
    /**
     * Writes the given hexadecimal number in binary
     */
    public static String toBinary(String number) {
        // Radix-16 parsing accepts both letter cases, so "fA" gives "11111010".
        return new BigInteger(number, 16).toString(2);
    }

    /**
     * Writes the given hexadecimal number in octal
     */
    public static String toOctal(String number) {
        return new BigInteger(number, 16).toString(8);
    }

    /**
     * Writes the given hexadecimal number in decimal
     */
    public static String toDecimal(String number) {
        return new BigInteger(number, 16).toString(10);
    }

    /**
     * Writes the given hexadecimal number in hexadecimal
     */
    public static String toHex(String number) {
        // This call still normalises the input: "0fa" gives "FA", dropping the zero and
        // upper-casing.
        return new BigInteger(number, 16).toString(16).toUpperCase();
    }
}
