/*
 * Shows the online-order menu as a tabbed pager with one tab per menu category that has products
 * or child categories, plus an optional offers tab placed first or last by configuration. The host
 * activity must implement MenuHelper and ServiceFragment.ServiceFragmentHelper, which supply the
 * menu data and the cart service. When the tab content layout is inflated, onChildLayoutInflated
 * wires up the cart bar. The bar watches the shared cart field and shows the item count and
 * subtotal. Tapping it refreshes the cart, through the loyalty cart call when loyalty is on, and
 * opens the injected checkout bottom sheet. Toolbar items open the profile, search or the veg
 * filter.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchHelper;
import teldevik.com.tap.commons.TabsFragment;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.presentor.CartLayoutPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.FilterPresenter;
import teldevik.com.tap.orderonline.presentor.SearchMenuPresenter;
import teldevik.com.tap.profile.activity.ProfileActivity;

public class MenuTabsContainerFragment extends TabsFragment implements Toolbar.OnMenuItemClickListener {

    /**
     * Taken from the cart service fragment in setupCart and set back to null in onDetach.
     * showCart, showCartLayout and getAdapter call get() on it directly, so setupCart must have
     * run first.
     */
    ObservableField<Cart> cart;
    FilterPresenter filterPresenter;

    CartLayoutPresenter cartLayoutPresenter;
    private MenuHelper menuHelper;
    private ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    @Inject
    @Named("checkout_bottom_sheet")
    BottomSheetDialogFragment checkoutFragment;
    @Inject
    CheckoutPresenter checkoutPresenter;

    private View menuFragment;
    private ViewStub cartLayout;

    private SearchHelper searchHelper;

    private FloatingActionButton termsAndConditions;

    private Observable.OnPropertyChangedCallback cartCallback;

    /**
     * Clearing first drops items added by other fragments, so the options menu holds only this
     * fragment's items.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_acivity_menu, menu);
    }

    /**
     * Implemented by the host activity; getData can return null, and callers check it before use.
     */
    public interface MenuHelper {
        MenuAggregatedDataModel getData();
    }

    /**
     * Pairs a tab title with the fragment shown for that tab; instances are stored in tabs by
     * display index.
     */
    public class TabsContainer {
        public String title;
        public Fragment fragment;

        public TabsContainer(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Keys are tab indexes counted from 0 in getAdapter, and the pager adapter looks tabs up by
     * position, so the keys must run 0 to size-1 with no gaps.
     */
    private HashMap<Integer, TabsContainer> tabs = new HashMap<>();
    private ViewStub menuFragmentViewStub;

    public MenuTabsContainerFragment() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host activity does not implement the
        // interface.
        menuHelper = (MenuHelper) getActivity();
        serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        menuHelper = null;
        serviceFragmentHelper = null;
        // Clearing cart here is why the cart callback checks the field for null before reading it.
        cart = null;
    }



    @Override
    public void onCustomCreateView(View view) throws Exception {
        super.onCustomCreateView(view);
        // Injection has to come first because checkoutFragment and checkoutPresenter are used by
        // the cart bar and in onResume.
        getAppComponent().inject(this);
        setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupCart later looks up the cart stub in the view passed to onChildLayoutInflated, not
        // in this stub.
        menuFragmentViewStub = setTabContentViewBase(R.layout.menu_fragment);
        ViewStub cartView = (ViewStub) menuFragmentViewStub.findViewById(R.id.cartLayout);
        addSpinnerTotoolabr();
        filterPresenter = new FilterPresenter(getParentActivity());
        // Search is built only if menu data is already present at this point; otherwise
        // searchHelper stays null.
        if (menuHelper != null && menuHelper.getData() != null)
            searchHelper = new SearchHelper(R.id.search_container_layout, getChildFragmentManager(), new SearchMenuPresenter(getParentActivity(), menuHelper.getData().getMenu(), this));
    }

    /**
     * Needs menuFragment, set by onChildLayoutInflated, and serviceFragmentHelper. It removes any
     * earlier callback before rebinding cart, so repeated calls do not stack listeners on the old
     * field.
     */
    public void setupCart() throws Exception {
        cartLayout = (ViewStub) menuFragment.findViewById(R.id.cartLayout);
        removeCartCallback();
        cart = serviceFragmentHelper.getCartServiceFragment().getCartData();
        cartLayoutPresenter = new CartLayoutPresenter(getParentActivity(), cartLayout);
        cartLayoutPresenter.setHasMinAmount(true);
        // When the outlet is missing, no minimum amount is set; instead the service and outlet ids
        // from the saved last order are logged to Crashlytics.
        if (menuHelper.getData() != null && menuHelper.getData().getOutlet()!=null ) {
            String minAmount= menuHelper.getData().getOutlet().getMinimumAmount();
            cartLayoutPresenter.setMinAmount(minAmount);
        }else{
            OrderDetails orderDetails=getParentActivity().getSharedPreferenceUtil().getLastOrderDetails();
            int serviceId= orderDetails.getServiceId();
            int outletId= orderDetails.getOutletId();
            CrashlyticsCore.getInstance().log("outlet is null"+serviceId+" outletId"+outletId);

        }
        // The callback reads the field rather than a captured value; it is removed when the view
        // is destroyed.
        cart.addOnPropertyChangedCallback(cartCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // After onDetach the field is null, and onCartChanged(null) resets the bar to a
                // zero total and count.
                if (MenuTabsContainerFragment.this.cart != null && MenuTabsContainerFragment.this.cart.get() != null) {
                    onCartChanged(MenuTabsContainerFragment.this.cart.get());
                } else {
                    onCartChanged(null);
                }
            }
        });
        cartLayoutPresenter.setActionMessage(Utils.getString(getContext(), R.string.action_checkout));
        cartLayoutPresenter.setActionType(Utils.getString(getContext(), R.string.label_order_total));
        // Tapping the cart bar runs refreshCart; any exception is only printed.
        cartLayoutPresenter.setListener(new ListViewModel.OnItemClickListener<CartLayoutPresenter>() {
            @Override
            public void onItemClick(CartLayoutPresenter item) {
                MyLogger.debug("on clicked add");
                try {
                    refreshCart();

                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Applies the current cart state right away instead of waiting for the first change event.
        showCart();
    }

    /**
     * With loyalty on, the cart with loyalty is fetched first and the checkout opens in the
     * success callback; otherwise the local cart is checked at once.
     */
    public void refreshCart() throws Exception {

        if (LoyaltyUtils.getInstance(getParentActivity()).isLoyaltyEnabled()) {
            getCartWithLoyalty(true);
        } else {
            onCartRefreshed();
        }

    }


    /**
     * Shows the loader and asks the cart service for the cart. On success it stores the result
     * and, only when showCart is true, calls onCartRefreshed. onResume passes false so it only
     * reloads data, while the retry handler goes back through refreshCart.
     */
    public void getCartWithLoyalty(final boolean showCart) throws Exception {

        getParentActivity().showLoader();
        serviceFragmentHelper.getCartServiceFragment().getCart(true, new ApiCallBack<CartWithLoyalty, CustomException>() {
            @Override
            public void onSuccess(CartWithLoyalty data) {
                try {
                    getParentActivity().hideLoader();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // serviceFragmentHelper is null after detach, so a late response is dropped once
                // the loader is hidden.
                if (serviceFragmentHelper == null)
                    return;
                serviceFragmentHelper.getCartServiceFragment().setCartWithLoyalty(data);
                if (showCart)
                    onCartRefreshed();
            }

            // Errors only hide the loader; a new request comes from the RetryView handler below.
            @Override
            public void onError(CustomException error) {
                try {
                    getParentActivity().hideLoader();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    refreshCart();
                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Opens checkout only when the cart holds at least one item; a null cart or an empty or null
     * item list shows the empty-cart toast.
     */
    public void onCartRefreshed() {
        if (cart != null && cart.get() != null && cart.get().getCartItems() != null && !cart.get().getCartItems().isEmpty())
            openCart();
        else {
            Utils.toast(getContext(), R.string.error_empty_cart);
        }
    }

    public void onResume() {
        super.onResume();
        if (getToolbar() != null && getToolbar().getMenu() != null) {
            MenuItem userIcon = getToolbar().getMenu().findItem(R.id.action_user);
            if (userIcon != null) {
                userIcon.setIcon(Utils.getUserIcon(getContext()));
            }
        }
        // When the checkout sheet is already showing on resume, the loyalty cart is reloaded
        // without opening the sheet again.
        if (checkoutFragment != null && serviceFragmentHelper != null && serviceFragmentHelper.getCartServiceFragment() != null && checkoutPresenter.getFragment() != null && checkoutPresenter.getFragment().isShowing) {
            try {
                getCartWithLoyalty(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void openCart() {
        checkoutPresenter.show(checkoutFragment, (BaseActivity) getActivity());
    }


    /**
     * Receives the inflated menu content. A setupCart failure is printed and the method carries
     * on, so the toolbar still gets its menu. The filter item is removed only when the
     * configuration exists and says veg/non-veg icons are not displayed; if data or configuration
     * is null, it stays.
     */
    public void onChildLayoutInflated(View view) {
        menuFragment = view;
        try {
            setupCart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getToolbar().inflateMenu(getMenu());
        getToolbar().setOnMenuItemClickListener(this);
        // Re-reads the helper from the activity because onDestroy clears menuHelper.
        menuHelper = (MenuHelper) getActivity();
        if (menuHelper.getData() != null && menuHelper.getData().getOomVegNonVegAndTnc()!=null)
        {
            if (!menuHelper.getData().getOomVegNonVegAndTnc().isDisplayVegNonVegIcons()) {
                getToolbar().getMenu().removeItem(R.id.action_filter);
            }
        }


    }

    public int getMenu() {
        return R.menu.menu_acivity_menu;
    }

    /**
     * Adds the location title view to the toolbar, and tapping it finishes the host activity. It
     * also saves the outlet's minimum amount into the stored last-order details: a null or empty
     * value saves 0.0, and "150" saves 150.0. A parse error or missing data is caught, and the
     * stored details are then left unchanged.
     */
    public void addSpinnerTotoolabr() throws Exception {
        View spinner_container = View.inflate(getContext(), R.layout.menu_toolbar_spinner, null);
        CustomFontTextView textView = (CustomFontTextView) spinner_container.findViewById(R.id.title);

        OrderDetails orderDetails = getParentActivity().getSharedPreferenceUtil().getLastOrderDetails();
        try {
            String minAmount = menuHelper.getData().getOutlet().getMinimumAmount();
            Double minimumVAlue = 0.0;
            if (Utils.checkNullOrEmpty(minAmount)) {
                minimumVAlue = 0.0;
            } else {
                minimumVAlue = Double.parseDouble(minAmount);
            }
            orderDetails.setMinimumAmount(minimumVAlue);
            getParentActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String locationName = orderDetails.getSuggestedLocations();
        // The outlet name replaces the suggested location when that location is null or empty, or
        // when the service id is 1, provided the outlet name exists.
        if ((locationName == null || locationName.isEmpty() || orderDetails.getServiceId() == 1) && orderDetails != null && orderDetails.getOutletModel() != null && orderDetails.getOutletModel().getOutletName() != null)
            locationName = orderDetails.getOutletModel().getOutletName();
        textView.setText(locationName);
        spinner_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getParentActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        getToolbar().addView(spinner_container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every page change reapplies the cart bar visibility through showCart.
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showCart();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void onStart() {
        super.onStart();
        // With a 300 ms duration and 300 ms interval, onFinish runs once after 300 ms. It raises
        // the offscreen limit to the tab count so every tab stays alive; getAdapter first sets the
        // limit to 1.
        new CountDownTimer(300, 300) {

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                getViewPager().setOffscreenPageLimit(tabs.size());
            }
        }.start();
    }

    public void showCart() {
        onCartChanged(cart.get());
    }

    public void showCartLayout() {
        onCartChanged(cart.get());
    }


    /**
     * Builds tabs in order: offers, then categories, then offers again, with the offers tab added
     * at most once, as chosen by isOfferInStartPosition. Example with offers first and non-empty,
     * and 3 categories where the second is empty: key 0 is offers, and keys 1 and 2 are categories
     * at positions 0 and 1. Neither category gets true for the first-tab flag, because that is set
     * only when counter is 0.
     */
    @Override
    public FragmentPagerAdapter getAdapter() throws Exception {
        int counter = 0;
        int position = 0;
        MyLogger.debug("get Adapter called");
        Configurations configurations = getParentActivity().getSharedPreferenceUtil().getConfigurations();
        if (configurations.isOfferInStartPosition() &&  serviceFragmentHelper.getCartServiceFragment().getOffers() != null && !serviceFragmentHelper.getCartServiceFragment().getOffers().isEmpty()) {
            OffersFragment offersFragment = new OffersFragment();
            Bundle bundle = new Bundle();
            // Only an offers tab at the start shows the loyalty notification banner.
            bundle.putBoolean(OffersFragment.NOTIFICATION_ARG, true);
            offersFragment.setArguments(bundle);
            tabs.put(counter, new TabsContainer(Utils.getString(getContext(), R.string.title_offers), offersFragment));
            counter++;
        }
        List<teldevik.com.tap.orderonline.models.menumodels.Menu> menus=new ArrayList<>();
        for (teldevik.com.tap.orderonline.models.menumodels.Menu m : menuHelper.getData().getMenu()) {
            if( (m.getProductItem()!=null && !m.getProductItem().isEmpty()) || (m.getChildCategories()!=null && !m.getChildCategories().isEmpty()) ) {
                menus.add(m);
                tabs.put(counter, new TabsContainer(m.getCategoryName(), MenuTabFragment.newInstance(position, counter == 0)));
                counter++;
                position++;
            }
        }
        if (!configurations.isOfferInStartPosition() && serviceFragmentHelper.getCartServiceFragment().getOffers() != null && !serviceFragmentHelper.getCartServiceFragment().getOffers().isEmpty()) {
            // This bundle is never set as arguments, so the fragment keeps its default of
            // showNotification false.
            OffersFragment offersFragment = new OffersFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(OffersFragment.NOTIFICATION_ARG, false);
            tabs.put(counter, new TabsContainer(Utils.getString(getContext(), R.string.title_offers), offersFragment));
            counter++;
        }
        // Stored in the same order as the category tabs, so a category's position value matches
        // its index in this list.
        serviceFragmentHelper.getCartServiceFragment().setMenus(menus);
        // With no tabs at all, the user is told the location is not served and the activity
        // finishes; an adapter is still returned.
        if (tabs.isEmpty()) {
            Utils.toast(getContext(), "We are currently not serving to your location. Please try ordering after some time or select another location.");
            getParentActivity().finish();
        }
        MyLogger.debug("get Adapter called" + tabs.size());

        getViewPager().setOffscreenPageLimit(1);
        onCartChanged(cart.get());
        return new MenuFragmentPagerAdapter(getChildFragmentManager(), tabs);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_user:
                try {
                    LogEvent.with(getContext())
                            .name("LT Click On Profile in Menu")
                            .submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    getParentActivity().startMyActivity(ProfileActivity.class);
                    // Both the try and catch paths break, so the switch never falls through to
                    // search.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case R.id.search:
                // Opens the search overlay and hides the app bar while it is shown.
                searchHelper.inflate();
                showAppBar(false);
                break;
            case R.id.action_filter:
                filterPresenter.setFilterMenuItem(item);
                // The filter presenter is given both the toolbar item and the bottom sheet that
                // hosts its layout.
                BottomSheetDialogFragment filter = CustomBottomSheetDialogFragment.getInstance(filterPresenter.getLayout(), 70, filterPresenter);
                filterPresenter.setFragment(filter);
                filter.show(getActivity().getSupportFragmentManager(), "filter");
                break;
            default:
                break;
        }
        return true;

    }

    /**
     * Sets the total and count from the cart, or "0" and 0 for a null cart. The bar is hidden when
     * the count text is "0" or when there are no tabs. Example: a subtotal of 250.0 with 3 items
     * gives total "250.0" and count 3, and the bar is visible if tabs exist.
     */
    public void onCartChanged(Cart cart) {
        int currentPosition = getViewPager().getCurrentItem();
        if(cart!=null && cartLayoutPresenter!=null) {
            cartLayoutPresenter.setTotal(String.valueOf(cart.getSubTotal()));
            cartLayoutPresenter.setCount(Utils.getTotalCartItems(cart));
        }else{
            cartLayoutPresenter.setTotal("0");
            cartLayoutPresenter.setCount(0);
        }
        if(cartLayoutPresenter.getCount().contentEquals("0")){
            cartLayout.setVisibility(View.GONE);
        }else{
            if(tabs!=null && !tabs.isEmpty()) {
                cartLayout.setVisibility(View.VISIBLE);
            }else{
                cartLayout.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    /**
     * Keeps a reference to the fragment's tabs map rather than a copy, so getCount is the map size
     * and getItem reads the key equal to the position.
     */
    public static class MenuFragmentPagerAdapter extends FragmentPagerAdapter {

        private HashMap<Integer, TabsContainer> tabs;

        public MenuFragmentPagerAdapter(FragmentManager fm, HashMap<Integer, TabsContainer> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).getFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return tabs.get(position).getTitle();
        }

        @Override
        public int getCount() {

            return tabs.size();
        }
    }


    /**
     * Unhooks the callback so the cart field, which belongs to the cart service, no longer calls
     * into this fragment after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeCartCallback();
    }

    private void removeCartCallback() {
        if (cart != null && cartCallback != null)
            cart.removeOnPropertyChangedCallback(cartCallback);
        cartCallback = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        menuHelper = null;
    }
}
