/*
 * Wraps the LoginApi Retrofit service for account work: checking whether a mobile number exists,
 * password login, OTP send and verify, sign-up, address add/edit/delete, password and profile
 * changes, and logout. Each request method fills brand, country or device fields from
 * getCloudSiteId() and the activity's stored preferences, starts an asynchronous Retrofit call,
 * and re-posts the outcome to the main looper so network results reach apiCallBack on the UI
 * thread. Responses arrive wrapped in BaseObjectResponseModel and only its result field is passed
 * on. Login and OTP verification also refresh loyalty state through LoyaltyUtils and record the
 * session in SharedPreferenceUtil, while logout clears it. Methods that need a signed-in user
 * check the stored login first and fail straight away otherwise.
 */
package teldevik.com.tap.orderonline.manager;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.models.LogoutLoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.apis.LoginApi;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserModel;
import teldevik.com.tap.orderonline.models.requestmodel.LoginRequestModel;
import teldevik.com.tap.orderonline.models.requestmodel.SendOtpModel;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOtpModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserExistsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.profile.models.ChangePasswordRequestModel;
import teldevik.com.tap.profile.models.UpdateProfileModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * Declares no fields of its own. The service proxy comes from get(), the activity and its
 * preferences from getActivity(), and the brand id from getCloudSiteId(), all inherited from
 * BaseManager.
 */
public class LoginManager extends BaseManager<LoginApi> {

    /**
     * Builds a new manager on every call rather than returning a shared one, bound to the LoginApi
     * service type and to the given activity. Every method below reads preferences or content
     * resolvers through that activity, so the manager should not outlive it.
     */
    public static LoginManager getInstance(BaseActivity activity) {
        LoginManager orderOnlineManager = new LoginManager();
        orderOnlineManager.setServiceClass(LoginApi.class);
        orderOnlineManager.setReference(activity);
        return orderOnlineManager;
    }

