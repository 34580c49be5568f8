/*
 * Keeps its list model in step with the shared cart ObservableField. The constructor registers a
 * callback that calls init on every change, and init clears the list and refills it from the
 * cart's items. A line's + or − calls the activity's cart service with that line's id and shows
 * the loader until the answer arrives. The callbacks here only hide the loader, so the list is
 * refreshed only through changes to the observed field.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel;

/**
 * The cart lines of the checkout sheet, rebuilt whenever the shared cart changes; a line's
 * stepper adds one to or takes one off that line on the server.
 */
public class CartListPresenter extends BasePresentor implements CartViewModel.CartListener {

    public CartListViewModel listViewModel;
    private final ObservableField<Cart> cart;

    public CartListPresenter(BaseActivity context, final ObservableField<Cart> cart) {
        super(context);
        this.cart = cart;
        listViewModel = new CartListViewModel(this, context);
        // Any property change of the field rebuilds the whole list, not just the lines that
        // changed.
        cart.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                init();
            }
        });
        init();
    }

    public void init() {
        // Clearing first keeps lines from repeating across rebuilds; a null cart leaves the list
        // empty.
        listViewModel.clear();
        if (cart.get() != null) {
            listViewModel.addList(cart.get().getCartItems());
        }
    }

    @Override
    public void onItemClick(CartViewModel data) {
    }

    @Override
    public void onIncrease(CartViewModel item) {
        try {
            // hidingLoader turns the loader off on both outcomes, and the catch turns it off when
            // the call cannot be made.
            showLoader(true);
            getService().increaseCartItem(item.getData().getCartItemId(), hidingLoader());
        } catch (CustomException e) {
            showLoader(false);
            e.printStackTrace();
        }
    }

    @Override
    public void onDecrease(CartViewModel item) {
        try {
            showLoader(true);
            getService().subtractCartItem(true, item.getData().getCartItemId(), hidingLoader());
        } catch (CustomException e) {
            showLoader(false);
            e.printStackTrace();
        }
    }

    private ServiceFragment getService() throws CustomException {
        // The activity must implement ServiceFragment.ServiceFragmentHelper; otherwise this cast
        // throws ClassCastException.
        return ((ServiceFragment.ServiceFragmentHelper) getActivity()).getCartServiceFragment();
    }

    /**
     * Builds a new callback for each call; it ignores the returned data and only hides the loader,
     * on success and on error alike.
     */
    private ApiCallBack<CartWithLoyalty, CustomException> hidingLoader() {
        return new ApiCallBack<CartWithLoyalty, CustomException>() {
            @Override
            public void onSuccess(CartWithLoyalty data) {
                showLoader(false);
            }

            @Override
            public void onError(CustomException error) {
                showLoader(false);
            }
        };
    }

    @Override
    public int getLayout() {
        return R.layout.cart_list;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
    }
}
