/*
 * Backs the order-confirmation screen. The host activity must implement ThankyouHelper, because
 * the constructor casts it to read the error flag. When loyalty is enabled and the last stored
 * order has an order object, the constructor converts that order into OrderMetaData and sets a
 * points message from it. bindData attaches this presenter plus child error and cart-preview
 * presenters. The two click handlers either return to HomeActivity or open tracking for the last
 * order's id.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.google.gson.Gson;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.mydatabinding.ThankYouView;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

public class ThankYouPresenter extends BasePresentor {
    public boolean hasError = false;
    ThankyouHelper helper;
    Gson gson = new Gson();
    public ErrorPresenter errorPresenter;
    public CartPreviewPresenter cartPreviewPresenter;
    ThankYouView binding;

    public ThankYouPresenter(BaseActivity context) {
        super(context);
        // A host that does not implement ThankyouHelper fails here with a ClassCastException.
        helper = (ThankyouHelper) context;
        errorPresenter = new ErrorPresenter(context);
        cartPreviewPresenter = new CartPreviewPresenter(context);
        hasError = helper.hasError();
        OrderDetails orderDetails = context.getSharedPreferenceUtil().getLastOrderDetails();
        LoyaltyUtils utils = LoyaltyUtils.getInstance(context);
        CreateOrderResponseModel orderResponseModel = orderDetails.getCreateOrderResponseModel();
        if (orderResponseModel != null) {
            try {
                if (orderResponseModel.getOrder() != null && utils.isLoyaltyEnabled()) {
                    OrderDetailResponseModel responseModel = new OrderDetailResponseModel();
                    // Serialising the order to JSON and parsing it back as OrderMetaData copies
                    // every field whose JSON name matches between the two types.
                    OrderMetaData orderMetaData = gson.fromJson(gson.toJson(orderResponseModel.getOrder()), OrderMetaData.class);
                    responseModel.setOrder(orderMetaData);
                    setMsg(LoyaltyUtils.getInstance(getActivity()).getOrderPointsText(responseModel));
                }
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    @Bindable
    public boolean isHasError() {
        return hasError;
    }

    public void onHomeClicked(View view) {
        try {
            LogEvent.with(getContext()).name("LT Back to Home from Thank You").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            // CLEAR_TOP drops the activities above an existing HomeActivity, and finish() closes
            // this screen too. The "selected" extra is 0.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("selected", 0);
            getActivity().startMyActivity(intent);
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_thankyou;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (ThankYouView) binding;
        binding.setVariable(32, this.cartPreviewPresenter);
        binding.setVariable(216, this);
        binding.setVariable(60, this.errorPresenter);
        // Gives the error presenter the included errorContainer binding, which is why the generic
        // binding is cast to ThankYouView first.
        this.errorPresenter.bindData(this.binding.errorContainer);

    }

    /**
     * Implemented by the host activity, which tells this screen whether the order ended in error.
     */
    public interface ThankyouHelper {
        boolean hasError();
    }

    @Bindable
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyPropertyChanged(116);
    }

    /**
     * Points text shown on the screen, set through setMsg so bound views are notified.
     */
    public String msg;

    public void onTrack(View view) {
        try {
            OrderDetails details = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            Intent i = new Intent(getActivity(), OrderDetailActivity.class);
            // Any null along this chain is caught below, so the tap does nothing. The analytics
            // event is logged only after the activity starts.
            i.putExtra("orderid", details.getCreateOrderResponseModel().getOrder().getLtOrderId());
            getActivity().startMyActivity(i);
            LogEvent.with(getContext()).name("LT Track your Order From Thank You").submit();
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
