package teldevik.com.tap.profile.models;

/**
 * Body of the profile update call. No caller sets a member of it yet.
 */
public class UpdateProfileModel {
}
