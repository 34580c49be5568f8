/*
 * Drives a two-step bottom-sheet search. First the user filters a city list loaded by the
 * delivery-areas call. Once a city is picked, each search text goes to the suggested-locations
 * call for that city, and picking a suggestion loads its outlet. showSearch shows and stores the
 * sheet, refreshSearch fills the city list, and onSearch uses the isCitySelected flag to choose
 * between the two lists. Results go out through the registered SearchFinishedListener, and the
 * sheet closes after an outlet, an invalid location or detect-location is reported.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

import javax.inject.Inject;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchListener;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.SuggestedLocationListViewModel;

public class SearchCityPresenter extends BottomSheetWithActionBarPresentor implements SearchListener, Toolbar.OnMenuItemClickListener {
    public static final int IS_ORDER_NOW = 1;
    public static final int IS_PICKUP_NOW = 2;
    /**
     * Set only by showSearch. onCitySelected, getSuggestedLocations and onMenuItemClick use it
     * without a null check, so showSearch must run before them. showLoader falls back to the
     * activity and close does nothing while it is null.
     */
    BottomSheetWithActionBar bottomSheetWithActionBar;
    @Inject
    OrderOnlineManager manager;
    public SearchFinishedListener searchFinishedListener;


    public boolean isCitySelected = false;
    public String selectedCityText = "";
    /**
     * Set by cityClickListener just before onCitySelected. getSuggestedLocations reads its city id
     * and, while it is still null, drops back to city mode instead of calling the API.
     */
    public CityViewModel lastSelectedCity = null;
    public String search = "";
    /**
     * Full city list from the last successful refreshSearch. onSearch filters this list rather
     * than the displayed one, so clearing the list view model does not lose the source cities.
     */
    ArrayList<CityModel> data = new ArrayList<>();
    public int CURRENT_STATE = 1;
    public boolean showError = false;
    /**
     * True from showSearch until refreshSearch answers. While it is true, an empty filtered city
     * list is not flagged as an error, because the cities may not have arrived yet.
     */
    public boolean loadingData = false;
    public CityListViewModel listViewModel;
    public SuggestedLocationListViewModel suggestedLocationListViewModel;
    ActivityContainer activityContainer;
    @Bindable
    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
        notifyPropertyChanged(197);
    }

    /**
     * Records the tapped city before onCitySelected, so that later searches ask for localities of
     * that city.
     */
    public final ListViewModel.OnItemClickListener<CityViewModel> cityClickListener = new ListViewModel.OnItemClickListener<CityViewModel>() {
        @Override
        public void onItemClick(CityViewModel item) {
            MyLogger.debug("item clicked " + item.getCityName());
            lastSelectedCity = item;
            SearchCityPresenter.this.onCitySelected(item);
        }
    };

    /**
     * The listener is told of the selection first, then the outlet behind the suggestion is
     * fetched. Success reports the outlet and closes the sheet; failure reports the location as
     * invalid and closes it.
     */
    public final ListViewModel.OnItemClickListener<SuggestedLocationViewModel> suggestedLocationOnItemClickListener = new ListViewModel.OnItemClickListener<SuggestedLocationViewModel>() {
        @Override
        public void onItemClick(final SuggestedLocationViewModel item) {
            SearchCityPresenter.this.onSuggestedLocationSelected(item);
            try {
                LogEvent.with(SearchCityPresenter.this.getApplicationContext()).name("LT Selected Delivery").data("location", item.getData().getCityConcatenatedName()).data("locationId", item.getData().getLocationId()).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                SearchCityPresenter.this.showLoader(true);
                // Retry re-enters this whole click handler, so on every retry the listener is
                // notified and the event is logged again.
                SearchCityPresenter.this.manager.getOutletByOutletId(item.getData().getLocationId(), 2, String.valueOf(item.getData().getOutletId()), new ApiCallBack<OutletModel, CustomException>() {
                    @Override
                    public void onSuccess(OutletModel data) {
                        SearchCityPresenter.this.onOutletSelected(data);
                        SearchCityPresenter.this.showLoader(false);
                    }

                    @Override
                    public void onError(CustomException error) {
                        SearchCityPresenter.this.onInvalidLocationSelected(item);
                        SearchCityPresenter.this.showLoader(false);
                    }
                }, new RetryView.RetryInterfaceHandler() {
                    @Override
                    public void onRetryClicked() {
                        SearchCityPresenter.this.suggestedLocationOnItemClickListener.onItemClick(item);
                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
                SearchCityPresenter.this.showLoader(false);
            }
        }
    };

    /**
     * Injection must run first because the manager field is filled by it. The city list view model
     * starts out bound to the still-empty data list.
     */
    public SearchCityPresenter(BaseActivity activity) {
        super(activity);
        activity.getAppComponent().inject(this);
        activityContainer = new ActivityContainer(activity);
        listViewModel = new CityListViewModel(cityClickListener, activity.getApplicationContext());
        suggestedLocationListViewModel = new SuggestedLocationListViewModel(suggestedLocationOnItemClickListener, activity.getApplicationContext());
        listViewModel.addList(data);
    }

    /**
     * With no listener registered the tap does nothing and the sheet stays open.
     */
    public void DetectLocation(View view) {
        if (searchFinishedListener != null) {
            searchFinishedListener.onDetectLocation();
            close();
        }
    }

    @Bindable
    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
        notifyPropertyChanged(180);
    }

    public int getMenu() {
        return R.menu.search_city_menu;
    }

    @Bindable
    public boolean isCitySelected() {
        return isCitySelected;
    }

    /**
     * Switches the sheet into locality mode: it shows the city name, sets the flag, empties the
     * search text and retitles the toolbar, then notifies the listener.
     */
    public void onCitySelected(CityViewModel data) {
        setSelectedCityText(data.getCityName());
        setCitySelected(true);
        setSearch("");
        bottomSheetWithActionBar.getToolbar().setTitle(Utils.getString(getContext(), R.string.title_select_locality));
        if (searchFinishedListener != null) {
            searchFinishedListener.onCitySelected(data);
        }
    }

    public void onOutletSelected(OutletModel data) {
        try {
            LogEvent.with(getContext()).name("LT Outlet Selected").data("outlet", data.getOutletName()).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (searchFinishedListener != null) {
            searchFinishedListener.onOutletSelected(data);
            close();
        }
    }

    /**
     * Does nothing until showSearch has stored a sheet.
     */
    public void close() {
        if (bottomSheetWithActionBar != null) {
            bottomSheetWithActionBar.closePopup();
        }
    }

    /**
     * The sheet is closed only when a listener is registered, so without one it stays open after a
     * failed outlet lookup.
     */
    public void onInvalidLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {
        if (searchFinishedListener != null) {
            searchFinishedListener.onInvalidLocationSelected(suggestedLocationViewModel);
            close();
        }
    }

    public void onSuggestedLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {
        if (searchFinishedListener != null) {
            searchFinishedListener.onSuggestedLocationSelected(suggestedLocationViewModel);
        }
    }


    /**
     * Every mode change also clears the search text, so the next text typed starts a fresh query
     * in the new mode.
     */
    public void setCitySelected(boolean citySelected) {
        isCitySelected = citySelected;
        notifyPropertyChanged(39);
        setSearch("");
    }

    public void setSelectedCityText(String selectedCityText) {
        this.selectedCityText = selectedCityText;
        notifyPropertyChanged(187);
    }

    @Bindable
    public String getSelectedCityText() {
        return selectedCityText;
    }

    @Override
    public void onClose() {

    }

    @Override
    public String getTitle() {
        return Utils.getString(getContext(), R.string.title_search_city);

    }

    @Override
    public int getLayout() {
        return R.layout.search_city;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(181, this);

    }

    /**
     * Routes text by mode: before a city is chosen it filters the cached cities locally, and after
     * that it asks the server for suggested locations. Example: with cities loaded, loadingData
     * false and "xyz" matching no city, the list is empty and showError becomes true. With an
     * empty search the error is cleared even when the list is empty.
     */
    @Override
    public void onSearch(String search) {
        MyLogger.debug("search is " + search + " is selected" + isCitySelected);
        if (!isCitySelected) {
            listViewModel.setFilterByString(search);
            ArrayList<CityModel> filtered = CityViewModel.filterByText(search, data);
            listViewModel.clear();
            listViewModel.addList(filtered);

            if (listViewModel.items.size() == 0 && !loadingData && !search.isEmpty()) {
                setShowError(true);

            } else {
                setShowError(false);
            }

        } else {
            getSuggestedLocations(search);
        }

    }


    /**
     * With no selected city this falls back to city mode. The request is made only while the bound
     * search field is non-empty. The suggested list is cleared first, so old results disappear
     * while the loader shows.
     */
    public void getSuggestedLocations(final String query) {
        if (lastSelectedCity == null) {
            setCitySelected(false);
        } else {
            if (!search.isEmpty()) {
                suggestedLocationListViewModel.setFilterByString(query);
                suggestedLocationListViewModel.clear();
                bottomSheetWithActionBar.showLoader(true);

                try {
                    manager.getSuggestedLocations(lastSelectedCity.data.getCityId(), query, new ApiCallBack<BaseResponseModel<SuggestedLocationsModel>, CustomException>() {
                        @Override
                        public void onSuccess(BaseResponseModel<SuggestedLocationsModel> data) {
                            // On success the list is replaced with the server result; on error it
                            // stays empty and only the loader is hidden.
                            SearchCityPresenter.this.bottomSheetWithActionBar.showLoader(false);
                            SearchCityPresenter.this.suggestedLocationListViewModel.clear();
                            SearchCityPresenter.this.suggestedLocationListViewModel.addList(data.result);
                        }

                        @Override
                        public void onError(CustomException error) {
                            SearchCityPresenter.this.bottomSheetWithActionBar.showLoader(false);

                        }
                    }, new RetryView.RetryInterfaceHandler() {
                        @Override
                        public void onRetryClicked() {
                            // Retry repeats the same query against whichever city is selected when
                            // retry is pressed.
                            SearchCityPresenter.this.getSuggestedLocations(query);
                        }
                    });
                } catch (CustomException e) {
                    e.printStackTrace();
                    bottomSheetWithActionBar.showLoader(false);
                }

            }
        }


    }

    /**
     * The edit action returns to city mode and clears the suggestions. Both branches clear the
     * search text through setCitySelected, but only the empty-text branch also calls onSearch("")
     * directly to reload the unfiltered city list. Returning false leaves the click unconsumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                bottomSheetWithActionBar.getToolbar().setTitle(getTitle());
                suggestedLocationListViewModel.clear();
                if (getSearch().isEmpty()) {
                    setCitySelected(false);
                    onSearch("");
                } else {
                    setCitySelected(false);
                }

                break;
        }

        return false;
    }

    /**
     * Until a sheet is stored, for example when refreshSearch runs before showSearch, the
     * activity's own loader is used. A CustomException from reaching the activity is only printed.
     */
    @Override
    public void showLoader(boolean state) {
        if (bottomSheetWithActionBar != null) {
            bottomSheetWithActionBar.showLoader(state);
        } else {
            if (state) {
                try {
                    activityContainer.getActivity().showLoader();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    activityContainer.getActivity().hideLoader();
                } catch (CustomException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * loadingData is set first, so an empty city list is not flagged as an error until
     * refreshSearch answers. The list is then cleared so old cities vanish. The fragment is stored
     * after it is shown and must be a BottomSheetWithActionBar, or the cast throws.
     */
    public void showSearch(BottomSheetDialogFragment fragment, BaseActivity activity) {
        loadingData = true;
        onSearch("");
        setCitySelected(false);
        listViewModel.clear();
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        bottomSheetWithActionBar = ((BottomSheetWithActionBar) fragment);
        bottomSheetWithActionBar.setShowShadow(false);
    }

    /**
     * Loads the delivery areas and replaces both the cached cities and the displayed list.
     * loadingData is cleared on success and on error, so later empty filters can show the error
     * again. Retry calls this method anew.
     */
    public void refreshSearch() {

        try {
            showLoader(true);
            manager.getDeliveryAreas(new ApiCallBack<BaseResponseModel<CityModel>, CustomException>() {
                @Override
                public void onSuccess(BaseResponseModel<CityModel> data) {
                    SearchCityPresenter.this.loadingData = false;
                    SearchCityPresenter.this.data = data.result;
                    listViewModel.clear();
                    listViewModel.addList(data.result);
                    MyLogger.debug("Api Response " + data.result);
                    SearchCityPresenter.this.showLoader(false);
                }

                @Override
                public void onError(CustomException error) {
                    SearchCityPresenter.this.loadingData = false;
                    MyLogger.error(error.getMessage());
                    SearchCityPresenter.this.showLoader(false);
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    SearchCityPresenter.this.refreshSearch();
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }

    public void registerSearchFinishListener(SearchFinishedListener listener) {
        this.searchFinishedListener = listener;
    }


    /**
     * The host implements this and registers it with registerSearchFinishListener. Without it,
     * selections are not reported and the sheet stays open after detect-location, an outlet or an
     * invalid location.
     */
    public interface SearchFinishedListener {
        void onCitySelected(CityViewModel cityViewModel);

        void onOutletList(BaseResponseModel<CityModelWithOutlet> response);

        void onOutletSelected(OutletModel outletModel);

        void onInvalidLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel);

        void onSuggestedLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel);

        void onDetectLocation();
    }

}