    /**
     * Needs no stored login, so it can run before sign-in. It sends the brand id and the raw
     * mobile number, and hands the caller the unwrapped result exactly as the server filled it.
     */
    public void checkUserExists(String mobileNumber, final ApiCallBack<UserExistsResponseModel, CustomException> apiCallBack) throws CustomException {

        get().checkUserExists(getCloudSiteId(), mobileNumber, new Callback<BaseObjectResponseModel<UserExistsResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<UserExistsResponseModel> userExistsResponseModel, Response response) {
                // Posting to a Handler on the main looper moves the callback onto the UI thread
                // whichever thread Retrofit delivered on, so callers may touch views directly in
                // onSuccess.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(userExistsResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Every network failure is wrapped in CustomException, so callers handle
                        // one error type for HTTP, conversion and connection errors alike.
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Looks up the profile of the user already stored on the device, keyed by the mobile number
     * saved at login, not by any argument.
     */
    public void getUserDetails(final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        SharedPreferenceUtil sharedPreferenceUtil = getActivity().getSharedPreferenceUtil();
        // The mobile number comes from the stored user data, so this only reaches the server after
        // loginUser(String, UserVerifiedModel) has saved a session.
        if (sharedPreferenceUtil.isUserLoggedIn()) {

            get().getUserDetails(true, getCloudSiteId(), sharedPreferenceUtil.getUserData().getUserMobile(), new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
                @Override
                public void success(final BaseObjectResponseModel<UserDetailsResponseModel> userDetailsResponseModel, Response response) {

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(userDetailsResponseModel.result);
                        }
                    });
                }

                @Override
                public void failure(RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });

        } else {
            // This branch calls onError directly on the caller's thread and before this method
            // returns, unlike the network paths, which always post later to the main looper.
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    /**
     * Password login. On success it updates the loyalty menu card and config, stores the session
     * locally, and only then reports the result, so by the time onSuccess runs isUserLoggedIn()
     * reflects the new user.
     */
    public void loginUser(final LoginRequestModel requestModel, final ApiCallBack<LoyaltyUserResponse, CustomException> apiCallBack) throws CustomException {
        // Writes the brand id into the caller's request object, so the passed model is changed as
        // a side effect.
        requestModel.setBrandId(getCloudSiteId());
        // Reads the device's Settings.Secure value named android_id, which is sent alongside the
        // login together with the push token.
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), "android_id");
        String token = FirebaseInstanceId.getInstance().getToken();
        final LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
        // The same loyalty flag fills both of the first two service parameters, and the device id,
        // push token and two fixed string values travel beside the request body.
        boolean isLoyaltyEnabled = loyaltyUtils.isLoyaltyEnabled();
        get().loginUser(isLoyaltyEnabled,isLoyaltyEnabled, token, deviceId, String.valueOf(1), String.valueOf(2), requestModel, new Callback<BaseObjectResponseModel<LoyaltyUserResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<LoyaltyUserResponse> loyaltyUserResponseBaseObjectResponseModel, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                       // Runs before the try block and is not guarded by it, so the menu card is
                       // already updated even when the config update or local login below fails.
                       LoyaltyUtils.updateMenuCard(loyaltyUserResponseBaseObjectResponseModel.result.getLoyaltyMenuCard());
                        try {
                            // If this throws, the local login below is skipped and the caller gets
                            // the error instead of a result.
                            loyaltyUtils.updateLoyaltyConfig(loyaltyUserResponseBaseObjectResponseModel.result.getLoyaltyConfig());

                            // Inside the Runnable this name resolves to the two-argument overload
                            // of the enclosing manager. The session id is the brand user id as a
                            // decimal string, so brand user id 42 is stored as "42".
                            loginUser(String.valueOf(loyaltyUserResponseBaseObjectResponseModel.result.getUserVerifiedModel().getBrandUserId()),
                                    loyaltyUserResponseBaseObjectResponseModel.result.getUserVerifiedModel());
                        } catch (CustomException e) {
                            MyLogger.error(e.getMessage());
                            apiCallBack.onError(e);
                            // The early return makes the callback receive exactly one of onError
                            // or onSuccess.
                            return;
                        }

                        apiCallBack.onSuccess(loyaltyUserResponseBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The message is logged before wrapping, so a failed login leaves a trace
                        // even if the caller ignores onError.
                        MyLogger.error(error.getMessage());
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Purely local and synchronous: it hands the session id and user data to SharedPreferenceUtil
     * with no network call. The network login and verifyOtp use it after a successful response,
     * and any CustomException it throws propagates to the caller.
     */
    public void loginUser(String sessionId, UserVerifiedModel userData) throws CustomException {
        getActivity().getSharedPreferenceUtil().loginUser(sessionId, userData);
    }

    /**
     * Requests an OTP for the number in sendOtpModel. The overCall flag is forwarded unchanged to
     * the service, and the brand id and stored country code are written into the caller's model
     * first.
     */
    public void sendOtp(boolean overCall, SendOtpModel sendOtpModel, final ApiCallBack<Boolean, CustomException> apiCallBack) throws CustomException {
        sendOtpModel.setBrandId(getCloudSiteId());
        // The country code comes from preferences, so whatever was stored earlier decides the
        // prefix the server pairs with the number.
        String countryCode = getActivity().getSharedPreferenceUtil().getCountryCode();
        sendOtpModel.setCountryCode(countryCode);
        get().sendOtp(overCall, sendOtpModel, new Callback<BaseObjectResponseModel<Object>>() {
            @Override
            public void success(final BaseObjectResponseModel<Object> o, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The response body is ignored; success is reported as the constant true,
                        // so a false value never reaches onSuccess.
                        apiCallBack.onSuccess(true);
                    }
                });

            }

            @Override
            public void failure(RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });

    }

