/*
 * Presenter for an order's feedback button. It binds itself into the feedback_button layout, and
 * its onClick opens FeedbackActivity with the order id, so the result returns to the hosting
 * activity under FEEDBACK_REQUEST_CODE.
 */
package teldevik.com.tap.feedback.presenter;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.feedback.activity.FeedbackActivity;

/**
 * The feedback button of an order: opens the feedback screen for a result (request code 1, which
 * BaseActivity answers with the thank-you popup).
 */
public class FeedbackPresenter extends BasePresentor {

    /**
     * The hosting activity matches this code in its result handling, so another request that also
     * used 1 would be taken for feedback.
     */
    public static final int FEEDBACK_REQUEST_CODE = 1;

    private final String orderId;

    public FeedbackPresenter(BaseActivity activity, String orderId) {
        super(activity);
        this.orderId = orderId;
    }

    public void onClick(View view) {
        try {
            Intent intent = new Intent(getActivity(), FeedbackActivity.class);
            intent.putExtra(FeedbackActivity.ORDER_ID, orderId);
            // Started for a result so FeedbackActivity's RESULT_OK and order id reach the host's
            // result handling.
            getActivity().startMyActivityForResult(intent, FEEDBACK_REQUEST_CODE);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.feedback_button;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Uses the raw generated variable id 67, which must match the variable declared in
        // feedback_button.
        binding.setVariable(67, this);
    }
}
