/*
 * Reports which of an alert's two buttons, positive or negative, was pressed.
 */
package teldevik.com.tap.commons;

public interface ConfirmAlertCallback {
    void onPositiveButtonClicked();

    void onNegativeButtonClicked();
}
