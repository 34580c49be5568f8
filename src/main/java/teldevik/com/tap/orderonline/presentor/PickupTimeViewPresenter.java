/*
 * Supplies a data-bound view with the preorder flag, slot time, slot date and a pickup-or-delivery
 * heading, all read from the last order details that the constructor loads once from shared
 * preferences. Each getter falls back to false or an empty string when those details or their
 * preorder slot are absent, so the view can bind before any order exists.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;

public class PickupTimeViewPresenter extends BasePresentor {


    OrderDetails orderDetails;

    public PickupTimeViewPresenter(BaseActivity context) {
        super(context);
        // This is the only place the order details are read, so later changes to the stored order
        // are not seen until a new presenter is built.
        orderDetails = context.getSharedPreferenceUtil().getLastOrderDetails();
    }

    @Bindable
    public boolean isPreOrder() {
        return orderDetails != null && orderDetails.isPreorder();
    }

    @Bindable
    public String getTime() {
        return orderDetails != null && orderDetails.getPreOrderSlot() != null ? orderDetails.getPreOrderSlot().getDisplayString(getContext()).toString() : "";
    }

    @Bindable
    public String getDate() {
        return orderDetails != null && orderDetails.getPreOrderSlot() != null ? Utils.formatDate(orderDetails.getPreOrderSlot().getCalendarDate(getContext()).getTime(), Utils.DEFAULT_TIME_FORMAT1) : "";
    }

    public String getTitle()
    {
        String title = "";
        // With no stored order the heading is empty; it does not fall back to the pickup title.
        if (orderDetails == null) return title;
        switch (orderDetails.getServiceId())
        {
            // service id 2 is delivery, every other service is a pickup
            case 2:title = Utils.getString(getContext(), R.string.title_delivery_time);break;
            default:title = Utils.getString(getContext(), R.string.title_pickup_time);break;
        }
        return title;
    }


    @Override
    public int getLayout() {
        return R.layout.pickup_time_view;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(159, this);
    }
}
