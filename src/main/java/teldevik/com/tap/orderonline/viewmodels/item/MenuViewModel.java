/*
 * Serves as the row model for the menu list in one of three kinds, set by the constructor used;
 * the kind string is the row's data. Product rows subscribe to the cart data of the activity's
 * cart service fragment and recount themselves on every cart change. A header row holds the list
 * it shares with its siblings; a click inserts product rows after it, and the next click removes
 * them and unsubscribes each from the cart. Stepper presses go straight to the cart service in the
 * single-line cases, and otherwise to the list listener or a remove dialog.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomDialogWithTitleSubtitleClose;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter;
import teldevik.com.tap.orderonline.fragments.menu.RemoveMenuItemFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.menumodels.ChildCategory;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter;

/**
 * One menu row: a product ("menu_without_category"), a sub-category header
 * ("menu_sub_category") that shows its products under it, or the loyalty card
 * ("menu_notification"). A product row follows the shared cart: its count is the product's
 * quantity there, "+" adds one more (asking again for the variant and add-ons of a product that
 * has them), "−" takes one off, or asks which line when there are several.
 */
public class MenuViewModel extends BaseViewModel<String> implements AddItemViewModel.OnItemChangeListener {

    /**
     * Each constructor passes one of these as the row's data; the other fields are set only for
     * the kind that uses them.
     */
    public static final String KIND_PRODUCT = "menu_without_category";
    public static final String KIND_CATEGORY = "menu_sub_category";
    public static final String KIND_NOTIFICATION = "menu_notification";

    public AddItemViewModel addItemViewModel;
    private final BaseActivity activity;
    private ProductItem productItem;
    private ChildCategory childCategory;
    /**
     * The list the header sits in, shared with its sibling rows; expanding and collapsing edit it
     * in place.
     */
    private ObservableArrayList<MenuViewModel> sharedItems;
    /**
     * The product rows this header last inserted into sharedItems, kept so that the same objects
     * can be removed and unsubscribed on collapse.
     */
    private final List<MenuViewModel> shownItems = new ArrayList<>();
    /**
     * When true, expanding ignores the service's type filter and shows every product of the
     * sub-category.
     */
    private boolean hasBothTypes;
    private ListViewModel.OnItemClickListener listener;
    private boolean showDescription;
    private boolean showItems;
    private int position;
    private RecyclerView parentRecyclerView;
    private MenuNotificationPresenter notificationPresenter;
    /**
     * Held so that stopFollowingCart can detach exactly the callback the constructor attached.
     */
    private Observable cartData;
    private Observable.OnPropertyChangedCallback cartCallback;

