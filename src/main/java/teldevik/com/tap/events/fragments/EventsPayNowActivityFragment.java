/*
 * Shows a booking summary for the selected event's tickets and loads the payment vendors for the
 * event's location. It then books the tickets and validates the booking. onResume calls refresh,
 * which totals the tickets. A zero total marks the booking free and skips the vendor fetch.
 * Otherwise refresh requests vendors with this fragment as the ApiCallBack, and onSuccess builds
 * the payment handler. payNow asks for confirmation, and then onPayNow books through
 * EventsManager. A successful booking either goes straight to onPaymentFinished for validation or
 * opens PayserveActivity, whose result comes back through onActivityResult. The static last
 * transaction id and vendor carry state between these steps. The host activity must implement
 * EventsPayNowHelper.
 */
package teldevik.com.tap.events.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.commons.util.payment.PaymentMethodHandler;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.databinding.FragmentEventsPayNowBinding;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.models.BookEventResponseModel;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;
import teldevik.com.tap.events.models.ValidateApiRequestModel;
import teldevik.com.tap.events.models.ValidateApiResponseModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;
import teldevik.com.tap.modules.ModulesEnum;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.ServiceGenerator;
import teldevik.com.tap.orderonline.activities.PayserveActivity;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class EventsPayNowActivityFragment extends BaseFragment implements OnListFragmentInteractionListener<PaymentModesPresenter>,
        LoginPresenter.LoginChangeListener, ApiCallBack<PaymentResponseModel, CustomException> {
    public static final String PAYMENT_VALID_CODE = "E000";
    public static final String TAG ="EventsPayNow";
    public static final Integer PAYMENT_MODE_NOT_SELECTED=-1;
    @Bind(R.id.container)
    RecyclerView rcviewContainer;

    @Bind(R.id.payment_container)
    RecyclerView rcvPaymentContainer;

    @Bind(R.id.paynow)
    CustomFontTextView paynow;



    SharedPreferenceUtil sharedPrefUtils;
    EventsPayNowHelper helper;

    UserDetails userDetails;

    PaymentMethodHandler paymentHandler;

    /**
     * This is null until vendors load in onSuccess; openPayServe reads its callback, webhook and
     * payserv values.
     */
    public  PaymentResponseModel paymentResponseModel;

    TotalTicketsModel totalTicketsModel;

    private View choosePayment;

    EventsManager eventsManager;
    List<TicketsModelPresenter> allTickets;
    List<PaymentModesPresenter>paymentModesPresenterList;

    FragmentEventsPayNowBinding binding;
    /**
     * These two are static, so they are shared by every instance of this fragment. payNow sets the
     * vendor, a successful booking sets the id, and onPaymentFinished and onActivityResult read
     * them later.
     */
    private static String last_transaction_id = "";
    private static PaymentModesPresenter last_tranasaction_vendor;
    public String DEFAULT_ERROR="Oops Something went wrong";
    /**
     * refresh sets this to true when the ticket total is 0. It changes what getVendorId returns
     * and which branch a successful booking takes.
     */
    public boolean isFree=false;

    public EventsPayNowActivityFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            sharedPrefUtils = getSharedPrefUtils();
            helper = (EventsPayNowHelper) getActivity();

            eventsManager=EventsManager.getInstance(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh totals model is made for each view, then bound and filled in refresh.
        totalTicketsModel = new TotalTicketsModel();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events_pay_now, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);
        // This heading is hidden for free bookings, where no payment method is shown.
        choosePayment=view.findViewById(R.id.txt_heading2);
        return view;
    }

    /**
     * userDetails is rebuilt only when both email and full name are stored; otherwise it keeps its
     * previous value, which starts as null. The full name goes into first name and last name is
     * always empty.
     */
    public void updateUserDetails() {
        if (sharedPrefUtils.getUserEmail() != null && sharedPrefUtils.getUserFullName() != null) {
            userDetails = new UserDetails();
            userDetails.setEmail(sharedPrefUtils.getUserEmail());
            userDetails.setPhoneNumber(sharedPrefUtils.getUserPhoneNo());
            userDetails.setFirstName(sharedPrefUtils.getUserFullName());
            userDetails.setLastName("");
            userDetails.setUserId(sharedPrefUtils.getUserId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * refresh runs from onResume and again after login, recomputing totals and reloading vendors
     * each time.
     */
    public void refresh(){
        hideLoader();
        updateUserDetails();
        binding.setTotalTickets(totalTicketsModel);
        binding.setUserDetailsModel(userDetails);
        allTickets = helper.getEventData().getTicketTypes();

        for (TicketsModelPresenter tp : allTickets) {
            // Each ticket is flagged as summary before the adapter is built, so the list renders
            // in summary mode.
            tp.setIsSummary(true);
        }

        // Count and sum come from Utils over every ticket type; the sum decides between the free
        // and paid paths below.
        totalTicketsModel.setTotalSelectedTicketsCount(Utils.getTotalTickets(allTickets));
        totalTicketsModel.setTotalSelectedTicketsSum(Utils.getTotalSum(allTickets));
        rcviewContainer.setLayoutManager(new LinearLayoutManager(rcviewContainer.getContext()));
        rcvPaymentContainer.setLayoutManager(new LinearLayoutManager(rcvPaymentContainer.getContext()));
        // If the ticket sum is 0, the booking is treated as free: the summary is always shown, the
        // payment heading is gone and no vendors are fetched. For example, two tickets priced 0
        // give a sum of 0, so isFree becomes true.
        if(totalTicketsModel.getTotalSelectedTicketsSum()==0)
        {
            totalTicketsModel.setShowSummary(true);
            totalTicketsModel.setAlwaysShowSummary(true);
            choosePayment.setVisibility(View.GONE);
            isFree=true;
        }else {
            showLoader();
            // The loader shown above is hidden by onSuccess or onError, or here if the request
            // cannot even start.
            try {
                OrderOnlineManager.getInstance(getParentActivity()).getVendors(helper.getEventData().getLocation().getLocationId(),
                        ModulesEnum.EVENTS.getModuleName(), this, null);
            }catch (CustomException e) {
                e.printStackTrace();
                hideLoader();
            }catch (Exception e){
                e.printStackTrace();
                hideLoader();
            }
        }
        // The adapter is set only while attached to an activity, because the handler needs a
        // context.
        if(getActivity()!=null)
        rcviewContainer.setAdapter(new BaseAppAdapter(allTickets, new BookTicketsHandler(null, getContext())));
    }

    /**
     * The button reads "Pay Now" only when the chosen vendor has payment type 1. If no vendor is
     * chosen, or it has any other type, the button reads "Book Now".
     */
    public void onVendorIdChanged() {
        if (getVendorId()==null)
            paynow.setText("Book Now");
        else
        if (getVendorId().getPaymentType()!=1)
            paynow.setText("Book Now");
        else paynow.setText("Pay Now");
    }

    @Override
    public void onListFragmentInteraction(PaymentModesPresenter item) {
        onVendorIdChanged();
    }


    @OnClick(R.id.paynow)
    public void payNow() {
        // The vendor is captured statically at tap time. A null vendor shows an alert and nothing
        // is booked.
        last_tranasaction_vendor = getVendorId();
        if (last_tranasaction_vendor==null) showAlert("No payment method selected","Please select payment method to continue.");
        else showConfirm("One Last Tap!", "Confirm Booking?", new ConfirmAlertCallback() {
            @Override
            public void onPositiveButtonClicked() {
                try {
                    onPayNow();
                } catch (CustomException e) {
                    e.printStackTrace();
                    hideLoader();
                }
            }

            @Override
            public void onNegativeButtonClicked() {

            }
        });
    }

    /**
     * This expects last_tranasaction_vendor to be non-null, which payNow checks before confirming.
     * It books with the current event, userDetails and the vendor's id.
     */
    public void onPayNow() throws CustomException {

        showLoader();

        eventsManager.bookTickets(helper.getEventData(), userDetails, last_tranasaction_vendor.getId(), new Callback<BookEventResponseModel>() {
            @Override
            public void success(BookEventResponseModel bookEventResponseModel, Response response) {
                hideLoader();
                // A null error means the booking exists. A free booking, or a vendor whose payment
                // type is not 1, is validated at once. Type 1 goes to the external payment screen
                // first.
                if (bookEventResponseModel.getError() == null) {
                    last_transaction_id = bookEventResponseModel.getResult().getTransactionId();
                    if (isFree)
                        try {
                            onPaymentFinished(last_transaction_id);
                        } catch (CustomException e) {
                            e.printStackTrace();
                            hideLoader();
                        }
                    else if (last_tranasaction_vendor.getPaymentType()!= 1){
                        try {
                            onPaymentFinished(last_transaction_id);
                        } catch (CustomException e) {
                            e.printStackTrace();
                            hideLoader();
                        }
                    }else openPayServe(last_tranasaction_vendor.getId(), bookEventResponseModel);
                } else {
                    MyLogger.e(TAG,"Error is not null "+bookEventResponseModel.getError());
                    // A booking error in a successful response is passed to the host with its
                    // message and status 3.
                    helper.onPaymentChanges(bookEventResponseModel.getError().getMessage(),3);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                hideLoader();
                // no response body, e.g. on a network failure
                if (error.getResponse() == null || error.getResponse().getBody() == null) {
                    helper.onPaymentChanges(DEFAULT_ERROR,3);
                    return;
                }
                // The error body is read as raw bytes, logged, and then parsed only for status
                // 409.
                String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                MyLogger.d(TAG,json);
                // For 409 the body is parsed as a booking response and its error message is shown.
                // Any other status gets DEFAULT_ERROR.
                if(error.getResponse().getStatus() == 409){
                    Gson gson = new Gson();
                    BookEventResponseModel responseModel = gson.fromJson(json, BookEventResponseModel.class);
                    helper.onPaymentChanges(responseModel.getError().getMessage(),3);
                }else {
                    helper.onPaymentChanges(DEFAULT_ERROR,3);
                }

            }

        });
    }

    /**
     * Any non-null result triggers validation of the stored last_transaction_id, whatever the
     * request code. The extras are read only for logging. A null result just logs and validates
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideLoader();
        MyLogger.d(TAG,"onActivityResult");
        MyLogger.e(TAG,"payment request code"+requestCode);
        String txID;
        if(data != null) {
            MyLogger.e(TAG,"data is "+data.toString());
            txID = data.getExtras().getString("transactionId", "");
            String paymentMethod = data.getExtras().getString("paymentMethod", "0");
            Boolean isPaymentComplete = data.getExtras().getBoolean("isPaymentComplete", false);
            String statusCode = data.getExtras().getString("status_code", "");
            MyLogger.d(TAG,("TxID " + txID + " paymentMethod " + paymentMethod + " ispaymentComplete" + isPaymentComplete + " statusCode" + statusCode));
            try {
                onPaymentFinished(last_transaction_id);
            } catch (CustomException e) {
                e.printStackTrace();
                hideLoader();
            }
        } else {
            MyLogger.d(TAG,"payment failed, data is null");
        }
    }

    /**
     * Validation sends the ticket sum and the vendor id captured in payNow. Status 2 counts as
     * success. Status 3 is only logged to analytics. Any other status reports a failure for this
     * transaction to the host.
     */
    public void onPaymentFinished(final String transactionId) throws CustomException {
        showLoader();
        ValidateApiRequestModel model = new ValidateApiRequestModel(totalTicketsModel.getTotalSelectedTicketsSum(), last_tranasaction_vendor.getId());
        eventsManager.validateBooking(model, transactionId, new Callback<ValidateApiResponseModel>() {
            @Override
            public void success(ValidateApiResponseModel validateApiResponseModel, Response response) {
                hideLoader();
                if (validateApiResponseModel.result.status == 2) {
                    MyLogger.d("EventsPayNow","payment success");
                    helper.onPaymentSuccess();
                    new CleverTap(getActivity()).logEventModule("Booked Tickets", helper.getEventData().getId(), helper.getEventData().getName(),
                            last_tranasaction_vendor.getId(), (double) totalTicketsModel.getTotalSelectedTicketsSum(),
                            totalTicketsModel.getTotalSelectedTicketsCount(), true);
                } else if (validateApiResponseModel.result.status != 3) {
                    MyLogger.d("EventsPayNow","payment failed");
                    helper.onPaymentFailed(transactionId, 3);
                    new CleverTap(getActivity()).logEventModule("Payment of Tickets", helper.getEventData().getId(), helper.getEventData().getName(),
                            last_tranasaction_vendor.getId(), (double) totalTicketsModel.getTotalSelectedTicketsSum(),
                            totalTicketsModel.getTotalSelectedTicketsCount(), false);
                } else
                    new CleverTap(getActivity()).logEventModule("Payment of Tickets", helper.getEventData().getId(), helper.getEventData().getName(),
                            last_tranasaction_vendor.getId(), (double) totalTicketsModel.getTotalSelectedTicketsSum(),
                            totalTicketsModel.getTotalSelectedTicketsCount(), false);


            }

            @Override
            public void failure(RetrofitError error) {
                // A network failure here hides the loader and reports DEFAULT_ERROR to the helper.
                hideLoader();
                helper.onPaymentChanges(DEFAULT_ERROR,3);
            }

        });
    }

    /**
     * The amount goes out as a Double string; for example, a sum of 500 becomes "500.0". Both
     * callback URLs are BASE_URL + "/v1" + a path from the vendor response, so
     * paymentResponseModel must already be loaded.
     */
    public void openPayServe(Integer vendorID, BookEventResponseModel bookEventResponseModel) {
        Intent intent = new Intent(getActivity(), PayserveActivity.class);
        intent.putExtra("amount", String.valueOf(Double.valueOf(totalTicketsModel.getTotalSelectedTicketsSum())));
        intent.putExtra("callback_url", ServiceGenerator.BASE_URL + "/v1" + paymentResponseModel.getCallback());
        intent.putExtra("server_callback_url", ServiceGenerator.BASE_URL + "/v1" + paymentResponseModel.getWebhook());
        intent.putExtra("payserv url", paymentResponseModel.getPayserv());
        intent.putExtra("location_id", helper.getEventData().getLocation().getLocationId());
        intent.putExtra("reference", String.valueOf(bookEventResponseModel.getResult().getTransactionId()));
        intent.putExtra("request_id", String.valueOf(bookEventResponseModel.getResult().getId()));
        intent.putExtra("signature", bookEventResponseModel.getResult().getPayserv_hash());
        intent.putExtra("subchannel", 3);
        intent.putExtra("vendor_id", vendorID);


        // The activity starts PayserveActivity with request code 333, and the result feeds the
        // onActivityResult path above.
        getActivity().startActivityForResult(intent, 333);

    }

    /**
     * A free booking returns a new PaymentModesPresenter(true), so payNow proceeds without the
     * user picking a method.
     */
    public PaymentModesPresenter getVendorId() {
        if(isFree)
            return new PaymentModesPresenter(true);
        else
        // no vendor can be chosen before the payment modes have loaded
        return    paymentHandler == null ? null : paymentHandler.getVendor();

    }

    @Override
    public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {
        // After login, refresh picks up the newly stored user details for the summary and the
        // booking.
        refresh();
    }

    @Override
    public void onClose() {
        try {
            if (getParentActivity()!= null && !getParentActivity().getSharedPreferenceUtil().isUserLoggedIn()) {
                getParentActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSuccess(PaymentResponseModel data) {
        paymentResponseModel = data;
        hideLoader();
        paymentModesPresenterList=data.getVendors();
        paymentHandler = new PaymentMethodHandler(this, paymentModesPresenterList);
        if(getActivity()!=null)
         rcvPaymentContainer.setAdapter(new BaseAppAdapter(paymentModesPresenterList,paymentHandler));

    }

    @Override
    public void onError(CustomException error) {
        hideLoader();
        if(getActivity()!=null)
            showAlert("Payment modes unavailable", DEFAULT_ERROR);
    }

    /**
     * Every call from this fragment passes status 3 to onPaymentChanges and onPaymentFailed.
     */
    public interface EventsPayNowHelper {

        void onPaymentSuccess();

        void onPaymentChanges(String message,int status);

        void onPaymentFailed(String txref,int status);

        EventsModelPresenter getEventData();
    }

}
