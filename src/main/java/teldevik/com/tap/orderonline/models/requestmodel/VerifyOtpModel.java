/*
 * Collects the fields of an OTP check through setters only, so they reach the server by
 * serializing this object as the request body. Any field the caller leaves unset stays null.
 */
package teldevik.com.tap.orderonline.models.requestmodel;

/**
 * Body of the OTP checks. password is set only when the OTP resets the password.
 */
public class VerifyOtpModel {
    private String countryCode;
    private String brandId;
    private String value;
    /**
     * The code the user typed, kept as a String so that leading zeros survive.
     */
    private String otp;
    private String otpPurpose;
    private String password;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpPurpose(String otpPurpose) {
        this.otpPurpose = otpPurpose;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