    /**
     * If the activity is no ServiceFragmentHelper, no callback is attached and the count is never
     * set from a cart.
     */
    public MenuViewModel(ProductItem productItem, BaseActivity activity) {
        super(KIND_PRODUCT, activity);
        this.activity = activity;
        this.productItem = productItem;
        addItemViewModel = new AddItemViewModel(new AddItemViewModel.AddItemModel(), activity, this);
        final ServiceFragment service = getService();
        if (service != null) {
            cartCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Reads the service's current cart rather than the sender, recounting this
                    // product on any change to the cart data.
                    onCartChanged(service.getCartData().get());
                }
            };
            cartData = service.getCartData();
            cartData.addOnPropertyChangedCallback(cartCallback);
            // Sets the count once now, since the callback fires only on later changes.
            onCartChanged(service.getCartData().get());
        }
    }

    /**
     * Only the activity is kept; the flag argument is not stored, and the product and sub-category
     * fields stay null.
     */
    public MenuViewModel(BaseActivity activity, boolean showNotification) {
        super(KIND_NOTIFICATION, activity);
        this.activity = activity;
    }

    /**
     * The header starts collapsed; its listener is handed to every product row it inserts, so
     * their taps and "+" presses reach the same list listener.
     */
    public MenuViewModel(ObservableArrayList<MenuViewModel> sharedItems, ChildCategory childCategory, BaseActivity activity, ListViewModel.OnItemClickListener listener, boolean hasBothTypes) {
        super(KIND_CATEGORY, activity);
        this.activity = activity;
        this.sharedItems = sharedItems;
        this.childCategory = childCategory;
        this.listener = listener;
        this.hasBothTypes = hasBothTypes;
    }

    /**
     * Looked up on each call instead of stored; null when the activity does not provide a cart
     * service.
     */
    private ServiceFragment getService() {
        if (activity instanceof ServiceFragment.ServiceFragmentHelper) {
            return ((ServiceFragment.ServiceFragmentHelper) activity).getCartServiceFragment();
        }
        return null;
    }

    public void setListener(ListViewModel.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows an image only when the image-intensive preference is on and the URL has non-blank
     * text; any exception, such as on a row with no product, yields false.
     */
    public boolean hasImage() {
        try {
            return activity.getSharedPreferenceUtil().getImageIntensive() && productItem.getImageUrl() != null && !productItem.getImageUrl().trim().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setParentRecylerView(RecyclerView parentRecyclerView) {
        this.parentRecyclerView = parentRecyclerView;
    }

    public ProductItem getProductItem() {
        return productItem;
    }

    public String getImageUrl() {
        return productItem.getImageUrl();
    }

    public String getPrice() {
        return String.valueOf(productItem.getPrice());
    }

    public String getProductDescription() {
        return productItem.getProductDescription();
    }

    @Bindable
    public boolean isShowDescription() {
        return showDescription;
    }

    public void setShowDescription(boolean showDescription) {
        this.showDescription = showDescription;
        // Raises a property-change notification after the field changes so that bound views
        // refresh.
        notifyPropertyChanged(195);
    }

    @Bindable
    public String getCount() {
        // Header and loyalty rows have no stepper and read as "0".
        return addItemViewModel == null ? "0" : addItemViewModel.getCount();
    }

    @Bindable
    public boolean isVeg() {
        // Type 1 marks veg and type 2 non-veg; any other value, or a missing product, makes both
        // checks false.
        return productItem != null && productItem.getProductType() == 1;
    }

    @Bindable
    public boolean isNonVeg() {
        return productItem != null && productItem.getProductType() == 2;
    }

    /**
     * A row built without the list's listener (the non-image row) uses the one set on bind.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener itemClickListener) {
        ListViewModel.OnItemClickListener l = itemClickListener != null ? itemClickListener : listener;
        if (l != null) l.onItemClick(this);
    }

    public String getChildCategoryName() {
        return childCategory.getChildCategoryName();
    }

    public String getChildCategoryDescription() {
        return childCategory.getChildCategoryDescription();
    }

    @Bindable
    public boolean isShowItems() {
        return showItems;
    }

    /**
     * Shows the sub-category's products under its header, or takes them away again. Without both
     * types on the page, only the products of the chosen filter are shown.
     */
    public void onCategoryNameClicked(View view) {
        showItems = !showItems;
        notifyPropertyChanged(199);
        // The header's current position; the new rows go directly after it. Example: a header at
        // index 3 with four matching products fills indexes 4 to 7 and then scrolls to 7, the last
        // inserted row.
        int index = sharedItems.indexOf(this);
        if (showItems) {
            // Cleared first so that a fresh set of rows is built on every expand.
            shownItems.clear();
            // A missing service, or a filter of null or 0, means no type filter.
            Integer filterBy = getService() == null ? null : getService().filterBy.get();
            for (ProductItem p : childCategory.getProductItem()) {
                // Without both types on the page, a product passes only if its type equals the
                // filter value.
                if (hasBothTypes || filterBy == null || filterBy == 0 || p.getProductType() == filterBy) {
                    MenuViewModel item = new MenuViewModel(p, activity);
                    item.setListener(listener);
                    shownItems.add(item);
                }
            }
            // Inserts all the rows in one call, so the observable list reports a single range
            // insertion.
            sharedItems.addAll(index + 1, shownItems);
            if (parentRecyclerView != null) parentRecyclerView.scrollToPosition(index + shownItems.size());
        } else {
            // Removes the rows this header inserted and detaches each from the cart callback, so
            // collapsed rows stop being updated and the cart data no longer holds them.
            for (MenuViewModel item : shownItems) {
                sharedItems.remove(item);
                item.stopFollowingCart();
            }
            shownItems.clear();
        }
    }

    @Bindable
    public MenuNotificationPresenter getNotificationPresenter() {
        // Created on first read and reused for later binds.
        if (notificationPresenter == null) {
            notificationPresenter = new MenuNotificationPresenter(activity);
        }
        return notificationPresenter;
    }

    /**
     * The cart lines of this product.
     */
    public List<CartItem> getCartItems() {
        ServiceFragment service = getService();
        // Without a cart service, the filter is given a null cart.
        return RemoveMenuPresenter.getFilteredList(service == null ? null : service.getCartData().get(), productItem);
    }

    /**
     * Clearing both fields makes a second call do nothing.
     */
    public void stopFollowingCart() {
        if (cartData != null && cartCallback != null) {
            cartData.removeOnPropertyChangedCallback(cartCallback);
        }
        cartData = null;
        cartCallback = null;
    }

    private void onCartChanged(Cart cart) {
        int count = 0;
        // Sums the quantities over every cart line of this product. Example: two lines with
        // quantities 2 and 1 give a count of 3.
        for (CartItem item : RemoveMenuPresenter.getFilteredList(cart, productItem)) {
            count += item.getQuantity();
        }
        addItemViewModel.setCount(count);
        // Notifies only after the stepper count is set, so the bound count reads the new value.
        notifyPropertyChanged(42);
    }

    /**
     * One more of a simple product's line; a product with several SKUs or with add-ons asks for
     * them again (the same choice lands on the same line).
     */
    @Override
    public void onAdd() {
        List<CartItem> lines = getCartItems();
        try {
            // Only a product with exactly one cart line and a single SKU without add-ons is
            // increased directly; zero lines, several lines or a customizable product go to the
            // list listener to be chosen again.
            if (lines.size() == 1 && !isCustomizable()) {
                activity.showLoader();
                // The loader shown just before is hidden by hidingLoader's callback on either
                // outcome.
                getService().increaseCartItem(lines.get(0).getCartItemId(), hidingLoader());
            } else if (listener != null) {
                listener.onItemClick(this);
            }
        } catch (CustomException e) {
            // Hides the loader that may have been shown before the call threw.
            activity.hideLoader();
            e.printStackTrace();
        }
    }

    private boolean isCustomizable() {
        List<ProductSkuList> skus = productItem.getProductSkuList();
        // Customizable means more than one SKU, or a first SKU carrying a non-empty add-on list; a
        // null SKU list counts as not customizable.
        return skus != null && (skus.size() > 1 || (skus.get(0).getAddons() != null && !skus.get(0).getAddons().isEmpty()));
    }

    /**
     * One less of the product's only line; with several lines the user chooses the line.
     */
    @Override
    public void onSubtract() {
        List<CartItem> lines = getCartItems();
        try {
            // A single line is reduced directly; with several, a dialog lists them through
            // RemoveMenuItemFragment for this row; with none, nothing happens.
            if (lines.size() == 1) {
                activity.showLoader();
                getService().subtractCartItem(true, lines.get(0).getCartItemId(), hidingLoader());
            } else if (lines.size() > 1) {
                CustomDialogWithTitleSubtitleClose.show(activity, productItem.getProductName(), activity.getString(teldevik.com.tap.R.string.title_remove_item), new RemoveMenuItemFragment(this));
            }
        } catch (CustomException e) {
            activity.hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * The callback only hides the loader; the count is not touched here.
     */
    private teldevik.com.tap.commons.ApiCallBack<teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty, CustomException> hidingLoader() {
        return new teldevik.com.tap.commons.ApiCallBack<teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty, CustomException>() {
            @Override
            public void onSuccess(teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty data) {
                activity.hideLoader();
            }

            @Override
            public void onError(CustomException error) {
                activity.hideLoader();
            }
        };
    }
}
