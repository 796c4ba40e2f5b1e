package teldevik.com.tap.orderonline.apis;

import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.gallery.models.GalleryResponseModel;
import teldevik.com.tap.orderonline.models.AreaListModel;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.LocationModel;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.ordermodels.CreateOrderRequestModel;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.requestmodel.ApplyOffer;
import teldevik.com.tap.orderonline.models.requestmodel.CreateCartModel;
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

/**
 * Ordering calls. deliveryType is 1 for pickup and 2 for delivery; null queries are left out. The
 * cart and the orders belong to the session of the X-Authorization token; useLoyalty (the callers'
 * returnLoyalty) asks for the loyalty details with the cart, while points are redeemed on the cart
 * only by applyLoyaltyPoints (and given back by removeLoyaltyPoints).
 */
public interface OrderOnlineApi {

    /** Opens a session; its token comes back in the x-authorization response header. */
    @GET("/v1/config")
    void getConfig(@Query("requestId") String requestId, @Query("siteId") String cloudSiteId,
                   @Query("channelId") int channelId, @Query("deviceType") int deviceType,
                   Callback<Object> callback);

    @GET("/v1/delivery/cities")
    void getDeliveryCities(@Query("deliveryType") int deliveryType, @Query("siteId") String cloudSiteId,
                           Callback<BaseObjectResponseModel<AreaListModel>> callback);

    @GET("/v1/locations/suggest")
    void getSuggestedLocations(@Query("siteId") String cloudSiteId, @Query("level") int level,
                               @Query("address") String address,
                               Callback<BaseResponseModel<SuggestedLocationsModel>> callback);

    @GET("/v1/outlets/cities")
    void getOutletsOnCityLevel(@Query("lat") Double latitude, @Query("lng") Double longitude,
                               @Query("deliveryType") Integer deliveryType, @Query("siteId") String cloudSiteId,
                               Callback<BaseObjectResponseModel<OutletCityModel>> callback);

    @GET("/v1/cities/{cityId}/outlets")
    void getOutletsByCityId(@Path("cityId") String cityId, @Query("deliveryType") int deliveryType,
                            @Query("siteId") String cloudSiteId,
                            Callback<BaseObjectResponseModel<OutletCityModel>> callback);

    @GET("/v1/cities/{cityId}/outlets")
    void getOutletsByCityIdAndLatLng(@Query("lat") double latitude, @Query("lng") double longitude,
                                     @Path("cityId") String cityId, @Query("deliveryType") int deliveryType,
                                     @Query("siteId") String cloudSiteId,
                                     Callback<BaseObjectResponseModel<OutletCityModel>> callback);

    @GET("/v1/outlets/nearby")
    void getOutletsByLatLng(@Query("siteId") String cloudSiteId, @Query("deliveryType") int deliveryType,
                            @Query("lat") double latitude, @Query("lng") double longitude,
                            Callback<BaseObjectResponseModel<OutletCityModel>> callback);

    /** All outlets of every service type, nearest first. */
    @GET("/v1/outlets/nearby")
    void getOutletsByLatLng(@Query("siteId") String cloudSiteId, @Query("lat") double latitude,
                            @Query("lng") double longitude,
                            Callback<BaseObjectResponseModel<OutletCityModel>> callback);

    @GET("/v1/cities/nearest")
    void getNearestCity(@Query("lat") double latitude, @Query("lng") double longitude,
                        Callback<BaseObjectResponseModel<CityModel>> callback);

    @GET("/v1/locations/{locationId}/outlets")
    void getOutletByLocationId(@Query("siteId") String cloudSiteId, @Path("locationId") int locationId,
                               Callback<BaseResponseModel<OutletModel>> callback);

    /** The outlet that delivers to a locality: first argument the locality, last the outlet. */
    @GET("/v1/outlets/{outletId}/delivery")
    void getDeliveryOutletByOutletId(@Query("locationId") Integer locationId, @Query("deliveryType") int deliveryType,
                                     @Path("outletId") String outletId,
                                     Callback<BaseObjectResponseModel<OutletModel>> callback);

    /** The outlet named in the path; outletId, when given, is sent as a query as well. */
    @GET("/v1/outlets/{outlet}")
    void getOutletByOutletId(@Query("outletId") Integer outletId, @Query("deliveryType") int deliveryType,
                             @Path("outlet") String outlet,
                             Callback<BaseObjectResponseModel<OutletModel>> callback);

    /** Delivery localities (each with the outlet serving it) around a point. */
    @GET("/v1/locations/nearby")
    void getOutletByLatLng(@Query("siteId") String cloudSiteId, @Query("deliveryType") int deliveryType,
                           @Query("lat") double latitude, @Query("lng") double longitude,
                           Callback<BaseResponseModel<LocationModel>> callback);

