package teldevik.com.tap.orderonline.models.responsemodel;

/**
 * Answer of the user lookup by mobile number: status is true when the number is registered.
 */
public class UserExistsResponseModel {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
