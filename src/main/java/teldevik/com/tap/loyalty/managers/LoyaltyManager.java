/*
 * Each getInstance call builds a fresh manager, bound to LoyaltyApi and to the given activity, so
 * no state is shared between calls. getTransactionHistory checks connectivity first and only then
 * sends the Retrofit call, with result adapting the ApiCallBack to Retrofit's callback.
 */
package teldevik.com.tap.loyalty.managers;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.loyalty.apis.LoyaltyApi;
import teldevik.com.tap.loyalty.models.LoyaltyHistoryResponseModel;

/**
 * Wraps LoyaltyApi calls. Results come back through ApiCallBack on the main thread.
 */
public class LoyaltyManager extends BaseManager<LoyaltyApi> {

    /**
     * The manager is not a singleton, and the service class is set before the manager is returned,
     * so it is in place before any request is made.
     */
    public static LoyaltyManager getInstance(BaseActivity activity) {
        LoyaltyManager loyaltyManager = new LoyaltyManager();
        loyaltyManager.setServiceClass(LoyaltyApi.class);
        loyaltyManager.setReference(activity);
        return loyaltyManager;
    }

    public void getTransactionHistory(int brandUserId, final ApiCallBack<LoyaltyHistoryResponseModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // When offline the request is not sent and apiCallBack hears nothing; the retry handler is
        // passed to isOnline instead.
        if (!isOnline(retry)) return;
        get().getTransactionHistory(brandUserId, result(apiCallBack));
    }
}
