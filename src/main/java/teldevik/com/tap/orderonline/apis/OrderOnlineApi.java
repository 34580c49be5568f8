/*
 * Declares the asynchronous Retrofit 1 calls behind online ordering. They fetch the menu and
 * gallery, build and change a cart, apply or remove offers and loyalty points, find delivery areas
 * and outlets, list payment vendors and cards, place and read orders, and load session config.
 * Each method returns void and passes the decoded reply to its Callback, wrapped in
 * BaseObjectResponseModel or BaseResponseModel. Several methods target one URL and differ only in
 * which query parameters they add, so picking a method picks the query string. The nested
 * MOD_DELETE annotation lets removeOfferCode send a body with a DELETE.
 */
package teldevik.com.tap.orderonline.apis;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.gallery.models.GalleryResponseModel;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.ordermodels.CreateOrderRequestModel;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.requestmodel.ApplyOffer;
import teldevik.com.tap.orderonline.models.requestmodel.CreateCartModel;
import teldevik.com.tap.orderonline.models.responsemodel.AutoDetectedDeliveryLocation;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrdersResponseModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.RestMethod;

public interface OrderOnlineApi {
    /**
     * Same URL as the next method, plus a timeStamp query. With brandId "7", serviceId 1, outletId
     * 2 and locationId 3, the next method requests
     * /v1/menu/brand/7?serviceId=1&outletId=2&locationId=3, and this one puts timeStamp first in
     * the query.
     */
    @GET("/v1/menu/brand/{brandId}")
    void getMenuByBrandOutletAndLocationIdAndTimeStamp(@Query("timeStamp") long timeStamp, @Path("brandId") String brandId,@Query("serviceId") int serviceId,@Query("outletId") int outletId,@Query("locationId") int locationId, Callback<BaseObjectResponseModel<MenuAggregatedDataModel>> callback);

    @GET("/v1/menu/brand/{brandId}")
    void getMenuByBrandOutletAndLocationId(@Path("brandId") String brandId,@Query("serviceId") int serviceId,@Query("outletId") int outletId,@Query("locationId") int locationId, Callback<BaseObjectResponseModel<MenuAggregatedDataModel>> callback);

    @GET("/v1/core/gallery")
    void getGallery(Callback<BaseObjectResponseModel<GalleryResponseModel>> galleryResponseModelCallback);

    @POST("/v1/order/createOrder")
    void createOrder(@Query("isLoyaltyEnabled") boolean isLoyaltyEnabled,@Body CreateOrderRequestModel createOrderRequestModel, Callback<BaseObjectResponseModel<CreateOrderResponseModel>> baseResponseModelCallback);

    @POST("/v1.1/cart/createCart")
    void createCart(@Body CreateCartModel createCartModel, Callback<BaseObjectResponseModel<Cart>> baseResponseModelCallback);

    /**
     * isUserTransactionReq appears on the cart calls that return CartWithLoyalty or OfferResponse.
     * It is sent as a plain query flag on each request.
     */
    @PUT("/v1.1/cart/addCartItems")
    void addCartItems(@Query("isUserTransactionReq") boolean isUserTransactionReq,@Body AddCartItem addCartItem, Callback<BaseObjectResponseModel<CartWithLoyalty>> baseResponseModelCallback);

    /**
     * The cart item is chosen only by the path id. The String body is sent alongside it, and
     * decreaseItemInCart below has the same shape.
     */
    @PUT("/v1.1/cart/cartItem/{cartItemId}/increase")
    void increaseItemInCart(@Query("isUserTransactionReq") boolean isUserTransactionReq, @Body String string, @Path("cartItemId") int cartItemId,  Callback<BaseObjectResponseModel<CartWithLoyalty>> baseResponseModelCallback);

