/*
 * Declares the asynchronous Retrofit 1 REST calls for account handling. These cover looking up a
 * brand user by user name, creating users, changing the name, password and delivery addresses,
 * sending and verifying one-time passwords, and logging in and out. Retrofit builds the
 * implementation at runtime from the annotations. Every method returns void and hands the decoded
 * BaseObjectResponseModel to its Callback later. The v1.1 login, OTP and logout calls all add the
 * same isLoyaltyConfReq and isMenuCardReq query flags ahead of their other arguments.
 */
package teldevik.com.tap.orderonline.apis;

import teldevik.com.tap.loyalty.models.LogoutLoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserModel;
import teldevik.com.tap.orderonline.models.requestmodel.LoginRequestModel;
import teldevik.com.tap.orderonline.models.requestmodel.SendOtpModel;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOtpModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserExistsResponseModel;
import teldevik.com.tap.profile.models.ChangePasswordRequestModel;
import teldevik.com.tap.profile.models.UpdateProfileModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface LoginApi {
    /**
     * Shares its URL with getUserDetails below. With no completeDetails query, the reply is
     * decoded as UserExistsResponseModel, so this call is the lighter existence check.
     */
    @GET("/v1/auth/brands/{brandId}/users/userName/{userName}")
    void checkUserExists(@Path("brandId") String brandId, @Path("userName") String userName, Callback<BaseObjectResponseModel<UserExistsResponseModel>> callback);

    /**
     * Same endpoint as checkUserExists. The completeDetails query flag is the only difference in
     * the request, and the reply is read as UserDetailsResponseModel instead.
     */
    @GET("/v1/auth/brands/{brandId}/users/userName/{userName}")
    void getUserDetails(@Query("completeDetails") boolean isCompleteDetails,@Path("brandId") String brandId, @Path("userName") String userName, Callback<BaseObjectResponseModel<UserDetailsResponseModel>> callback);

    @PUT("/v1/auth/users/updateName")
    void updateProfile(@Body UpdateProfileModel updateProfileModel, Callback<BaseObjectResponseModel<UserDetailsResponseModel>> callback);

    @PUT("/v1/auth/users/changePassword")
    void changePassword(@Body ChangePasswordRequestModel changePasswordRequestModel, Callback<BaseObjectResponseModel<String>> callback);

    /**
     * The brand id goes into the path and the new account goes in the request body. The reply
     * carries the created user's details.
     */
    @POST("/v1/auth/brand/{brandId}/user")
    void createUser(@Path("brandId") String brandId, @Body CreateUserModel createUserModel, Callback<BaseObjectResponseModel<UserDetailsResponseModel>> callback);

    /**
     * Addresses are added under the numeric brand user id. They are then edited or deleted by
     * their own address id, not by user.
     */
    @POST("/v1/auth/users/{brandUserId}/address")
    void addUserAddress(@Path("brandUserId") int brandUserId, @Body BrandUserAddressResponseDTO brandUserAddressResponseDTO, Callback<BaseObjectResponseModel<UserDetailsResponseModel>> callback);

    /**
     * addressId is a long here but a String in deleteAddress. Both are written as text into the
     * path, so id 42 yields /v1/auth/users/address/42 either way.
     */
    @PUT("/v1/auth/users/address/{addressId}")
    void editUserAddress(@Path("addressId") long addressId, @Body BrandUserAddressResponseDTO brandUserAddressResponseDTO, Callback<BaseObjectResponseModel<UserDetailsResponseModel>> callback);

    @DELETE("/v1/auth/users/address/{addressId}")
    void deleteAddress(@Path("addressId") String addressId, Callback<BaseObjectResponseModel<BrandUserAddressResponseDTO>> callback);

    /**
     * The onCall flag travels as a query parameter next to the SendOtpModel body. The reply's data
     * is left untyped as Object.
     */
    @POST("/v1/auth/sendOtp")
    void sendOtp(@Query("onCall") boolean onCall, @Body SendOtpModel sendOtpResponseModel, Callback<BaseObjectResponseModel<Object>> callback);

    /**
     * The device token and device id are sent as HTTP headers, while platform and productId are
     * query parameters. Retrofit 1 drops a header or query whose value is null.
     */
    @POST("/v1.1/auth/user/login")
    void loginUser(@Query("isLoyaltyConfReq") boolean loyaltyConf,@Query("isMenuCardReq") boolean menuCard, @Header("device_token") String authToken, @Header("device_id") String deviceUniqueId, @Query("platform") String platform, @Query("productId") String productId, @Body LoginRequestModel loginRequestModel, Callback<BaseObjectResponseModel<LoyaltyUserResponse>> loginResponseModelCallback);

    @POST("/v1.1/auth/verifyOtp")
    void verifyOtp(@Query("isLoyaltyConfReq") boolean loyaltyConf,@Query("isMenuCardReq") boolean menuCard,@Body VerifyOtpModel verifyOtpModel,Callback<BaseObjectResponseModel<LoyaltyUserResponse>> callback);

    @POST("/v1.1/auth/verifyOtp/changePassword")
    void verifyOtpChangePassword(@Query("isLoyaltyConfReq") boolean loyaltyConf,@Query("isMenuCardReq") boolean menuCard,@Body VerifyOtpModel verifyOtpModel,Callback<BaseObjectResponseModel<LoyaltyUserResponse>> callback);

    /**
     * Unlike loginUser, the device token is sent as the raw request body rather than a header. The
     * device id stays a header, and the reply is decoded as LogoutLoyaltyConfig.
     */
    @POST("/v1.1/auth/user/logout")
    void logOut(@Query("isLoyaltyConfReq") boolean loyaltyConf,@Query("isMenuCardReq") boolean menuCard, @Header("device_id") String uniqueDeviceId,@Query("platform") String platform, @Query("productId") String productId, @Body String deviceToken, Callback<BaseObjectResponseModel<LogoutLoyaltyConfig>> baseResponseModelCallback);


}
