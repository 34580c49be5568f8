package teldevik.com.tap.profile.models;

/**
 * Body of the profile update call: the user's name and email.
 */
public class UpdateProfileModel {
    private String fullName;
    private String email;

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
