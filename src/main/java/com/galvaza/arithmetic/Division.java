package com.galvaza.arithmetic;

import java.math.BigInteger;

/**
 * Division of whole numbers of any length in one system, already checked by the validators; the
 * quotient drops the remainder and is written in the same system, hex digits in upper case
 */
public class Division {
    /**
     * Divides two binary numbers and writes the whole quotient in binary
     */
    public static String divideBinary(String number1, String number2) {
        return divide(number1, number2, 2);
    }

    /**
     * Divides two octal numbers and writes the whole quotient in octal
     */
    public static String divideOctal(String number1, String number2) {
        return divide(number1, number2, 8);
    }

    /**
     * Divides two decimal numbers and writes the whole quotient in decimal
     */
    public static String divideDecimal(String number1, String number2) {
        return divide(number1, number2, 10);
    }

    /**
     * Divides two hexadecimal numbers and writes the whole quotient in hexadecimal
     */
    public static String divideHex(String number1, String number2) {
        return divide(number1, number2, 16);
    }

    /**
     * A zero divisor is not checked by the caller: it gives "Error", the app's error text
     */
    private static String divide(String number1, String number2, int radix) {
        BigInteger divisor = new BigInteger(number2, radix);
        // The divisor is tested before dividing, so a zero divisor returns "Error" instead of
        // BigInteger throwing ArithmeticException.
        if (divisor.signum() == 0)
            return "Error";
        // divide rounds toward zero, so decimal 7 / 2 gives 3. toUpperCase changes only hex
        // letters, since the other systems have none.
        return new BigInteger(number1, radix).divide(divisor).toString(radix).toUpperCase();
    }
}
