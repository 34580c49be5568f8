/*
 * Lists the cart lines that belong to one menu product so the user can remove one of them from a
 * dialog. It observes the shared cart held by the activity's cart service fragment and rebuilds
 * the list whenever that cart changes, until stopFollowingCart detaches the callback. Tapping a
 * line asks the cart service to subtract it, with this presenter as the callback. On success it
 * stores the returned cart, hides the loader and closes the dialog.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomDialogWithTitleSubtitleClose;
import teldevik.com.tap.mydatabinding.FragmentRemoveMenu;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel;
import teldevik.com.tap.orderonline.viewmodels.list.RemoveMenuItemListViewModel;

public class RemoveMenuPresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<RemoveMenuItemModel>, ApiCallBack<CartWithLoyalty, CustomException> {
    public ObservableField<Cart> cartData;
    public RemoveMenuItemListViewModel listViewModel;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    FragmentRemoveMenu binding;
    List<CartItem> cartItems = new ArrayList<>();
    MenuViewModel menuViewModel;
    CustomDialogWithTitleSubtitleClose dialog;
    Observable.OnPropertyChangedCallback cartCallback;

    public RemoveMenuPresenter(BaseActivity activity, BaseFragment baseFragment, MenuViewModel menuViewModel) {
        super(activity, baseFragment);
        listViewModel = new RemoveMenuItemListViewModel(this, activity);
        this.menuViewModel = menuViewModel;
        // The activity must implement ServiceFragment.ServiceFragmentHelper, or this cast throws
        // ClassCastException.
        serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) activity;
        cartData = serviceFragmentHelper.getCartServiceFragment().getCartData();
        cartCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                filterData();
            }
        };
        // The callback stays registered on the shared cart field until stopFollowingCart is
        // called, so the owner must call it when the dialog goes away to stop further rebuilds.
        cartData.addOnPropertyChangedCallback(cartCallback);
    }

    public void stopFollowingCart() {
        cartData.removeOnPropertyChangedCallback(cartCallback);
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        filterData();
    }

    /**
     * Rebuilds from scratch on every call; with no product selected, the list is emptied rather
     * than left stale.
     */
    public void filterData() {
        cartItems.clear();
        if (cartData != null && menuViewModel != null && menuViewModel.getProductItem() != null) {
            cartItems.addAll(getFilteredList(cartData.get(), menuViewModel.getProductItem()));
        }
        listViewModel.clear();
        listViewModel.addList(cartItems, menuViewModel);
    }

    /**
     * A line matches when its brand product id string equals the product's id converted to text,
     * so product id 42 matches lines whose id is "42". Lines with a null id are skipped, and a
     * null or empty cart gives an empty list. productItem must be non-null whenever the cart has
     * lines.
     */
    public static List<CartItem> getFilteredList(Cart cartData, ProductItem productItem) {
        List<CartItem> cartItems = new ArrayList<>();
        if (cartData != null && cartData.getCartItems() != null && !cartData.getCartItems().isEmpty()) {
            for (CartItem c : cartData.getCartItems()) {
                if (c.getBrandProductId() != null && c.getBrandProductId().contentEquals(String.valueOf(productItem.getBrandProductId()))) {
                    cartItems.add(c);
                }
            }
        }
        return cartItems;
    }


    public void setDialog(CustomDialogWithTitleSubtitleClose dialog) {
        this.dialog = dialog;
    }

    public void close() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_remove_menu_item;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // The cast requires the layout to produce FragmentRemoveMenu bindings; onInit runs here so
        // the list is filled once the view exists.
        this.binding = (FragmentRemoveMenu) binding;
        this.binding.setRemoveMenuModel(this);
        try {
            onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(RemoveMenuItemModel item) {
        MyLogger.debug("on clicked " + item.data.getItemTotalPrice());
        showLoader(true);
        try {
            // Passes false and the cart item id; the result arrives in onSuccess or onError below.
            serviceFragmentHelper.getCartServiceFragment().subtractCartItem(false, item.data.getCartItemId(), this);
        } catch (CustomException e) {
            e.printStackTrace();
            // Sending a thrown exception through onError hides the loader the same way a failed
            // call does.
            onError(e);
        }
    }

    @Override
    public void onSuccess(CartWithLoyalty data) {
        // Replacing the shared cart fires cartCallback, which rebuilds the list before the dialog
        // closes.
        serviceFragmentHelper.getCartServiceFragment().setCartData(data.getCart());
        showLoader(false);
        close();
    }

    @Override
    public void onError(CustomException error) {
        showLoader(false);
    }
}
