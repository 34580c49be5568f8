/*
 * Runs the delivery tab of the location screen. On construction it clears the cached city, shows a
 * loader and starts device location detection. A detected fix is sent to the order manager to find
 * a delivery location and outlets, and the first returned outlet is applied as if the user picked
 * it. The user can instead pick a city and area through the injected search presenter, which
 * reports back through the SearchFinishedListener callbacks. Selecting an outlet sets the bindable
 * flags and builds a date-time picker for later orders. Order-now and slot selection both save
 * OrderDetails and request the menu, which arrives in onSuccess and opens the menu screen.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.DeliveryFragmentView;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.PreOrderSlot;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.AutoDetectedDeliveryLocation;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;

/**
 * Serves as the search presenter's finish listener, as the callback for the menu request, and as
 * the slot handler of the date-time picker it creates.
 */
public class DeliveryPresenter extends BasePresentor implements
        SearchCityPresenter.SearchFinishedListener,
        ApiCallBack<MenuAggregatedDataModel, CustomException>,DateTimePickerPresenter.HandleSlotsSelected{
    /**
     * Bottom sheet handed to searchCityPresenter.showSearch when the user picks a location
     * manually.
     */
    @Named("delivery_search_bottom_sheet")
    @Inject
    BottomSheetDialogFragment searchFragment;
    /**
     * Last city, whether from detection or from search; updateCityInCache persists its data.
     */
    CityViewModel lastSelectedCity;
    /**
     * Null until detection succeeds or a suggested location is picked; it is passed into every
     * OrderDetails and menu request.
     */
    Integer locationId;
    OutletModel selectedOutletViewModel;

    /**
     * Both picker objects are rebuilt on every onOutletSelected and stay null until then, so the
     * order-later button expects an outlet to have been selected first.
     */
    DateTimePickerPresenter dateTimePickerPresenter;
    BottomSheetDialogFragment dateTimePickerFragment;
    BaseActivity activity;
    /**
     * Assigned in bindData; until then it is null.
     */
    DeliveryFragmentView binding;
    LocationApi locationApi;
    LocationFragment parentFragment;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper ;
    OrderOnlineManager orderOnlineManager;
    @Inject
    DeliverySearchCityPresenter searchCityPresenter;
    /**
     * Kept in step with the bindable name through setSelectedLocationName, and reused for
     * OrderDetails.
     */
    public String selectedLocationName;
    SuggestedLocationViewModel lastSuggestedLocation;
    String cityName;
    /**
     * Notifies only this one bound property, unlike the setters that call notifyChange.
     */
    public void setLocationDetected(boolean locationDetected) {
        this.isLocationDetected = locationDetected;
        notifyPropertyChanged(93);
    }

    @Bindable
    public boolean isLocationDetected() {
        return isLocationDetected;
    }

    /**
     * False until a location lookup returns a location.
     */
    public boolean isLocationDetected = false;
    /**
     * Field injection must run before searchCityPresenter is used below, because that field is
     * null until inject fills it.
     */
    public DeliveryPresenter(BaseActivity context) {
        super(context);
        this.activity = context;
        context.getAppComponent().inject(this);
        // The activity must also implement ServiceFragmentHelper, or this cast throws
        // ClassCastException.
        serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) context;
        searchCityPresenter.registerSearchFinishListener(this);
        this.orderOnlineManager = OrderOnlineManager.getInstance(context);
        // remove city to get detected location
        activity.getSharedPreferenceUtil().removeCity();
        // The loader is hidden by the location listener callbacks, or below if detection cannot
        // start.
        context.showLoader();
        try {
            detectLocation();
        } catch (CustomException e) {
            e.printStackTrace();
            context.hideLoader();
        }

    }

    /**
     * Creates a new LocationApi on each call and registers a listener; the listener hides the
     * loader on both success and failure. stopLocationUpdates unregisters only the most recent
     * instance.
     */
    public void detectLocation() throws CustomException {
        locationApi = LocationApi.with(getActivity());
        locationApi.
                register(new LocationApi.LocationChangeListener() {
                    @Override
                    public void onLocationChanged(final Location location) {
                        MyLogger.debug(location.toString());
                        // Analytics are sent only for a non-null fix; a logging failure is printed
                        // and never stops the lookup.
                        if(location!=null){
                            try {
                                LogEvent.with(getApplicationContext())
                                        .name("LT Auto Location Fetched")
                                        .data("latitude", location.getLatitude())
                                        .data("longitude", location.getLongitude())
                                        .submit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            activity.hideLoader();
                            // Hands the fix to the outlet lookup, which hides the loader again
                            // when its response arrives.
                            onLocationDetetced(location);
                        } catch (CustomException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed() {
                        try {
                            LogEvent.with(getApplicationContext())
                                    .name("LT Auto Location Not Fetched")
                                    .submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Clears the detected flag so the layout no longer treats the location as
                        // found.
                        setLocationDetected(false);
                        activity.hideLoader();
                        MyLogger.debug("on failed");
                    }

                });

    }

    public void stopLocationUpdates() {
        // Does nothing if detection was never started.
        if (locationApi != null) locationApi.unregister();
    }

    public void onLocationDetetced(final Location location) throws CustomException {

        // Looks up the location and outlets for these coordinates; a retry resends the same
        // Location.
        orderOnlineManager.getOutletByLatLng(2, location.getLatitude(), location.getLongitude(), new ApiCallBack<AutoDetectedDeliveryLocation, CustomException>() {
            @Override
            public void onSuccess(AutoDetectedDeliveryLocation data) {
                activity.hideLoader();

                // No location in the response: both flags are cleared and the user is asked to
                // choose manually.
                if (data == null || data.getLocation() == null) {
                    try {
                        LogEvent.with(getApplicationContext())
                                .name("LT Outlet Not Fetched")
                                .submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        LogEvent.with(getApplicationContext())
                                .name("LT Auto Location City Not Fetched")
                                .submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    setLocationDetected(false);
                    setLocationNameAvailable(false);
                    Utils.toast(getContext(), "We could not find any outlets near your location, Please select your location manually.");
                }else {
                    setLocationDetected(true);
                    // Wraps the detected location as a city with a null second argument, so
                    // cityName and lastSelectedCity are set just as for a manual pick.
                    onCitySelected(new CityViewModel(data.getLocation(), null));
                    locationId = data.getLocation().getLocationId();
                    selectedLocationName = data.getLocation().getLocationName();
                    setLocationNameAvailable(true);
                    setSelectedLocationName(data.getLocation().getLocationName());

                    // Detailed analytics are logged only when at least one outlet came back, and
                    // they use the first outlet's name.
                    if(data.getOutlet() != null && !data.getOutlet().isEmpty()){

                        try {
                            LogEvent.with(getContext())
                                    .name("LT API Location Fetched")
                                    .data("city", data.getLocation().getCityName())
                                    .data("latitude", location.getLatitude())
                                    .data("longitude", location.getLongitude())
                                    .submit();
                            LogEvent.with(getApplicationContext())
                                    .name("LT Auto Location City Fetched")
                                    .data("latitude", location.getLatitude())
                                    .data("longitude", location.getLongitude())
                                    .data("outletName", data.getOutlet().get(0).getOutletName())
                                    .data("locationName", selectedLocationName)
                                    .submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Checked apart from the branch above. For example, a response with a location but
                // an empty outlet list leaves the name shown and the detected flag true, but marks
                // the selection invalid.
                if(data != null && data.getOutlet() != null && !data.getOutlet().isEmpty()) {
                    setLocationSelectedValid(true);
                    // The first outlet is applied automatically through the same path as a user's
                    // choice.
                    onOutletSelected(data.getOutlet().get(0));
                }
                else
                    setLocationSelectedValid(false);
            }

            @Override
            public void onError(CustomException error) {
                try {
                    LogEvent.with(getContext())
                            .name("LT Auto Location Not Fetched")
                            .submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On error only the loader is hidden; every flag keeps its earlier value.
                activity.hideLoader();
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    onLocationDetetced(location);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Must be called before onPickupButtonClicked, which uses parentFragment.
     */
    public void attachParentFragment(LocationFragment locationFragment) {
        parentFragment = locationFragment;
    }


    @Bindable
    public DeliverySearchCityPresenter getSearchCityPresenter() {
        return searchCityPresenter;
    }


    public OutletModel getSelectedOutletViewModel() {
        return selectedOutletViewModel;
    }



    /**
     * notifyChange refreshes every binding, not only this property.
     */
    public void setSelectedOutletViewModel(OutletModel selectedOutletViewModel) {
        this.selectedOutletViewModel = selectedOutletViewModel;
        notifyChange();
    }

    @Bindable
    public String getSelectedLocationName() {
        return selectedLocationName;
    }

    public void setSelectedLocationName(String selectedLocationName) {
        this.selectedLocationName = selectedLocationName;
        notifyChange();
    }

    /**
     * Public flags that back the bindable getters. Only isLocationOpen starts true.
     */
    public boolean isLocationNameAvailable = false;
    public boolean isLocationSelectedValid =false;
    public boolean isLocationOpen = true;
    public boolean isPreOrderOnly = false;
    public boolean isPreOrder = false;

    @Bindable
    public boolean isLocationNameAvailable() {
        return isLocationNameAvailable;
    }

    @Bindable
    public boolean isLocationSelectedValid() {
        return isLocationSelectedValid;
    }

    /**
     * The argument, despite its name, becomes the name-available flag.
     */
    public void setLocationNameAvailable(boolean showLoader) {
        this.isLocationNameAvailable = showLoader;
        notifyChange();
    }

    /**
     * The argument becomes the valid-selection flag, and all bindings are refreshed.
     */
    public void setLocationSelectedValid(boolean showLoader) {
        this.isLocationSelectedValid = showLoader;
        notifyChange();
    }

    @Bindable
    public boolean isLocationOpen() {
        return isLocationOpen;
    }

    /**
     * Set from the outlet in onOutletSelected.
     */
    public void setLocationOpen(boolean locationOpen) {
        isLocationOpen = locationOpen;
        notifyPropertyChanged(95);
    }

    @Bindable
    public boolean isPreOrderOnly() {
        return isPreOrderOnly;
    }

    /**
     * Both pre-order flags are forced to false in onOutletSelected when the outlet has no slots.
     */
    public void setPreOrderOnly(boolean isOnlyPreOrder) {
        isPreOrderOnly = isOnlyPreOrder;
        notifyPropertyChanged(163);
    }

    @Bindable
    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setPreOrder(boolean isOnlyPreOrder) {
        isPreOrder = isOnlyPreOrder;
        notifyPropertyChanged(162);
    }

    @Override
    public int getLayout() {
        return R.layout.delivery_fragment;
    }

    /**
     * Registers this presenter as a layout variable and keeps the typed binding; the cast requires
     * the binding generated for delivery_fragment.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(52, this);
        this.binding = (DeliveryFragmentView) binding;
    }

    /**
     * Logs the manual choice and opens the search sheet, whose results come back through the
     * listener callbacks below.
     */
    public void onChooseLocationClicked(View view){
        MyLogger.debug("on choose location clicked");
        try {
            LogEvent.with(getContext())
                    .name("LT Manual location")
                    .data("type", "delivery")
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchCityPresenter.showSearch(searchFragment,activity);
    }

    @Override
    public void onCitySelected(CityViewModel data) {
        cityName = data.getCityName();
        lastSelectedCity = data;
    }

    @Bindable
    public String getOutletClosedError() {
        return outletClosedError;
    }

    public void setOutletClosedError(String outletClosedError) {
        this.outletClosedError = outletClosedError;
        notifyPropertyChanged(149);
    }

    /**
     * Empty until an outlet is selected; it is then set from the outlet's operating hours.
     */
    public String outletClosedError = "";

    /**
     * Persists the last city's data; this is skipped when no city was chosen or its data is null.
     */
    public void updateCityInCache(){
        try {
            if(lastSelectedCity!=null && lastSelectedCity.data!=null)
                this.getActivity().getSharedPreferenceUtil().addCity(lastSelectedCity.data);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caches city and sets the flags before building the picker from selectedOutletViewModel,
     * so the picker always gets the outlet just applied.
     */
    @Override
    public void onOutletSelected(OutletModel data) {
        updateCityInCache();
        setOutletClosedError(Utils.getOperationalTimeString(getContext(),data));
        setLocationSelectedValid(true);
        setLocationNameAvailable(true);
        // Reassigns the current name only to trigger notifyChange.
        setSelectedLocationName(selectedLocationName);
        setSelectedOutletViewModel(data);
        setLocationOpen(data.isOutletOpen());
        setPreOrder(data.isPreOrder());
        setPreOrderOnly(data.isOnlyPreOrder());
        // The outlet's own pre-order flags are overridden when it has no slots. For example,
        // isPreOrder true with an empty slot list ends with both flags false.
        if(data.getPreOrderSlots() == null || data.getPreOrderSlots().isEmpty()){
            setPreOrder(false);
            setPreOrderOnly(false);
        }
        MyLogger.error("on valid location selected");
        // Must follow setSelectedOutletViewModel above, since the picker reads that field.
        dateTimePickerPresenter = new DateTimePickerPresenter(activity,selectedOutletViewModel, 2,this);
        dateTimePickerFragment = CustomBottomSheetDialogFragment.getInstance(R.layout.deliver_later,
                49,
                dateTimePickerPresenter);
    }

    /**
     * Updates only the id and the name; whether the selection is valid is set later by
     * onOutletSelected or onInvalidLocationSelected.
     */
    @Override
    public void onSuggestedLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {
        lastSuggestedLocation = suggestedLocationViewModel;
        locationId = suggestedLocationViewModel.getData().getLocationId();
        selectedLocationName = suggestedLocationViewModel.getName();
        setSelectedLocationName(selectedLocationName);
    }

    @Override
    public void onOutletList(BaseResponseModel<CityModelWithOutlet> municipalCities) {}

    /**
     * The chosen name is still shown and the city cached, but the selection is marked invalid.
     */
    @Override
    public void onInvalidLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {
        MyLogger.error("on invalid location selected");
        updateCityInCache();
        setLocationSelectedValid(false);
        setLocationNameAvailable(true);
        setSelectedLocationName(suggestedLocationViewModel.getName());
    }

    @Override
    public void onDetectLocation() {
        try {
            detectLocation();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requires a selected outlet. The false flag marks an immediate order, unlike onSlotSelected.
     * The details are saved before the menu request, whose result reaches onSuccess or onError,
     * and both of those hide the loader.
     */
    public void onOrderNowClicked(View view){
        try {
            LogEvent.with(getApplicationContext())
                    .name("LT Clicked on Order Now")
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.showLoader();
        try {
            OrderDetails details = new OrderDetails(2,getSelectedOutletViewModel().getOutletId(),locationId,false);
            details.setCity(cityName);
            details.setSuggestedLocations(getSelectedLocationName());
            this.getActivity().getSharedPreferenceUtil().setLastOrderDetails(details);
            serviceFragmentHelper.getCartServiceFragment().getMenu(2,getSelectedOutletViewModel().getOutletId(),locationId,this);
        } catch (CustomException e) {
            e.printStackTrace();
            activity.hideLoader();
        }
    }

    public void onOrderLaterClicked(View view){
        try {
            LogEvent.with(getApplicationContext())
                    .name("LT Clicked on Order For Later")
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The isAdded check stops the picker from being shown twice on repeated taps.
        if (!dateTimePickerFragment.isAdded())
            dateTimePickerFragment.show(activity.getSupportFragmentManager(), "datePicker");
    }


    /**
     * Switches the parent fragment to selection index 1.
     */
    public void onPickupButtonClicked(View view){
        MyLogger.debug("clicked ");
        parentFragment.setSelected(1);
    }


    /**
     * Called when the menu request started by either order path succeeds. It hides the loader and
     * opens the menu screen with the loaded data.
     */
    @Override
    public void onSuccess(MenuAggregatedDataModel data) {
        activity.hideLoader();
        activity.hideLoader();
        MenuActivity.startMenuActivity(activity,data);
    }

    @Override
    public void onError(CustomException error) {
        activity.hideLoader();
    }

    /**
     * The picker is dismissed first. The details carry the true flag and the slot, and the menu is
     * requested for the slot's start timestamp.
     */
    @Override
    public void onSlotSelected(PreOrderSlot preOrderSlot) {
        if(dateTimePickerFragment!=null)
            dateTimePickerFragment.dismiss();
        OrderDetails details = new OrderDetails(2,getSelectedOutletViewModel().getOutletId(),locationId,true);
        details.setPreOrderSlot(preOrderSlot);
        details.setCity(cityName);
        details.setSuggestedLocations(selectedLocationName);
        try {
            getActivity().showLoader();
            this.getActivity().getSharedPreferenceUtil().setLastOrderDetails(details);
            serviceFragmentHelper.getCartServiceFragment().getMenuSlotBased(preOrderSlot.getStartTimeStamp(getContext()),2,getSelectedOutletViewModel().getOutletId(),locationId,this);
        } catch (CustomException e) {
            e.printStackTrace();
            activity.hideLoader();
        }
    }
}
