package teldevik.com.tap.orderonline.fragments.menu;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;

/**
 * Headless fragment that keeps the cart for the screens of one order.
 */
public class ServiceFragment extends BaseFragment {

    /**
     * Implemented by the activities that host a ServiceFragment.
     */
    public interface ServiceFragmentHelper {
        ServiceFragment getCartServiceFragment();
    }

    private CartWithLoyalty cartWithLoyalty;

    public CartWithLoyalty getCartWithLoyalty() {
        return cartWithLoyalty;
    }

    public void getCart(boolean isUserTransactionReq) {
        getCart(isUserTransactionReq, null, null);
    }

    public void getCart(boolean isUserTransactionReq, final ApiCallBack<CartWithLoyalty, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) {
        try {
            OrderOnlineManager.getInstance(getParentActivity()).getCart(isUserTransactionReq, new ApiCallBack<CartWithLoyalty, CustomException>() {
                @Override
                public void onSuccess(CartWithLoyalty data) {
                    cartWithLoyalty = data;
                    if (apiCallBack != null) apiCallBack.onSuccess(data);
                }

                @Override
                public void onError(CustomException error) {
                    if (apiCallBack != null) apiCallBack.onError(error);
                }
            }, retry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The outlet's menu for ordering now; a missing locality is sent as 0.
     */
    public void getMenu(final int serviceId, final int outletId, final Integer locationId, final ApiCallBack<MenuAggregatedDataModel, CustomException> apiCallBack) {
        try {
            OrderOnlineManager.getInstance(getParentActivity()).getMenu(serviceId, outletId, locationId == null ? 0 : locationId, apiCallBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    getMenu(serviceId, outletId, locationId, apiCallBack);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The outlet's menu for a pre-order slot starting at the time stamp.
     */
    public void getMenuSlotBased(final long timeStamp, final int serviceId, final int outletId, final Integer locationId, final ApiCallBack<MenuAggregatedDataModel, CustomException> apiCallBack) {
        try {
            OrderOnlineManager.getInstance(getParentActivity()).getMenuSlotBased(timeStamp, serviceId, outletId, locationId == null ? 0 : locationId, apiCallBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    getMenuSlotBased(timeStamp, serviceId, outletId, locationId, apiCallBack);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
