package teldevik.com.tap.orderonline.apis;

import teldevik.com.tap.loyalty.models.LogoutLoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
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
import teldevik.com.tap.profile.models.ChangePasswordRequestModel;
import teldevik.com.tap.profile.models.UpdateProfileModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Account calls. The session is the X-Authorization token every request carries; login, OTP
 * verification and registration bind a user to it, logout unbinds it. The loyaltyConfig and
 * loyaltyMenuCard flags ask for those parts in the answer.
 */
public interface LoginApi {

    @GET("/v1/users/exists")
    void checkUserExists(@Query("brandLevel") boolean brandLevel, @Query("siteId") String cloudSiteId,
                         @Query("userName") String userName,
                         Callback<BaseObjectResponseModel<UserExistsResponseModel>> callback);

    @GET("/v1/users/details")
    void getUserDetails(@Query("brandLevel") boolean brandLevel, @Query("siteId") String cloudSiteId,
                        @Query("userName") String userName,
                        Callback<BaseObjectResponseModel<UserDetailsResponseModel>> callback);

    @POST("/v1/users/login")
    void loginUser(@Query("brandLevel") boolean brandLevel, @Query("loyaltyConfig") boolean loyaltyConfig,
                   @Query("loyaltyMenuCard") boolean loyaltyMenuCard, @Query("platform") String platform,
                   @Query("channel") String channel, @Body LoginRequestModel body,
                   Callback<BaseObjectResponseModel<LoyaltyUserResponse>> callback);

    @POST("/v1/otp/send")
    void sendOtp(@Query("brandLevel") boolean brandLevel, @Query("isProtected") boolean isProtected,
                 @Body SendOtpModel body, Callback<BaseObjectResponseModel<Object>> callback);

    @POST("/v1/users/register-verify")
    void verifyAndRegister(@Query("loyaltyConfig") boolean loyaltyConfig, @Query("loyaltyMenuCard") boolean loyaltyMenuCard,
                           @Body CreateUserAndVerify body,
                           Callback<BaseObjectResponseModel<LoyaltyUserResponse>> callback);

    @POST("/v1/otp/verify")
    void verifyOtp(@Query("brandLevel") boolean brandLevel, @Query("loyaltyConfig") boolean loyaltyConfig,
                   @Query("loyaltyMenuCard") boolean loyaltyMenuCard, @Body VerifyOtpModel body,
                   Callback<BaseObjectResponseModel<LoyaltyUserResponse>> callback);

    @POST("/v1/otp/verify-reset-password")
    void verifyOtpChangePassword(@Query("brandLevel") boolean brandLevel, @Query("loyaltyConfig") boolean loyaltyConfig,
                                 @Query("loyaltyMenuCard") boolean loyaltyMenuCard, @Body VerifyOtpModel body,
                                 Callback<BaseObjectResponseModel<LoyaltyUserResponse>> callback);

    @POST("/v1/users")
    void createUser(@Body CreateUserModel body,
                    Callback<BaseObjectResponseModel<RegisterWithoutOtpOrSendOtpResponse>> callback);

    @POST("/v1/users/{brandUserId}/addresses")
    void addUserAddress(@Path("brandUserId") int brandUserId, @Body BrandUserAddressResponseDTO body,
                        Callback<BaseObjectResponseModel<UserDetailsResponseModel>> callback);

    @PUT("/v1/addresses/{addressId}")
    void editUserAddress(@Path("addressId") long addressId, @Body BrandUserAddressResponseDTO body,
                         Callback<BaseObjectResponseModel<UserDetailsResponseModel>> callback);

    @DELETE("/v1/addresses/{addressId}")
    void deleteAddress(@Path("addressId") String addressId,
                       Callback<BaseObjectResponseModel<BrandUserAddressResponseDTO>> callback);

    @PUT("/v1/users/password")
    void changePassword(@Query("brandLevel") boolean brandLevel, @Body ChangePasswordRequestModel body,
                        Callback<BaseObjectResponseModel<String>> callback);

    @PUT("/v1/users/profile")
    void updateProfile(@Body UpdateProfileModel body,
                       Callback<BaseObjectResponseModel<UserDetailsResponseModel>> callback);

    /** The body is empty; the session token names the user. */
    @POST("/v1/users/logout")
    void logOut(@Query("loyaltyConfig") boolean loyaltyConfig, @Query("loyaltyMenuCard") boolean loyaltyMenuCard,
                @Query("platform") String platform, @Query("channel") String channel, @Body String body,
                Callback<BaseObjectResponseModel<LogoutLoyaltyConfig>> callback);

    @GET("/v1/settings")
    void getSettings(@Query("siteId") String cloudSiteId,
                     Callback<BaseObjectResponseModel<ConfigFlagsResponse>> callback);
}
