/*
 * Shows a searchable city list inside a search fragment. bindData calls getCities when no cities
 * are cached, the outlet-by-city response is reduced to plain CityModel entries, and onSearch
 * filters that cached list locally. A tapped city goes to the registered SearchFinishedListener
 * and the fragment is removed through the SearchHelper, which must be set first. onAdded and
 * onRemoved hide and then restore the action bar and toolbar while the fragment is shown.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchFragment;
import teldevik.com.tap.commons.SearchHelper;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel;

public class SearchLocatorPresenter extends BasePresentor implements SearchFragment.SearchFragmentHelper, ApiCallBack<BaseResponseModel<CityModelWithOutlet>, CustomException> {
    private CityViewModel lastSelectedCity;
    public CityListViewModel listViewModel;
    public SearchFinishedListener searchFinishedListener;
    /**
     * Starts true so the layout shows loading before the first answer. getCities sets it again,
     * and both of its callbacks clear it.
     */
    public boolean isLoading = true;
    OrderOnlineManager manager;
    public String search = "";
    SearchHelper helper;
    Toolbar toolbar;


    /**
     * Cached cities from the last getCities success. onSearch filters this list, and bindData
     * fetches only while it is null or empty.
     */
    ArrayList<CityModel> data = new ArrayList<>();
    public final ListViewModel.OnItemClickListener<CityViewModel> cityClickListener = new ListViewModel.OnItemClickListener<CityViewModel>() {
        @Override
        public void onItemClick(CityViewModel item) {
            MyLogger.debug("item clicked " + item.getCityName());
            lastSelectedCity = item;
            SearchLocatorPresenter.this.onCitySelected(item);
        }
    };

    public void setSearch(String search) {
        this.search = search;
        notifyPropertyChanged(180);
    }

    @Bindable
    public String getSearch() {
        return search;
    }

    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(92);
    }

    @Bindable
    public CityListViewModel getListViewModel() {
        return listViewModel;
    }


    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * helper.remove() runs even with no listener, so setHelper must be called before any city can
     * be tapped.
     */
    public void onCitySelected(CityViewModel cityViewModel) {
        if (searchFinishedListener != null) {
            searchFinishedListener.onCitySelected(cityViewModel);
        }
        helper.remove();

    }

    public SearchLocatorPresenter(BaseActivity context) {
        super(context);
        manager = OrderOnlineManager.getInstance(context);
        listViewModel = new CityListViewModel(cityClickListener, context);
    }

    public void setHelper(SearchHelper helper) {
        this.helper = helper;
    }

    @Override
    public int getId() {
        return R.id.search_child_view;
    }

    /**
     * Non-empty text filters the cached cities. Empty text restores the whole cached list, but
     * only once cities have loaded; otherwise the current list is left as it is.
     */
    @Override
    public void onSearch(String search) {
        setSearch(search);
        if (!search.isEmpty()) {
            listViewModel.setFilterByString(search);
            ArrayList<CityModel> filtered = CityViewModel.filterByText(search, data);
            listViewModel.clear();
            listViewModel.addList(filtered);
        } else {
            if (data != null && !data.isEmpty()) {
                listViewModel.setFilterByString("");
                listViewModel.clear();
                listViewModel.addList(data);
                // let the binding refresh the restored list
                notifyPropertyChanged(90);
            }
        }

    }

    /**
     * Hides both bars while the search fragment is shown, and onRemoved brings them back. Any
     * other exception is ignored.
     */
    @Override
    public void onAdded() {
        try {
            if (getActivity().getSupportActionBar() != null) {
                getActivity().getSupportActionBar().hide();
            }
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onRemoved() {
        try {
            if (getActivity().getSupportActionBar() != null) {
                getActivity().getSupportActionBar().show();
            }
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }
            Utils.hideKeyboardFrom(getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayout() {
        return R.layout.search_locator;
    }

    /**
     * Binding can happen on every attach, but cities are requested only while the cache is empty,
     * so reopening the search after a success reuses the list.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(183, this);
        try {
            if (data == null || data.isEmpty()) {
                getCities();
            }
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }

    /**
     * Keeps only the city id and name of each entry, with location id 0 and an empty location
     * name; a null input gives an empty list. Example: two cities with outlets become two
     * CityModel items in the same order.
     */
    public ArrayList<CityModel> getData(ArrayList<CityModelWithOutlet> citydata) {
        ArrayList<CityModel> out = new ArrayList<>();
        if (citydata != null) {
            for (CityModelWithOutlet cityModelWithOutlet : citydata) {
                CityModel c = new CityModel();
                c.setCityId(cityModelWithOutlet.getCityId());
                c.setCityName(cityModelWithOutlet.getCityName());
                c.setLocationId(0);
                c.setLocationName("");
                out.add(c);
            }
        }
        return out;
    }

    /**
     * The loader and isLoading are raised before the request and cleared on success and on error.
     * Success replaces the cache with the converted list and refills the view model, and retry
     * calls this method again.
     */
    public void getCities() throws CustomException {
        showLoader(true);
        setLoading(true);

        manager.getOutletsOnCityLevel(null, null, null, new ApiCallBack<BaseResponseModel<CityModelWithOutlet>, CustomException>() {
            @Override
            public void onSuccess(BaseResponseModel<CityModelWithOutlet> data) {
                showLoader(false);
                setLoading(false);
                SearchLocatorPresenter.this.data = getData(data.result);
                listViewModel.clear();
                listViewModel.addList(SearchLocatorPresenter.this.data);
                MyLogger.debug("Api Response " + data.result);
            }

            @Override
            public void onError(CustomException error) {
                showLoader(false);
                setLoading(false);
                MyLogger.error(error.getMessage());

            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    getCities();
                } catch (CustomException e) {
                    e.printStackTrace();
                    showLoader(false);
                }
            }
        });
    }

    public void registerSearchFinishListener(SearchFinishedListener listener) {
        this.searchFinishedListener = listener;
    }

    /**
     * Used when this presenter itself is the callback of an outlet request. It hides the loader,
     * hands the response to the listener and removes the fragment, so both the listener and the
     * helper must be set.
     */
    @Override
    public void onSuccess(BaseResponseModel<CityModelWithOutlet> data) {
        showLoader(false);
        searchFinishedListener.onOutletList(data);
        helper.remove();
    }

    @Override
    public void onError(CustomException error) {
        showLoader(false);
    }

    public interface SearchFinishedListener {
        void onCitySelected(CityViewModel cityViewModel);

        void onOutletList(BaseResponseModel<CityModelWithOutlet> response);
    }

}
