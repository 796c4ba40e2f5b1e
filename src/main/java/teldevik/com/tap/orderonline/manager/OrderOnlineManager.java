/*
 * Wraps the ordering REST endpoints behind asynchronous methods that each send one Retrofit
 * request and report back through a callback supplied by the caller. The endpoints cover
 * configuration, delivery areas and locations, outlet lookup, menus, cart, offers, loyalty,
 * orders, payment vendors, gallery and saved cards. Each request method takes the same path: read
 * any values it needs from shared preferences or LoyaltyUtils, optionally submit an analytics
 * event, call the API, then post the outcome to the main looper. On failure most methods first
 * pass the Retrofit error and the retry handler to showRetry, then call onError with a
 * CustomException wrapping that error. Instances come from getInstance, which sets the service
 * class and activity on a fresh object before any request method is called on it.
 */
package teldevik.com.tap.orderonline.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.PaymentCallBack;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.gallery.models.GalleryResponseModel;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.apis.OrderOnlineApi;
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
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * <h1>OrderOnlineManager</h1>
 * <p/>
 * This class will handle all the api call for ordering.
 * Throws an {@link CustomException}
 */
public class OrderOnlineManager extends BaseManager<OrderOnlineApi> {

    /**
     * Builds a new manager on every call instead of handing out a shared one, so each manager is
     * tied to the activity passed in here. The service class is set to OrderOnlineApi and the
     * reference to that activity before the instance is returned. Callers therefore never see a
     * half-configured manager, and two screens calling this get two independent objects.
     */
    public static OrderOnlineManager getInstance(BaseActivity activity) {
        OrderOnlineManager orderOnlineManager = new OrderOnlineManager();
        orderOnlineManager.setServiceClass(OrderOnlineApi.class);
        orderOnlineManager.setReference(activity);
        return orderOnlineManager;
    }

