/*
 * Issues home-screen, timeline, app-configuration and order-state requests through the HomeApi
 * Retrofit service and routes each result to an ApiOnUiCallback. Every success handler first
 * writes the result into the activity's shared-preference store and then passes it on, so the
 * stored copies follow the latest response. The failure handlers for home screens, configurations
 * and order states check that store to choose between reporting success and showing the retry view
 * with an error. The timeline failure handler always shows the retry view and reports the error.
 */
package teldevik.com.tap.home.managers;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.home.api.HomeApi;
import teldevik.com.tap.home.models.HomeScreenResponseModel;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.OrderStatesResponseModel;
import teldevik.com.tap.timeline.models.TimelineResponseModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeManager extends BaseManager<HomeApi> {

    /**
     * The request methods below call get() and getActivity(), so instances are built here with
     * both the HomeApi service class and the activity reference set.
     */
    public static HomeManager with(final BaseActivity activity) {
        final HomeManager manager = new HomeManager();
        manager.setServiceClass(HomeApi.class);
        manager.setReference(activity);
        return manager;
    }

    public void getHomeScreens(final ApiOnUiCallback<HomeScreenResponseModel, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        get().getHomeScreens(new Callback<BaseObjectResponseModel<HomeScreenResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<HomeScreenResponseModel> stringBaseObjectResponseModel, Response response) {

                // A CustomException while saving is only printed, so the caller still receives the
                // fresh result.
                try {
                    getActivity().getSharedPreferenceUtil().saveHomeScreenData(stringBaseObjectResponseModel.result);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                apiCallBack.onSuccess(stringBaseObjectResponseModel.result);
            }

            @Override
            public void failure(final RetrofitError error) {
                try {
                    // With no stored home screens, the retry view is shown and the error reported;
                    // with stored data, onSuccess is called with null instead of a model. If
                    // reading preferences throws CustomException, the exception is printed and
                    // neither callback method runs.
                    if (null == getActivity().getSharedPreferenceUtil().getHomeScreens()) {
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    } else {
                        apiCallBack.onSuccess(null);
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Passes page and size straight to the API and replaces the stored timeline on success. A
     * failure always shows the retry view and reports the error, with no fallback to stored data.
     */
    public void getTimeLine(int page, int size, final ApiOnUiCallback<TimelineResponseModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler handler) throws CustomException {
        get().getTimeLineData(page, size, new Callback<BaseObjectResponseModel<TimelineResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<TimelineResponseModel> stringBaseObjectResponseModel, Response response) {

                try {
                    getActivity().getSharedPreferenceUtil().setTimeline(stringBaseObjectResponseModel.result);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                apiCallBack.onSuccess(stringBaseObjectResponseModel.result);
            }

            @Override
            public void failure(final RetrofitError error) {
                showRetry(error, handler);
                apiCallBack.onError(new CustomException(error));
            }
        });
    }


    public void getConfigurations(final ApiOnUiCallback<Configurations, CustomException> apiCallBack, RetryView.RetryInterfaceHandler handler) throws CustomException {
        get().getAppConfig("3.3.0", 108, new Callback<BaseObjectResponseModel<Configurations>>() {
            @Override
            public void success(final BaseObjectResponseModel<Configurations> stringBaseObjectResponseModel, Response response) {
                try {
                    getActivity().getSharedPreferenceUtil().setConfigurations(stringBaseObjectResponseModel.result);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                apiCallBack.onSuccess(stringBaseObjectResponseModel.result);
            }

            @Override
            public void failure(final RetrofitError error) {
                try {
                    // When a stored configuration exists, the caller gets a freshly constructed
                    // Configurations whose fields hold Java defaults (false, 0, null), not the
                    // stored one. Otherwise the retry view is shown and the error reported.
                    if (null != getActivity().getSharedPreferenceUtil().getConfigurations()) {
                        apiCallBack.onSuccess(new Configurations());
                    } else {
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void getOrderStates(final ApiOnUiCallback<OrderStatesResponseModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler handler) throws CustomException {
        get().getOrderStates(new Callback<BaseObjectResponseModel<OrderStatesResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<OrderStatesResponseModel> stringBaseObjectResponseModel, Response response) {
                try {
                    getActivity().getSharedPreferenceUtil().saveOrderSates(stringBaseObjectResponseModel.result);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                apiCallBack.onSuccess(stringBaseObjectResponseModel.result);
            }

            @Override
            public void failure(final RetrofitError error) {
                try {
                    // Unlike the other fallbacks, the stored order states are handed to the caller
                    // first and only then loaded through OrderStates.getInstance(...).init.
                    final OrderStatesResponseModel model = getActivity().getSharedPreferenceUtil().getOrderStates();
                    if (null != model) {
                        apiCallBack.onSuccess(model);
                        OrderStates.getInstance(getActivity()).init(model);
                    } else {
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    }
                } catch (CustomException e) {
                    // A CustomException while reading the store is treated like an empty store: it
                    // is printed, then the retry view is shown and the error reported.
                    e.printStackTrace();
                    showRetry(error, handler);
                    apiCallBack.onError(new CustomException(error));
                }

            }
        });

    }

}
