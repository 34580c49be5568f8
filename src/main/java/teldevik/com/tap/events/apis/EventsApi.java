/*
 * Retrofit interface in which every method is asynchronous: it returns void and answers through
 * its trailing Callback. All paths sit under /v1/events. A transaction or booking id fills the
 * path placeholder, and the user id goes in the userId query parameter.
 */
package teldevik.com.tap.events.apis;

import teldevik.com.tap.events.models.BookEventResponseModel;
import teldevik.com.tap.events.models.BookTicketsRequestModel;
import teldevik.com.tap.events.models.ValidateApiRequestModel;
import teldevik.com.tap.events.models.ValidateApiResponseModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The events endpoints: the brand's events, booking and validating tickets, the user's bookings
 * and cancelling one.
 */
public interface EventsApi {

    @GET("/v1/events/getEvents")
    void getEvents(Callback<BaseResponseModel<EventsModelPresenter>> callback);

    @POST("/v1/events/bookTickets")
    void bookTickets(@Body BookTicketsRequestModel requestModel, Callback<BookEventResponseModel> callback);

    @POST("/v1/events/validate/{transactionId}")
    void validateBooking(@Path("transactionId") String transactionId, @Body ValidateApiRequestModel requestModel, Callback<ValidateApiResponseModel> callback);

    /**
     * userId is the logged-in user's id, and the answer wraps a list of bookings.
     */
    @GET("/v1/events/myEvents")
    void getMyEvents(@Query("userId") Integer userId, Callback<BaseResponseModel<MyEventsPresentor>> callback);

    /**
     * The manager passes an empty string as the body. The answer wraps a single booking object
     * rather than a list.
     */
    @POST("/v1/events/cancelBooking/{bookingId}")
    void cancelBooking(@Path("bookingId") Integer bookingId, @Query("userId") Integer userId, @Body String empty, Callback<BaseObjectResponseModel<MyEventsPresentor>> callback);
}