    @GET("/v1/locations/pincode/{pincode}")
    void outletsByPincodeAndCountryId(@Query("siteId") String cloudSiteId, @Path("pincode") String pincode,
                                      @Query("countryId") String countryId, @Query("deliveryType") int deliveryType,
                                      Callback<BaseResponseModel<LocationModel>> callback);

    @GET("/v1/menu")
    void getMenuByBrandOutletAndLocationId(@Query("siteId") String cloudSiteId, @Query("brandId") int brandId,
                                           @Query("outletId") int outletId, @Query("locationId") int locationId,
                                           Callback<BaseObjectResponseModel<MenuAggregatedDataModel>> callback);

    /** Menu for a later slot; timeStamp is the slot time in epoch seconds. */
    @GET("/v1/menu")
    void getMenuByBrandOutletAndLocationIdAndTimeStamp(@Query("timeStamp") long timeStamp, @Query("siteId") String cloudSiteId,
                                                       @Query("brandId") int brandId, @Query("outletId") int outletId,
                                                       @Query("locationId") int locationId,
                                                       Callback<BaseObjectResponseModel<MenuAggregatedDataModel>> callback);

    @POST("/v1/cart")
    void createCart(@Body CreateCartModel body, Callback<BaseObjectResponseModel<Cart>> callback);

    @GET("/v1/cart")
    void getCart(@Query("useLoyalty") boolean useLoyalty, Callback<BaseObjectResponseModel<CartWithLoyalty>> callback);

    @POST("/v1/cart/items")
    void addCartItems(@Query("useLoyalty") boolean useLoyalty, @Body AddCartItem body,
                      Callback<BaseObjectResponseModel<CartWithLoyalty>> callback);

    @PUT("/v1/cart/items/{cartItemId}/increase")
    void increaseItemInCart(@Query("useLoyalty") boolean useLoyalty, @Body String body, @Path("cartItemId") int cartItemId,
                            Callback<BaseObjectResponseModel<CartWithLoyalty>> callback);

    @PUT("/v1/cart/items/{cartItemId}/decrease")
    void decreaseItemInCart(@Query("useLoyalty") boolean useLoyalty, @Body String body, @Path("cartItemId") int cartItemId,
                            Callback<BaseObjectResponseModel<CartWithLoyalty>> callback);

    @POST("/v1/cart/offers")
    void applyOfferCode(@Query("useLoyalty") boolean useLoyalty, @Body ApplyOffer body,
                        Callback<BaseObjectResponseModel<OfferResponse>> callback);

    @POST("/v1/cart/offers/remove")
    void removeOfferCode(@Query("useLoyalty") boolean useLoyalty, @Body ApplyOffer body,
                         Callback<BaseObjectResponseModel<OfferResponse>> callback);

    @POST("/v1/cart/loyalty")
    void applyLoyaltyPoints(@Body String body, Callback<BaseObjectResponseModel<CartWithLoyalty>> callback);

    @DELETE("/v1/cart/loyalty")
    void removeLoyaltyPoints(Callback<BaseObjectResponseModel<CartWithLoyalty>> callback);

    @GET("/v1/orders")
    void getOrders(@Query("page") int page, @Query("size") int pageSize, @Query("feedback") boolean feedbackEnabled,
                   Callback<BaseResponseModel<OrdersResponseModel>> callback);

    @GET("/v1/orders/{orderId}")
    void getOrder(@Query("feedback") boolean feedbackEnabled, @Path("orderId") String siteOrderId,
                  Callback<BaseObjectResponseModel<OrderDetailResponseModel>> callback);

    /** Places the session's cart as an order; the payment signature comes back in the x_payserv_signature header. */
    @POST("/v1/orders")
    void createOrder(@Query("platform") String platform, @Query("channel") String channel,
                     @Query("signature") boolean signature, @Query("useLoyalty") boolean useLoyalty,
                     @Body CreateOrderRequestModel body,
                     Callback<BaseObjectResponseModel<CreateOrderResponseModel>> callback);

    /** Payment vendors for an outlet (or event location) and module ("OO", "EVENTS"). */
    @GET("/v1/payments/vendors")
    void getVendors(@Query("countryId") String countryId, @Query("outletId") int outletId,
                    @Query("module") String module,
                    Callback<BaseObjectResponseModel<PaymentResponseModel>> callback);

    @GET("/v1/gallery")
    void getGallery(Callback<BaseObjectResponseModel<GalleryResponseModel>> callback);

    @GET("/v1/cards")
    void getCards(@Query("feedback") boolean feedbackEnabled, Callback<BaseResponseModel<CardModel>> callback);
}
