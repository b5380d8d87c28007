/*
 * Rejects operands that are empty (code -1) or contain a space (code -2) and returns 1 otherwise;
 * callers treat any value other than 1 as invalid.
 */
package com.galvaza.validator;

/**
 * Validation for user inputs
 */
public class NumberChecker {
    public static int validateInput(String number){
        if(number.matches(""))
            return -1;
        if(number.contains(" "))
            return -2;
        return 1;
    }

    public static int validateInputs(String number1,String number2){
        // The empty check runs before the space check. For example, ("", "1 0") returns -1, not
        // -2.
        if(number1.matches("")||number2.matches("")){
            return -1;
        }
        if(number1.contains(" ")||number2.contains(" ")){
            return -2;
        }
        return 1;
    }
}
