/*
 * Wraps an AlertDialog.Builder with chainable setters that pass straight through. It keeps the
 * dialog made by show, so its outside-touch setting can still change and onDestroy can dismiss it.
 * The order of use is setters, then show, then onDestroy when the host goes away.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Builds and shows one AlertDialog; onDestroy dismisses it so it can't leak.
 */
public class CustomAlertDialogBuilder {

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Kept here rather than on the builder and applied to each dialog when show creates it.
     */
    private boolean canceledOnTouchOutside = true;

    public CustomAlertDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public CustomAlertDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public CustomAlertDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public CustomAlertDialogBuilder setView(View view) {
        builder.setView(view);
        return this;
    }

    public CustomAlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public CustomAlertDialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public CustomAlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public CustomAlertDialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public CustomAlertDialogBuilder setNeutralButton(int text, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(text, listener);
        return this;
    }

    public CustomAlertDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public CustomAlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        // Also updates a dialog that is already shown, so the setting works before or after show.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
        return this;
    }

    public AlertDialog show() {
        // Each call creates a new dialog from the same builder and replaces the kept reference, so
        // onDestroy dismisses only the latest one.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }

    public void onDestroy() {
        // When no dialog was shown, or it is already closed, this only clears the reference.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
