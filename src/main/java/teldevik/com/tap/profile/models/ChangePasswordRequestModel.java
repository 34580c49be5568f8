package teldevik.com.tap.profile.models;

/**
 * Body of the change-password call. No caller sets a member of it yet.
 */
public class ChangePasswordRequestModel {
}
