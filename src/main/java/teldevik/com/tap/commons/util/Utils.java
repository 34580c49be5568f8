package teldevik.com.tap.commons.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

/**
 * Static helpers shared by the screens.
 */
public class Utils {

    public static final int SMS_PERMISSION_REQUEST_CODE = 104;

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void toast(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, String message, int duration) {
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }

    /**
     * Puts the back arrow, tinted as BaseActivity tints its own, on the toolbar; a click finishes
     * the activity.
     */
    public static void addBackButton(Toolbar toolbar, final Activity activity) {
        if (toolbar == null || activity == null) return;
        toolbar.setNavigationIcon(BindAdapterMethods.getTintDrawable(activity, R.drawable.ic_icon_back, R.color.buttonIconColorSelected));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean checkNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * The phone prefix of the brand's country, e.g. "+91".
     */
    public static String getPrefix(BaseActivity activity) {
        String countryCode = activity.getSharedPreferenceUtil().getCountryCode();
        return checkNullOrEmpty(countryCode) ? "+91" : countryCode;
    }

    /**
     * The password is never sent: the server stores and compares this SHA-256 hex of the user
     * name and the password.
     */
    public static String generatePasswordChecksum(String password, String userName) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((userName + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Asks for the SMS permissions that let the OTP be read automatically; the result reaches the
     * activity's PermissionCallback with request code 104.
     */
    public static void requestSMSPermissions(BaseActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS},
                    SMS_PERMISSION_REQUEST_CODE);
        }
    }

    public static void showAlert(Context context, String title, String message, String positive, final ConfirmAlertCallback callback) {
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callback.onPositiveButtonClicked();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callback.onNegativeButtonClicked();
            }
        });
        builder.show();
    }

    /**
     * The number of tickets chosen over all ticket types.
     */
    public static int getTotalTickets(List<TicketsModelPresenter> tickets) {
        int total = 0;
        for (TicketsModelPresenter ticket : tickets) {
            total += ticket.cartAddCount;
        }
        return total;
    }

    /**
     * The price of the tickets chosen over all ticket types.
     */
    public static int getTotalSum(List<TicketsModelPresenter> tickets) {
        int total = 0;
        for (TicketsModelPresenter ticket : tickets) {
            total += ticket.getTotalCount();
        }
        return total;
    }
}
