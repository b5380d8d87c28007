/*
 * Checks with plain JUnit the rules the arithmetic, conversion and validation classes share, using
 * small worked numbers for each rule.
 */
package com.galvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvaza.arithmetic.Addition;
import com.galvaza.arithmetic.Division;
import com.galvaza.arithmetic.Multiplication;
import com.galvaza.arithmetic.Subtraction;
import com.galvaza.conversion.BinaryConverter;
import com.galvaza.conversion.DecimalConverter;
import com.galvaza.conversion.HexConverter;
import com.galvaza.conversion.OctalConverter;
import com.galvaza.validator.BinaryValidator;
import com.galvaza.validator.DecimalValidator;
import com.galvaza.validator.HexValidator;
import com.galvaza.validator.NumberChecker;
import com.galvaza.validator.OctalValidator;

import org.junit.Test;

/**
 * The rules that converting and calculating rest on.
 */
public class RulesTest {

    @Test
    public void conversionDropsLeadingZerosWritesUpperCaseHexAndTakesAnyLength() {
        // Leading zeros are dropped, and the eight ones give 255, which is FF.
        assertEquals("FF", BinaryConverter.toHex("0011111111"));
        assertEquals("511", OctalConverter.toDecimal("777"));
        assertEquals("0", DecimalConverter.toBinary("000"));
        // 18446744073709551616 is 2^64, too large for a long, and in hex it is 1 followed by
        // sixteen zeros.
        assertEquals("10000000000000000", DecimalConverter.toHex("18446744073709551616"));
        // Mixed-case input is read: fA is 250, which is 11111010 in binary.
        assertEquals("11111010", HexConverter.toBinary("fA"));
    }

    @Test
    public void arithmeticKeepsTheSignDropsTheRemainderAndRefusesZeroDivisors() {
        // 2 minus 7 is -5, written in binary as -101.
        assertEquals("-101", Subtraction.subtractBinary("10", "111"));
        // 7 / 2 is 3.5, truncated to 3.
        assertEquals("3", Division.divideDecimal("7", "2"));
        assertEquals("Error", Division.divideOctal("7", "0"));
        assertEquals("100", Addition.addHex("fF", "1"));
        // A times A is 10 * 10 = 100, which is 64 in hex.
        assertEquals("64", Multiplication.multiplyHex("a", "A"));
    }

    @Test
    public void inputIsCheckedForEmptinessBeforeSpacesAndForTheDigitsOfItsBase() {
        // validateInput returns -1 for empty input, -2 for input with a space and 1 for accepted
        // input.
        assertEquals(-1, NumberChecker.validateInput(""));
        assertEquals(-2, NumberChecker.validateInput("1 0"));
        assertEquals(1, NumberChecker.validateInput("10"));
        // Emptiness in either field wins over a space in the other, so this gives -1 and not -2.
        assertEquals(-1, NumberChecker.validateInputs("1 0", ""));
        // A lone space is not empty, so it gives -2.
        assertEquals(-2, NumberChecker.validateInputs("1", " "));

        assertFalse(BinaryValidator.isBinary("12"));
        assertFalse(BinaryValidator.areBinary("1", "2"));
        assertFalse(OctalValidator.isOctal("78"));
        assertFalse(OctalValidator.areOctal("8", "7"));
        assertFalse(DecimalValidator.isDecimal("9a"));
        // "-1" is refused, so a negative difference from Subtraction can't be typed back in as
        // decimal input.
        assertFalse(DecimalValidator.areDecimal("9", "-1"));
        assertFalse(HexValidator.isHex("fg"));
        assertTrue(HexValidator.isHex("aF09"));
        assertTrue(HexValidator.areHex("Ab", "cD"));
    }
}
