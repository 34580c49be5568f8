/*
 * Loads all delivery areas from the manager, groups them by city id, and lists one entry per city.
 * Once a city is chosen, that city's areas are filtered by the search text into suggested
 * locations, and an empty result shows an error and logs the term. showSearch resets the search
 * and selection state, opens the bottom sheet, and then reloads the areas through refresh.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;

public class DeliverySearchCityPresenter extends SearchCityPresenter{

    // areas grouped by city id
    HashMap<Integer,ArrayList<CityModel>> city_area_data = new HashMap<>();
    /**
     * Set after the super constructor, so 1 is the state in effect once construction ends.
     */
    public DeliverySearchCityPresenter(BaseActivity activity) {
        super(activity);
        CURRENT_STATE = 1;
    }

    @Override
    public void onCitySelected(CityViewModel data) {
        super.onCitySelected(data);
        // Runs an empty search so the new city's areas start unfiltered.
        onSearch("");
    }

    @Override
    public void onOutletSelected(OutletModel data) {
        super.onOutletSelected(data);
    }

    @Override
    public void onInvalidLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {
        super.onInvalidLocationSelected(suggestedLocationViewModel);
    }

    /**
     * Rebuilds city_area_data and returns the first record seen for each city id as that city's
     * entry. For example, [A(city 1), B(city 1), C(city 2)] returns [A, C] and maps 1 to [A, B]
     * and 2 to [C]. A null list clears the map and returns an empty list.
     */
    public ArrayList<CityModel> cacheAndGetData(ArrayList<CityModel> list) {
        ArrayList<CityModel> cities = new ArrayList<>();
        city_area_data.clear();
        if(list!=null){
            for (CityModel cityModel:list){
                if(city_area_data.get(cityModel.getCityId()) == null ){
                   ArrayList<CityModel> areas = new ArrayList<CityModel>();
                    areas.add(cityModel);
                   city_area_data.put(cityModel.getCityId(),areas);
                    cities.add(cityModel);
                }else{
                    ArrayList<CityModel> areas = city_area_data.get(cityModel.getCityId());
                    areas.add(cityModel);
                    city_area_data.put(cityModel.getCityId(),areas);
                }
            }
        }
        return cities;
    }
    /**
     * Clears the search, the filter, the city selection and the list before showing the sheet, so
     * nothing stale from an earlier opening appears. The fragment must be a
     * BottomSheetWithActionBar or the cast throws.
     */
    @Override
    public void showSearch(BottomSheetDialogFragment fragment, BaseActivity activity) {
        onSearch("");
        listViewModel.setFilterByString("");
        setCitySelected(false);
        listViewModel.clear();
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        bottomSheetWithActionBar = (BottomSheetWithActionBar) fragment;
        bottomSheetWithActionBar.setShowShadow(false);
        refresh();
    }

    /**
     * Turns the loader on; each outcome, including a CustomException thrown by the call, turns it
     * off again. A retry repeats the whole request.
     */
    public void refresh() {
        try{
            showLoader(true);
            manager.getDeliveryAreas(new ApiCallBack<BaseResponseModel<CityModel>, CustomException>() {
                @Override
                public void onSuccess(BaseResponseModel<CityModel> data) {
                    // Replaces the city list with one entry per city and regroups all areas for
                    // later filtering.
                    DeliverySearchCityPresenter.this.data = cacheAndGetData(data.result);
                    listViewModel.clear();
                    listViewModel.addList(DeliverySearchCityPresenter.this.data);
                    MyLogger.debug("Api Response "+data.result);
                    showLoader(false);
                }

                @Override
                public void onError(CustomException error) {
                    MyLogger.error(error.getMessage());
                    showLoader(false);
                }
            },new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    refresh();
                }
            });
        }catch (CustomException e){
            e.printStackTrace();
            showLoader(false);
        }
    }

    /**
     * Without a chosen city this only marks the city as unselected. Matching uses the inherited
     * search field, not the parameter, which only updates the list's filter string.
     */
    @Override
    public void getSuggestedLocations(String search) {
        if (lastSelectedCity == null) {
            setCitySelected(false);
        } else {
            if (search != null) {
                this.suggestedLocationListViewModel.setFilterByString(search);
            }
            ArrayList<SuggestedLocationsModel> filteredList = new ArrayList<>();
            ArrayList<CityModel> list = city_area_data.get(lastSelectedCity.data.getCityId());
            if (this.search.isEmpty()) {
                    // If the city has no grouped areas, the suggestion list is left as it was.
                    if(list!=null){
                        for (CityModel m : list) {
                            filteredList.add(new SuggestedLocationsModel(m.getLocationName(),m.getLocationId(),m.getOutletId()));
                        }
                        this.suggestedLocationListViewModel.clear();
                        this.suggestedLocationListViewModel.addList(filteredList);
                    }
            } else {
                if (list!=null) {
                    for (CityModel m : list) {
                        if (Utils.search(m.getLocationName(), this.search)){
                            filteredList.add(new SuggestedLocationsModel(m.getLocationName(),m.getLocationId(),m.getOutletId()));
                        }
                    }
                    this.suggestedLocationListViewModel.clear();
                    this.suggestedLocationListViewModel.addList(filteredList);
                }
            }
            // No suggestions shows the error state and logs the term that found nothing.
            if (suggestedLocationListViewModel.items.size() == 0) {
                setShowError(true);
                try {
                    LogEvent.with(getContext())
                            .name("LT Search Location")
                            .data("Search item", search)
                            .submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else{
                setShowError(false);
            }
        }

    }

}
