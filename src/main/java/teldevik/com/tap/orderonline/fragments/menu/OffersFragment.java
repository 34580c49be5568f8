/*
 * Shows the offers tab. It binds an OffersPresenter over the cart service's offers into the offers
 * layout, together with a loyalty notification banner that is visible only when NOTIFICATION_ARG
 * is true. The host activity must implement ServiceFragment.ServiceFragmentHelper. As the API
 * callback, onApiCall shows the loader and onSuccess and onError hide it. A successful response
 * replaces the cart service's cart with loyalty and toasts whether an offer was applied or
 * removed.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.RunApiAndCallBack;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter;
import teldevik.com.tap.mydatabinding.OffersMenuView;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;
import teldevik.com.tap.orderonline.presentor.OffersPresenter;

public class OffersFragment extends BaseFragment implements RunApiAndCallBack<OfferResponse, CustomException> {
    OffersMenuView view;
    ActivityContainer container;
    ServiceFragment.ServiceFragmentHelper helper;
    public static final String NOTIFICATION_ARG = "notification_arg";
    public boolean showNotification = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        container = new ActivityContainer((BaseActivity) getActivity());
        helper = (ServiceFragment.ServiceFragmentHelper) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        container = null;
        helper = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // helper is set in onAttach, which the fragment lifecycle runs before onCreateView.
        final OffersPresenter presenter = new OffersPresenter((BaseActivity) getActivity(), helper.getCartServiceFragment().getOffers(), this);
        view = DataBindingUtil.inflate(inflater, R.layout.offers_menu_fragment, container, false);
        MenuNotificationPresenter presenter1=null;
        // If the notification presenter cannot be built, the fragment returns no view at all.
        try {
            presenter1=new MenuNotificationPresenter(getParentActivity());
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        presenter1.bindData(view.loyaltyNotification);
        view.loyaltyNotification.setLoyaltyNotificationModel(presenter1);
        // Without arguments, or without the key, showNotification stays false and the banner is
        // hidden.
        if (getArguments() != null) {
            showNotification = getArguments().getBoolean(NOTIFICATION_ARG, false);
        }
        if (!showNotification) {
            view.loyaltyNotification.loyaltyNotification.setVisibility(View.GONE);
        }
        presenter.bindData(view);
        return view.getRoot();
    }

    @Override
    public void onSuccess(OfferResponse data) {
        hideLoader();
        // The response is ignored unless the helper and a cart inside the response are all
        // present, for example after detach.
        if (helper != null && helper.getCartServiceFragment() != null && data != null && data.getCartWithLoyalty() != null && data.getCartWithLoyalty().getCart() != null) {
            helper.getCartServiceFragment().setCartWithLoyalty(data.getCartWithLoyalty());
            if (data.getCartWithLoyalty().getCart().getOffers() != null) {
                // The applied toast shows only when payment validation equals ALL, ignoring case;
                // other values show no toast. A null offers object shows the removed toast.
                if (data.getCartWithLoyalty().getCart().getOffers().getPaymentValidation().equalsIgnoreCase(PaymentValidation.ALL.name())) {
                    Utils.toast(getContext(), R.string.message_offer_applied);
                }
            } else {
                Utils.toast(getContext(), R.string.message_offer_removed);
            }
        }
    }

    @Override
    public void onError(CustomException error) {
        hideLoader();
    }

    @Override
    public void onApiCall() {
        showLoader();
    }
}