    @PUT("/v1.1/cart/cartItem/{cartItemId}/decrease")
    void decreaseItemInCart(@Query("isUserTransactionReq") boolean isUserTransactionReq, @Body String string, @Path("cartItemId") int cartItemId,  Callback<BaseObjectResponseModel<CartWithLoyalty>> baseResponseModelCallback);

    @GET("/v1.1/cart/getCart")
    void getCart(@Query("isUserTransactionReq") boolean isUserTransactionReq, Callback<BaseObjectResponseModel<CartWithLoyalty>> baseResponseModelCallback);

    /**
     * serviceType is a boxed Integer here. Passing null makes Retrofit 1 omit the query, so all
     * areas of the brand are requested without a service filter.
     */
    @GET("/v1/location/brands/{brandId}/areas")
    void getDeliveryCities(@Query("serviceType") Integer serviceId,  @Path("brandId") String brandId, Callback<BaseResponseModel<CityModel>> baseResponseModelCallback);

    /**
     * This overload and the next hit the same URL. This one adds serviceType; the next sends only
     * the coordinates.
     */
    @GET("/v1/location/brands/{brandId}/outlets-cities")
    void getOutletsByLatLng(@Path("brandId") String brandId,@Query("serviceType") int serviceId,@Query("latitude") double latitude, @Query("longitude") double longitude, Callback<BaseResponseModel<CityModelWithOutlet>> baseResponseModelCallback);

    @GET("/v1/location/brands/{brandId}/outlets-cities")
    void getOutletsByLatLng(@Path("brandId") String brandId,@Query("latitude") double latitude, @Query("longitude") double longitude, Callback<BaseResponseModel<CityModelWithOutlet>> baseResponseModelCallback);

    /**
     * cityIds is a single String query value. It is sent exactly as given, with no joining done
     * here.
     */
    @GET("/v1/location/brands/{brandId}/outlets-cities")
    void getOutletsByCityId(@Query("cityIds") String cityIds,@Query("serviceType") int serviceType,@Path("brandId") String brandId, Callback<BaseResponseModel<CityModelWithOutlet>> baseResponseModelCallback);

    @GET("/v1/location/brands/{brandId}/outlets-cities")
    void getOutletsByCityIdAndLatLng(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("cityIds") String cityIds, @Query("serviceType") int serviceType, @Path("brandId") String brandId, Callback<BaseResponseModel<CityModelWithOutlet>> baseResponseModelCallback);

    /**
     * The boxed Double and Integer arguments may be null, and each null drops its query parameter.
     * This lets one method ask with or without coordinates or service type.
     */
    @GET("/v1/location/brands/{brandId}/outlets-cities")
    void getOutletsOnCityLevel(@Query("latitude") Double lat, @Query("longitude") Double lng, @Query("serviceType") Integer serviceId, @Path("brandId") String brandId, Callback<BaseResponseModel<CityModelWithOutlet>> baseResponseModelCallback);

    @GET("/v1/location/outlet/brands/{brandId}/outlets-by-location")
    void getOutletByLocationId(@Path("brandId") String brandId, @Query("locationId") int locationId, Callback<BaseResponseModel<OutletModel>> baseResponseModelCallback);

    @GET("/v1/location/brands/{brandId}/locations/search")
    void getSuggestedLocations(@Path("brandId") String brandId,@Query("cityId") int cityId, @Query("query") String query, Callback<BaseResponseModel<SuggestedLocationsModel>> baseResponseModelCallback);

    /**
     * This endpoint names its coordinate queries lat and lng, not latitude and longitude as the
     * outlets-cities calls do.
     */
    @GET("/v1/location/brands/{brandId}/outlets/lat-long")
    void getOutletByLatLng(@Path("brandId") String brandId,@Query("serviceType") int serviceType,@Query("lat") double lat, @Query("lng") double lng, Callback<BaseObjectResponseModel<AutoDetectedDeliveryLocation>> baseResponseModelCallback);

