/*
 * Wraps the LoginApi service calls for checking, logging in, registering and verifying users, and
 * for profile, address, password, logout and settings requests. Most public methods fill the
 * request with locally stored values such as the brand id from getCloudSiteId, the country code
 * and the OTP type, then make an asynchronous Retrofit call. Each callback posts its work to the
 * main Looper before reaching the caller's ApiCallBack. The login-style responses refresh the
 * loyalty menu card and loyalty config and store the verified user through loginUser(String,
 * UserVerifiedModel) before onSuccess runs. Methods that need a session check
 * SharedPreferenceUtil.isUserLoggedIn first.
 */
package teldevik.com.tap.orderonline.manager;

import android.os.Handler;
import android.os.Looper;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.models.LogoutLoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.UserManagerUtil;
import teldevik.com.tap.orderonline.apis.LoginApi;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserAndVerify;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserModel;
import teldevik.com.tap.orderonline.models.requestmodel.LoginRequestModel;
import teldevik.com.tap.orderonline.models.requestmodel.SendOtpModel;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOtpModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.ConfigFlagsResponse;
import teldevik.com.tap.orderonline.models.responsemodel.RegisterWithoutOtpOrSendOtpResponse;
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
 * Requests go through get(), whose methods match the LoginApi service class registered in
 * getInstance. The activity set there supplies shared preferences, UserManagerUtil and
 * LoyaltyUtils to every method.
 */
public class LoginManager extends BaseManager<LoginApi> {

    /**
     * Despite the name, each call builds a new LoginManager bound to the given activity rather
     * than returning a shared one. Both setServiceClass and setReference run before the instance
     * is returned, so get() and getActivity() are usable from the first call.
     */
    public static LoginManager getInstance(BaseActivity activity) {
        LoginManager loginManager = new LoginManager();
        loginManager.setServiceClass(LoginApi.class);
        loginManager.setReference(activity);
        return loginManager;
    }

