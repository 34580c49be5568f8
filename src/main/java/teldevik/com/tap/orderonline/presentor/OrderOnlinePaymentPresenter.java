/*
 * Drives the checkout screen for an online order: it shows the payable total of the shared cart,
 * loads the payment vendors into a RecyclerView, and turns the user's choice into a create-order
 * request. The constructor closes the activity when no user is logged in. Otherwise it injects
 * dependencies, copies the cart's payable amount into a bindable string, and refreshes the cart
 * whenever an "activity:resume" event fires. Checkout runs through proceedCheckout(View),
 * optionally through the change-request sheet, then proceedCheckout(mode, changeId), which calls
 * the order manager. The reply leads to the online payment activity, the thank-you screen, the
 * home screen, or a login sheet whose listener resumes the same checkout. The last order details
 * kept in shared preferences carry the order between these steps and into the payment result
 * handlers.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.EventListener;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.PaymentCallBack;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.commons.util.payment.PaymentMethodHandler;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.mydatabinding.OrderOnlinePaymentView;
import teldevik.com.tap.orderonline.ServiceGenerator;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.PayserveActivity;
import teldevik.com.tap.orderonline.activities.ThankYouActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.ordermodels.CreateOrderRequestModel;
import teldevik.com.tap.orderonline.models.ordermodels.OrderCustomer;
import teldevik.com.tap.orderonline.models.ordermodels.OrderPayment;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

public class OrderOnlinePaymentPresenter extends BasePresentor implements OnListFragmentInteractionListener<PaymentModesPresenter>, ApiCallBack<PaymentResponseModel, CustomException>, ServiceFragment.ServiceFragmentLifeCycleHelper, RetryView.RetryInterfaceHandler {
    /**
     * Request code passed to startActivityForResult when PayserveActivity is launched, so the
     * activity receiving the result can tell this request apart.
     */
    public static final int PAYSERVE_REQUEST_CODE = 1;

    @Inject
    CartPreviewPresenter cartPreviewPresenter;

    @Inject
    @Named("cart_preview_bottom_sheet")
    BottomSheetDialogFragment cartPreviewBottomSheet;

    @Inject
    @Named("login_bottom_sheet")
    BottomSheetDialogFragment loginFragment;

    @Inject
    LoginPresenter loginPresenter;


    /**
     * Vendor list from the latest PaymentResponseModel, shared by the adapter and the
     * PaymentMethodHandler.
     */
    private List<PaymentModesPresenter> vendors;
    RecyclerView paymentGatewaysRv;
    /**
     * Created only in onSuccess, so proceedCheckout(View) does nothing until the vendor list has
     * arrived.
     */
    PaymentMethodHandler paymentHandler;
    /**
     * String form of the cart's payable amount; it stays "0" until the cart holds a value.
     */
    public String totalPayable = "0";
    /**
     * Stored by login() together with lastChangeId so the login listener can repeat the
     * interrupted checkout.
     */
    protected PaymentModesPresenter lastPaymentModeSelected;
    protected String lastChangeId;
    private OrderOnlinePaymentView binding;
    private ServiceFragment.ServiceFragmentHelper helper;
    ObservableField<Cart> cart;
    private OrderOnlineManager orderOnlineManager;
    /**
     * Supplies the callback, webhook and payserv values read by startPaymentOnline; it is set in
     * onSuccess, so online payment depends on the vendor list having loaded first.
     */
    PaymentResponseModel paymentResponseModel;
    private ActivityContainer container;
    EventListener eventListener;

    BaseFragment parentFragment;


    public OrderOnlinePaymentPresenter(BaseActivity context, BaseFragment parentFragment) {
        super(context);
        this.parentFragment = parentFragment;

        // A logged-out user ends the screen here, before injection, so helper, cart and container
        // stay unset for this instance.
        if (!context.getSharedPreferenceUtil().isUserLoggedIn()) {
            context.finish();
            return;
        }

        orderOnlineManager = OrderOnlineManager.getInstance(context);
        // Injection must come before the next line, because loginPresenter is an injected field.
        context.getAppComponent().inject(this);
        loginPresenter.setLoginChangeListener(listener);

        container = new ActivityContainer(context);
        try {
            // The loader stays up until the vendor request answers and onSuccess or onError hides
            // it.
            getActivity().showLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }

        // The activity must implement ServiceFragmentHelper; otherwise this cast throws
        // ClassCastException.
        helper = (ServiceFragment.ServiceFragmentHelper) context;
        cart = helper.getCartServiceFragment().getCartData();

        // Sets the starting total, e.g. a payable amount of 250.5 becomes "250.5".
        if (cart.get() != null) {
            totalPayable = String.valueOf(cart.get().getPayableAmount());
        }

        // Keeps totalPayable in step whenever the observable cart is replaced, and notifies the
        // binding so the shown total updates; a null cart leaves the old value.
        cart.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (cart.get() != null) {
                    totalPayable = String.valueOf(cart.get().getPayableAmount());
                    notifyPropertyChanged(223);
                }

            }
        });
        eventListener = EventListener.getInstance(context);


        try {
            // Each "activity:resume" event triggers refreshCart, which reloads both the cart and
            // the vendor list.
            eventListener.on("activity:resume", new EventListener.EventCallback() {
                @Override
                public void onEvent(String eventName) {
                    refreshCart();
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads the cart with a loader shown. On success it stores the cart with loyalty data and
     * asks for payment vendors, passing this presenter as list listener and callback, so
     * onSuccess(PaymentResponseModel) rebuilds the list. Retry reruns the whole refresh.
     */
    public void refreshCart() {
        showLoader(true);
        helper.getCartServiceFragment().getCart(true, new ApiCallBack<CartWithLoyalty,CustomException>() {
            @Override
            public void onSuccess(CartWithLoyalty data) {
                showLoader(false);
                try {
                    if (helper != null) {
                        helper.getCartServiceFragment().setCartWithLoyalty(data);
                        helper.getCartServiceFragment().getPaymentVendorsPresenter(OrderOnlinePaymentPresenter.this, OrderOnlinePaymentPresenter.this);
                    }


                } catch (Exception ex) {

                }
            }

            @Override
            public void onError(CustomException error) {
                showLoader(false);
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                refreshCart();
            }
        });
    }

    @Bindable
    public String getTotalPayable() {
        return totalPayable;
    }

    /**
     * Logs the click, then opens the cart preview bottom sheet over the current activity.
     */
    public void showSummary(View view) {
        try {
            LogEvent.with(getContext()).name("LT Click on View Summary").submit();
            cartPreviewPresenter.show(cartPreviewBottomSheet, container.getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * When the chosen mode carries change data and its sub-option equals 1, the user is asked for
     * change first. Any other mode checks out with no change key. With no mode chosen, an alert is
     * shown.
     */
    public void proceedCheckout(View view) {
        if (paymentHandler != null) {
            PaymentModesPresenter selectedMode = paymentHandler.getVendor();
            if (selectedMode != null) {
                if (selectedMode.getChange() != null && selectedMode.getSubPaymentOption() != null && selectedMode.getSubPaymentOption() == 1) {
                    bringChange(selectedMode);
                } else {
                    proceedCheckout(selectedMode, null);
                }

            } else {
                parentFragment.showAlert(Utils.getString(getContext(), R.string.title_choose_payment), Utils.getString(getContext(), R.string.message_choose_payment));
            }
        }
    }

    /**
     * Builds the order request from the last saved order details: one payment entry with the mode
     * id, the change key (null when skipped), preorder data, comments and the address id. The
     * payment type is saved into the order details before the call, so later screens read it.
     */
    public void proceedCheckout(final PaymentModesPresenter selectedMode, final String changeId) {
        try {
            final OrderDetails orderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            CreateOrderRequestModel requestModel = new CreateOrderRequestModel();
            List<OrderPayment> paymentMode = new ArrayList<>();
            paymentMode.add(new OrderPayment(String.valueOf(selectedMode.getId())));
            requestModel.setChangeAmountKey(changeId);
            requestModel.setIsPreorder(orderDetails.isPreorder());
            requestModel.setPreOrderSlots(orderDetails.getPreOrderSlot());
            // Comes from the public orderComments field and is null unless something sets it.
            requestModel.setOrderComment(orderComments);
            requestModel.setOrderCustomer(new OrderCustomer(orderDetails.getBrandUserAddressId(), ""));
            requestModel.setOrderPayments(paymentMode);

            getActivity().showLoader();
            orderDetails.setPayment_mode(selectedMode.getPaymentType());
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);

            // The token returned with the order is forwarded to the payment activity as its
            // signature.
            orderOnlineManager.createOrder(requestModel, new PaymentCallBack<CreateOrderResponseModel,CustomException>() {
                @Override
                public void onSuccess(CreateOrderResponseModel data, String token) {
                    try {
                        orderDetails.setCart(data.getCart());
                        orderDetails.setCreateOrderResponseModel(data);

                        container.getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);
                        // payment type 1 is paid online, anything else goes straight to thank you
                        if (selectedMode.getPaymentType() == 1) {
                            startPaymentOnline(data, token, selectedMode);
                        } else {

                            showThankYou(data.getCart());
                        }
                        // The loader is hidden only after the next screen has been started.
                        container.getActivity().hideLoader();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException error) {
                    // A 401 hides the loader and opens the login sheet, keeping the mode and
                    // change key so the login listener can resend this same order.
                    if (error.getStatus() == 401) {
                        try {
                            container.getActivity().hideLoader();
                        } catch (CustomException e) {
                            e.printStackTrace();
                        }
                        login(selectedMode, changeId);
                    } else if (error != null && error.getError() != null && error.getError().error != null && error.getError().error.getDeveloperCode() != null && error.getError().error.getDeveloperCode().equalsIgnoreCase("REDIRECT101")) {
                        goToLocation();
                    } else {
                        onPaymentFailure();
                    }
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {

                }
            });
        } catch (CustomException e) {
            // Reached when reading preferences or showing the loader throws; the loader is then
            // turned off.
            e.printStackTrace();
            showLoader(false);
        }
    }

    /**
     * Returns to HomeActivity with CLEAR_TOP, which removes activities above it, passes the extra
     * "selected" as 1, and finishes this activity.
     */
    public void goToLocation() {
        try {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.putExtra("selected", 1);
            getActivity().startMyActivity(intent);
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the login presenter so the sheet opens fresh, after remembering what to retry once
     * login succeeds.
     */
    public void login(PaymentModesPresenter selectedMode, String changeId) {
        this.lastPaymentModeSelected = selectedMode;
        this.lastChangeId = changeId;
        loginPresenter.reset();
        try {
            loginFragment.show(getActivity().getSupportFragmentManager(), loginFragment.getTag());
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public String orderComments;


    /**
     * Opens the payment activity for the created order. The callback URLs join the base URL, "/v1"
     * and the paths from paymentResponseModel, e.g. a callback "/pay/cb" gives BASE_URL +
     * "/v1/pay/cb". The order id serves as both reference and request id.
     */
    public void startPaymentOnline(final CreateOrderResponseModel responseModel, String token, PaymentModesPresenter venodr) {


        try {
            SharedPreferenceUtil util = getActivity().getSharedPreferenceUtil();

            final OrderDetails details = util.getLastOrderDetails();
            Intent intent = new Intent(getActivity(), PayserveActivity.class);
            intent.putExtra("amount", String.valueOf(responseModel.getOrder().getAmount()));
            intent.putExtra("callback_url", ServiceGenerator.BASE_URL + "/v1" + paymentResponseModel.getCallback());
            intent.putExtra("server_callback_url", ServiceGenerator.BASE_URL + "/v1" + paymentResponseModel.getWebhook());
            intent.putExtra("payserv url", paymentResponseModel.getPayserv());
            intent.putExtra("location_id", details.getOutletId());
            intent.putExtra("reference", responseModel.getOrder().getLtOrderId());
            intent.putExtra("request_id", responseModel.getOrder().getLtOrderId());
            intent.putExtra("signature", token);
            intent.putExtra("subchannel", 1);
            intent.putExtra("vendor_id", venodr.getId());


            getActivity().startActivityForResult(intent, PAYSERVE_REQUEST_CODE);
            try {
                // Logging is wrapped on its own so a failure here, such as Integer.valueOf
                // throwing NumberFormatException on a non-numeric outlet id, does not undo the
                // started payment.
                LogEvent.with(getContext().getApplicationContext()).name("LT Pay Online Started").data("vendorId", venodr.getId()).data("amount", responseModel.getOrder().getAmount()).data("orderId", responseModel.getOrder().getLtOrderId()).data("location", Integer.valueOf(details.getOutletId())).submit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (CustomException e) {
            MyLogger.error(e.getMessage());
        }
    }

    /**
     * Reads back the order details saved when the order was created, so the thank-you screen gets
     * the cart returned by the server.
     */
    public void onPaymentSuccess() {
        try {
            OrderDetails orderDetails = container.getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            showThankYou(orderDetails.getCart());


            try {
                LogEvent.with(getContext().getApplicationContext()).name("LT Pay Success").data("amount", orderDetails.getCart().getPayableAmount()).data("orderId", orderDetails.getCreateOrderResponseModel().getOrder().getLtOrderId()).submit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens ThankYouActivity with no cart extra. Unlike showThankYou, it neither clears the task
     * nor finishes this activity, so the user can go back to checkout.
     */
    public void onPaymentFailure() {
        OrderDetails orderDetails = null;
        try {
            orderDetails = container.getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            container.getActivity().hideLoader();
            Intent i = new Intent(getActivity(), ThankYouActivity.class);
            container.getActivity().startMyActivity(i);

            try {
                // orderDetails is used only for this log; a null cart throws here and is caught by
                // the inner handler.
                LogEvent.with(getContext().getApplicationContext()).name("LT Failure").data("amount", orderDetails.getCart().getPayableAmount()).submit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    public void showThankYou(Cart cart) {

        try {
            container.getActivity().hideLoader();
            Intent i = new Intent(getActivity(), ThankYouActivity.class);
            i.putExtra("cart", cart);
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the thank-you screen
            // cannot return to checkout.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            container.getActivity().startMyActivity(i);
            container.getActivity().finish();

        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.order_online_payment_fragment;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        try {
            // Binding is skipped when the constructor returned early, leaving container null, or
            // when the activity is already finishing.
            if (container != null && !container.getActivity().isFinishing()) {
                this.binding = (OrderOnlinePaymentView) binding;
                this.binding.setOrderOnlinePaymentModel(this);
                paymentGatewaysRv = this.binding.paymentGatewaysContainer.paymentContainer;
                // Registers for the service fragment's onAttach callback.
                helper.getCartServiceFragment().registerOnAttachListener(this);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListFragmentInteraction(PaymentModesPresenter item) {

    }


    /**
     * Each vendor reply replaces the list, the handler and the adapter. Payment validation from
     * the cart offers applies only when the cart and its offers exist.
     */
    @Override
    public void onSuccess(PaymentResponseModel data) {
        this.vendors = data.getVendors();
        paymentResponseModel = data;
        paymentHandler = new PaymentMethodHandler(this, vendors);
        if (cart.get() != null && cart.get().getOffers() != null) {
            paymentHandler.setPaymentValidation(cart.get().getOffers().getPaymentValidation());
        }
        if (getContext() != null) {
            paymentHandler.setContext(getContext().getApplicationContext());
        }
        paymentGatewaysRv.setAdapter(new BaseAppAdapter<PaymentModesPresenter>(vendors, paymentHandler));
        try {
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(CustomException error) {
        try {
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetryClicked() {

    }

    /**
     * Restores the cart saved with the last order details, clears its error message and pushes it
     * back to the service fragment as the current cart data.
     */
    @Override
    public void onAttach() {
        Cart cart = null;
        try {
            cart = getActivity().getSharedPreferenceUtil().getLastOrderDetails().getCart();
            cart.setErrorMessage(null);
            helper.getCartServiceFragment().setCartData(cart);
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the change picker; onNext checks out with the chosen change key, and onSkip checks out
     * with none.
     */
    public void bringChange(final PaymentModesPresenter mode) {
        try {
            RequestChangePresenter presenter = new RequestChangePresenter(getActivity(), mode.getChange(), new RequestChangePresenter.OnNextListener() {
                @Override
                public void onNext(String changeAmountKey) {
                    proceedCheckout(mode, changeAmountKey);
                }

                @Override
                public void onSkip() {
                    proceedCheckout(mode, null);
                }
            });
            BottomSheetDialogFragment showPicker = CustomBottomSheetDialogFragment.getInstance(presenter.getLayout(), 178, presenter);
            showPicker.show(getActivity().getSupportFragmentManager(), showPicker.getTag());
        } catch (CustomException ex) {
            MyLogger.debug(ex.getMessage());
        }
    }

    // resumes the checkout that was interrupted by an expired login
    public final LoginPresenter.LoginChangeListener listener = new LoginPresenter.LoginChangeListener() {
        @Override
        public void onClose() {

        }

        @Override
        public void onUserLoggedIn(UserVerifiedModel loggedInResponseModel) {
            // Resumes checkout only if a 401 stored a mode. The stored mode and change key are not
            // cleared here, so each later login through this presenter repeats that checkout.
            if (lastPaymentModeSelected != null) {
                proceedCheckout(lastPaymentModeSelected, lastChangeId);
            }


        }
    };
}
