/*
 * Turns requests from the order-online screens into OrderOnlineApi calls. Each public method first
 * asks isOnline with the caller's retry handler and returns without sending anything when it
 * reports false. Otherwise it calls the Retrofit service from get(), adding the brand's cloud site
 * id where the endpoint takes it. Responses reach the caller's ApiCallBack through whole, for
 * callbacks typed with the full response model, or through result, for callbacks typed with the
 * inner object. createOrder alone uses a raw Callback, so that it can read a header. getInstance
 * builds a fresh manager bound to one activity on every call.
 */
package teldevik.com.tap.orderonline.manager;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.PaymentCallBack;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.gallery.models.GalleryResponseModel;
import teldevik.com.tap.orderonline.apis.OrderOnlineApi;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.ordermodels.CreateOrderRequestModel;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.requestmodel.ApplyOffer;
import teldevik.com.tap.orderonline.models.responsemodel.AutoDetectedDeliveryLocation;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import retrofit.client.Header;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrdersResponseModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Wraps OrderOnlineApi calls. Results come back through ApiCallBack on the main thread.
 */
public class OrderOnlineManager extends BaseManager<OrderOnlineApi> {

    /**
     * Both constants are sent as they are to getConfig, together with the cloud site id.
     */
    public static final int PRODUCT_ID = 2;
    public static final int CHANNEL_ID = 1;

    /**
     * Not a singleton: each call creates a new manager with the service class and the activity
     * set. Later calls rely on that activity for site and country data.
     */
    public static OrderOnlineManager getInstance(BaseActivity activity) {
        OrderOnlineManager orderOnlineManager = new OrderOnlineManager();
        orderOnlineManager.setServiceClass(OrderOnlineApi.class);
        orderOnlineManager.setReference(activity);
        return orderOnlineManager;
    }

    /**
     * The brand's configuration as raw JSON (a Gson map); the caller picks the fields out.
     */
    public void getConfig(ApiCallBack<Object, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // When isOnline returns false, nothing is sent and apiCallBack is not called from here.
        // The same early return guards every method below. The config comes back untyped, as an
        // Object.
        if (!isOnline(retry)) return;
        get().getConfig(getCloudSiteId(), PRODUCT_ID, CHANNEL_ID, whole(apiCallBack));
    }

    /**
     * Cart reads and edits return CartWithLoyalty through result, and ServiceFragment stores the
     * value it gets.
     */
    public void getCart(boolean isUserTransactionReq, ApiCallBack<CartWithLoyalty, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        if (!isOnline(retry)) return;
        get().getCart(isUserTransactionReq, result(apiCallBack));
    }

    /**
     * Places the order for the session's cart; the server signs it with the "token" header, which
     * the payment gateway is given as the signature.
     */
    public void createOrder(CreateOrderRequestModel requestModel, final PaymentCallBack<CreateOrderResponseModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        if (!isOnline(retry)) return;
        get().createOrder(LoyaltyUtils.getInstance(getActivity()).isLoyaltyEnabled(), requestModel, new Callback<BaseObjectResponseModel<CreateOrderResponseModel>>() {
            @Override
            public void success(BaseObjectResponseModel<CreateOrderResponseModel> model, Response response) {
                String token = null;
                // Header names are compared ignoring case. When several headers match, the last
                // value wins. When none match, token stays null and onSuccess receives a null
                // signature.
                for (Header header : response.getHeaders()) {
                    if ("token".equalsIgnoreCase(header.getName())) token = header.getValue();
                }
                // Only the inner result of the model is passed on, with the token beside it.
                apiCallBack.onSuccess(model.result, token);
            }

            @Override
            public void failure(RetrofitError error) {
                // Retrofit failures of any kind, network or HTTP, are wrapped in one
                // CustomException.
                apiCallBack.onError(new CustomException(error));
            }
        });
    }

    public void addCartItems(boolean isUserTransactionReq, AddCartItem addCartItem, ApiCallBack<CartWithLoyalty, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // The AddCartItem goes out as given, and the updated cart with loyalty comes back through
        // result.
        if (!isOnline(retry)) return;
        get().addCartItems(isUserTransactionReq, addCartItem, result(apiCallBack));
    }

    public void increaseItemInCart(boolean isUserTransactionReq, int cartItemId, ApiCallBack<CartWithLoyalty, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        if (!isOnline(retry)) return;
        get().increaseItemInCart(isUserTransactionReq, "", cartItemId, result(apiCallBack));
    }

    public void decreaseItemInCart(boolean isUserTransactionReq, int cartItemId, ApiCallBack<CartWithLoyalty, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // The transaction flag is forwarded as given. ServiceFragment lets its caller choose this
        // flag only for decreases.
        if (!isOnline(retry)) return;
        get().decreaseItemInCart(isUserTransactionReq, "", cartItemId, result(apiCallBack));
    }

    public void applyOfferCode(boolean isUserTransactionReq, ApplyOffer applyOffer, ApiCallBack<OfferResponse, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // Offer calls return an OfferResponse, not the updated cart.
        if (!isOnline(retry)) return;
        get().applyOfferCode(isUserTransactionReq, applyOffer, result(apiCallBack));
    }

    public void removeOfferCode(boolean isUserTransactionReq, ApplyOffer applyOffer, ApiCallBack<OfferResponse, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // Removal takes the same ApplyOffer model as applying, carrying the code to drop.
        if (!isOnline(retry)) return;
        get().removeOfferCode(isUserTransactionReq, applyOffer, result(apiCallBack));
    }

    public void applyLoyaltyPoints(ApiCallBack<CartWithLoyalty, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // Applying and removing points both return the cart with loyalty, which callers can store.
        if (!isOnline(retry)) return;
        get().applyLoyaltyPoints("", result(apiCallBack));
    }

