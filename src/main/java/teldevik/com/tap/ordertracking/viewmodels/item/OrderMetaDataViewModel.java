/*
 * Turns one OrderMetaData into what an order card binds to: display texts, a pickup or delivery
 * icon, and flags that choose between the feedback button and the rating view. A service type of 1
 * selects the pickup text and icon, and any other value selects delivery. A card tap passes this
 * model to the list's listener. The feedback action opens a FeedbackPresenter for the order's
 * getLtOrderId value, so the context must be a BaseActivity.
 */
package teldevik.com.tap.ordertracking.viewmodels.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Date;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.presenter.FeedbackPresenter;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

/**
 * One order card: its state, time, items, total and service; feedback once it is complete and
 * not yet rated, the rating once given.
 */
public class OrderMetaDataViewModel extends BaseViewModel<OrderMetaData> {

    public OrderMetaDataViewModel(OrderMetaData data, Context context) {
        super(data, context);
    }

    /**
     * Complete means the state index is the last position of the state list; with 4 states only
     * index 3 qualifies, and a null state list is never complete.
     */
    public static boolean isComplete(OrderMetaData order) {
        return order.getStates() != null && order.getStateIndex() == order.getStates().size() - 1;
    }

    public int getRating() {
        // A missing rating reads as 0, so callers that must tell unrated from rated use showRating
        // rather than this value.
        return data.getRating() == null ? 0 : data.getRating();
    }

    public boolean showFeedback() {
        // Feedback needs a null rating and the rating view a non-null one, so the two never show
        // together.
        return isComplete(data) && data.getRating() == null;
    }

    public boolean showRating() {
        return data.getRating() != null;
    }

    public String orderType() {
        return getContext().getString(data.getServiceType() == 1 ? R.string.order_type_pickup : R.string.order_type_delivery) + " · " + data.getOutletName();
    }

    public Drawable getDrawable() {
        return getContext().getResources().getDrawable(data.getServiceType() == 1 ? R.drawable.ic_order_pickup : R.drawable.ic_order_delivery);
    }

    public String getCurrentState() {
        return data.getOrderState();
    }

    public String total() {
        return getContext().getString(R.string.order_total, String.valueOf(data.getAmount()));
    }

    public String getOrderCount() {
        return getContext().getResources().getQuantityString(R.plurals.order_items, data.getItemCount(), data.getItemCount());
    }

    public String getOrderTime() {
        // createdAt is multiplied by 1000 because Date takes milliseconds; 1500000000 becomes
        // 1500000000000.
        return data.getLtOrderId() + " · " + Utils.formatDate(new Date(data.getCreatedAt() * 1000), "d MMM yyyy, h:mm a");
    }

    public void onClick(ListViewModel.OnItemClickListener listener) {
        if (listener != null) {
            listener.onItemClick(this);
        }
    }

    public void showFeedBackView(View view) {
        new FeedbackPresenter((BaseActivity) getContext(), data.getLtOrderId()).onClick(view);
    }
}
