/*
 * Single-method callback interface that hands an OTP string to its implementer.
 */
package com.prisarel.otpview;

public interface OnCompleteListener {
    void onOTPComplete(String otp);
}
