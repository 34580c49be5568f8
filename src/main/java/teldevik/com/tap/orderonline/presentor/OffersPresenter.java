/*
 * Backs the offers sheet. The constructor fills listViewModel with the menu offers, and
 * onItemClick toggles the tapped offer on the cart through the activity's cart service. Apply or
 * remove is chosen by comparing the tapped offer code, ignoring case, with the cart's current
 * offer. Progress goes either to the optional callback or to this presenter's loader, never both.
 * Without a callback, success also stores the returned cart on the service and dismisses the sheet
 * if one was set.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;
import android.databinding.ViewDataBinding;

import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.RunApiAndCallBack;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuOfferListViewModel;

/**
 * A list of the menu's offers; a tap applies that offer to the cart, or removes it when it is the
 * one applied. The callback hears the call start and end; without one the cart is stored here.
 */
public class OffersPresenter extends BasePresentor implements ListViewModel.OnItemClickListener<MenuOfferViewModel> {

    public MenuOfferListViewModel listViewModel;
    private final RunApiAndCallBack<OfferResponse, CustomException> callBack;
    private BottomSheetDialogFragment fragment;

    public OffersPresenter(BaseActivity context, List<MenuOffers> offers, RunApiAndCallBack<OfferResponse, CustomException> callBack) {
        super(context);
        this.callBack = callBack;
        listViewModel = new MenuOfferListViewModel(this, context);
        if (offers != null) {
            try {
                listViewModel.addList(offers);
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    public void setFragment(BottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MenuOfferViewModel item) {
        // This records whether progress reporting has begun, so the catch reports an error only
        // after onApiCall or the loader has started.
        boolean loading = false;
        try {
            final ServiceFragment service = ((ServiceFragment.ServiceFragmentHelper) getActivity()).getCartServiceFragment();
            Cart cart = service.getCartData().get();
            // A cart offer "save10" and a tapped "SAVE10" count as applied, so the tap removes it;
            // a null cart or a cart without an offer means the tap applies.
            boolean applied = cart != null && cart.getOffers() != null && item.getOfferCode().equalsIgnoreCase(cart.getOffers().getOfferCode());
            if (callBack != null) callBack.onApiCall();
            else showLoader(true);
            loading = true;
            ApiCallBack<OfferResponse, CustomException> cb = new ApiCallBack<OfferResponse, CustomException>() {
                @Override
                public void onSuccess(OfferResponse data) {
                    // With a callback, storing the cart and closing the sheet are left to the
                    // caller.
                    if (callBack != null) {
                        callBack.onSuccess(data);
                        return;
                    }
                    showLoader(false);
                    if (data != null && data.getCartWithLoyalty() != null) {
                        service.setCartWithLoyalty(data.getCartWithLoyalty());
                    }
                    // dismissAllowingStateLoss lets the sheet close even when the answer arrives
                    // after the activity has saved its state.
                    if (fragment != null) fragment.dismissAllowingStateLoss();
                }

                @Override
                public void onError(CustomException error) {
                    if (callBack != null) callBack.onError(error);
                    else showLoader(false);
                }
            };
            if (applied) {
                service.removeOffer(item.getOfferCode(), cb);
            } else {
                service.applyOffer(item.getOfferCode(), cb);
            }
        } catch (CustomException e) {
            e.printStackTrace();
            if (loading) {
                if (callBack != null) callBack.onError(e);
                else showLoader(false);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.offers_fragment;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(130, this);
    }
}