    /**
     * locationId is nullable and is omitted when null. The outlet itself is picked by the path id,
     * and serviceType is always sent.
     */
    @GET("/v1/location/outlets/{outletId}/is-outlet-open")
    void getOutletByOutletId(@Query("locationId") Integer locationId,@Query("serviceType") int serviceType, @Path("outletId") String outletId, Callback<BaseObjectResponseModel<OutletModel>> baseResponseModelCallback);

    @GET("/v1/location/nearest-location")
    void getNearestCity(@Query("latitude") double latitude, @Query("longitude") double longitude, Callback<BaseObjectResponseModel<CityModel>> callback);

    /**
     * outletId is a boxed Integer, so a null leaves it out of the vendor query.
     */
    @GET("/v1/payserv/getVendors")
    void getVendors(@Query("countryId") String countryId,@Query("outletId") Integer outletId,@Query("moduleName") String moduleName, Callback<BaseObjectResponseModel<PaymentResponseModel>> baseObjectResponseModelCallback);

    /**
     * Paged listing: pageNo and size are passed straight through as query values, together with
     * the feedback flag.
     */
    @GET("/v1.1/order/getOrders")
    void getOrders(@Query("pageNo") int pageNo,@Query("size") int size, @Query("isFeedBackEnabled") boolean isFeedBackEnabled, Callback<BaseResponseModel<OrdersResponseModel>> callback);

    @GET("/v1.1/order/{orderId}")
    void getOrder(@Query("isFeedBackEnabled") boolean isFeedBackEnabled,@Path("orderId") String orderId, Callback<BaseObjectResponseModel<OrderDetailResponseModel>> callback);

    @GET("/v1.1/cards/getCards")
    void getCards(@Query("isFeedBackEnabled") boolean isFeedBackEnabled, Callback<BaseResponseModel<CardModel>> cardModelListCallback);

    /**
     * Loyalty points are applied with PUT and removed with DELETE on this same path. Both return
     * the updated CartWithLoyalty.
     */
    @PUT("/v1.1/cart/loyalty/apply")
    void applyLoyaltyPoints(@Body String string, Callback<BaseObjectResponseModel<CartWithLoyalty>> baseResponseModelCallback);

    /**
     * Offers are applied with PUT here and removed with MOD_DELETE on the same path. The removal
     * sends the same ApplyOffer body type.
     */
    @PUT("/v1.1/cart/offers")
    void applyOfferCode(@Query("isUserTransactionReq") boolean isUserTransactionReq, @Body ApplyOffer applyOffer, Callback<BaseObjectResponseModel<OfferResponse>> baseResponseModelCallback);

    @DELETE("/v1.1/cart/loyalty/apply")
    void removeLoyaltyPoints(Callback<BaseObjectResponseModel<CartWithLoyalty>> callback);

    /**
     * Uses MOD_DELETE rather than the built-in DELETE so the ApplyOffer body can be attached to
     * the delete request.
     */
    @MOD_DELETE("/v1.1/cart/offers")
    void removeOfferCode(@Query("isUserTransactionReq") boolean isUserTransactionReq, @Body ApplyOffer applyOffer, Callback<BaseObjectResponseModel<OfferResponse>> callback);

    /**
     * All three ids are path segments, and Retrofit 1 rejects a null path value when building the
     * request. The reply is left untyped as Object, so the caller has to interpret its structure.
     */
    @GET("/v1/session/brand/{brandId}/productId/{productId}/channelId/{channelId}/config")
    public void getConfig(@Path("brandId") String brandId,@Path("productId") Integer productId,@Path("channelId") Integer channelId, Callback<Object> baseResponseModelCallback);

    // DELETE request that is allowed to carry a request body
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @RestMethod(value = "DELETE", hasBody = true)
    public @interface MOD_DELETE {
        /**
         * Holds the relative URL, read by Retrofit the same way as its built-in method
         * annotations. The RUNTIME retention above is what lets Retrofit find this annotation by
         * reflection.
         */
        String value();
    }
}
