/*
 * City search sheet for the pickup flow. showSearch resets the query, shows the sheet, and loads
 * cities when the list is empty, turning each city-with-outlets record into a plain CityModel.
 * Choosing a city, or detecting one through DetectLocation and refresh, notifies the listener and
 * then fetches that city's outlets. The fetch includes the last known coordinates when they exist.
 * This class is the outlet callback, so onSuccess closes the sheet and forwards the list while
 * onError only closes it, and onClose unregisters the location listener that DetectLocation
 * started.
 */
package teldevik.com.tap.orderonline.presentor;

import android.location.Location;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;

public class PickupSearchCityPresenter extends SearchCityPresenter implements ApiCallBack<BaseResponseModel<CityModelWithOutlet>, CustomException>, SearchFragment.SearchFragmentHelper {
    LocationApi locationApi;

    public PickupSearchCityPresenter(BaseActivity activity) {
        super(activity);
        CURRENT_STATE = 2;
    }

    @Override
    public void onCitySelected(final CityViewModel cityViewModel) {
        if (cityViewModel != null && cityViewModel.data != null) {
            try {
                try {
                    LogEvent.with(getApplicationContext())
                            .name("LT Selected Pickup")
                            .data("city", cityViewModel.getCityName())
                            .submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showLoader(true);
                // The listener is told about the city before the outlet request, so the pickup
                // screen shows the city name while outlets load.
                if (searchFinishedListener != null)
                    searchFinishedListener.onCitySelected(cityViewModel);
                Location location = getActivity().getSharedPreferenceUtil().getLastKnownLocation();
                // Without a stored location the request uses the city id alone; otherwise the
                // coordinates go along too. Either retry re-runs this whole method, which logs and
                // notifies the listener again.
                if (location == null)
                    manager.getOutletsByCityId(String.valueOf(cityViewModel.getData().getCityId()), 1, this, new RetryView.RetryInterfaceHandler() {
                        @Override
                        public void onRetryClicked() {
                            onCitySelected(cityViewModel);
                        }
                    });
                else
                    manager.getOutletsByCityIdAndLatLng(location.getLatitude(), location.getLongitude(), String.valueOf(cityViewModel.getData().getCityId()), 1, this, new RetryView.RetryInterfaceHandler() {
                        @Override
                        public void onRetryClicked() {
                            onCitySelected(cityViewModel);
                        }
                    });
            } catch (CustomException e) {
                e.printStackTrace();
                showLoader(false);
            }
        } else {
            Utils.toast(getContext(), "Unable to auto detect your location.");
            showLoader(false);
        }
    }

    @Override
    public void DetectLocation(View view) {
        try {
            showLoader(true);
            locationApi = LocationApi.with(activityContainer.getActivity());
            locationApi.register(new LocationApi.LocationChangeListener() {
                @Override
                public void onLocationChanged(Location location) {
                    showLoader(false);
                    refresh(location);
                }

                @Override
                public void onFailed() {
                    try {
                        LogEvent.with(getContext())
                                .name("LT Auto Location Not Fetched")
                                .submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showLoader(false);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }

    /**
     * Resolves a city from the coordinates. On success the result is wrapped in a CityViewModel
     * and passed to onCitySelected, which takes over the loader. On error the method logs, hides
     * the loader and shows a toast.
     */
    public void refresh(final Location location) {

        try {
            showLoader(true);
            manager.getCityByLatLng(location.getLatitude(), location.getLongitude(), new ApiCallBack<BaseObjectResponseModel<CityModel>, CustomException>() {
                @Override
                public void onSuccess(BaseObjectResponseModel<CityModel> data) {

                    // The loader is not hidden on this path; onCitySelected shows it again and
                    // hides it when its own request ends.
                    CityViewModel model = new CityViewModel(data.result, null);
                    onCitySelected(model);

                    try {
                        LogEvent.with(getContext())
                                .name("LT API Location Fetched")
                                .data("city", data.result.getCityName())
                                .data("latitude", location.getLatitude())
                                .data("longitude", location.getLongitude())
                                .submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(CustomException error) {

                    try {
                        LogEvent.with(getContext())
                                .name("LT Outlet Not Fetched")
                                .submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showLoader(false);
                    try {
                        Utils.toast(getActivity(), "Unable to auto detect your location.");
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }

                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    refresh(location);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }

    @Override
    public void onSuccess(BaseResponseModel<CityModelWithOutlet> data) {
        showLoader(false);
        close();
        if (searchFinishedListener != null)
            searchFinishedListener.onOutletList(data);

    }

    @Override
    public void onError(CustomException error) {
        showLoader(false);
        close();
    }


    @Override
    public int getId() {
        return R.id.search_child_view;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }

    /**
     * Returns an empty list for null input. Otherwise each entry becomes a CityModel with its id
     * and name, location id 0 and an empty location name, so 3 cities give 3 models in the same
     * order.
     */
    public ArrayList<CityModel> getData(ArrayList<CityModelWithOutlet> citydata) {
        ArrayList<CityModel> out = new ArrayList<>();
        if (citydata == null)
            return out;
        for (CityModelWithOutlet d : citydata) {
            CityModel c = new CityModel();
            c.setCityId(d.getCityId());
            c.setCityName(d.getCityName());
            c.setLocationId(0);
            c.setLocationName("");
            out.add(c);


        }
        return out;
    }


    @Override
    public void showSearch(BottomSheetDialogFragment searchFragment, BaseActivity activity) {
        onSearch("");
        setCitySelected(false);
        searchFragment.show(activity.getSupportFragmentManager(), searchFragment.getTag());
        bottomSheetWithActionBar = (BottomSheetWithActionBar) searchFragment;
        bottomSheetWithActionBar.setShowShadow(false);
        if (listViewModel.items.isEmpty()) {
            refreshSearch();
        }
    }

    @Override
    public void refreshSearch() {
        try {
            showLoader(true);
            manager.getOutletsOnCityLevel(null, null, 1, new ApiCallBack<BaseResponseModel<CityModelWithOutlet>, CustomException>() {
                @Override
                public void onSuccess(BaseResponseModel<CityModelWithOutlet> data) {
                    showLoader(false);
                    PickupSearchCityPresenter.this.data = getData(data.result);
                    listViewModel.clear();
                    listViewModel.addList(PickupSearchCityPresenter.this.data);
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);

                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    refreshSearch();
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }

    @Override
    public void onClose() {
        // locationApi stays null until DetectLocation runs, hence the check.
        if (locationApi != null) locationApi.unregister();
    }
}
