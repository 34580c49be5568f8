/*
 * Hosts a two-page ViewPager tied to a TabLayout. Page 0 is a DeliveryTabFragment whose
 * DeliveryPresenter drives the delivery screen, and page 1 is one shared PickupFragment. Both
 * pages are given this LocationFragment as their parent. The delivery page stops its presenter's
 * location updates when its view is destroyed.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;

/**
 * The order-online tab: Delivery (tab 0) and Pickup (tab 1).
 */
public class LocationFragment extends BaseFragment {

    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.location_pager);
        // The adapter returns this same PickupFragment instance for page 1 every time, and it is
        // told its parent before the adapter can show it.
        final PickupFragment pickupFragment = PickupFragment.getInstance();
        pickupFragment.attachParentFragment(this);
        final String[] titles = {getString(R.string.title_delivery), getString(R.string.title_pickup)};
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the child manager holds no fragment
                // for that position, so a new DeliveryTabFragment is created only in that case.
                return position == 0 ? new DeliveryTabFragment() : pickupFragment;
            }

            @Override
            public int getCount() {
                // The count is fixed at two to match the titles array, and getPageTitle indexes
                // that array by position.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.location_tabs)).setupWithViewPager(viewPager);
        return view;
    }

    /**
     * Switches the pager to tabIndex (0 Delivery, 1 Pickup). viewPager is only set in
     * onCreateView, so a call before the view exists throws NullPointerException.
     */
    public void setSelected(int tabIndex) {
        viewPager.setCurrentItem(tabIndex);
    }

    /**
     * The Delivery tab: a DeliveryPresenter on delivery_fragment.
     */
    public static class DeliveryTabFragment extends BaseFragment {
        DeliveryPresenter presenter;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            presenter = new DeliveryPresenter((BaseActivity) getActivity());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
            presenter.bindData(binding);
            // This fragment must sit in a LocationFragment's child manager, or the cast fails.
            presenter.attachParentFragment((LocationFragment) getParentFragment());
            return binding.getRoot();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Each onCreateView builds a new presenter, so the old presenter's location updates
            // are stopped here when its view goes away.
            presenter.stopLocationUpdates();
        }
    }
}
