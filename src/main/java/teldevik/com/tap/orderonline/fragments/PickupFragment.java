/*
 * Shows the pickup screen, with an injected PickupPresenter doing the work. onCreateView injects
 * the presenter, inflates and binds its layout, and passes on any parent LocationFragment stored
 * earlier. attachParentFragment may arrive before or after that, so the parent is kept in a field
 * and forwarded either way. When the fragment becomes visible, the city saved in shared
 * preferences decides whether that city is selected again or data is simply fetched.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import teldevik.com.tap.PickupView;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;

public class PickupFragment extends BaseFragment {
    @Inject
    public PickupPresenter pickupPresenter;
    LocationFragment parentFragment;


    public void attachParentFragment(LocationFragment parentFragment) {
        this.parentFragment = parentFragment;
        // The presenter stays null until onCreateView injects it, so an early call only stores the
        // parent here.
        if (pickupPresenter != null)
            pickupPresenter.attachParentFragment(parentFragment);
    }


    @Override
    public void onVisible() throws Exception {
        CityModel city = getParentActivity().getSharedPreferenceUtil().getCity();
        if (city != null) {


            // A city is selected only when none is selected yet or the saved name differs: saved
            // "A" against selected "A" does nothing, while against null or "B" it selects "A".
            if (pickupPresenter.selectedCityName == null || !city.getCityName().contentEquals(pickupPresenter.selectedCityName))
            {
                CityViewModel cityViewModel = new CityViewModel(city, getParentActivity());
                pickupPresenter.searchCityPresenter.onCitySelected(cityViewModel);
            }
        } else {
            // With no saved city, the presenter loads its data instead of selecting a city.
            pickupPresenter.getData();
        }
    }

    public static PickupFragment getInstance() {
        PickupFragment fragment = new PickupFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first, because pickupPresenter is null until this call.
        getAppComponent().inject(this);
        PickupView pickupFragment = DataBindingUtil.inflate(inflater, pickupPresenter.getLayout(), container, false);
        pickupPresenter.bindData(pickupFragment);

        if (parentFragment != null)
            pickupPresenter.attachParentFragment(parentFragment);
        return pickupFragment.getRoot();
    }


}
