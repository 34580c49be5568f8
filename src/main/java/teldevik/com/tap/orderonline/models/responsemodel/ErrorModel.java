package teldevik.com.tap.orderonline.models.responsemodel;

/**
 * The "error" part of a server answer. The developer code picks the app's reaction (AUTH101,
 * LOGIN104, F001, ...) and the message is shown to the user.
 */
public class ErrorModel {
    private String developerCode;
    private String message;

    public String getDeveloperCode() {
        return developerCode;
    }

    public String getMessage() {
        return message;
    }
}
