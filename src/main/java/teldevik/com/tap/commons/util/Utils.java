package teldevik.com.tap.commons.util;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

/**
 * Static helpers shared by the screens.
 */
public class Utils {

    public static final int SMS_PERMISSION_REQUEST_CODE = 104;
    public static final String DEFAULT_TIME_FORMAT1 = "EEE, d MMM";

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
     * Lets the user pick an app to send the text with; the chooser shows the title.
     */
    public static void shareIntent(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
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

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The theme's action bar height in pixels.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static void hideShadow(AppBarLayout appBarLayout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
        }
    }

    /**
     * The colour a fraction (0 to 1) of the way from start to end.
     */
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        return (Integer) new ArgbEvaluator().evaluate(Math.max(0f, Math.min(1f, fraction)), startColor, endColor);
    }

    /**
     * How long ago a time in epoch seconds was, e.g. "5 minutes ago".
     */
    public static String getTimeAgo(int epochSeconds, Context context) {
        return DateUtils.getRelativeTimeSpanString(epochSeconds * 1000L, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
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
     * Whether the text contains the query, ignoring case.
     */
    public static boolean search(String text, String query) {
        return text != null && query != null && text.toLowerCase().contains(query.toLowerCase());
    }

    /**
     * The outlet's hours as HTML, e.g. "The outlet is closed now. It takes orders from
     * <b>10:00</b> to <b>23:00</b>."
     */
    public static String getOperationalTimeString(Context context, OutletModel outlet) {
        return context.getString(R.string.message_outlet_hours, outlet.getOpeningTime(), outlet.getClosingTime());
    }

    /**
     * Metres as kilometres with one decimal, e.g. 1540.0 gives "1.5".
     */
    public static String MetersToKm(Double metres) {
        return String.format(Locale.US, "%.1f", metres / 1000);
    }

    /**
     * Opens directions to the place in a maps app.
     */
    public static void navigate(Double latitude, Double longitude, String name, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + latitude + "," + longitude + "(" + Uri.encode(name) + ")"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static void hideKeyboardFrom(Activity activity) {
        View focused = activity == null ? null : activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * The font whose asset path the string gives.
     */
    public static Typeface getTitleTypeFace(Context context, int fontPath) {
        return Typeface.createFromAsset(context.getAssets(), context.getString(fontPath));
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

    /**
     * The number of items in the cart: the quantities of its lines added up; 0 for no cart.
     */
    public static int getTotalCartItems(teldevik.com.tap.orderonline.models.menumodels.Cart cart) {
        int total = 0;
        if (cart != null && cart.getCartItems() != null) {
            for (teldevik.com.tap.orderonline.models.menumodels.CartItem item : cart.getCartItems()) {
                total += item.getQuantity();
            }
        }
        return total;
    }

    /**
     * The profile icon: filled when a user is logged in.
     */
    public static int getUserIcon(Context context) {
        return SharedPreferenceUtil.getInstance(context).isUserLoggedIn() ? R.drawable.ic_user_logged_in : R.drawable.ic_user;
    }

    public static void toast(Context context, int message) {
        toast(context, context.getString(message));
    }

    /**
     * A text from the server as it is shown: its line breaks written as "\\n" become real ones.
     */
    public static String formatCustomString(String text) {
        return text == null ? null : text.replace("\\n", "\n");
    }
}
