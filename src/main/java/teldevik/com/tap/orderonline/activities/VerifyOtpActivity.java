package teldevik.com.tap.orderonline.activities;

import teldevik.com.tap.commons.BaseActivity;

/**
 * Verification of an account with an OTP. Started with the extras "username", "otpPurpose" and
 * "otp" (true when an OTP must be sent on open).
 */
public class VerifyOtpActivity extends BaseActivity {
}
