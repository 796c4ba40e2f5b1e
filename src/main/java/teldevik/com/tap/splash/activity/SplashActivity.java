/*
 * Startup screen. It shows a full-screen image, logs a screen event, and then either handles a
 * notification passed in the intent or syncs the push token and loads startup data. Loading runs
 * in two stages: getConfig fetches configurations first, and on success (or on error when a cached
 * config exists) getAll fires three requests, each pushing one entry onto `loader`. Each success
 * pops an entry; once `loader` is empty, the activity opens a notification target when the intent
 * carries the three notification extras, and HomeActivity otherwise. A failed request shows a
 * retry view whose click restarts from getConfig.
 */
package teldevik.com.tap.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Stack;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.conveyor.manager.ConveyorManager;
import teldevik.com.tap.home.managers.HomeManager;
import teldevik.com.tap.home.models.HomeScreenResponseModel;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.orderonline.Netcore;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.responsemodel.OrderStatesResponseModel;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.services.NotificationModel;

public class SplashActivity extends BaseActivity implements RetryView.RetryInterfaceHandler {
    /**
     * Intent extra key whose value is a parcelable NotificationModel; when it is present, all
     * startup loading is skipped.
     */
    public static final String NOTIFICATION_DATA = "notification_data";
    /**
     * These three are filled from intent extras in success() just before routing to a notification
     * target.
     */
    String type = "";
    String customId = "";
    String notificationId = "";

    /**
     * Each pending startup request pushes one entry; each successful reply pops one, and the home
     * screen opens once the stack is empty.
     */
    public Stack<String> loader = new Stack<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       // Both window calls come before super.onCreate and before any content view, since Android
       // rejects requesting a window feature after content is set.
       requestWindowFeature(Window.FEATURE_NO_TITLE);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

