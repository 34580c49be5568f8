/*
 * Hosts the order list presenter as the whole content and keeps a reference to it so that a
 * finished feedback can refresh one row.
 */
package teldevik.com.tap.ordertracking.activity;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.feedback.presenter.FeedbackPresenter;
import teldevik.com.tap.ordertracking.presenter.OrderListPresenter;

/**
 * The user's orders (Profile's My Orders).
 */
public class OrderTrackingActivity extends BaseActivity {

    private OrderListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderListPresenter(this);
        setContentViewBase(presenter);
        setTitle(R.string.title_my_orders);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the feedback request with RESULT_OK and result data; it reloads just the
        // order named in the result and leaves the other rows and pages as they are.
        if (requestCode == FeedbackPresenter.FEEDBACK_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            presenter.refreshOrder(data.getStringExtra(FeedbackActivity.ORDER_ID));
        }
    }
}
