/*
 * Collects the registration fields through setters only, with no getters, so the values reach the
 * server by serializing this object as the request body. Any field not set stays null.
 */
package teldevik.com.tap.orderonline.models.requestmodel;

/**
 * Body of the registration call.
 */
public class CreateUserModel {
    private String countryCode;
    private String fullName;
    private String password;
    private String primaryEmail;
    private String primaryMobile;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public void setPrimaryMobile(String primaryMobile) {
        this.primaryMobile = primaryMobile;
    }
}
