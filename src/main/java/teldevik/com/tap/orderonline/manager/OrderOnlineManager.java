package teldevik.com.tap.orderonline.manager;

import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.gallery.models.GalleryResponseModel;
import teldevik.com.tap.orderonline.apis.OrderOnlineApi;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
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

    public void getCards(boolean isFeedBackEnabled, final ApiCallBack<List<CardModel>, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        if (!isOnline(retry)) return;
        get().getCards(isFeedBackEnabled, new Callback<BaseResponseModel<CardModel>>() {
            @Override
            public void success(BaseResponseModel<CardModel> model, Response response) {
                apiCallBack.onSuccess(model.result);
            }

            @Override
            public void failure(RetrofitError error) {
                apiCallBack.onError(new CustomException(error));
            }
        });
    }

    public void getGallery(final ApiCallBack<GalleryResponseModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        if (!isOnline(retry)) return;
        get().getGallery(new Callback<BaseObjectResponseModel<GalleryResponseModel>>() {
            @Override
            public void success(BaseObjectResponseModel<GalleryResponseModel> model, Response response) {
                apiCallBack.onSuccess(model.result);
            }

            @Override
            public void failure(RetrofitError error) {
                apiCallBack.onError(new CustomException(error));
            }
        });
    }
}
