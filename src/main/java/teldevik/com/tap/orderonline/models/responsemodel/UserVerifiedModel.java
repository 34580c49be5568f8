package teldevik.com.tap.orderonline.models.responsemodel;

/**
 * The signed-in user as the server returns it on login and OTP verification. It is also the user
 * kept in the shared preferences.
 */
public class UserVerifiedModel {
    private int brandUserId;
    private String userFullName;
    private String userEmail;
    private String userMobile;

    public int getBrandUserId() {
        return brandUserId;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
