package teldevik.com.tap.profile.models;

/**
 * Body of the change-password call: the current password and the new one.
 */
public class ChangePasswordRequestModel {
    private String oldPassword;
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
