/*
 * Creates a fresh manager for each call through getInstance, tied to the calling activity, and
 * gets its EventsApi proxy from get(). Event lists, booking lists and the cancel answer are passed
 * to the caller's ApiCallBack through list and result. Booking and validation hand the caller's
 * Retrofit callback straight to the API. The user id for the bookings calls is read from the
 * activity's shared preferences at call time.
 */
package teldevik.com.tap.events.managers;

import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.events.apis.EventsApi;
import teldevik.com.tap.events.models.BookEventResponseModel;
import teldevik.com.tap.events.models.BookTicketsRequestModel;
import teldevik.com.tap.events.models.UserDetails;
import teldevik.com.tap.events.models.ValidateApiRequestModel;
import teldevik.com.tap.events.models.ValidateApiResponseModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

import retrofit.Callback;

/**
 * Wraps EventsApi calls. Booking and validation hand the raw Retrofit callback through; the other
 * calls answer through ApiCallBack. Retrofit calls back on the main thread.
 */
public class EventsManager extends BaseManager<EventsApi> {

    /**
     * No instance is cached; each call creates a new manager and gives it the activity through
     * setReference.
     */
    public static EventsManager getInstance(BaseActivity activity) {
        EventsManager eventsManager = new EventsManager();
        eventsManager.setServiceClass(EventsApi.class);
        eventsManager.setReference(activity);
        return eventsManager;
    }

    public void getEvents(final ApiCallBack<List<EventsModelPresenter>, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // When isOnline returns false, the method returns without sending a request and without
        // calling apiCallBack. The retry hook is handed to isOnline.
        if (!isOnline(retry)) return;
        get().getEvents(list(apiCallBack));
    }

    /**
     * This call has no online check. The request body keeps only the ticket types with a count
     * above 0.
     */
    public void bookTickets(EventsModelPresenter event, UserDetails userDetails, Integer vendorId, Callback<BookEventResponseModel> callback) throws CustomException {
        get().bookTickets(new BookTicketsRequestModel(event, userDetails, vendorId), callback);
    }

    public void validateBooking(ValidateApiRequestModel model, String transactionId, Callback<ValidateApiResponseModel> callback) throws CustomException {
        get().validateBooking(transactionId, model, callback);
    }

    /**
     * The logged-in user's bookings.
     */
    public void getMyEvents(final ApiCallBack<List<MyEventsPresentor>, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // Same offline short-cut as getEvents. Here the retry hook lets MyEventsActivity reload
        // through onRetryClicked.
        if (!isOnline(retry)) return;
        get().getMyEvents(getActivity().getSharedPreferenceUtil().getUserId(), list(apiCallBack));
    }

    /**
     * Cancels one of the user's bookings; the answer is the booking as it now stands.
     */
    public void cancelBooking(MyEventsPresentor booking, final ApiCallBack<MyEventsPresentor, CustomException> apiCallBack) throws CustomException {
        get().cancelBooking(booking.getBookingId(), getActivity().getSharedPreferenceUtil().getUserId(), "", result(apiCallBack));
    }
}
