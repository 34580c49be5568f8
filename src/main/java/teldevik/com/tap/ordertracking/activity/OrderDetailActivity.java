/*
 * Shows the order named by the ORDER_ID extra, which start puts on the launching intent and
 * onCreate also uses for the title. onResume fetches the order through OrderOnlineManager each
 * time the screen shows. A successful answer rebuilds the container with the status steps, the
 * customer details and, when the order's view model allows it, the feedback section. A failed
 * request only hides the loader, and the retry handler repeats the whole load.
 */
package teldevik.com.tap.ordertracking.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.Views.step.StepViewItem;
import teldevik.com.tap.commons.Views.step.StepViewList;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.presenter.FeedbackPresenter;
import teldevik.com.tap.mybinding.StepProgressContainer;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;
import teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel;

/**
 * One order (extra "orderid", its ltOrderId): its status steps, the customer details and, once it
 * is complete and not rated, the feedback button. It reloads the order each time it shows.
 */
public class OrderDetailActivity extends BaseActivity {

    public static final String ORDER_ID = "orderid";

    /**
     * Goes through the caller's startMyActivity rather than starting the intent directly.
     */
    public static void start(BaseActivity activity, String orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        activity.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.activity_order_detail);
        setTitle(getString(R.string.title_order_details, getIntent().getStringExtra(ORDER_ID)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the order on every return to the screen.
        loadOrder();
    }

    private void loadOrder() {
        showLoader();
        try {
            OrderOnlineManager.getInstance(this).getOrder(getIntent().getStringExtra(ORDER_ID),
                    new ApiOnUiCallback<>(new ApiCallBack<OrderDetailResponseModel, CustomException>() {
                        @Override
                        public void onSuccess(OrderDetailResponseModel data) {
                            hideLoader();
                            showOrder(data.getOrder());
                        }

                        @Override
                        public void onError(CustomException error) {
                            hideLoader();
                        }
                    }), new RetryView.RetryInterfaceHandler() {
                        @Override
                        public void onRetryClicked() {
                            loadOrder();
                        }
                    });
        } catch (CustomException e) {
            e.printStackTrace();
            // Hides the loader shown above when the call throws before any callback.
            hideLoader();
        }
    }

    /**
     * Marks each state as reached when its index is at most stateIndex. Example: with four states
     * and stateIndex 1, the first two are marked reached and the last two are not.
     */
    static StepViewList steps(BaseActivity activity, OrderMetaData order) {
        List<StepViewItem> steps = new ArrayList<>();
        for (int i = 0; i < order.getStates().size(); i++) {
            steps.add(new StepViewItem(order.getStates().get(i), i <= order.getStateIndex()));
        }
        // createdAt is multiplied by 1000 into the milliseconds that Date takes, so it counts
        // seconds; because it is a long, the product is computed in long arithmetic and does not
        // wrap at int range.
        String time = activity.getString(R.string.order_step_time, Utils.formatDate(new Date(order.getCreatedAt() * 1000), "d MMM yyyy, h:mm a"));
        return new StepViewList(steps, time, activity.getString(R.string.order_step_message, order.getOrderState()));
    }

    private void showOrder(OrderMetaData order) {
        ViewGroup container = (ViewGroup) findViewById(R.id.order_detail_container);
        // Cleared first because each resume reloads the order; without this, every return would
        // stack another copy of the views.
        container.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        StepProgressContainer.inflate(inflater, container, true).setStepProgressModel(steps(this, order));
        // The customer presenter supplies its own layout and binds the order's address into the
        // view inflated from it.
        CustomerDetailsPresenter customer = new CustomerDetailsPresenter(this, order.getAddress());
        ViewDataBinding customerView = DataBindingUtil.inflate(inflater, customer.getLayout(), container, true);
        customer.bindData(customerView);
        // A throwaway view model decides whether feedback shows; the feedback section is keyed by
        // the order's ltOrderId.
        if (new OrderMetaDataViewModel(order, this).showFeedback()) {
            FeedbackPresenter feedback = new FeedbackPresenter(this, order.getLtOrderId());
            feedback.bindData(DataBindingUtil.inflate(inflater, feedback.getLayout(), container, true));
        }
    }
}
