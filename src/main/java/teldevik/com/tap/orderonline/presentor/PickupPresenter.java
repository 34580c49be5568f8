/*
 * Lists pickup outlets and lets the user choose one. getData fetches outlets for the last known
 * location, but only while the list is empty. That result, and any outlet list coming back from
 * the city search, goes through updateData, which merges every city's outlets into one list sorted
 * by distance. Tapping an outlet records whether it is open, fetches the full outlet, and then
 * showPickupMenu chooses between the slot picker, a toast and the now-or-later sheet. Dependencies
 * are injected in the constructor, which also registers this presenter as the search listener.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.OutletListViewModel;

public class PickupPresenter extends BasePresentor implements SearchCityPresenter.SearchFinishedListener {
    public boolean isCitySelected = false;
    public String selectedCityName;
    /**
     * Set from the tapped item before the outlet request, and read later by showPickupMenu to
     * decide whether to skip the now-or-later sheet.
     */
    public boolean isOutletOpen = true;
    public OutletListViewModel listViewModel;
    @Inject
    public PickupSearchCityPresenter searchCityPresenter;
    @Inject
    @Named("pickup_search_bottom_sheet")
    BottomSheetDialogFragment searchFragment;
    @Inject
    OrderOnlineManager manager;
    BaseActivity activity;
    /**
     * Despite its name this holds the OutletModel fetched in getOutletById, and showPickupMenu
     * reads it.
     */
    OutletModel selectedOutletViewModel;
    ArrayList<OutletsWithDeliveryDetails> data;
    LocationFragment parentFragment;

    public void attachParentFragment(LocationFragment locationFragment) {
        parentFragment = locationFragment;
    }


    /**
     * Java runs field initializers before the constructor body, so this listener already exists
     * when the constructor hands it to OutletListViewModel.
     */
    public final ListViewModel.OnItemClickListener<OutletViewModel> outletClickListener = new ListViewModel.OnItemClickListener<OutletViewModel>() {
        @Override
        public void onItemClick(OutletViewModel item) {
            MyLogger.debug("item clicked " + item.getData().getCityName());
            isOutletOpen = item.isOutletOpen();
            getOutletById(String.valueOf(item.getData().getOutletId()));
        }
    };

    /**
     * Shows the loader and requests the outlet. On success the outlet is stored and the menu is
     * shown, while on error only the loader is hidden. Retry calls this method again with the same
     * id. A synchronous CustomException also hides the loader.
     */
    public void getOutletById(final String id) {
        try {
            activity.showLoader();
            manager.getOutletByOutletId(null, 1, id, new ApiCallBack<OutletModel, CustomException>() {
                @Override
                public void onSuccess(OutletModel data) {
                    activity.hideLoader();
                    selectedOutletViewModel = data;
                    try {
                        LogEvent.with(getApplicationContext())
                                .name("LT Select Outlet Pickup")
                                .data("outletName", data.getOutletName()).submit();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    MyLogger.debug("data received" + data);
                    // Must follow the assignment above, since showPickupMenu reads
                    // selectedOutletViewModel.
                    showPickupMenu();
                }

                @Override
                public void onError(CustomException error) {
                    activity.hideLoader();
                    MyLogger.debug("error");
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    getOutletById(id);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            activity.hideLoader();
        }
    }

    public PickupPresenter(BaseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;
        // Injection has to come before any use of the injected fields, so searchCityPresenter is
        // only touched after this call.
        activity.getAppComponent().inject(this);
        listViewModel = new OutletListViewModel(outletClickListener, activity.getApplicationContext());
        searchCityPresenter.registerSearchFinishListener(this);
        this.data = new ArrayList<>();
        listViewModel.addList(data);
    }

    /**
     * Does nothing when the list already has items, so repeated calls do not refetch; retry
     * re-enters through the same emptiness check.
     */
    public void getData() {
        if (listViewModel.items.isEmpty()) {
            try {
                activity.showLoader();
                Location location = activity.getSharedPreferenceUtil().getLastKnownLocation();
                // When no location is stored, both coordinates are sent as null.
                manager.getOutletsOnCityLevel(location == null ? null : location.getLatitude(), location == null ? null : location.getLongitude(), 1, new ApiCallBack<BaseResponseModel<CityModelWithOutlet>, CustomException>() {
                    @Override
                    public void onSuccess(BaseResponseModel<CityModelWithOutlet> data) {
                        activity.hideLoader();
                        updateData(data);
                    }

                    @Override
                    public void onError(CustomException error) {
                        activity.hideLoader();
                        MyLogger.error(error.getMessage());
                    }
                }, new RetryView.RetryInterfaceHandler() {
                    @Override
                    public void onRetryClicked() {
                        getData();
                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
                activity.hideLoader();
            }
        }
    }

    /**
     * Replaces the list contents with the outlets of every city flattened in response order; for
     * example, cities with 2 and 3 outlets yield 5 rows before sorting.
     */
    public void updateData(BaseResponseModel<CityModelWithOutlet> data) {
        listViewModel.clear();
        ArrayList<OutletsWithDeliveryDetails> result = new ArrayList<>();
        for (CityModelWithOutlet c : data.result) {
            result.addAll(c.getOutletsWithDeliveryDetails());
        }
        sortData(result);
        listViewModel.addList(result);
        MyLogger.debug("total locations are " + listViewModel.items.size());

    }

    /**
     * Ascending by distance. Outlets without a distance are placed after all outlets that have one.
     */
    public void sortData(ArrayList<OutletsWithDeliveryDetails> result) {
        Collections.sort(result, new Comparator<OutletsWithDeliveryDetails>() {
            public int compare(OutletsWithDeliveryDetails outletsWithDeliveryDetails, OutletsWithDeliveryDetails t1) {
                int retVal = 0;
                // If either distance is null: a null first and a non-null second returns 1, both
                // null returns 0, and a non-null first returns -1. So distances [null, 2.5, 1.0]
                // sort to [1.0, 2.5, null].
                if (outletsWithDeliveryDetails.getDistance() == null || t1.getDistance() == null)
                    return outletsWithDeliveryDetails.getDistance() == null ? (t1.getDistance() == null ? 0 : 1) : -1;
                if ((outletsWithDeliveryDetails.getDistance() != null && t1.getDistance() != null)) {
                    if (outletsWithDeliveryDetails.getDistance() < t1.getDistance())
                        return -1;
                    else if (outletsWithDeliveryDetails.getDistance() > t1.getDistance())
                        return 1;
                }
                // Equal distances return 0, and Collections.sort is stable, so such outlets keep
                // their merged order.
                return retVal;
            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.pickup_layout;
    }

    @Override
    public void bindData(ViewDataBinding viewDataBinding) {
        // Exposes this presenter to the layout as a binding variable so its bindable getters and
        // click handlers are reachable from XML.
        viewDataBinding.setVariable(158, this);
    }

    /**
     * Logs the manual choice and opens the city search sheet; its results come back through
     * onCitySelected and onOutletList.
     */
    public void onChooseLocationClicked(View view) {
        MyLogger.debug("on choose location clicked");
        try {
            LogEvent.with(getContext()).name("LT Manual location").data("type", "pickup").submit();
        } catch (Exception e){
            e.printStackTrace();
        }
        searchCityPresenter.showSearch(searchFragment, activity);
    }

    public void setCitySelected(boolean citySelected) {
        this.isCitySelected = citySelected;
        notifyPropertyChanged(39);
    }

    @Bindable
    public boolean isCitySelected() {
        return isCitySelected;
    }

    @Bindable
    public String getSelectedCityName() {
        return selectedCityName;
    }

    public void setSelectedCityName(String selectedCityName) {
        this.selectedCityName = selectedCityName;
        notifyPropertyChanged(186);
    }

    @Override
    public void onCitySelected(CityViewModel data) {
        setCitySelected(true);
        setSelectedCityName(data.getCityName());
    }

    /**
     * Picks one of three outcomes. With slots present, the picker opens directly if the outlet is
     * closed or pre-order only. Without slots, a pre-order-only outlet gets a toast. Every other
     * case shows the now-or-later sheet, including a closed outlet without slots that is not
     * pre-order only.
     */
    public void showPickupMenu() {
        final PickupMenuPresenter presenter = new PickupMenuPresenter(activity, selectedOutletViewModel);
        if (selectedOutletViewModel.getPreOrderSlots() != null && !selectedOutletViewModel.getPreOrderSlots().isEmpty() && (!isOutletOpen || selectedOutletViewModel.isOnlyPreOrder())) {
            // No sheet is set on this presenter, which onPickupLater tolerates, and it ignores the
            // null view.
            presenter.onPickupLater(null);
        } else if ((selectedOutletViewModel.getPreOrderSlots() == null || selectedOutletViewModel.getPreOrderSlots().isEmpty()) && selectedOutletViewModel.isOnlyPreOrder()) {
            Utils.toast(getContext(), "Sorry we don't have enough data to process your request.");
        } else {
            BottomSheetDialogFragment showPicker = CustomBottomSheetDialogFragment.getInstance(presenter.getLayout(), 157, presenter);
            // Setting the sheet before showing it lets onPickup dismiss it later.
            presenter.setFragment(showPicker);
            showPicker.show(activity.getSupportFragmentManager(), showPicker.getTag());
        }
    }

    /**
     * This and the other empty listener callbacks below do nothing here, so only city selection
     * and outlet lists from the search affect this screen.
     */
    @Override
    public void onOutletSelected(OutletModel data) {

    }

    @Override
    public void onSuggestedLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {

    }

    @Override
    public void onOutletList(BaseResponseModel<CityModelWithOutlet> data) {
        // Outlets found by the city search replace the current list and are sorted the same way as
        // the initial load.
        updateData(data);
    }

    @Override
    public void onInvalidLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {

    }

    @Override
    public void onDetectLocation() {

    }


}
