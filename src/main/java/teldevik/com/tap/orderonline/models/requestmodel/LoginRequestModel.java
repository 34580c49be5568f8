package teldevik.com.tap.orderonline.models.requestmodel;

/**
 * Body of the login call. The password never leaves the app: userChecksum is computed from it.
 */
public class LoginRequestModel {
    private String brandId;
    private String userChecksum;
    private String userName;

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setUserChecksum(String userChecksum) {
        this.userChecksum = userChecksum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
