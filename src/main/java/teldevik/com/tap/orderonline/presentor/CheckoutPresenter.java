/*
 * Acts as the binding variable of checkout_layout and connects to the activity's cart service
 * lazily, on the first show. It then takes the shared cart field, builds the cart list and taxes
 * presenters on it, and recomputes offers and bound properties on every cart change. Applying or
 * removing a coupon, opening the offers sheet and toggling loyalty points each call the service
 * with the loader shown; offer answers store the returned cart with loyalty back in the service.
 * Checkout requires a logged-in user, closes the sheet and opens either the address chooser or the
 * payment screen, based on the last order details.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.activities.OrderOnlinePaymentActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.viewmodels.item.CartOfferViewModel;

/**
 * The checkout sheet (checkout_layout): the cart lines, the coupon code, the loyalty points to
 * redeem and the bill, all following the shared cart.
 */
public class CheckoutPresenter extends BottomSheetWithActionBarPresentor {

    public CartListPresenter cartListPresenter;
    public CartOfferViewModel cartOfferViewModel;
    /**
     * The coupon code text; applyCoupon ignores it when null or empty and sends it trimmed.
     */
    public String offerApplied;
    private TaxesLayoutPresenter taxesLayoutPresenter;
    private ObservableField<Cart> cart;
    private ServiceFragment serviceFragment;

    public CheckoutPresenter(BaseActivity context) {
        super(context);
        // Starts with no offers; onCartChanged fills it once the cart is known.
        cartOfferViewModel = new CartOfferViewModel(null, context);
    }

