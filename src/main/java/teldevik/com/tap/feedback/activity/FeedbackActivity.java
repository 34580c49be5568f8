package teldevik.com.tap.feedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.manager.FeedbackManager;
import teldevik.com.tap.feedback.models.OrderFeedback;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

/**
 * The feedback on one order (extra "order_id"): a rating and a comment. Once the server keeps it,
 * the screen closes with RESULT_OK and the order id, for the caller's thank-you popup.
 */
public class FeedbackActivity extends BaseActivity {

    public static final String ORDER_ID = "order_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.activity_feedback);
        setTitle(R.string.title_feedback);
        findViewById(R.id.submit_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        final String orderId = getIntent().getStringExtra(ORDER_ID);
        int rating = (int) ((RatingBar) findViewById(R.id.rating)).getRating();
        if (rating == 0) {
            Utils.toast(this, getString(R.string.error_rate_order));
            return;
        }
        String comment = ((EditText) findViewById(R.id.comment)).getText().toString();
        showLoader();
        try {
            FeedbackManager.getInstance(this).submitFeedback(orderId, new OrderFeedback(rating, comment),
                    new ApiOnUiCallback<>(new ApiCallBack<OrderMetaData, CustomException>() {
                        @Override
                        public void onSuccess(OrderMetaData data) {
                            hideLoader();
                            try {
                                LogEvent.with(getApplicationContext()).name("LT Feedback Submitted").data("orderId", orderId).submit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            setResult(RESULT_OK, new Intent().putExtra(ORDER_ID, orderId));
                            finish();
                        }

                        @Override
                        public void onError(CustomException error) {
                            hideLoader();
                        }
                    }), new RetryView.RetryInterfaceHandler() {
                        @Override
                        public void onRetryClicked() {
                            submit();
                        }
                    });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
