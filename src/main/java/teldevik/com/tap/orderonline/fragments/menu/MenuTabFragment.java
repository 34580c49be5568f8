/*
 * Shows one menu category, chosen by its position argument from the host's ServiceFragment, and
 * keeps it filtered. The presenter filters by the current filterBy value when the view is created,
 * and again on every later change through a callback registered on that field. onDestroyView
 * unregisters the callback and stops the presenter following the cart, so a destroyed view no
 * longer reacts to either.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.databinding.MenuView;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;

/**
 * One category page of the menu: the category at its position in the cart service's menus, its
 * rows following the service's veg filter.
 */
public class MenuTabFragment extends BaseFragment {

    private static final String ARG_POSITION = "position";
    private static final String ARG_NOTIFICATION = "show_notification";

    private ServiceFragment filterService;
    private Observable.OnPropertyChangedCallback filterCallback;
    private MenuTabPresenter presenter;

    /**
     * The position and flag are stored in an arguments Bundle so they survive the system
     * recreating the fragment.
     */
    public static Fragment newInstance(int position, boolean showNotification) {
        MenuTabFragment fragment = new MenuTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        bundle.putBoolean(ARG_NOTIFICATION, showNotification);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        final ServiceFragment service = ((ServiceFragment.ServiceFragmentHelper) activity).getCartServiceFragment();
        // Precondition: the host implements ServiceFragmentHelper, and its service already holds
        // menus with an entry at this position. Otherwise this line throws.
        presenter = new MenuTabPresenter(service.getMenus().get(getArguments().getInt(ARG_POSITION)), activity, getArguments().getBoolean(ARG_NOTIFICATION));
        MenuView binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        binding.setMenuTabModel(presenter);
        presenter.setBinding(binding);
        // The filter is applied once here because the callback registered below fires only on
        // later changes.
        presenter.filter(service.filterBy.get());
        filterService = service;
        filterCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                presenter.filter(service.filterBy.get());
            }
        };
        service.filterBy.addOnPropertyChangedCallback(filterCallback);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (filterService != null && filterCallback != null) {
            filterService.filterBy.removeOnPropertyChangedCallback(filterCallback);
        }
        // The fields are cleared so the next view registers afresh and the old service is no
        // longer referenced.
        filterService = null;
        filterCallback = null;
        presenter.stopFollowingCart();
        super.onDestroyView();
    }
}
