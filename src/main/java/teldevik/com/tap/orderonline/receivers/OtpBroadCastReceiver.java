/*
 * Scans each SMS in a received broadcast for a 4 to 6 digit number and passes the first one found
 * to the most recently registered OtpHelper on the main thread. The helper is one static field, so
 * each registration replaces the one before it.
 */
package teldevik.com.tap.orderonline.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import teldevik.com.tap.commons.MyLogger;

/**
 * Reads the OTP from an incoming SMS and hands it to the screen that registered last.
 */
public class OtpBroadCastReceiver extends BroadcastReceiver {

    /**
     * Word boundaries keep the number whole: "Code 482913 valid" yields 482913, while a run of 7
     * digits gives no match.
     */
    private static final Pattern OTP = Pattern.compile("\\b(\\d{4,6})\\b");
    private static OtpHelper helper;

    public static void registerHelper(OtpHelper otpHelper) {
        helper = otpHelper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) return;
        for (SmsMessage message : messages) {
            Matcher matcher = OTP.matcher(String.valueOf(message.getMessageBody()));
            if (matcher.find() && helper != null) {
                final String otp = matcher.group(1);
                // The helper is captured now, so a later registerHelper call does not change who
                // receives this posted code.
                final OtpHelper target = helper;
                MyLogger.debug("otp received");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        target.onOtp(otp);
                    }
                });
                // Only the first message that holds a code is delivered.
                return;
            }
        }
    }

    public interface OtpHelper {
        void onOtp(String otp);
    }
}