       super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.splash_activity);
        ImageView imageView = (ImageView) findViewById(R.id.image);
        Glide.with(this).load(R.drawable.screen).into(imageView);
        // The splash hides the toolbar that the base layout provides.
        getToolbar().setVisibility(View.GONE);

        try {
            // A failure to log the event is printed and never blocks startup.
            LogEvent.with(this).name("LT Splash Screen").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getIntent().hasExtra(NOTIFICATION_DATA)) {
            seenNotification((NotificationModel) getIntent().getParcelableExtra(NOTIFICATION_DATA));
            // Returns before getConfig, so no token sync or data loading happens on this path.
            return;
        } else {
            // Sync token on launch
            try {
                ConveyorManager.with(this).syncToken();
            } catch (CustomException exception) {
                exception.printStackTrace();
            }
        }

        getConfig();
    }


    public void seenNotification(final NotificationModel model) {
        try {
            // The seen call is made only when an id exists; if it throws, routing still goes
            // ahead.
            if (model != null && model.getNotificationId() != null)
                ConveyorManager.with(this).seen(model.getNotificationId());
        } catch (CustomException exception) {
            exception.printStackTrace();
        }
        // The activity is started and closed only when the helper returns an intent for the model.
        Intent intent = Utils.getNotificationIntent(this, model);
        if (intent != null) {
            startMyActivity(intent);
            finish();
            return;
        }
    }

    public void getConfig()
    {
        try {
            // Only after this configuration reply does getAll start the three dependent requests.
            OrderOnlineManager.getInstance(this).getConfigurations(new ApiOnUiCallback<>(new ApiCallBack<String, CustomException>() {
                @Override
                public void onSuccess(String s) {
                    try {
                        getAll();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException error) {
                    if (!isFinishing()) {
                        // A cached config lets startup continue despite the error; without one the
                        // retry view is shown.
                        if (getSharedPreferenceUtil().getConfig() != null) {
                            try {
                                getAll();
                            } catch (CustomException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        error();
                    } else {
                        error();
                    }
                }
            }), this);
        } catch (CustomException exception) {
            exception.printStackTrace();
        }
    }



    public void getAll() throws CustomException
    {
        // Clearing drops entries left by a failed earlier attempt. Without it, after one failure
        // plus a retry, 1 stale and 3 new entries would remain, three successes would leave 1, and
        // the home screen would never open.
        loader.clear();
        getHomeScreens();
        getConfigurations();
        getOrderStates();
    }

    public void getHomeScreens() throws CustomException
  {
      // The entry is pushed before the request is sent, so the stack already counts it when its
      // reply arrives.
      loader.push("homescreen");
        HomeManager.with(this).getHomeScreens(new ApiOnUiCallback<>(new ApiCallBack<HomeScreenResponseModel, CustomException>() {
            @Override
            public void onSuccess(HomeScreenResponseModel s) {
                success();
            }

            @Override
            public void onError(CustomException error) {
                if (!isFinishing()) {
                    // Cached home screens count as a success; with no cache the retry view is
                    // shown.
                    if (getSharedPreferenceUtil().getHomeScreens() != null) {
                        success();
                        return;

                    }
                    error();
                } else {
                    // Once finishing, an error still pops its entry, and success() then navigates
                    // nowhere because of its isFinishing check.
                    success();
                }
            }
        }), this);
    }

    public void getConfigurations() throws CustomException {
        loader.push("configurations");
        HomeManager.with(this).getConfigurations(new ApiOnUiCallback<>(new ApiCallBack<Configurations, CustomException>() {
            @Override
            public void onSuccess(Configurations configurations) {
                // Netcore starts only when the dashboard keys exist and have it enabled.
                if (configurations.getDashboardKeys() != null && configurations.getDashboardKeys().isNetcoreEnabled()) {
                    Netcore.Initialize(configurations.getDashboardKeys().getNetcoreKey());
                }
                success();
            }

            @Override
            public void onError(CustomException error) {
                if (!isFinishing()) {
                    if (getSharedPreferenceUtil().getConfigurations() != null) {
                        success();
                        return;
                    }
                    error();
                } else {
                    success();
                }

            }
        }), this);
    }

    public void getOrderStates() throws CustomException {
        loader.push("orderstates");
        HomeManager.with(this).getOrderStates(new ApiOnUiCallback<>(new ApiCallBack<OrderStatesResponseModel, CustomException>() {
            @Override
            public void onSuccess(OrderStatesResponseModel orderStatesResponseModel) {
                success();
            }

            @Override
            public void onError(CustomException error) {
                // Order states have no cached fallback, so any error while running shows the retry
                // view.
                if (!isFinishing()) {
                    error();
                } else {
                    success();
                }
            }
        }), this);
    }

    public  void success(){
        try{
            // The guard stops a surplus reply from popping an empty Stack, which would throw
            // EmptyStackException.
            if(!loader.isEmpty()) {
                loader.pop();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Only the reply that pops the last entry navigates: with three pushes, the first two
        // successes leave 2 and then 1 entry and do nothing.
        if(loader.isEmpty()&&!isFinishing()) {
            // All three extras are needed; if any one is missing, startup goes to HomeActivity.
            if (getIntent().hasExtra("customType") && getIntent().hasExtra("customId") && getIntent().hasExtra("notificationId") ) {

                type = getIntent().getStringExtra("customType");
                notificationId = getIntent().getStringExtra("notificationId");
                customId =  getIntent().getStringExtra("customId");

                // Static flag read by OrderDetailActivity; its back press clears it.
                OrderDetailActivity.isFromNotification = true;

                MyLogger.debug("type ="+ type);
                MyLogger.debug("notificationId ="+ notificationId);
                MyLogger.debug("customId ="+ customId);

                // Title and body are left empty because only the routing fields are used.
                NotificationModel model = new NotificationModel("","");
                model.setCustomType(type);
                model.setCustomId(customId);
                model.setNotificationId(notificationId);

                // seenNotification does the navigating and finishing, so the return skips
                // HomeActivity.
                seenNotification(model);
                    MyLogger.debug("model is " + model);
                return;
            }
            startMyActivity(HomeActivity.class);
            finish();
        }
    }

    /**
     * Leaves the failed request's entry on the stack, so the stack never empties, and offers the
     * retry (the managers offer one only when no answer came), so startup waits for it.
     */
    public  void error(){
        // The view gets this activity as its handler, so its retry click lands in onRetryClicked.
        new RetryView(this, this);
    }



    @Override
    public void onRetryClicked() {
        // A retry repeats both stages, and getAll clears the stack before pushing again.
        getConfig();
    }
}
