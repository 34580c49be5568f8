package teldevik.com.tap.orderonline.models.requestmodel;

/**
 * Body of the send-OTP call. otpPurpose is "VERIFY" or "RESET_PASS"; value is the mobile number.
 */
public class SendOtpModel {
    private String brandId;
    private String countryCode;
    private String otpPurpose;
    private String value;

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setOtpPurpose(String otpPurpose) {
        this.otpPurpose = otpPurpose;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
