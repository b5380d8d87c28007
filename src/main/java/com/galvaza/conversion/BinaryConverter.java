package com.galvaza.conversion;

import java.math.BigInteger;

/**
 * Converter for Binary system: reads a whole binary number of any length, already checked by
 * the validator, and writes it without prefix or leading zeros, hex digits in upper case
 */
public class BinaryConverter {
    /**
     * Writes the given binary number in binary
     */
    public static String toBinary(String number) {
        // Parsing and writing again drops leading zeros, and all-zero input such as "000" gives
        // "0", not an empty string.
        return new BigInteger(number, 2).toString(2);
    }

    /**
     * Writes the given binary number in octal
     */
    public static String toOctal(String number) {
        return new BigInteger(number, 2).toString(8);
    }

    /**
     * Writes the given binary number in decimal
     */
    public static String toDecimal(String number) {
        return new BigInteger(number, 2).toString(10);
    }

    /**
     * Writes the given binary number in hexadecimal
     */
    public static String toHex(String number) {
        // toString(16) writes lower case, hence toUpperCase: "0011111111" gives "FF".
        return new BigInteger(number, 2).toString(16).toUpperCase();
    }
}
