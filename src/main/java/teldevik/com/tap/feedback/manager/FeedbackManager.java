/*
 * Thin wrapper over FeedbackApi for the feedback screen. getInstance builds a fresh manager bound
 * to the calling activity, and each call first checks connectivity. It then issues the Retrofit
 * request with the caller's callback adapted by list or result.
 */
package teldevik.com.tap.feedback.manager;

import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.DynamicFormModel;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.feedback.apis.FeedbackApi;
import teldevik.com.tap.feedback.models.OrderFeedback;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

/**
 * The feedback questions, and the feedback on an order (answered with the order as rated).
 */
public class FeedbackManager extends BaseManager<FeedbackApi> {

    /**
     * Returns a new manager on every call, not a shared one; the service class is set before any
     * call uses get().
     */
    public static FeedbackManager getInstance(BaseActivity activity) {
        FeedbackManager manager = new FeedbackManager();
        manager.setServiceClass(FeedbackApi.class);
        manager.setReference(activity);
        return manager;
    }

    public void getQuestions(final ApiCallBack<List<DynamicFormModel>, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // When offline no request is made and apiCallBack is not called; the retry handler is
        // handed to isOnline instead.
        if (!isOnline(retry)) return;
        get().getQuestions(list(apiCallBack));
    }

    public void submitFeedback(String orderId, OrderFeedback feedback, final ApiCallBack<OrderMetaData, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // result adapts the single-object response for the caller, while getQuestions uses list
        // for the question list.
        if (!isOnline(retry)) return;
        get().submitFeedback(orderId, feedback, result(apiCallBack));
    }
}