    public void removeLoyaltyPoints(ApiCallBack<CartWithLoyalty, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // Removal takes no argument besides the callback.
        if (!isOnline(retry)) return;
        get().removeLoyaltyPoints(result(apiCallBack));
    }

    /**
     * Every locality delivered to, with its city and serving outlet.
     */
    public void getDeliveryAreas(ApiCallBack<BaseResponseModel<CityModel>, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // The areas come back in the full list model through whole.
        if (!isOnline(retry)) return;
        get().getDeliveryCities(2, getCloudSiteId(), whole(apiCallBack));
    }

    public void getOutletByLatLng(int serviceType, double lat, double lng, ApiCallBack<AutoDetectedDeliveryLocation, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // serviceType and the coordinates go out with the cloud site id, and the match comes back
        // as an AutoDetectedDeliveryLocation.
        if (!isOnline(retry)) return;
        get().getOutletByLatLng(getCloudSiteId(), serviceType, lat, lng, result(apiCallBack));
    }

    /**
     * The outlet with whether it is open and its pre-order slots; an error when it does not serve
     * the locality for this service.
     */
    public void getOutletByOutletId(Integer locationId, int serviceType, String outletId, ApiCallBack<OutletModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // locationId may be null and is passed to the API as it is, unlike ServiceFragment's menu
        // calls, which turn null into 0.
        if (!isOnline(retry)) return;
        get().getOutletByOutletId(locationId, serviceType, outletId, result(apiCallBack));
    }

    public void getSuggestedLocations(int cityId, String query, ApiCallBack<BaseResponseModel<SuggestedLocationsModel>, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // cityId and the query text go out as given; the query is neither trimmed nor checked
        // here.
        if (!isOnline(retry)) return;
        get().getSuggestedLocations(getCloudSiteId(), cityId, query, whole(apiCallBack));
    }

    /**
     * Cities with their outlets; null arguments are left out of the request.
     */
    public void getOutletsOnCityLevel(Double lat, Double lng, Integer serviceType, ApiCallBack<BaseResponseModel<CityModelWithOutlet>, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        if (!isOnline(retry)) return;
        get().getOutletsOnCityLevel(lat, lng, serviceType, getCloudSiteId(), whole(apiCallBack));
    }

    public void getOutletsByCityId(String cityIds, int serviceType, ApiCallBack<BaseResponseModel<CityModelWithOutlet>, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // cityIds is a single string passed through untouched.
        if (!isOnline(retry)) return;
        get().getOutletsByCityId(cityIds, serviceType, getCloudSiteId(), whole(apiCallBack));
    }

    public void getOutletsByCityIdAndLatLng(double lat, double lng, String cityIds, int serviceType, ApiCallBack<BaseResponseModel<CityModelWithOutlet>, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // Combines the two lookups above by sending the position and the city ids in one request.
        if (!isOnline(retry)) return;
        get().getOutletsByCityIdAndLatLng(lat, lng, cityIds, serviceType, getCloudSiteId(), whole(apiCallBack));
    }

    public void getCityByLatLng(double lat, double lng, ApiCallBack<BaseObjectResponseModel<CityModel>, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // Unlike the other location calls, this one sends no cloud site id.
        if (!isOnline(retry)) return;
        get().getNearestCity(lat, lng, whole(apiCallBack));
    }

    public void getMenu(int serviceId, int outletId, int locationId, ApiCallBack<MenuAggregatedDataModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // locationId is a plain int here. ServiceFragment.getMenu maps a null locality to 0 before
        // calling.
        if (!isOnline(retry)) return;
        get().getMenuByBrandOutletAndLocationId(getCloudSiteId(), serviceId, outletId, locationId, result(apiCallBack));
    }

    public void getMenuSlotBased(long timeStamp, int serviceId, int outletId, int locationId, ApiCallBack<MenuAggregatedDataModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // Sends the same request as getMenu with the slot time stamp added in front.
        if (!isOnline(retry)) return;
        get().getMenuByBrandOutletAndLocationIdAndTimeStamp(timeStamp, getCloudSiteId(), serviceId, outletId, locationId, result(apiCallBack));
    }

    public void getCards(boolean isFeedBackEnabled, ApiCallBack<BaseResponseModel<CardModel>, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // Cards come wrapped in the full list model, so the call goes through whole.
        if (!isOnline(retry)) return;
        get().getCards(isFeedBackEnabled, whole(apiCallBack));
    }

    /**
     * The payment vendors of an outlet (or an event's location) for a module; the country is the
     * brand's.
     */
    public void getVendors(Integer outletId, String moduleName, ApiCallBack<PaymentResponseModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // The country code is read from the activity's shared preferences at call time, so
        // getInstance must have been given a non-null activity.
        if (!isOnline(retry)) return;
        get().getVendors(getActivity().getSharedPreferenceUtil().getCountryCode(), outletId, moduleName, result(apiCallBack));
    }

    public void getGallery(ApiCallBack<GalleryResponseModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // The gallery comes back as its inner result only.
        if (!isOnline(retry)) return;
        get().getGallery(result(apiCallBack));
    }

    /**
     * One page (from 1) of the user's orders, newest first; an empty page ends the list.
     */
    public void getOrders(int pageNo, int size, ApiCallBack<BaseResponseModel<OrdersResponseModel>, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // The third argument is fixed to true for every page.
        if (!isOnline(retry)) return;
        get().getOrders(pageNo, size, true, whole(apiCallBack));
    }

    public void getOrder(String orderId, ApiCallBack<OrderDetailResponseModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // orderId is a string and goes out unchanged with the same fixed true flag.
        if (!isOnline(retry)) return;
        get().getOrder(true, orderId, result(apiCallBack));
    }
}
