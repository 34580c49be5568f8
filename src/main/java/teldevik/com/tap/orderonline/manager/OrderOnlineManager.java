package teldevik.com.tap.orderonline.manager;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.orderonline.apis.OrderOnlineApi;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Wraps OrderOnlineApi calls. Results come back through ApiCallBack on the main thread.
 */
public class OrderOnlineManager extends BaseManager<OrderOnlineApi> {

    public static final int PRODUCT_ID = 2;
    public static final int CHANNEL_ID = 1;

    public static OrderOnlineManager getInstance(BaseActivity activity) {
        OrderOnlineManager orderOnlineManager = new OrderOnlineManager();
        orderOnlineManager.setServiceClass(OrderOnlineApi.class);
        orderOnlineManager.setReference(activity);
        return orderOnlineManager;
    }

    /**
     * The brand's configuration as raw JSON (a Gson map); the caller picks the fields out.
     */
    public void getConfig(final ApiCallBack<Object, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        if (!isOnline(retry)) return;
        get().getConfig(getCloudSiteId(), PRODUCT_ID, CHANNEL_ID, new Callback<Object>() {
            @Override
            public void success(Object o, Response response) {
                apiCallBack.onSuccess(o);
            }

            @Override
            public void failure(RetrofitError error) {
                apiCallBack.onError(new CustomException(error));
            }
        });
    }

    public void getCart(boolean isUserTransactionReq, final ApiCallBack<CartWithLoyalty, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        if (!isOnline(retry)) return;
        get().getCart(isUserTransactionReq, new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
            @Override
            public void success(BaseObjectResponseModel<CartWithLoyalty> model, Response response) {
                apiCallBack.onSuccess(model.result);
            }

            @Override
            public void failure(RetrofitError error) {
                apiCallBack.onError(new CustomException(error));
            }
        });
    }

    /**
     * The payment vendors of an outlet (or an event's location) for a module; the country is the
     * brand's.
     */
    public void getVendors(Integer outletId, String moduleName, final ApiCallBack<PaymentResponseModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        if (!isOnline(retry)) return;
        get().getVendors(getActivity().getSharedPreferenceUtil().getCountryCode(), outletId, moduleName, new Callback<BaseObjectResponseModel<PaymentResponseModel>>() {
            @Override
            public void success(BaseObjectResponseModel<PaymentResponseModel> model, Response response) {
                apiCallBack.onSuccess(model.result);
            }

            @Override
            public void failure(RetrofitError error) {
                apiCallBack.onError(new CustomException(error));
            }
        });
    }
}
