/*
 * Screen that loads the server's feedback questions into a list when created, then on submit
 * collects the star rating and each question's answer and posts them for the order named by the
 * ORDER_ID extra. Loading and submitting both go through FeedbackManager, show the loader first
 * and hide it on both success and error. The questions field is shared: loadQuestions replaces it
 * with the server list, and submit reads each entry's current answer from it. A successful submit
 * logs an analytics event, sets RESULT_OK with the order id and finishes.
 */
package teldevik.com.tap.feedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.DynamicFormModel;
import teldevik.com.tap.commons.DynamicQuestionAnswer;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.manager.FeedbackManager;
import teldevik.com.tap.feedback.models.OrderFeedback;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

/**
 * The feedback on one order (extra "order_id"): a rating and the server's feedback questions
 * (DynamicFormModel rows). Once the server keeps it, the screen closes with RESULT_OK and the
 * order id, for the caller's thank-you popup.
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Key for the order id, both in the incoming Intent and in the result Intent sent back on
     * success.
     */
    public static final String ORDER_ID = "order_id";

    /**
     * Starts empty, so a submit before the questions arrive sends an empty answer list instead of
     * failing.
     */
    private List<DynamicFormModel> questions = new ArrayList<>();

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
        loadQuestions();
    }

    private void loadQuestions() {
        showLoader();
        try {
            // The retry handler reruns the whole load, which shows the loader again.
            FeedbackManager.getInstance(this).getQuestions(new ApiOnUiCallback<>(new ApiCallBack<List<DynamicFormModel>, CustomException>() {
                @Override
                public void onSuccess(List<DynamicFormModel> data) {
                    hideLoader();
                    // The adapter gets the same list object that submit iterates, so answers are
                    // read from the very rows shown on screen.
                    questions = data;
                    ((RecyclerView) findViewById(R.id.questions)).setAdapter(new BaseAppAdapter<>(questions, new DynamicFormModel.QuestionClickHandler(null)));
                }

                @Override
                public void onError(CustomException error) {
                    // On error only the loader is hidden; the questions stay as they were, which
                    // is empty on the first load.
                    hideLoader();
                }
            }), new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    loadQuestions();
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    private void submit() {
        final String orderId = getIntent().getStringExtra(ORDER_ID);
        // The RatingBar value is truncated to int, so 3.5 stars becomes 3 and anything under 1
        // becomes 0, which the check below refuses.
        int rating = (int) ((RatingBar) findViewById(R.id.rating)).getRating();
        if (rating == 0) {
            Utils.toast(this, getString(R.string.error_rate_order));
            return;
        }
        List<DynamicQuestionAnswer> answers = new ArrayList<>();
        // One answer per question, in list order; with no questions loaded the answer list stays
        // empty.
        for (DynamicFormModel question : questions) {
            answers.add(question.getAnswer());
        }
        showLoader();
        try {
            FeedbackManager.getInstance(this).submitFeedback(orderId, new OrderFeedback(rating, answers),
                    new ApiOnUiCallback<>(new ApiCallBack<OrderMetaData, CustomException>() {
                        @Override
                        public void onSuccess(OrderMetaData data) {
                            hideLoader();
                            // Logging errors are caught so they cannot stop the result and finish
                            // below.
                            try {
                                LogEvent.with(getApplicationContext()).name("LT Feedback Submitted").data("orderId", orderId).submit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The result must be set before finish so the caller receives the
                            // order id.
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
                            // Retry reads the rating and answers from the screen again and
                            // resubmits.
                            submit();
                        }
                    });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