    /**
     * OTP login. It follows the same success path as the password login but sends no device id or
     * push token, and writes country code and brand id into the caller's model before the call.
     */
    public void verifyOtp(final VerifyOtpModel verifyOtpModel, final ApiCallBack<LoyaltyUserResponse, CustomException> apiCallBack) throws CustomException {
        String countryCode = getActivity().getSharedPreferenceUtil().getCountryCode();
        verifyOtpModel.setCountryCode(countryCode);
        verifyOtpModel.setBrandId(getCloudSiteId());
        final LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
        boolean isLoyaltyEnabled = loyaltyUtils.isLoyaltyEnabled();
        get().verifyOtp(isLoyaltyEnabled,isLoyaltyEnabled, verifyOtpModel, new Callback<BaseObjectResponseModel<LoyaltyUserResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<LoyaltyUserResponse> loyaltyUserResponseBaseObjectResponseModel, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Logs the Response object's string form for debugging each verification.
                        MyLogger.debug("on verify " +String.valueOf(response));
                        // Same order as loginUser: menu card, then loyalty config, then the stored
                        // session. If either throws, the caller gets the error instead of a
                        // result.
                        LoyaltyUtils.updateMenuCard(loyaltyUserResponseBaseObjectResponseModel.result.getLoyaltyMenuCard());
                        try {
                            loyaltyUtils.updateLoyaltyConfig(loyaltyUserResponseBaseObjectResponseModel.result.getLoyaltyConfig());
                            loginUser(String.valueOf(loyaltyUserResponseBaseObjectResponseModel.result.getUserVerifiedModel().getBrandUserId()),
                                    loyaltyUserResponseBaseObjectResponseModel.result.getUserVerifiedModel());
                        } catch (CustomException e) {
                            MyLogger.error(e.getMessage());
                            apiCallBack.onError(e);
                            return;
                        }
                        // Reached only when both the config update and the local login succeeded.
                        apiCallBack.onSuccess(loyaltyUserResponseBaseObjectResponseModel.result);
                    }
                });

            }

            @Override
            public void failure(RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });


    }

    /**
     * Verifies an OTP for the password-change flow. Unlike verifyOtp it never stores a session,
     * and a failing loyalty config update is only printed, so the caller still gets onSuccess.
     */
    public void verifyOtpChangePassword(final VerifyOtpModel verifyOtpModel, final ApiCallBack<LoyaltyUserResponse, CustomException> apiCallBack) throws CustomException {
        String countryCode = getActivity().getSharedPreferenceUtil().getCountryCode();
        verifyOtpModel.setCountryCode(countryCode);
        verifyOtpModel.setBrandId(getCloudSiteId());
        final LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
        boolean isLoyaltyEnabled = loyaltyUtils.isLoyaltyEnabled();
        get().verifyOtpChangePassword(isLoyaltyEnabled,isLoyaltyEnabled, verifyOtpModel, new Callback<BaseObjectResponseModel<LoyaltyUserResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<LoyaltyUserResponse> loyaltyUserResponse, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LoyaltyUtils.updateMenuCard(loyaltyUserResponse.result.getLoyaltyMenuCard());
                        // only header names are logged, values may carry session cookies
                        for (Header h: response.getHeaders()){
                            MyLogger.debug("header received : "+h.getName());
                        }
                        try {
                            loyaltyUtils.updateLoyaltyConfig(loyaltyUserResponse.result.getLoyaltyConfig());
                        } catch (CustomException e) {
                            // The exception is swallowed here, so onSuccess below runs even when
                            // the loyalty config could not be applied.
                            e.printStackTrace();
                        }
                        // The result is passed on whole, including its user data, but nothing is
                        // saved in preferences by this method.
                        apiCallBack.onSuccess(loyaltyUserResponse.result);
                    }
                });


            }

            @Override
            public void failure(RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });


    }

    /**
     * Registers a new user. The brand id goes as a separate argument rather than into the model,
     * only the country code is written into createUserModel, and no login check is made.
     */
    public void createUser(final CreateUserModel createUserModel, final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        String countryCode = getActivity().getSharedPreferenceUtil().getCountryCode();
        createUserModel.setCountryCode(countryCode);
        get().createUser(getCloudSiteId(), createUserModel, new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<UserDetailsResponseModel> userDetailsResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Sign-up stores nothing locally; the returned details reach the caller,
                        // and recording a session is left to a later login.
                        apiCallBack.onSuccess(userDetailsResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });


    }

    /**
     * Adds an address for the stored user. The owner is identified by the brand user id saved at
     * login, not by any field of the DTO.
     */
    public void addAddress(BrandUserAddressResponseDTO brandUserAddressResponseDTO, final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        SharedPreferenceUtil sharedPreferenceUtil = getActivity().getSharedPreferenceUtil();
        if (sharedPreferenceUtil.isUserLoggedIn()) {

            // Reads the preferences again through getActivity() rather than the local
            // sharedPreferenceUtil; both refer to the same activity's store.
            int brandUserID = getActivity().getSharedPreferenceUtil().getUserData().getBrandUserId();
            get().addUserAddress(brandUserID, brandUserAddressResponseDTO, new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
                @Override
                public void success(final BaseObjectResponseModel<UserDetailsResponseModel> userDetailsResponseModel, Response response) {

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(userDetailsResponseModel.result);
                        }
                    });
                }

                @Override
                public void failure(RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });

        } else {
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    /**
     * Edits an existing address. The address id is taken from the DTO itself, so the DTO must
     * carry the id of the address being changed; the stored user is only checked for being logged
     * in.
     */
    public void editAddress(BrandUserAddressResponseDTO brandUserAddressResponseDTO, final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        SharedPreferenceUtil sharedPreferenceUtil = getActivity().getSharedPreferenceUtil();
        if (sharedPreferenceUtil.isUserLoggedIn()) {

            get().editUserAddress(brandUserAddressResponseDTO.getBrandUserAddressId(), brandUserAddressResponseDTO, new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
                @Override
                public void success(final BaseObjectResponseModel<UserDetailsResponseModel> userDetailsResponseModel, Response response) {

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(userDetailsResponseModel.result);
                        }
                    });
                }

                @Override
                public void failure(RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });

        } else {
            // Same synchronous failure as the other login-guarded methods when no session is
            // stored.
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    /**
     * Deletes an address by its id as a String. The success value is the address DTO the server
     * returns, not the updated user details that add and edit return.
     */
    public void deleteAddress(String addressId, final ApiCallBack<BrandUserAddressResponseDTO, CustomException> apiCallBack) throws CustomException {
        SharedPreferenceUtil sharedPreferenceUtil = getActivity().getSharedPreferenceUtil();
        if (sharedPreferenceUtil.isUserLoggedIn()) {

            get().deleteAddress(addressId, new Callback<BaseObjectResponseModel<BrandUserAddressResponseDTO>>() {
                @Override
                public void success(final BaseObjectResponseModel<BrandUserAddressResponseDTO> userBrandUserAddressResponseDTOBaseObjectResponseModel, Response response) {

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(userBrandUserAddressResponseDTOBaseObjectResponseModel.result);
                        }
                    });

                }

                @Override
                public void failure(RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });

        } else {
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    /**
     * Sends the password change request as given. The only local check is that a session exists;
     * no user id is added here.
     */
    public void changePassword(ChangePasswordRequestModel password, final ApiCallBack<String, CustomException> apiCallBack) throws CustomException {
        SharedPreferenceUtil sharedPreferenceUtil = getActivity().getSharedPreferenceUtil();
        if (sharedPreferenceUtil.isUserLoggedIn()) {

            get().changePassword(password, new Callback<BaseObjectResponseModel<String>>() {
                @Override
                public void success(final BaseObjectResponseModel<String> stringBaseObjectResponseModel, Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The result is the server's string value, passed on unwrapped.
                            apiCallBack.onSuccess(stringBaseObjectResponseModel.result);
                        }
                    });
                }

                @Override
                public void failure(RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });

        } else {
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    /**
     * Sends the profile update as given. The returned user details are passed to the caller, but
     * the user data stored at login is not replaced here.
     */
    public void updateProfile(UpdateProfileModel updateProfileModel, final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        SharedPreferenceUtil sharedPreferenceUtil = getActivity().getSharedPreferenceUtil();
        if (sharedPreferenceUtil.isUserLoggedIn()) {
            get().updateProfile(updateProfileModel, new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
                @Override
                public void success(final BaseObjectResponseModel<UserDetailsResponseModel> stringBaseObjectResponseModel, Response response) {

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(stringBaseObjectResponseModel.result);
                        }
                    });
                }

                @Override
                public void failure(RetrofitError error) {

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });

                }
            });
        } else {
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    /**
     * Logs out on the server and then clears the local session. The device id and loyalty flag are
     * read before the login check, so they are fetched even when no one is logged in.
     */
    public void logout(final ApiCallBack<LogoutLoyaltyConfig, CustomException> apiCallBack) throws CustomException {
        SharedPreferenceUtil sharedPreferenceUtil = getActivity().getSharedPreferenceUtil();
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), "android_id");
        final LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
        boolean isLoyaltyEnabled = loyaltyUtils.isLoyaltyEnabled();
        if (sharedPreferenceUtil.isUserLoggedIn()) {
            get().logOut(isLoyaltyEnabled,isLoyaltyEnabled, deviceId, String.valueOf(1), String.valueOf(2), "", new Callback<BaseObjectResponseModel<LogoutLoyaltyConfig>>() {
                @Override
                public void success(final BaseObjectResponseModel<LogoutLoyaltyConfig> stringBaseObjectResponseModel, Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LoyaltyUtils.updateMenuCard(stringBaseObjectResponseModel.result.getLoyaltyMenuCard());
                            try {
                                loyaltyUtils.updateLoyaltyConfig(stringBaseObjectResponseModel.result.getLoyaltyConfig());
                            } catch (CustomException e) {
                                // A failing loyalty config update is only printed and does not
                                // stop the logout.
                                e.printStackTrace();
                            }
                            // The local session is cleared only after the server confirms. When
                            // the call fails, the user stays logged in on the device and the
                            // caller gets onError.
                            sharedPreferenceUtil.logOutUser();
                            apiCallBack.onSuccess(stringBaseObjectResponseModel.result);
                        }
                    });
                }

                @Override
                public void failure(RetrofitError error) {

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // No local state changes on this path; the stored session and loyalty
                            // data stay as they were.
                            apiCallBack.onError(new CustomException(error));
                        }
                    });

                }
            });

        } else {
            // Without a stored session no request is sent, and this error is delivered
            // synchronously.
            apiCallBack.onError(new CustomException("User not logged In"));
        }

    }
}
