/*
 * Keeps the state of one order in a fragment without a view: the latest cart with its loyalty
 * data, an observable cart that screens watch, the menu data, the category list and the veg
 * filter. Calls that change the cart go through OrderOnlineManager and are wrapped by storing,
 * which saves the returned cart before the caller's callback runs, so cartData observers update
 * first. Menu loads retry through RetryView handlers that repeat the same call. Activities reach
 * this fragment through ServiceFragmentHelper, and one listener can be told of each attach.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.content.Context;
import android.databinding.ObservableField;

import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.modules.ModulesEnum;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.Menu;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.requestmodel.ApplyOffer;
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

    /**
     * Told when the cart service is attached again to its (re-created) activity.
     */
    public interface ServiceFragmentLifeCycleHelper {
        void onAttach();
    }

    /**
     * Only one listener is kept: registering again replaces it, and passing null turns
     * notification off.
     */
    private ServiceFragmentLifeCycleHelper onAttachListener;

    public void registerOnAttachListener(ServiceFragmentLifeCycleHelper onAttachListener) {
        this.onAttachListener = onAttachListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fires on each attach that happens after a listener has been registered.
        if (onAttachListener != null) onAttachListener.onAttach();
    }

    /**
     * Loads the payment vendors of the order's outlet for online ordering.
     */
    public void getPaymentVendorsPresenter(ApiCallBack<PaymentResponseModel, CustomException> apiCallBack, OnListFragmentInteractionListener<PaymentModesPresenter> listener) {
        // If no activity is available, the CustomException is passed to the callback's onError
        // instead of being thrown.
        try {
            BaseActivity activity = getActivityOrThrow();
            OrderOnlineManager.getInstance(activity).getVendors(activity.getSharedPreferenceUtil().getLastOrderDetails().getOutletId(),
                    ModulesEnum.ORDER_ONLINE.getModuleName(), apiCallBack, null);
        } catch (CustomException e) {
            apiCallBack.onError(e);
        }
    }

    /**
     * Set by setCartWithLoyalty and by getCart. cartData usually holds its cart part, but getCart
     * with a callback updates only this field.
     */
    private CartWithLoyalty cartWithLoyalty;
    /**
     * Made observable so bound views and observers follow each set. It is returned by getCartData
     * as the field itself.
     */
    private final ObservableField<Cart> cartData = new ObservableField<>();
    private MenuAggregatedDataModel menuData;
    private List<Menu> menus;
    /**
     * The menu's veg filter: 0 all, 1 veg, 2 non-veg; the menu pages follow it.
     */
    public final ObservableField<Integer> filterBy = new ObservableField<>(0);

    public ObservableField<Cart> getCartData() {
        return cartData;
    }

    public void setCartData(Cart cart) {
        cartData.set(cart);
    }

    /**
     * Stores the cart with its loyalty data; the cart's observers follow.
     */
    public void setCartWithLoyalty(CartWithLoyalty data) {
        cartWithLoyalty = data;
        // Null data clears the cart as well, instead of calling getCart on null.
        setCartData(data == null ? null : data.getCart());
    }

    public void setMenuData(MenuAggregatedDataModel menuData) {
        this.menuData = menuData;
    }

    public List<MenuOffers> getOffers() {
        // Null until setMenuData has been called.
        return menuData == null ? null : menuData.getOffers();
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public void setFilterBy(int filterBy) {
        this.filterBy.set(filterBy);
    }

    /**
     * Like the other cart calls, this throws CustomException at once when no activity is
     * available. It stores the new cart through storing before apiCallBack hears of it.
     */
    public void addCartItem(AddCartItem addCartItem, ApiCallBack<CartWithLoyalty, CustomException> apiCallBack) throws CustomException {
        OrderOnlineManager.getInstance(getActivityOrThrow()).addCartItems(true, addCartItem, storing(apiCallBack), null);
    }

    public void increaseCartItem(int cartItemId, ApiCallBack<CartWithLoyalty, CustomException> apiCallBack) throws CustomException {
        OrderOnlineManager.getInstance(getActivityOrThrow()).increaseItemInCart(true, cartItemId, storing(apiCallBack), null);
    }

    /**
     * Unlike add and increase, this call takes the transaction flag from its caller.
     */
    public void subtractCartItem(boolean isUserTransactionReq, int cartItemId, ApiCallBack<CartWithLoyalty, CustomException> apiCallBack) throws CustomException {
        OrderOnlineManager.getInstance(getActivityOrThrow()).decreaseItemInCart(isUserTransactionReq, cartItemId, storing(apiCallBack), null);
    }

    /**
     * Offer results are not wrapped by storing, so applying or removing an offer leaves the stored
     * cart unchanged.
     */
    public void applyOffer(String offerCode, ApiCallBack<OfferResponse, CustomException> apiCallBack) throws CustomException {
        OrderOnlineManager.getInstance(getActivityOrThrow()).applyOfferCode(true, new ApplyOffer(offerCode), apiCallBack, null);
    }

    public void removeOffer(String offerCode, ApiCallBack<OfferResponse, CustomException> apiCallBack) throws CustomException {
        OrderOnlineManager.getInstance(getActivityOrThrow()).removeOfferCode(true, new ApplyOffer(offerCode), apiCallBack, null);
    }

    /**
     * apply true adds the points and false removes them. Either way the returned cart is stored.
     */
    public void applyLoyaltyPoints(boolean apply, ApiCallBack<CartWithLoyalty, CustomException> apiCallBack) throws CustomException {
        if (apply) {
            OrderOnlineManager.getInstance(getActivityOrThrow()).applyLoyaltyPoints(storing(apiCallBack), null);
        } else {
            OrderOnlineManager.getInstance(getActivityOrThrow()).removeLoyaltyPoints(storing(apiCallBack), null);
        }
    }

    /**
     * Any exception from getParentActivity becomes a CustomException with the same message, so
     * callers handle a single checked type.
     */
    private BaseActivity getActivityOrThrow() throws CustomException {
        try {
            return getParentActivity();
        } catch (Exception e) {
            throw new CustomException(e.getMessage());
        }
    }

    /**
     * Stores the returned cart before the caller hears of it.
     */
    private ApiCallBack<CartWithLoyalty, CustomException> storing(final ApiCallBack<CartWithLoyalty, CustomException> apiCallBack) {
        // A null apiCallBack is allowed: the cart is still stored and no one else is told. An
        // error stores nothing.
        return new ApiCallBack<CartWithLoyalty, CustomException>() {
            @Override
            public void onSuccess(CartWithLoyalty data) {
                setCartWithLoyalty(data);
                if (apiCallBack != null) apiCallBack.onSuccess(data);
            }

            @Override
            public void onError(CustomException error) {
                if (apiCallBack != null) apiCallBack.onError(error);
            }
        };
    }

    public CartWithLoyalty getCartWithLoyalty() {
        return cartWithLoyalty;
    }

    /**
     * Fetches the cart with no callback or retry, so the result reaches cartData through
     * setCartWithLoyalty.
     */
    public void getCart(boolean isUserTransactionReq) {
        getCart(isUserTransactionReq, null, null);
    }

    public void getCart(boolean isUserTransactionReq, final ApiCallBack<CartWithLoyalty, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) {
        try {
            OrderOnlineManager.getInstance(getParentActivity()).getCart(isUserTransactionReq, new ApiCallBack<CartWithLoyalty, CustomException>() {
                @Override
                public void onSuccess(CartWithLoyalty data) {
                    // With a callback, only cartWithLoyalty is updated here, and cartData keeps
                    // its old value until something sets it. Without a callback,
                    // setCartWithLoyalty updates both.
                    cartWithLoyalty = data;
                    if (apiCallBack != null) apiCallBack.onSuccess(data);
                    else setCartWithLoyalty(data);
                }

                @Override
                public void onError(CustomException error) {
                    if (apiCallBack != null) apiCallBack.onError(error);
                }
            }, retry);
        } catch (Exception e) {
            // Failures from getParentActivity or the manager end here. With no callback they are
            // only printed.
            e.printStackTrace();
            if (apiCallBack != null) apiCallBack.onError(new CustomException(e.getMessage()));
        }
    }

    /**
     * The outlet's menu for ordering now; a missing locality is sent as 0.
     */
    public void getMenu(final int serviceId, final int outletId, final Integer locationId, final ApiCallBack<MenuAggregatedDataModel, CustomException> apiCallBack) {
        try {
            // The retry handler repeats this same call with the original arguments, so a null
            // locationId is again sent as 0.
            OrderOnlineManager.getInstance(getParentActivity()).getMenu(serviceId, outletId, locationId == null ? 0 : locationId, apiCallBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    getMenu(serviceId, outletId, locationId, apiCallBack);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (apiCallBack != null) apiCallBack.onError(new CustomException(e.getMessage()));
        }
    }

    /**
     * The outlet's menu for a pre-order slot starting at the time stamp.
     */
    public void getMenuSlotBased(final long timeStamp, final int serviceId, final int outletId, final Integer locationId, final ApiCallBack<MenuAggregatedDataModel, CustomException> apiCallBack) {
        try {
            // Works like getMenu with the slot's time stamp added, passed through unchanged. Retry
            // repeats it with the same time stamp.
            OrderOnlineManager.getInstance(getParentActivity()).getMenuSlotBased(timeStamp, serviceId, outletId, locationId == null ? 0 : locationId, apiCallBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    getMenuSlotBased(timeStamp, serviceId, outletId, locationId, apiCallBack);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (apiCallBack != null) apiCallBack.onError(new CustomException(e.getMessage()));
        }
    }
}
