/*
 * Retrofit declaration of the points-history endpoint; the user's id fills the path placeholder.
 */
package teldevik.com.tap.loyalty.apis;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import teldevik.com.tap.loyalty.models.LoyaltyHistoryResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;

public interface LoyaltyApi {

    /**
     * Returns nothing: the wrapped answer arrives only through the callback.
     */
    @GET("/v1/loyalty/users/{brandUserId}/transactions")
    void getTransactionHistory(@Path("brandUserId") int brandUserId, Callback<BaseObjectResponseModel<LoyaltyHistoryResponseModel>> callback);
}