    /**
     * @param callBack    call back holding retreieved result or exception ocurreed
     * @param interfaceHandler retryInterface is used to handle event for retry button
     * @throws CustomException
     */
    public void getConfigurations(final ApiCallBack<String, CustomException> callBack, final RetryView.RetryInterfaceHandler interfaceHandler) throws CustomException {

        // A new random UUID string is made for every call and sent as the request id, so two
        // configuration fetches never carry the same id.
        final String requestId = UUID.randomUUID().toString();

        // Goes through getConfig() rather than get(), like no other method here. It passes the
        // request id, the cloud site id and two fixed integer arguments. The response body is
        // ignored; only the response headers are read on success.
        getConfig().getConfig(requestId, getCloudSiteId(), 2, 2, new Callback<Object>() {
            @Override
            public void success(Object baseResponseModelBaseResponseModel, final Response response) {
                // Header parsing, storing the token and calling onSuccess all run inside one block
                // posted to the main looper. The stored token and the success callback therefore
                // happen together on the UI thread, in that order.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Starts empty and stays empty when no matching header arrives. In that
                        // case an empty token is both written to preferences and passed to
                        // onSuccess.
                        String configToken = "";
                        List<Header> headerList = response.getHeaders();
                        for (Header header : headerList) {
                            // Names are matched case-insensitively by lowercasing both sides
                            // before contentEquals. For example, a header "X-Authorization: abc"
                            // yields the token "abc". The loop keeps overwriting, so if the header
                            // appears more than once the last value wins.
                            if (header.getName().toLowerCase().contentEquals("x-authorization".toLowerCase())) {
                                configToken = header.getValue();
                            }
                            // Every header name is logged, matched or not; header values are never
                            // logged here.
                            MyLogger.debug("header received : " + header.getName());
                        }

                        // The token is saved before the caller is told, so code run from onSuccess
                        // can already read it back from preferences. If getting the preference
                        // util or writing the token throws CustomException, onSuccess is skipped
                        // and the caller gets onError with the same message instead.
                        try {
                            getActivity().getSharedPreferenceUtil().setConfigToken(configToken);
                            callBack.onSuccess(configToken);
                        } catch (CustomException e) {
                            callBack.onError(new CustomException(e.getMessage()));
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void failure(final RetrofitError error) {
                // The failure is handled on the main looper so that showRetry and the caller's
                // onError both run on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The retry handling is used only while no configuration has been
                            // stored yet. Once one exists, a failed refresh goes only to the
                            // callback and the stored data stays in use. If reading preferences
                            // throws, the retry step is skipped, but onError below still runs.
                            if (getActivity().getSharedPreferenceUtil().getConfig() == null) {
                                showRetry(error, interfaceHandler);
                            }
                        } catch (CustomException e) {
                            e.printStackTrace();
                        }

                        // Runs on every failure, whatever the preference check above decided, with
                        // the Retrofit error wrapped in a CustomException.
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * @param apiCallBack    call back holding retreieved result or exception ocurreed
     * @param interfaceHandler retryInterface is used to handle event for retry button. It is optional.
     * @throws CustomException
     */
    public void getDeliveryAreas(final ApiCallBack<BaseObjectResponseModel<AreaListModel>, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler interfaceHandler) throws CustomException {
        get().getDeliveryCities(2, getCloudSiteId(), new Callback<BaseObjectResponseModel<AreaListModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<AreaListModel> cityModelBaseResponseModel, final Response response) {
                // Posts the whole BaseObjectResponseModel envelope, not just its result, so the
                // caller unwraps the AreaListModel itself.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(cityModelBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // showRetry is called before the null check, so it runs even for a null
                        // error. onError below fires only for a non-null error, after its message
                        // is logged. A null error therefore ends with no callback at all.
                        showRetry(error, interfaceHandler);
                        if (error != null) {
                            MyLogger.error(error.getMessage());
                            apiCallBack.onError(new CustomException(error));
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the cloud site id, the level and the free-text address unchanged. It returns the whole
     * BaseResponseModel list envelope on success. On failure it always calls showRetry and then
     * onError, with no null check.
     */
    public void getSuggestedLocations(int level, String address, final ApiCallBack<BaseResponseModel<SuggestedLocationsModel>, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        get().getSuggestedLocations(getCloudSiteId(), level, address, new Callback<BaseResponseModel<SuggestedLocationsModel>>() {
            @Override
            public void success(final BaseResponseModel<SuggestedLocationsModel> suggestedLocationsModelBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(suggestedLocationsModelBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // showRetry runs before onError, so the retry handling is already set up
                        // when the caller's error code runs. Most methods below keep this same
                        // order.
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * @param latitude     latitude for a place/city
     * @param longitude    longitude for a place/city
     * @param deliveryType delivery type like "delivery", "take away" etc...
     * @param callBack     call back holding retrieved result or exception occurred
     * @param handler
     * @throws CustomException
     */
    public void getOutletsOnCityLevel(final Double latitude, final Double longitude, final Integer deliveryType, final ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        get().getOutletsOnCityLevel(latitude, longitude, deliveryType, getCloudSiteId(), new Callback<BaseObjectResponseModel<OutletCityModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<OutletCityModel> cityModelWithOutletBaseResponseModel, final Response response) {
                // This local Handler shadows the retry-handler parameter of the same name. That
                // works here only because the success path never needs the retry handler.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cityModelWithOutletBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                // The message is logged on the callback's own thread, before anything is posted. A
                // null error posts nothing, so for it neither showRetry nor onError runs.
                if (error != null) {
                    MyLogger.error(error.getMessage());
                    // Named handler1 so that the posted block still sees the RetryInterfaceHandler
                    // parameter called handler. Renaming this local to handler would shadow the
                    // retry handler that showRetry needs below.
                    Handler handler1 = new Handler(Looper.getMainLooper());
                    handler1.post(new Runnable() {
                        @Override
                        public void run() {
                            showRetry(error, handler);
                            callBack.onError(new CustomException(error));
                        }
                    });
                }
            }
        });
    }

    /**
     * @param cityId       Id of a locality/city
     * @param deliveryType delivery type like "delivery", "take away" etc...
     * @param callBack     call back holding retrieved result or exception occurred
     * @throws CustomException
     */
    public void getOutletsByCityId(final String cityId, final int deliveryType, final ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        get().getOutletsByCityId(cityId, deliveryType, getCloudSiteId(), new Callback<BaseObjectResponseModel<OutletCityModel>>() {
            @Override
            public void success(BaseObjectResponseModel<OutletCityModel> cityModelWithOutletBaseResponseModel, Response response) {
                // cityId, deliveryType and the site id go to the request as given. No outlet
                // filtering happens on this side; the envelope reaches the caller untouched.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cityModelWithOutletBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Get outlet list through city id and latitude and longitude along with delivery type
     *
     * @param latitude     latitude for a place/city
     * @param longitude    longitude for a place/city
     * @param cityId       Id of a locality/city
     * @param deliveryType delivery type like "delivery", "take away" etc...
     * @param callBack     call back holding retrieved result or exception occurred
     * @throws CustomException
     */
    public void getOutletsByCityIdAndLatLng(double latitude, double longitude, String cityId, int deliveryType, final ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        get().getOutletsByCityIdAndLatLng(latitude, longitude, cityId, deliveryType, getCloudSiteId(), new Callback<BaseObjectResponseModel<OutletCityModel>>() {
            // Sends both the coordinates and the city id in one request. getOutletsByCityId sends
            // only the city id, and getOutletsByLatLng sends only the coordinates.
            @Override
            public void success(BaseObjectResponseModel<OutletCityModel> cityModelWithOutletBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cityModelWithOutletBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Get outlet list through user current location i.e latitude and longitude and delivery type
     *
     * @param deliveryType delivery type like "delivery", "take away" etc...
     * @param latitude     latitude for a place/city
     * @param longitude    longitude for a place/city
     * @param callBack     call back holding retrieved result or exception occurred
     * @throws CustomException
     */
    public void getOutletsByLatLng(final int deliveryType, final double latitude, final double longitude, final ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        get().getOutletsByLatLng(getCloudSiteId(), deliveryType, latitude, longitude, new Callback<BaseObjectResponseModel<OutletCityModel>>() {
            @Override
            public void success(BaseObjectResponseModel<OutletCityModel> cityModelWithOutletBaseResponseModel, Response response) {
                // This calls the getOutletsByLatLng API overload that takes a delivery type.
                // getAllOutletsByLatLng further down calls the same-named overload without one.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cityModelWithOutletBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        // Same order as getDeliveryAreas: showRetry first, then the message is
                        // logged and onError fires, but only for a non-null error.
                        if (error != null) {
                            MyLogger.error(error.getMessage());
                            callBack.onError(new CustomException(error));
                        }
                    }
                });
            }
        });
    }

    /**
     * @param latitude  latitude for a place/city
     * @param longitude longitude for a place/city
     * @param callBack  call back holding retrieved result or exception occurred
     * @throws CustomException
     */
    public void getCityByLatLng(double latitude, double longitude, final ApiCallBack<BaseObjectResponseModel<CityModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        get().getNearestCity(latitude, longitude, new Callback<BaseObjectResponseModel<CityModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<CityModel> result, Response response) {
                // getNearestCity takes only the coordinates and no cloud site id, unlike the
                // outlet lookups. The caller gets the whole envelope and reads the CityModel from
                // its result.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * @param latitude  latitude for a place/city
     * @param longitude longitude for a place/city
     * @param callBack  call back holding retrieved result or exception ocurreed
     * @throws CustomException
     */
    public void getAllOutletsByLatLng(double latitude, double longitude, final ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        get().getOutletsByLatLng(getCloudSiteId(), latitude, longitude, new Callback<BaseObjectResponseModel<OutletCityModel>>() {
            @Override
            public void success(BaseObjectResponseModel<OutletCityModel> cityModelWithOutletBaseResponseModel, Response response) {
                // Backed by the getOutletsByLatLng overload that takes just site id, latitude and
                // longitude, with no delivery type. Otherwise it handles success and failure
                // exactly like getOutletsByLatLng.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cityModelWithOutletBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * @param locationId locationId for a location/outletId
     * @param callBack   call back holding retrieved result or exception ocurreed
     * @param handler
     * @throws CustomException
     */
    public void getOutletByLocationId(int locationId, final ApiCallBack<OutletModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        get().getOutletByLocationId(getCloudSiteId(), locationId, new Callback<BaseResponseModel<OutletModel>>() {
            @Override
            public void success(final BaseResponseModel<OutletModel> outletModelBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Unwraps the list envelope to its first outlet only; any further outlets
                        // in result are dropped. An empty list is reported through onError with a
                        // fixed message instead of as a success with no outlet. result itself must
                        // not be null, since isEmpty is called on it directly.
                        if (!outletModelBaseResponseModel.result.isEmpty()) {
                            callBack.onSuccess(outletModelBaseResponseModel.result.get(0));
                        } else {
                            callBack.onError(new CustomException("We don't deliver at this locoation"));
                        }
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        // Reports the same fixed message as an empty result, not the Retrofit
                        // error, so the caller cannot tell a failed request from a lookup that
                        // found nothing. showRetry still receives the real error.
                        callBack.onError(new CustomException("We don't deliver at this locoation"));
                    }
                });
            }
        });
    }

    /**
     * Takes the site id from the caller instead of getCloudSiteId(), so the lookup can target a
     * site other than the configured one. Only the OutletModel from the envelope's result is
     * passed on, and a null result would reach onSuccess unchanged.
     */
    public void getDeliveryOutletByOutletId(Integer outletId, final int deliveryType, String siteId, final ApiCallBack<OutletModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        get().getDeliveryOutletByOutletId(outletId, deliveryType, siteId, new Callback<BaseObjectResponseModel<OutletModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<OutletModel> outletModelBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(outletModelBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * @param outletId     Id of an outlet
     * @param deliveryType either 2 for delivery or 1 for take away
     * @param callBack     call back holding retrieved result or exception ocurreed
     * @throws CustomException
     */
    public void getOutletByOutletId(Integer outletId, int deliveryType, String queryParams, final ApiCallBack<OutletModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        get().getOutletByOutletId(outletId, deliveryType, queryParams, new Callback<BaseObjectResponseModel<OutletModel>>() {
            // Sends the caller's queryParams string as given and no site id. Like
            // getDeliveryOutletByOutletId, it hands only the unwrapped OutletModel to the caller.
            @Override
            public void success(final BaseObjectResponseModel<OutletModel> outletModelBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(outletModelBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * @param deliveryType delivery type like "delivery", "take away" etc...
     * @param latitude     latitude for a place/city
     * @param longitude    longitude for a place/city
     * @param callBack     call back holding retrieved result or exception occurred
     * @throws CustomException
     */
    public void getOutletByLatLng(final int deliveryType, final double latitude, final double longitude, final ApiCallBack<BaseResponseModel<LocationModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        get().getOutletByLatLng(getCloudSiteId(), deliveryType, latitude, longitude, new Callback<BaseResponseModel<LocationModel>>() {
            // Takes the same site, delivery type and coordinates as getOutletsByLatLng, but this
            // endpoint answers with a BaseResponseModel list of LocationModel instead of an
            // OutletCityModel. The whole list envelope goes to the caller.
            @Override
            public void success(final BaseResponseModel<LocationModel> autoDetectedDeliveryLocationBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(autoDetectedDeliveryLocationBaseObjectResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * The country id is read from stored configurations on the calling thread, before the request
     * is sent. Those configurations must already be stored, because getCountryId is called on the
     * returned object directly. The pincode and delivery type are forwarded unchanged along with
     * the cloud site id.
     */
    public void outletsByPincodeAndCountryId(final String pincode, int deliveryType, final ApiCallBack<BaseResponseModel<LocationModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        // Debug marker for entry into this method; it carries no request data.
        MyLogger.debug("Reached here");
        String countryId = getActivity().getSharedPreferenceUtil().getConfigurations().getCountryId();

        get().outletsByPincodeAndCountryId(getCloudSiteId(), pincode, countryId, deliveryType, new Callback<BaseResponseModel<LocationModel>>() {
            @Override
            public void success(final BaseResponseModel<LocationModel> locationModelBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(locationModelBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // This method has no showRetry step; failures go only to onError, so the
                        // caller must offer any retry itself.
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * @param brandId    Id of a brand
     * @param outletId   Id of corresponding outlet of particular brand
     * @param locationId id of location of corresponding outlet of particular brand
     * @param callBack   call back holding retrieved result or exception occurred
     * @param handler
     * @throws CustomException
     */
    public void getMenu(int brandId, int outletId, int locationId, final ApiCallBack<MenuAggregatedDataModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        // The analytics event is submitted before the request inside a catch-all block. A failure
        // while logging is printed and never stops the menu fetch.
        try {
            LogEvent.with(getActivity()).name("LT Fetch Menu").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        get().getMenuByBrandOutletAndLocationId(getCloudSiteId(), brandId, outletId, locationId, new Callback<BaseObjectResponseModel<MenuAggregatedDataModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<MenuAggregatedDataModel> menuAggregatedDataModelBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The loyalty menu card is pushed into LoyaltyUtils before onSuccess, so
                        // code run from the callback already sees the updated loyalty state.
                        // result must not be null, since getLoyaltyMenuCard is called on it
                        // directly.
                        LoyaltyUtils.updateMenuCard(menuAggregatedDataModelBaseObjectResponseModel.result.getLoyaltyMenuCard());
                        callBack.onSuccess(menuAggregatedDataModelBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {


                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The failure parameter is used inside the posted block without being
                        // declared final, which works because it is never reassigned.
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });

            }
        });
    }


    /**
     * Behaves like getMenu, including the same "LT Fetch Menu" event and the loyalty card update
     * before onSuccess. The difference is that it calls the endpoint that also takes a timestamp,
     * passed through as a long ahead of the site, brand, outlet and location ids.
     */
    public void getMenuSlotBased(long timeStamp, int brandId, int outletId, int locationId, final ApiCallBack<MenuAggregatedDataModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        try {
            LogEvent.with(getActivity()).name("LT Fetch Menu").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        get().getMenuByBrandOutletAndLocationIdAndTimeStamp(timeStamp, getCloudSiteId(), brandId, outletId, locationId, new Callback<BaseObjectResponseModel<MenuAggregatedDataModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<MenuAggregatedDataModel> menuAggregatedDataModelBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Same order as getMenu: update LoyaltyUtils first, then hand the
                        // unwrapped menu to the caller.
                        LoyaltyUtils.updateMenuCard(menuAggregatedDataModelBaseObjectResponseModel.result.getLoyaltyMenuCard());
                        callBack.onSuccess(menuAggregatedDataModelBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });

            }
        });
    }

    /**
     * @param outletId
     * @param locationId
     * @param orderType  Delivery or Take Away
     * @param callBack
     * @param handler
     * @throws CustomException
     */
    public void createCart(String outletId, String locationId, String orderType, final ApiCallBack<Cart, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        // The first constructor argument is fixed at 0 and the site id comes from
        // getCloudSiteId(). Outlet id, location id and order type are forwarded as the strings the
        // caller gave.
        CreateCartModel createCartModel = new CreateCartModel(0, getCloudSiteId(), outletId,
                locationId, orderType);
        get().createCart(createCartModel, new Callback<BaseObjectResponseModel<Cart>>() {
            @Override
            public void success(final BaseObjectResponseModel<Cart> cartBaseObjectResponseModel, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the Cart from the envelope is passed on; the rest of the response
                        // is dropped.
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    public void getCart(boolean loyaltyApplied, final ApiCallBack<CartWithLoyalty, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        // The flag sent is not the caller's loyaltyApplied value itself but whatever
        // LoyaltyUtils.getUserTrans returns for it. addCartItem, increaseItem, decreaseItem,
        // applyOffer, applySelectionBasedOffer and removeOffer all derive their loyalty flag the
        // same way. createOrder uses isLoyaltyEnabled instead.
        boolean useLoyalty = LoyaltyUtils.getInstance(getActivity()).getUserTrans(loyaltyApplied);

        get().getCart(useLoyalty, new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
            @Override
            public void success(final BaseObjectResponseModel<CartWithLoyalty> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Hands on the CartWithLoyalty result. The other cart-changing calls below
                        // also answer with the full CartWithLoyalty, not just the item that
                        // changed.
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    public void addCartItem(boolean loyaltyApplied, AddCartItem item, final ApiCallBack<CartWithLoyalty, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {


        // Derived before the analytics event, so the value is fixed before anything else runs; the
        // request below sends it together with the AddCartItem body.
        boolean useLoyalty = LoyaltyUtils.getInstance(getActivity()).getUserTrans(loyaltyApplied);


        // Uses the same "LT Cart increase" event name as increaseItem, but records the item's
        // outlet product SKU id as data. Errors while logging are printed and swallowed, so the
        // add request is still sent.
        try {
            LogEvent.with(getActivity().getApplicationContext())
                    .name("LT Cart increase")
                    .data("name", item.getOutletProductSkuId())
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        get().addCartItems(useLoyalty, item, new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
            @Override
            public void success(final BaseObjectResponseModel<CartWithLoyalty> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The updated cart with its loyalty data goes to the caller as the
                        // unwrapped result.
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * @param itemId   Fav Cat Item Id
     * @param callBack
     * @param handler
     * @throws CustomException
     */
    public void increaseItem(boolean loyaltyApplied, int itemId, final ApiCallBack<CartWithLoyalty, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        // Derives the loyalty flag the same way as the other cart methods before logging and
        // sending the request.
        boolean useLoyalty = LoyaltyUtils.getInstance(getActivity()).getUserTrans(loyaltyApplied);

        try {
            // Records the numeric itemId under "LT Cart increase", while addCartItem records a SKU
            // id under the same name. Analytics readers should not assume one id type for this
            // event.
            LogEvent.with(getActivity().getApplicationContext())
                    .name("LT Cart increase")
                    .data("name", itemId)
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        get().increaseItemInCart(useLoyalty, "", itemId, new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
            // The request passes an empty string as its second argument, so the item is identified
            // only by itemId. The reply is the full CartWithLoyalty.
            @Override
            public void success(final BaseObjectResponseModel<CartWithLoyalty> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });

    }

    /**
     * @param itemId   Fav Cat Item Id
     * @param callBack
     * @param handler
     * @throws CustomException
     */
    public void decreaseItem(boolean loyaltyApplied, int itemId, final ApiCallBack<CartWithLoyalty, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {


        // Mirrors increaseItem: the loyalty flag is derived through getUserTrans, and the request
        // body is the same empty string plus the item id.
        boolean useLoyalty = LoyaltyUtils.getInstance(getActivity()).getUserTrans(loyaltyApplied);

        try {
            // Logged as "LT Cart decrease" with the numeric itemId, matching the data increaseItem
            // records for its event.
            LogEvent.with(getActivity().getApplicationContext())
                    .name("LT Cart decrease")
                    .data("name", itemId)
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        get().decreaseItemInCart(useLoyalty, "", itemId, new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
            @Override
            public void success(final BaseObjectResponseModel<CartWithLoyalty> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });

    }


    public void applyOffer(boolean loyaltyApplied, String offerCode, final ApiCallBack<OfferResponse, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        // Derived through getUserTrans like the cart methods, so applying an offer uses the same
        // loyalty decision as the cart it changes.
        boolean useLoyalty = LoyaltyUtils.getInstance(getActivity()).getUserTrans(loyaltyApplied);

        try {
            // Submits "LT Offer Applied" with the offer code before the request. Errors while
            // logging are printed and swallowed, so the offer is still applied.
            LogEvent.with(getActivity().getApplicationContext())
                    .name("LT Offer Applied")
                    .data("offer", offerCode)
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ApplyOffer body carries only the code. applySelectionBasedOffer sends the same
        // endpoint an ApplyOffer that also carries a cart item, and removeOffer sends this same
        // shape to the remove endpoint.
        ApplyOffer applyOffer = new ApplyOffer(offerCode);
        get().applyOfferCode(useLoyalty, applyOffer, new Callback<BaseObjectResponseModel<OfferResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<OfferResponse> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The caller gets the unwrapped OfferResponse, not the CartWithLoyalty
                        // returned by the cart calls.
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Applies an offer that needs a chosen item, through the same applyOfferCode endpoint as
     * applyOffer. The only differences are the item added to the body and the extra analytics
     * flag.
     */
    public void applySelectionBasedOffer(boolean loyaltyApplied, AddCartItem item, String offerCode, final ApiCallBack<OfferResponse, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        boolean useLoyalty = LoyaltyUtils.getInstance(getActivity()).getUserTrans(loyaltyApplied);

        try {
            // Uses the same event name as applyOffer, with isSelectionBased set to true so the two
            // kinds of offer can be told apart in analytics.
            LogEvent.with(getActivity().getApplicationContext())
                    .name("LT Offer Applied")
                    .data("offer", offerCode)
                    .data("isSelectionBased",true)
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bundles the offer code with the selected cart item in one ApplyOffer body.
        ApplyOffer applyOffer = new ApplyOffer(offerCode, item);
        get().applyOfferCode(useLoyalty, applyOffer, new Callback<BaseObjectResponseModel<OfferResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<OfferResponse> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    public void getOrders(int page, int pageSize, final ApiCallBack<ArrayList<OrdersResponseModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        // The feedback flag is read from preferences on every call and sent with the page and page
        // size. getOrder and getCards read and send the same flag.
        boolean feedback = getActivity().getSharedPreferenceUtil().getFeedbackEnabled();
        get().getOrders(page, pageSize, feedback, new Callback<BaseResponseModel<OrdersResponseModel>>() {
            @Override
            public void success(final BaseResponseModel<OrdersResponseModel> orderMetaDataBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the list from the envelope's result straight to the caller as the
                        // ArrayList the callback expects.
                        callBack.onSuccess(orderMetaDataBaseResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    public void getOrder(String siteOrderId, final ApiCallBack<OrderDetailResponseModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        // Same feedback flag as getOrders, sent together with the order id string exactly as the
        // caller gave it.
        boolean feedback = getActivity().getSharedPreferenceUtil().getFeedbackEnabled();
        get().getOrder(feedback, siteOrderId, new Callback<BaseObjectResponseModel<OrderDetailResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<OrderDetailResponseModel> orderDetailResponseModelBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the OrderDetailResponseModel from the envelope reaches the caller.
                        callBack.onSuccess(orderDetailResponseModelBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }


    public void createOrder(CreateOrderRequestModel model, final PaymentCallBack<CreateOrderResponseModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        // Writes the stored timezone into the caller's model before sending, so the model passed
        // in is changed by this call.
        model.setTimezone(getActivity().getSharedPreferenceUtil().getTimeZone());
        // Loyalty here comes from isLoyaltyEnabled, not from getUserTrans as in the cart and offer
        // methods. The request also sends two fixed strings and a fixed true ahead of this flag.
        boolean useLoyalty = LoyaltyUtils.getInstance(getActivity()).isLoyaltyEnabled();
        get().createOrder("1", "2", true, useLoyalty, model, new Callback<BaseObjectResponseModel<CreateOrderResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<CreateOrderResponseModel> cartBaseObjectResponseModel, final Response response) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Starts empty and stays empty when the signature header is missing; the
                        // empty string is then passed to onSuccess along with the result.
                        String responseSignature = "";
                        List<Header> headerList = response.getHeaders();
                        for (Header header : headerList) {
                            // Case-insensitive match on x_payserv_signature, spelled with an
                            // underscore rather than a hyphen. For example, "X_PAYSERV_SIGNATURE:
                            // s1" gives "s1". If the header repeats, the loop leaves the last
                            // value.
                            if (header.getName().toLowerCase().contentEquals("x_payserv_signature".toLowerCase())) {
                                responseSignature = header.getValue();
                            }
                            MyLogger.debug("header received : " + header.getName());
                        }

                        // PaymentCallBack receives the order result and the header value together.
                        // Every other method here uses ApiCallBack, which receives only the
                        // result.
                        callBack.onSuccess(cartBaseObjectResponseModel.result, responseSignature);

                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        // Failure handling matches the ApiCallBack methods: showRetry first, then
                        // onError with the wrapped Retrofit error.
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    public void removeOffer(boolean loyalty, String offerCode, final ApiCallBack<OfferResponse, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        // The parameter is named loyalty here but goes through getUserTrans just like
        // loyaltyApplied in applyOffer.
        boolean useLoyalty = LoyaltyUtils.getInstance(getActivity()).getUserTrans(loyalty);

        try {
            // Submits "LT Offer removed" with the code before the request; errors while logging
            // are printed and swallowed.
            LogEvent.with(getActivity().getApplicationContext())
                    .name("LT Offer removed")
                    .data("offer", offerCode)
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Built from the code alone, the same shape applyOffer sends, but sent to removeOfferCode.
        ApplyOffer applyOffer = new ApplyOffer(offerCode);
        get().removeOfferCode(useLoyalty, applyOffer, new Callback<BaseObjectResponseModel<OfferResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<OfferResponse> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Sends an empty string as its only request value and derives no loyalty flag. The updated
     * cart comes back as CartWithLoyalty, the same type getCart returns.
     */
    public void applyLoyalty(final ApiCallBack<CartWithLoyalty, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        get().applyLoyaltyPoints("", new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
            @Override
            public void success(final BaseObjectResponseModel<CartWithLoyalty> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Takes nothing beyond its callbacks. It is the counterpart of applyLoyalty and returns the
     * cart in the same CartWithLoyalty form.
     */
    public void removeLoyalty(final ApiCallBack<CartWithLoyalty, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        get().removeLoyaltyPoints(new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
            @Override
            public void success(final BaseObjectResponseModel<CartWithLoyalty> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    public void getVendors(int totalAmount, String orderUid, final ApiCallBack<PaymentResponseModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        // Reads the country id from stored configurations, as outletsByPincodeAndCountryId does,
        // so those configurations must already be stored. totalAmount is an int and goes to the
        // request unchanged, together with the order uid.
        String countryId = getActivity().getSharedPreferenceUtil().getConfigurations().getCountryId();

        get().getVendors(countryId, totalAmount, orderUid, new Callback<BaseObjectResponseModel<PaymentResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<PaymentResponseModel> paymentVendorBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the PaymentResponseModel from the envelope is passed on.
                        callBack.onSuccess(paymentVendorBaseResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Sends no parameters; on success the GalleryResponseModel result is unwrapped and posted to
     * the caller, and failures follow the usual showRetry-then-onError order.
     */
    public void getGallery(final ApiCallBack<GalleryResponseModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        get().getGallery(new Callback<BaseObjectResponseModel<GalleryResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<GalleryResponseModel> galleryResponseModelBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(galleryResponseModelBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    public void getCards(final ApiCallBack<List<CardModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        // Sends the feedback flag from preferences, as getOrders and getOrder do. The card list
        // from the BaseResponseModel result is handed on as a List.
        boolean feedback = getActivity().getSharedPreferenceUtil().getFeedbackEnabled();
        get().getCards(feedback, new Callback<BaseResponseModel<CardModel>>() {
            @Override
            public void success(final BaseResponseModel<CardModel> orderMetaDataBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(orderMetaDataBaseResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }
}
