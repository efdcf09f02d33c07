/*
 * Checks that SumUtil.sum adds two ints and that Integer.MAX_VALUE plus 1 wraps to
 * Integer.MIN_VALUE.
 */
package com.obdeto.stg;

import static org.junit.Assert.assertEquals;

import com.prisarel.otpview.SumUtil;

import org.junit.Test;

public class SumUtilTest {

    @Test
    public void sumAddsAndWrapsPastMaxValue() {
        assertEquals(5, new SumUtil().sum(2, 3));
        assertEquals(Integer.MIN_VALUE, new SumUtil().sum(Integer.MAX_VALUE, 1));
    }
}