    /**
     * The cart lives in the activity's cart service, which exists once the screen is created, so
     * the parts are made when the sheet first shows.
     */
    private void init() {
        // serviceFragment doubles as the init-done flag, so later shows neither rebuild the
        // presenters nor add a second cart callback.
        if (serviceFragment != null) return;
        serviceFragment = ((ServiceFragment.ServiceFragmentHelper) getContext()).getCartServiceFragment();
        cart = serviceFragment.getCartData();
        cartListPresenter = new CartListPresenter((BaseActivity) getContext(), cart);
        taxesLayoutPresenter = new TaxesLayoutPresenter((BaseActivity) getContext(), cart);
        taxesLayoutPresenter.showDivider = true;
        cart.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onCartChanged();
            }
        });
        // Runs once right away so the sheet reflects the cart that already exists.
        onCartChanged();
    }

    private void onCartChanged() {
        // The taxes are recomputed first, then the offers, and then the binding is told that four
        // property ids changed so the view rereads them.
        taxesLayoutPresenter.init();
        cartOfferViewModel.setOffers(cart.get() == null ? null : cart.get().getOffers());
        notifyPropertyChanged(116);
        notifyPropertyChanged(97);
        notifyPropertyChanged(78);
        notifyPropertyChanged(161);
    }

    public TaxesLayoutPresenter getTaxesLayoutPresenter() {
        return taxesLayoutPresenter;
    }

    private CartWithLoyalty getCartWithLoyalty() {
        // Null before the first show, so the loyalty getters below fall back to no message, "0"
        // points and nothing to redeem.
        return serviceFragment == null ? null : serviceFragment.getCartWithLoyalty();
    }

    @Bindable
    public String getMsg() {
        return getCartWithLoyalty() == null ? null : getCartWithLoyalty().getLoyaltyMessage();
    }

    @Bindable
    public boolean isLoyaltyEnabled() {
        return LoyaltyUtils.getInstance(getContext()).isLoyaltyEnabled();
    }

    @Bindable
    public boolean isHasLoyaltyPointsToRedeem() {
        // Also true when points are already applied and none are left to redeem. For example, 0
        // points to redeem with a cart loyalty discount of 50 still gives true, so the toggle
        // stays reachable.
        return getCartWithLoyalty() != null && (getCartWithLoyalty().getPointsToRedeem() > 0 || isPointsApplied());
    }

    @Bindable
    public String getPointsToRedeem() {
        // Truncated to whole points, so 120.9 shows as "120".
        return getCartWithLoyalty() == null ? "0" : String.valueOf((int) getCartWithLoyalty().getPointsToRedeem());
    }

    private boolean isPointsApplied() {
        // Points count as applied whenever the cart's loyalty discount point is above zero.
        return cart != null && cart.get() != null && cart.get().getLoyaltyDiscountPoint() > 0;
    }

    @Override
    public void show(android.support.design.widget.BottomSheetDialogFragment fragment, BaseActivity context) {
        // init runs before super.show so that the cart, serviceFragment and the presenters are set
        // before the sheet is bound.
        init();
        super.show(fragment, context);
    }

    public void clearCoupon(View view) {
        // Only an applied offer can be removed, and its code is taken from the cart's offers.
        if (cart.get() == null || cart.get().getOffers() == null) return;
        try {
            showLoader(true);
            serviceFragment.removeOffer(cart.get().getOffers().getOfferCode(), offerCallBack());
        } catch (CustomException e) {
            showLoader(false);
            e.printStackTrace();
        }
    }

    /**
     * The code typed in the coupon field.
     */
    public void applyCoupon(View view) {
        // An empty field sends nothing and shows no loader.
        if (Utils.checkNullOrEmpty(offerApplied)) return;
        try {
            showLoader(true);
            serviceFragment.applyOffer(offerApplied.trim(), offerCallBack());
        } catch (CustomException e) {
            showLoader(false);
            e.printStackTrace();
        }
    }

    private ApiCallBack<OfferResponse, CustomException> offerCallBack() {
        return new ApiCallBack<OfferResponse, CustomException>() {
            @Override
            public void onSuccess(OfferResponse data) {
                showLoader(false);
                if (data != null && data.getCartWithLoyalty() != null) {
                    // Stores the answer's cart with loyalty in the service, where the loyalty
                    // getters read it; a null answer keeps the previous one.
                    serviceFragment.setCartWithLoyalty(data.getCartWithLoyalty());
                }
            }

            @Override
            public void onError(CustomException error) {
                showLoader(false);
            }
        };
    }

    /**
     * The offers list (offers_fragment) in a sheet; a tap applies that offer.
     */
    public void onClickGetOffers() {
        try {
            // The offers come from the service. The sheet is built from the presenter, so the
            // presenter receives the sheet only afterwards, through setFragment.
            OffersPresenter offersPresenter = new OffersPresenter(getActivity(), serviceFragment.getOffers(), null);
            android.support.design.widget.BottomSheetDialogFragment sheet = CustomBottomSheetDialogFragment.getInstance(offersPresenter.getLayout(), 130, offersPresenter);
            offersPresenter.setFragment(sheet);
            sheet.show(getActivity().getSupportFragmentManager(), "offers");
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void toggleApplyPoints(View view) {
        try {
            showLoader(true);
            // Requests the opposite of the current state: with a loyalty discount on the cart the
            // points are removed, otherwise they are applied.
            serviceFragment.applyLoyaltyPoints(!isPointsApplied(), new ApiCallBack<CartWithLoyalty, CustomException>() {
                @Override
                public void onSuccess(CartWithLoyalty data) {
                    showLoader(false);
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                    // On failure the bound properties are refreshed from the unchanged cart, so
                    // the view shows its current state again.
                    onCartChanged();
                }
            });
        } catch (CustomException e) {
            showLoader(false);
            e.printStackTrace();
        }
    }

    public static final int CHOOSE_ADDRESS_REQUEST_CODE = 2;

    /**
     * Leaves the sheet for the order's next step: a logged-in user (else the login sheet, and then
     * again) goes on, for delivery through the choice of the delivery address, to the payment screen.
     */
    public void Checkout(final View view) {
        try {
            // Any logging failure is caught so that it never stops checkout.
            LogEvent.with(getContext()).name("LT Checkout").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseActivity activity = (BaseActivity) getContext();
        // A false result ends this attempt; the listener calls Checkout again with the same view
        // once the user logs in.
        if (!activity.checkLoggedIn(new LoginPresenter.LoginChangeListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onUserLoggedIn(UserVerifiedModel token) {
                Checkout(view);
            }
        })) {
            return;
        }
        // The sheet is dismissed before either screen opens.
        dismiss();
        OrderDetails details = activity.getSharedPreferenceUtil().getLastOrderDetails();
        // Without saved order details, the user goes straight to payment.
        if (details != null && details.getServiceId() == 2) {
            Intent intent = new Intent(activity, ChooseAddressActivity.class);
            intent.putExtra("isMyaddresses", false);
            // The chosen address comes back to the activity's result handling under
            // CHOOSE_ADDRESS_REQUEST_CODE.
            activity.startActivityForResult(intent, CHOOSE_ADDRESS_REQUEST_CODE);
        } else {
            activity.startMyActivity(OrderOnlinePaymentActivity.class);
        }
    }

    @Override
    public String getTitle() {
        return Utils.getString(getContext(), R.string.title_my_cart);
    }

    @Override
    public void onClose() {
    }

    @Override
    public int getLayout() {
        return R.layout.checkout_layout;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Binds this presenter as the layout's variable under that id; the apply button is wired
        // to applyCoupon by hand.
        binding.setVariable(119, this);
        binding.getRoot().findViewById(R.id.apply_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCoupon(v);
            }
        });
    }
}
