/*
 * Adds two ints through an instance method that keeps no state.
 */
package com.prisarel.otpview;

public class SumUtil {

    public int sum(int a, int b) {
        // Int addition wraps on overflow, so Integer.MAX_VALUE plus 1 returns Integer.MIN_VALUE.
        return a + b;
    }

}
