/*
 * Builds the rows of one menu list and runs the add-to-cart flow for a product. filter rebuilds
 * listViewModel from the current menu: an optional offer row, then the products that match the
 * filter, then the child categories. setBinding should come before filter so the category rows
 * receive the RecyclerView. onItemClick goes from product to SKU, asking for a variant when there
 * are several; onSkuChosen goes from SKU to add-ons, asking when there are any; addToCart sends
 * the result to the activity's cart service while a loader shows. The activity must implement
 * ServiceFragment.ServiceFragmentHelper, as the cast in addToCart requires.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomDialogWithTitleSubtitleClose;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.MenuView;
import teldevik.com.tap.orderonline.fragments.menu.AddonFragment;
import teldevik.com.tap.orderonline.fragments.menu.VariantFragment;
import teldevik.com.tap.orderonline.models.menumodels.Addon;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.menumodels.ChildCategory;
import teldevik.com.tap.orderonline.models.menumodels.Menu;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel;

/**
 * The rows of one menu page (or of the search result): the loyalty card on the first page, the
 * category's products of the chosen type, then its sub-categories. Tapping Add starts the add
 * flow of a product.
 */
public class MenuTabPresenter extends BasePresentor implements ListViewModel.OnItemClickListener<MenuViewModel> {

    public MenuListViewModel listViewModel;
    private Menu menu;
    /**
     * When true, filter puts the offer row at the top.
     */
    private final boolean showNotification;
    /**
     * This stays null until setBinding runs, and filter passes it to addCategoryList as it is.
     */
    private RecyclerView recyclerView;

    public MenuTabPresenter(Menu menu, BaseActivity context, boolean showNotification) {
        super(context);
        this.menu = menu;
        this.showNotification = showNotification;
        listViewModel = new MenuListViewModel(this, context);
    }

    public void setMenu(Menu menu) {
        // Only the data is replaced; the rows change on the next call to filter.
        this.menu = menu;
    }

    /**
     * The rows stop updating their counts from the cart, before they are thrown away.
     */
    public void stopFollowingCart() {
        for (MenuViewModel row : listViewModel.items) {
            row.stopFollowingCart();
        }
    }

    /**
     * 0 shows every product, 1 the veg ones, 2 the non-veg ones.
     */
    public void filter(int filterBy) {
        // This runs before clear, so the old rows stop following the cart once they leave the
        // list.
        stopFollowingCart();
        listViewModel.clear();
        try {
            if (showNotification) {
                listViewModel.addOfferItem();
            }
            List<ProductItem> products = new ArrayList<>();
            if (menu.getProductItem() != null) {
                for (ProductItem p : menu.getProductItem()) {
                    // With filterBy 1 only products whose type is 1 are kept; with 0 the type is
                    // not checked and every product is kept.
                    if (filterBy == 0 || p.getProductType() == filterBy) {
                        products.add(p);
                    }
                }
            }
            listViewModel.addList(products);
            List<ChildCategory> childCategories = menu.getChildCategories();
            if (childCategories != null && !childCategories.isEmpty()) {
                // The second argument is true only for the unfiltered view, which tells
                // addCategoryList whether a filter is active.
                listViewModel.addCategoryList(childCategories, filterBy == 0, recyclerView);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void setBinding(MenuView binding) {
        recyclerView = binding.menuRecyclerView;
    }

        /**
     * Add: a product with several SKUs asks for the variant first; a SKU with add-ons asks for
     * them; otherwise the SKU goes into the cart.
     */
    @Override
    public void onItemClick(MenuViewModel item) {
        final ProductItem product = item.getProductItem();
        // A product without SKUs cannot be added, so the tap does nothing.
        if (product.getProductSkuList() == null || product.getProductSkuList().isEmpty()) {
            return;
        }
        // A single SKU skips the variant dialog and goes straight to the add-on step.
        if (product.getProductSkuList().size() == 1) {
            onSkuChosen(product, product.getProductSkuList().get(0));
            return;
        }
        try {
            CustomDialogWithTitleSubtitleClose.show(getActivity(), product.getProductName(), Utils.getString(getContext(), R.string.title_choose_variant), new VariantFragment(new VariantFragment.VariantFragmentHelper() {
                @Override
                public List<ProductSkuList> getList() {
                    return product.getProductSkuList();
                }

                @Override
                public void onVariantClicked(ProductSkuList sku) {
                    onSkuChosen(product, sku);
                }
            }));
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    private void onSkuChosen(ProductItem product, final ProductSkuList sku) {
        if (sku.getAddons() == null || sku.getAddons().isEmpty()) {
            // With no add-ons, the request is sent with only the SKU id set, leaving quantity and
            // add-ons at the request's defaults.
            AddCartItem addCartItem = new AddCartItem();
            addCartItem.outletProductSkuId = sku.getOutletProductSkuId();
            addToCart(addCartItem);
            return;
        }
        try {
            // A one-element array lets the anonymous helper reach the dialog, which exists only
            // after show returns.
            final CustomDialogWithTitleSubtitleClose[] dialog = new CustomDialogWithTitleSubtitleClose[1];
            dialog[0] = CustomDialogWithTitleSubtitleClose.show(getActivity(), product.getProductName(), sku.getSkuName(), new AddonFragment(new AddonFragment.AddonFragmentHelper() {
                @Override
                public List<Addon> getList() {
                    return sku.getAddons();
                }

                @Override
                public void onAddonClicked(Cart addon) {
                    dialog[0].dismiss();
                    // Only the first cart line of the add-on choice is sent, with its SKU id,
                    // quantity and add-ons.
                    CartItem line = addon.getCartItems().get(0);
                    AddCartItem addCartItem = new AddCartItem();
                    addCartItem.outletProductSkuId = line.getOutletProductSkuId();
                    addCartItem.quantity = line.getQuantity();
                    addCartItem.addons = line.getAddons();
                    addToCart(addCartItem);
                }

                @Override
                public ProductSkuList getProduct() {
                    return sku;
                }

                @Override
                public Integer getOutletProductSkuId() {
                    return sku.getOutletProductSkuId();
                }

                @Override
                public boolean isSelectionBaseOffer() {
                    // This flow is not an offer-based selection, so getOffer gives no offer code.
                    return false;
                }

                @Override
                public String getOffer() {
                    return null;
                }
            }));
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    private void addToCart(AddCartItem addCartItem) {
        // This is set only after showLoader returns, so the catch hides the loader only if it was
        // actually shown.
        BaseActivity showingLoader = null;
        try {
            final BaseActivity activity = getActivity();
            activity.showLoader();
            showingLoader = activity;
            ((ServiceFragment.ServiceFragmentHelper) activity).getCartServiceFragment().addCartItem(addCartItem, new ApiCallBack<CartWithLoyalty, CustomException>() {
                @Override
                public void onSuccess(CartWithLoyalty data) {
                    activity.hideLoader();
                }

                @Override
                public void onError(CustomException error) {
                    activity.hideLoader();
                }
            });
        } catch (CustomException e) {
            if (showingLoader != null) {
                showingLoader.hideLoader();
            }
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.menu_list;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(110, this);
    }
}