    /**
     * Has no login check, so it can run before a session exists. It sends a leading true flag, the
     * brand id and the user name, and passes only the unwrapped result on to the caller.
     */
    public void checkUserExists(String userName, final ApiCallBack<UserExistsResponseModel, CustomException> apiCallBack) throws CustomException {
        get().checkUserExists(true, getCloudSiteId(), userName, new Callback<BaseObjectResponseModel<UserExistsResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<UserExistsResponseModel> userExistsResponseModelBaseObjectResponseModel, Response response) {
                // Posting through a Handler on the main Looper makes apiCallBack run on the UI
                // thread whichever thread Retrofit delivers the callback on, so callers may touch
                // views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The result field is forwarded unchecked, so a response whose result is
                        // null reaches onSuccess as null.
                        apiCallBack.onSuccess(userExistsResponseModelBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // RetrofitError covers network, conversion and HTTP status failures alike.
                        // All of them arrive at the caller as a single CustomException wrapping
                        // the error.
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Needs a logged-in user. The lookup key is the primary user name that UserManagerUtil reads
     * for the stored session, not a value passed in by the caller.
     */
    public void getUserDetails(final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        // When the user is not logged in, the else branch calls onError at once on the caller's
        // thread instead of posting it. Callers therefore see this error synchronously, before the
        // method returns.
        if (getActivity().getSharedPreferenceUtil().isUserLoggedIn()) {
            String loggedInUserPrimaryUsername = UserManagerUtil.with(getActivity()).getLoggedInUserPrimaryUsername();
            get().getUserDetails(true, getCloudSiteId(), loggedInUserPrimaryUsername, new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
                @Override
                public void success(final BaseObjectResponseModel<UserDetailsResponseModel> userDetailsResponseModelBaseObjectResponseModel, Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(userDetailsResponseModelBaseObjectResponseModel.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });
        } else
            apiCallBack.onError(new CustomException("User not logged In"));
    }

    /**
     * Mutates the caller's LoginRequestModel by setting its brand id before sending. On success
     * the loyalty state and the stored session are updated before the caller hears back, so a
     * caller's onSuccess can already read the logged-in user.
     */
    public void loginUser(LoginRequestModel loginRequestModel, final ApiCallBack<LoyaltyUserResponse, CustomException> apiCallBack) throws CustomException {
        loginRequestModel.setBrandId(getCloudSiteId());
        final LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
        // The loyalty flag is read once and sent in both loyalty parameters, followed by the
        // literal strings made from 1 and 2.
        boolean isLoyaltyEnabled = loyaltyUtils.isLoyaltyEnabled();
        get().loginUser(true, isLoyaltyEnabled, isLoyaltyEnabled,
                String.valueOf(1), String.valueOf(2), loginRequestModel,
                new Callback<BaseObjectResponseModel<LoyaltyUserResponse>>() {
                    @Override
                    public void success(final BaseObjectResponseModel<LoyaltyUserResponse> loyaltyResponseBaseObjectResponseModel, Response response) {
                        new Handler(Looper.getMainLooper())
                                .post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The menu card update sits outside the try, while the
                                        // config update and the session store inside it are
                                        // guarded only against CustomException.
                                        LoyaltyUtils.updateMenuCard(loyaltyResponseBaseObjectResponseModel.result.getLoyaltyMenuCard());
                                        // A CustomException from the config update skips the
                                        // session store, because loginUser comes after it in the
                                        // same try. Both cases are only logged.
                                        try {
                                            loyaltyUtils.updateLoyaltyConfig(loyaltyResponseBaseObjectResponseModel.result.getLoyaltyConfig());
                                            // The numeric brand user id is turned into a String
                                            // for storage, and the same UserVerifiedModel is saved
                                            // as the session's user data.
                                            loginUser(String.valueOf(loyaltyResponseBaseObjectResponseModel.result.getUserVerifiedModel().getBrandUserId()),
                                                    loyaltyResponseBaseObjectResponseModel.result.getUserVerifiedModel());
                                        } catch (CustomException e) {
                                            MyLogger.error(e.getMessage());
                                        }
                                        // onSuccess runs even when storing the session failed in
                                        // the try above. Callers cannot take a successful callback
                                        // as proof that isUserLoggedIn now returns true.
                                        apiCallBack.onSuccess(loyaltyResponseBaseObjectResponseModel.result);
                                    }
                                });

                    }

                    @Override
                    public void failure(final RetrofitError error) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // The error message is logged before wrapping, and unlike the
                                // other failure paths in this class this one does so.
                                MyLogger.error(error.getMessage());
                                apiCallBack.onError(new CustomException(error));
                            }
                        });

                    }
                });
    }

    /**
     * This is the one place where this class writes a session, by delegating to
     * SharedPreferenceUtil.loginUser. The login, OTP, registration and createUser success paths
     * all use it, and it is public, so other code can mark a user as logged in the same way.
     */
    public void loginUser(String brandUserId, UserVerifiedModel user) throws CustomException {
        getActivity().getSharedPreferenceUtil().loginUser(brandUserId,user);
    }

    /**
     * The brand id, OTP type and country code come from local state and overwrite whatever the
     * caller put in sendOtpModel. isProtected is forwarded as the second argument, after a fixed
     * true.
     */
    public void sendOtp(boolean isProtected, SendOtpModel sendOtpModel, final ApiCallBack<Boolean, CustomException> apiCallBack) throws CustomException {
        UserManagerUtil userManagerUtil = UserManagerUtil.with(getActivity());
        sendOtpModel.setBrandId(getCloudSiteId());
        sendOtpModel.setType(userManagerUtil.getOTPType());
        sendOtpModel.setCountryCode(getActivity().getSharedPreferenceUtil().getCountryCode());
        get().sendOtp(true, isProtected, sendOtpModel, new Callback<BaseObjectResponseModel<Object>>() {
            @Override
            public void success(BaseObjectResponseModel<Object> baseomodel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Always reports true, so a false never reaches the caller. Any failure
                        // arrives only through onError.
                        apiCallBack.onSuccess(true);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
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
     * Fills the nested OTP DTO, not the outer model, with the brand id, country code, purpose and
     * OTP type. On success it follows the same loyalty and session steps as the login method
     * above.
     */
    public void verifyAndRegister(CreateUserAndVerify model, final ApiCallBack<LoyaltyUserResponse, CustomException> apiCallBack) throws CustomException {
        UserManagerUtil userManagerUtil = UserManagerUtil.with(getActivity());
        String countryCode = getActivity().getSharedPreferenceUtil().getCountryCode();
        // getVerifyOTPDto must already be set on the model. Otherwise these setters fail before
        // any request is made.
        model.getVerifyOTPDto().setBrandId(getCloudSiteId());
        model.getVerifyOTPDto().setCountryCode(countryCode);
        // The purpose string is sent exactly as written, so any change to its spelling changes the
        // value the server receives.
        model.getVerifyOTPDto().setOtpPurpose("VERIFY_REGISTERATION");
        model.getVerifyOTPDto().setType(userManagerUtil.getOTPType());
        final LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
        get().verifyAndRegister(loyaltyUtils.isLoyaltyEnabled(), loyaltyUtils.isLoyaltyEnabled(), model, new Callback<BaseObjectResponseModel<LoyaltyUserResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<LoyaltyUserResponse> loyaltyResponseBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                // The order matches the login method: menu card first, then the
                                // config update and session store inside the try, then onSuccess
                                // whether or not the try succeeded.
                                LoyaltyUtils.updateMenuCard(loyaltyResponseBaseObjectResponseModel.result.getLoyaltyMenuCard());
                                try {
                                    loyaltyUtils.updateLoyaltyConfig(loyaltyResponseBaseObjectResponseModel.result.getLoyaltyConfig());
                                    loginUser(String.valueOf(loyaltyResponseBaseObjectResponseModel.result.getUserVerifiedModel().getBrandUserId()),
                                            loyaltyResponseBaseObjectResponseModel.result.getUserVerifiedModel());
                                } catch (CustomException e) {
                                    MyLogger.error(e.getMessage());
                                }
                                apiCallBack.onSuccess(loyaltyResponseBaseObjectResponseModel.result);
                            }
                        });

            }

            @Override
            public void failure(final RetrofitError error) {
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
     * Overwrites the country code, brand id and OTP type on the caller's VerifyOtpModel. On
     * success it stores the verified user, so a successful OTP verification also logs the user in.
     */
    public void verifyOtp(VerifyOtpModel user, final ApiCallBack<LoyaltyUserResponse, CustomException> apiCallBack) throws CustomException {
        UserManagerUtil userManagerUtil = UserManagerUtil.with(getActivity());
        user.setCountryCode(getActivity().getSharedPreferenceUtil().getCountryCode());
        user.setBrandId(getCloudSiteId());
        user.setType(userManagerUtil.getOTPType());

        final LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
        boolean isLoyaltyEnabled = loyaltyUtils.isLoyaltyEnabled();
        get().verifyOtp(true, isLoyaltyEnabled, isLoyaltyEnabled, user,
                new Callback<BaseObjectResponseModel<LoyaltyUserResponse>>() {
                    @Override
                    public void success(final BaseObjectResponseModel<LoyaltyUserResponse> loyaltyResponseBaseObjectResponseModel, final Response response) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // String.valueOf prints "null" rather than failing if the Response
                                // is absent. The response parameter is declared final so this
                                // Runnable can read it.
                                MyLogger.debug("on verify " + String.valueOf(response));
                                LoyaltyUtils.updateMenuCard(loyaltyResponseBaseObjectResponseModel.result.getLoyaltyMenuCard());
                                try {
                                    loyaltyUtils.updateLoyaltyConfig(loyaltyResponseBaseObjectResponseModel.result.getLoyaltyConfig());
                                    loginUser(String.valueOf(loyaltyResponseBaseObjectResponseModel.result.getUserVerifiedModel().getBrandUserId()),
                                            loyaltyResponseBaseObjectResponseModel.result.getUserVerifiedModel());
                                } catch (CustomException e) {
                                    MyLogger.error(e.getMessage());
                                }
                                apiCallBack.onSuccess(loyaltyResponseBaseObjectResponseModel.result);
                            }
                        });
                    }

                    @Override
                    public void failure(final RetrofitError error) {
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
     * Same request preparation and session handling as verifyOtp, sent to the change-password
     * verification endpoint. It also logs the names of the response headers.
     */
    public void verifyOtpChangePassword(VerifyOtpModel user, final ApiCallBack<LoyaltyUserResponse, CustomException> apiCallBack) throws CustomException {
        UserManagerUtil userManagerUtil = UserManagerUtil.with(getActivity());
        user.setCountryCode(getActivity().getSharedPreferenceUtil().getCountryCode());
        user.setBrandId(getCloudSiteId());
        user.setType(userManagerUtil.getOTPType());
        final LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
        boolean isLoyaltyEnabled = loyaltyUtils.isLoyaltyEnabled();
        get().verifyOtpChangePassword(true, isLoyaltyEnabled, isLoyaltyEnabled, user,
                new Callback<BaseObjectResponseModel<LoyaltyUserResponse>>() {
                    @Override
                    public void success(final BaseObjectResponseModel<LoyaltyUserResponse> userDetailsResponseModelBaseObjectResponseModel, final Response response) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                LoyaltyUtils.updateMenuCard(userDetailsResponseModelBaseObjectResponseModel.result.getLoyaltyMenuCard());
                                // only header names are logged; values may carry session tokens
                                for (Header header : response.getHeaders()) {
                                    MyLogger.debug("header received : " + header.getName());
                                }
                                try {
                                    loyaltyUtils.updateLoyaltyConfig(userDetailsResponseModelBaseObjectResponseModel.result.getLoyaltyConfig());
                                    loginUser(String.valueOf(userDetailsResponseModelBaseObjectResponseModel.result.getUserVerifiedModel().getBrandUserId()),
                                            userDetailsResponseModelBaseObjectResponseModel.result.getUserVerifiedModel());
                                } catch (CustomException e) {
                                    // Exceptions here go to printStackTrace rather than MyLogger.
                                    // onSuccess below still runs when the config update or the
                                    // session store failed.
                                    e.printStackTrace();
                                }
                                apiCallBack.onSuccess(userDetailsResponseModelBaseObjectResponseModel.result);
                            }
                        });
                    }

                    @Override
                    public void failure(final RetrofitError error) {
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
     * Only the country code is filled in here. There is no brand id and no login check, so the
     * caller's model must carry everything else the request needs.
     */
    public void createUser(CreateUserModel user, final ApiCallBack<RegisterWithoutOtpOrSendOtpResponse, CustomException> apiCallBack) throws CustomException {
        String countryCode = getActivity().getSharedPreferenceUtil().getCountryCode();
        user.setCountryCode(countryCode);
        get().createUser(user, new Callback<BaseObjectResponseModel<RegisterWithoutOtpOrSendOtpResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<RegisterWithoutOtpOrSendOtpResponse> objectBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // no OTP was sent, so the account is already registered and can be logged in
                        if (!objectBaseObjectResponseModel.result.isOTPSend()) {
                            // This local user is the account returned by the server, and inside
                            // the Runnable it shadows the createUser parameter of the same name.
                            UserVerifiedModel user = objectBaseObjectResponseModel.result.getUserResponse();
                            try {
                                // When isOTPSend is true this block is skipped and nothing is
                                // stored, so the user is still logged out when onSuccess runs with
                                // the response.
                                loginUser(String.valueOf(user.getBrandUserId()), user);
                            } catch (CustomException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // The full response is passed on in both cases, so the caller can read
                        // isOTPSend to tell which path was taken.
                        apiCallBack.onSuccess(objectBaseObjectResponseModel.result);
                    }
                });

            }

            @Override
            public void failure(final RetrofitError error) {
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
     * Requires a session. The address is attached to the brand user id read from the stored user
     * data, not to an id supplied by the caller.
     */
    public void addAddress(BrandUserAddressResponseDTO userAddress, final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        if (getActivity().getSharedPreferenceUtil().isUserLoggedIn()) {
            // getUserData is expected to be present whenever isUserLoggedIn is true. This line
            // reads its brand user id without a null check.
            int brandUserId = getActivity().getSharedPreferenceUtil().getUserData().getBrandUserId();
            get().addUserAddress(brandUserId, userAddress, new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
                @Override
                public void success(final BaseObjectResponseModel<UserDetailsResponseModel> userDetailsResponseModelBaseObjectResponseModel, Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(userDetailsResponseModelBaseObjectResponseModel.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });
        } else
            apiCallBack.onError(new CustomException("User not logged In"));
    }

    /**
     * The target address is identified only by the DTO's own brand address id, so that id must be
     * set before calling. The body of the else branch reports the missing session synchronously.
     */
    public void editAddress(final BrandUserAddressResponseDTO userAddress, final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        if (getActivity().getSharedPreferenceUtil().isUserLoggedIn())
            get().editUserAddress(userAddress.getBrandUserAddressId(), userAddress, new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
                @Override
                public void success(final BaseObjectResponseModel<UserDetailsResponseModel> userDetailsResponseModelBaseObjectResponseModel, Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(userDetailsResponseModelBaseObjectResponseModel.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });
        else
            apiCallBack.onError(new CustomException("User not logged In"));
    }

    /**
     * The address to remove is given as a String id. The result is typed as a single address DTO
     * rather than the refreshed user details that the add and edit calls return.
     */
    public void deleteAddress(String userAddress, final ApiCallBack<BrandUserAddressResponseDTO, CustomException> apiCallBack) throws CustomException {
        if (getActivity().getSharedPreferenceUtil().isUserLoggedIn())
            get().deleteAddress(userAddress, new Callback<BaseObjectResponseModel<BrandUserAddressResponseDTO>>() {
                @Override
                public void success(final BaseObjectResponseModel<BrandUserAddressResponseDTO> objectBaseObjectResponseModel, Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(objectBaseObjectResponseModel.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });
        else
            apiCallBack.onError(new CustomException("User not logged In"));
    }

    /**
     * Needs a session. The server's String result is passed on unchanged, and nothing is stored
     * locally on success.
     */
    public void changePassword(ChangePasswordRequestModel request, final ApiCallBack<String, CustomException> apiCallBack) throws CustomException {
        if (getActivity().getSharedPreferenceUtil().isUserLoggedIn()) {
            get().changePassword(true, request, new Callback<BaseObjectResponseModel<String>>() {
                @Override
                public void success(final BaseObjectResponseModel<String> reponse, Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // reponse is the parsed body that carries the result. The similarly
                            // named response is the raw Retrofit response, which is unused here.
                            apiCallBack.onSuccess(reponse.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });
        } else
            apiCallBack.onError(new CustomException("User not logged In"));
    }

    /**
     * The parameter named type is the whole UpdateProfileModel and is sent as the request body.
     * The updated details are passed to the caller and are not written to local storage here.
     */
    public void updateProfile(UpdateProfileModel type, final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        if (getActivity().getSharedPreferenceUtil().isUserLoggedIn()) {
            get().updateProfile(type, new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
                @Override
                public void success(final BaseObjectResponseModel<UserDetailsResponseModel> userDetailsResponseModelBaseObjectResponseModel, Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(userDetailsResponseModelBaseObjectResponseModel.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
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
     * The loyalty flag is read before the session check, so LoyaltyUtils is consulted even when
     * the user turns out to be logged out.
     */
    public void logout(final ApiCallBack<LogoutLoyaltyConfig, CustomException> apiCallBack) throws CustomException {
        final SharedPreferenceUtil sharedPreferenceUtil = getActivity().getSharedPreferenceUtil();
        final LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
        boolean isLoyaltyEnabled = loyaltyUtils.isLoyaltyEnabled();
        // The request sends the loyalty flag twice, the literal strings made from 1 and 2, and an
        // empty string.
        if (sharedPreferenceUtil.isUserLoggedIn()) {
            get().logOut(isLoyaltyEnabled, isLoyaltyEnabled,
                    String.valueOf(1),
                    String.valueOf(2), "",
                    new Callback<BaseObjectResponseModel<LogoutLoyaltyConfig>>() {
                        @Override
                        public void success(final BaseObjectResponseModel<LogoutLoyaltyConfig> logoutLoyaltyResponseBaseObjectResponseModel, Response response) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // The loyalty state is refreshed from the logout response
                                    // before the local session is cleared.
                                    LoyaltyUtils.updateMenuCard(logoutLoyaltyResponseBaseObjectResponseModel.result.getLoyaltyMenuCard());
                                    try {
                                        loyaltyUtils.updateLoyaltyConfig(logoutLoyaltyResponseBaseObjectResponseModel.result.getLoyaltyConfig());
                                    } catch (CustomException e) {
                                        e.printStackTrace();
                                    }
                                    // The local session is cleared only after the server reports
                                    // success, so on failure the user stays logged in locally.
                                    // This still runs when updateLoyaltyConfig threw, because that
                                    // exception is caught above.
                                    sharedPreferenceUtil.logOutUser();
                                    apiCallBack.onSuccess(logoutLoyaltyResponseBaseObjectResponseModel.result);
                                }
                            });
                        }

                        @Override
                        public void failure(final RetrofitError error) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    apiCallBack.onError(new CustomException(error));
                                }
                            });
                        }
                    });
        } else
            apiCallBack.onError(new CustomException("User not logged In"));
    }

    /**
     * A null flags object is ignored, and the stored configuration is left unchanged.
     */
    public void refreshConfig(ConfigFlagsResponse flagsResponse) throws CustomException {
        if (flagsResponse == null)
            return;
        SharedPreferenceUtil sharedPreferenceUtil = getActivity().getSharedPreferenceUtil();
        // Reads the stored Configurations and overwrites just the five verification and OTP flags,
        // so its other fields keep their stored values. getConfigurations must return an object
        // here, since it is used without a null check.
        Configurations configurations = sharedPreferenceUtil.getConfigurations();
        configurations.setEmailPrimary(flagsResponse.isEmailPrimary());
        configurations.setOtpOnCall(flagsResponse.isOtpOnCall());
        configurations.setOtpOnSms(flagsResponse.isOtpOnSms());
        configurations.setOtpOnEmail(flagsResponse.isOtpOnEmail());
        configurations.setVerificationEnabled(flagsResponse.isVerificationEnabled());

        // Writing the modified object back is what stores the new flags through
        // SharedPreferenceUtil. Without it the change would exist only on this in-memory object.
        sharedPreferenceUtil.setConfigurations(configurations);
    }

    /**
     * Fetches the flags for this brand id and applies them through refreshConfig on the main
     * thread, then reports true.
     */
    public void refreshSettings(final ApiCallBack<Boolean, CustomException> callback) throws CustomException {
        get().getSettings(getCloudSiteId(), new Callback<BaseObjectResponseModel<ConfigFlagsResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<ConfigFlagsResponse> callMeResponseBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null result makes refreshConfig return without changes, and the
                            // callback below still reports true.
                            refreshConfig(callMeResponseBaseObjectResponseModel.result);
                        } catch (CustomException e) {
                            e.printStackTrace();
                        }
                        // True is sent even when refreshConfig threw a CustomException, which is
                        // printed and swallowed. A successful callback therefore does not
                        // guarantee that the stored flags changed.
                        callback.onSuccess(true);
                    }
                });

            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Failures are wrapped like the other calls, and the stored configuration
                        // is left as it was.
                        callback.onError(new CustomException(error));
                    }
                });
            }
        });
    }
}
