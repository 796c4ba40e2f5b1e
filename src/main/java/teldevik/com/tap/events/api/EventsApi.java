package teldevik.com.tap.events.api;

import teldevik.com.tap.events.models.BookEventRequestModel;
import teldevik.com.tap.events.models.BookEventResponseModel;
import teldevik.com.tap.events.models.CancelRequestModel;
import teldevik.com.tap.events.models.CancelResponseModel;
import teldevik.com.tap.events.models.CancellationOptionsResponse;
import teldevik.com.tap.events.models.CheckInviteeResponse;
import teldevik.com.tap.events.models.EventsResponseModel;
import teldevik.com.tap.events.models.MyEventResponseModel;
import teldevik.com.tap.events.models.ValidateApiRequestModel;
import teldevik.com.tap.events.models.ValidateApiResponseModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/** upcoming is 1 for events still to come and 0 for past ones. */
public interface EventsApi {

    @GET("/v1/events")
    void getEvents(@Query("restaurantId") int restaurantId, @Query("offset") int offset, @Query("size") int size,
                   @Query("upcoming") int upcoming, Callback<EventsResponseModel> callback);

    @GET("/v1/events/bookings")
    void getMyEvents(@Query("restaurantId") int restaurantId, @Query("offset") int offset, @Query("size") int size,
                     @Query("upcoming") int upcoming, @Query("userId") String userId,
                     Callback<MyEventResponseModel> callback);

    @POST("/v1/events/bookings")
    void bookEvent(@Body BookEventRequestModel body, Callback<BookEventResponseModel> callback);

    /** Checks the payment of a booking; the result status is 2 when paid and 3 while pending. */
    @POST("/v1/events/bookings/{paymentReferenceId}/validate")
    void validateApi(@Body ValidateApiRequestModel body, @Path("paymentReferenceId") String paymentReferenceId,
                     Callback<ValidateApiResponseModel> callback);

    /** Whether the phone number is on the invitee list of an invite-only event. */
    @GET("/v1/events/invitees")
    void checkInvitie(@Query("siteId") String cloudSiteId, @Query("phone") String phone,
                      Callback<CheckInviteeResponse> callback);

    @GET("/v1/events/{eventId}/cancellation-options")
    void getCancelOption(@Query("restaurantId") Integer restaurantId, @Path("eventId") int eventId,
                         Callback<CancellationOptionsResponse> callback);

    @POST("/v1/events/bookings/{transactionId}/cancel")
    void cancelEvent(@Path("transactionId") String transactionId, @Body CancelRequestModel body,
                     Callback<CancelResponseModel> callback);
}
