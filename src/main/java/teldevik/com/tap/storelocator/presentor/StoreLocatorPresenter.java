/*
 * Drives the store locator screen. bindData attaches the presenter to the StoreLocatorView binding
 * and sets up a SearchLocatorPresenter whose search view opens when the city text is tapped.
 * onInit shows the loader and requests all outlets while no city is chosen, or that city's outlets
 * once one is. Choosing a city stores it, updates the city text and reruns onInit. Results reach
 * onSuccess directly or through onOutletList, and onSuccess rebuilds the list; errors only hide
 * the loader.
 */
package teldevik.com.tap.storelocator.presentor;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchHelper;
import teldevik.com.tap.mydatabinding.StoreLocatorView;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.presentor.SearchLocatorPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;
import teldevik.com.tap.storelocator.viewmodels.StoreLocatorListViewModel;

/**
 * The store locator: every outlet of the brand, or those of a city chosen in the city search.
 * A row shows the outlet on a map and its address; call dials the outlet, directions opens the
 * way there.
 */
public class StoreLocatorPresenter extends BasePresenterFragment implements SearchLocatorPresenter.SearchFinishedListener,
        ListViewModel.OnItemClickListener<OutletViewModel>, ApiCallBack<BaseResponseModel<CityModelWithOutlet>, CustomException>,
        RetryView.RetryInterfaceHandler {

    public StoreLocatorListViewModel listViewModel;
    private SearchLocatorPresenter searchLocatorPresenter;
    private TextView cityText;
    /**
     * Null until a city is chosen, and onInit reads it to pick between the all-outlets request and
     * the by-city request.
     */
    private CityViewModel city;

    public StoreLocatorPresenter(BaseActivity activity, BaseFragment fragment) {
        super(activity, fragment);
        listViewModel = new StoreLocatorListViewModel(this, activity);
    }

    @Override
    public int getLayout() {
        return R.layout.content_store_locator;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        ((StoreLocatorView) binding).setContentStoreModel(this);
        try {
            // If the search presenter cannot be created, bindData stops here, so no search
            // listener is registered and cityText stays null.
            searchLocatorPresenter = new SearchLocatorPresenter(getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
            return;
        }
        searchLocatorPresenter.registerSearchFinishListener(this);
        // The search view goes into search_container_layout through the fragment's child fragment
        // manager, so this fragment manages it rather than the activity.
        final SearchHelper searchHelper = new SearchHelper(R.id.search_container_layout, fragment.getChildFragmentManager(), searchLocatorPresenter);
        searchLocatorPresenter.setHelper(searchHelper);
        cityText = (TextView) binding.getRoot().findViewById(R.id.store_city);
        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchHelper.inflate();
            }
        });
    }

    /**
     * Loads every outlet, or those of the chosen city.
     */
    @Override
    public void onInit() throws CustomException {
        super.onInit();
        showLoader(true);
        if (city == null) {
            OrderOnlineManager.getInstance(getActivity()).getOutletsOnCityLevel(null, null, null, this, this);
        } else {
            OrderOnlineManager.getInstance(getActivity()).getOutletsByCityId(String.valueOf(city.getData().getCityId()), 1, searchLocatorPresenter, this);
        }
    }

    @Override
    public void onRetryClicked() {
        try {
            // Retry reruns the request for the current city choice, so a failed city load retries
            // that same city.
            onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCitySelected(CityViewModel cityViewModel) {
        city = cityViewModel;
        cityText.setText(cityViewModel.getCityName());
        // City changes reload through the retry path, which gets onInit's exception handling along
        // with it.
        onRetryClicked();
    }

    @Override
    public void onOutletList(BaseResponseModel<CityModelWithOutlet> response) {
        onSuccess(response);
    }

    @Override
    public void onSuccess(BaseResponseModel<CityModelWithOutlet> response) {
        showLoader(false);
        // Clearing first makes each response replace the previous rows; a null response or result
        // leaves the list empty.
        listViewModel.clear();
        if (response != null && response.result != null) {
            for (CityModelWithOutlet cityWithOutlets : response.result) {
                // Outlets of every city in the result are appended one city after another, in
                // response order.
                listViewModel.addList(cityWithOutlets.getOutletsWithDeliveryDetails());
            }
        }
    }

    @Override
    public void onError(CustomException error) {
        // An error leaves whatever rows were already listed in place.
        showLoader(false);
    }

    /**
     * Call dials the outlet's first phone; directions and map taps need nothing more here.
     */
    @Override
    public void onItemClick(OutletViewModel outlet) {
        // Dialing happens only for the call action on an outlet whose canCall passes; every other
        // click state is ignored here.
        if (outlet.getState() == OutletViewModel.ACTION_TYPE_CALL && outlet.canCall()) {
            // Only the first phone number is dialed, so with two numbers the second is never used.
            String phone = outlet.getData().getContactDetailsList().getPhone().get(0);
            try {
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }
}
