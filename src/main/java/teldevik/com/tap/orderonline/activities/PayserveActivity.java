/*
 * Runs the gateway call on a background thread and delivers its result on the main thread to
 * whichever instance is current, so a rotation while waiting still ends the live activity. The
 * static field current tracks that instance, and payment holds a token for the call in flight. A
 * result is applied only when its token is still the one stored. pay builds the form body, posts
 * it, reads the JSON reply and turns its redirect address into the result intent, or returns null
 * on any failure.
 */
package teldevik.com.tap.orderonline.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.orderonline.models.ordermodels.PaymentResponse;

/**
 * The payment gateway's page: posts the payment to the "payserv url" extra and, once the gateway
 * sends the user back to the "callback_url", returns the gateway's answer (RESULT_OK with
 * "transactionId", "paymentMethod", "isPaymentComplete", "status_code", and a PaymentResponse of
 * "isPaymentComplete" under "payserve_result_key"). A page that cannot be reached returns
 * RESULT_CANCELED.
 */
public class PayserveActivity extends BaseActivity {
    public static final String TAG = "Payserve";
    private static final String[] FORM = {"amount", "callback_url", "server_callback_url", "location_id", "reference",
            "request_id", "signature", "subchannel", "vendor_id"};
    /**
     * The instance on screen; onDestroy clears it, so a result never reaches a destroyed activity.
     */
    private static PayserveActivity current;
    /**
     * Token of the call in flight; null when no call is running or its result is no longer wanted.
     */
    private static Object payment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoader();
        current = this;
        // A recreated activity with a call still running waits for that call instead of starting
        // another.
        if (savedInstanceState != null && payment != null) return;
        final Object token = payment = new Object();
        final Bundle extras = getIntent().getExtras();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Intent result = pay(extras);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A stale token, or no instance on screen, drops the result.
                        if (payment != token || current == null) return;
                        payment = null;
                        PayserveActivity activity = current;
                        activity.hideLoader();
                        activity.setResult(result == null ? RESULT_CANCELED : RESULT_OK, result);
                        activity.finish();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
            // Only a real finish, not a configuration change, abandons the call's result.
            if (isFinishing()) payment = null;
        }
    }

    private static Intent pay(Bundle extras) {
        try {
            StringBuilder form = new StringBuilder();
            for (String name : FORM) {
                Object value = extras.get(name);
                // Example: amount 10 and nothing else gives "amount=10&callback_url=&..." in
                // FORM's order, with every missing field sent empty.
                if (form.length() > 0) form.append('&');
                form.append(name).append('=').append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
            // A missing url extra makes the URL constructor throw, which ends in null like every
            // other failure.
            HttpURLConnection connection = (HttpURLConnection) new URL(extras.getString("payserv url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject page;
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                page = new Gson().fromJson(in, JsonObject.class);
            }
            // A missing "result" or "redirect" key throws, and that also yields null.
            Uri back = Uri.parse(page.getAsJsonObject("result").get("redirect").getAsString());
            // A redirect outside callback_url gives null and so RESULT_CANCELED.
            if (!back.toString().startsWith(extras.getString("callback_url"))) return null;
            // parseBoolean ignores case and treats a missing parameter as false.
            boolean paid = Boolean.parseBoolean(back.getQueryParameter("isPaymentComplete"));
            return new Intent()
                    .putExtra("transactionId", back.getQueryParameter("transactionId"))
                    .putExtra("paymentMethod", back.getQueryParameter("paymentMethod"))
                    .putExtra("isPaymentComplete", paid)
                    .putExtra("status_code", back.getQueryParameter("status_code"))
                    .putExtra("payserve_result_key", new PaymentResponse(paid));
        } catch (Exception e) {
            MyLogger.e(TAG, "payment page failed " + e);
            return null;
        }
    }
}
