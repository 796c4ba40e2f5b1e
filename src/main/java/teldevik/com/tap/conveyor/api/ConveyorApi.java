package teldevik.com.tap.conveyor.api;

import teldevik.com.tap.conveyor.model.SeenModel;
import teldevik.com.tap.conveyor.model.SyncModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ConveyorApi {

    /** Registers this device's push token (and user, when logged in). */
    @POST("/v1/devices/sync")
    void sync(@Body SyncModel body, Callback<Object> callback);

    /** Marks the notification as seen by this device. */
    @POST("/v1/notifications/seen")
    void seen(@Query("notificationId") String redirectTo, @Body SeenModel body, Callback<Object> callback);
}
