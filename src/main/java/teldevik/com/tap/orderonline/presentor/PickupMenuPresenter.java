/*
 * Drives the pickup now-or-later bottom sheet for one outlet. The constructor copies the outlet's
 * open, pre-order and pre-order-slot state into bindable flags. It also builds a date-time picker
 * sheet whose presenter reports a chosen slot back to onSlotSelected. Pickup now saves order
 * details without a slot and requests the menu, while pickup later dismisses this sheet and shows
 * the picker. Both menu requests pass this presenter as the callback, so onSuccess opens the menu
 * screen and onError only hides the loader.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.PreOrderSlot;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;

/**
 * Acts as the menu request callback and as the slot handler of its own DateTimePickerPresenter, so
 * both the immediate path and the slot path end in onSuccess or onError here.
 */
public class PickupMenuPresenter extends BasePresentor implements ApiCallBack<MenuAggregatedDataModel, CustomException>, DateTimePickerPresenter.HandleSlotsSelected {
    ActivityContainer container;
    OutletModel data;
    /**
     * Public flags that the bindable getters below return; the setters also notify observers, so
     * change them through the setters to keep bound views current.
     */
    public boolean isLocationOpen = true;
    public boolean isPreOrderOnly = false;
    public boolean isPreOrder = false;
    public boolean isPreOrderSlotsEmpty = false;
    /**
     * The sheet showing this presenter's layout, supplied by the caller; onPickup dismisses it, so
     * setFragment must run before that path is used.
     */
    BottomSheetDialogFragment fragment;
    ServiceFragment.ServiceFragmentHelper helper;
    DateTimePickerPresenter dateTimePickerPresenter;
    /**
     * Built once in the constructor and reused on every pickup-later tap.
     */
    BottomSheetDialogFragment showPicker;

    public PickupMenuPresenter(BaseActivity context, OutletModel model) {
        super(context);
        container = new ActivityContainer(context);
        this.data = model;
        this.helper = (ServiceFragment.ServiceFragmentHelper) context;
        // Passing this as the handler routes the picker's selected slot into onSlotSelected.
        dateTimePickerPresenter = new DateTimePickerPresenter(context, data, 1, this);
        showPicker = CustomBottomSheetDialogFragment.getInstance(R.layout.deliver_later, 49, dateTimePickerPresenter);
        dateTimePickerPresenter.setFragment(showPicker);
        setLocationOpen(data.isOutletOpen());
        setPreOrder(data.isPreOrder());
        setPreOrderOnly(data.isOnlyPreOrder());
        // A null list and an empty list both count as having no slots; otherwise the flag keeps
        // its default of false.
        if (model.getPreOrderSlots() == null || model.getPreOrderSlots().isEmpty()) {
            setPreOrderSlotsEmpty(true);
        }

    }

    @Bindable
    public boolean isPreOrderSlotsEmpty() {
        return isPreOrderSlotsEmpty;
    }

    /**
     * Each setter stores the value and then calls notifyPropertyChanged, so layouts bound to the
     * matching getter re-read it.
     */
    public void setPreOrderSlotsEmpty(boolean preOrderSlotsEmpty) {
        isPreOrderSlotsEmpty = preOrderSlotsEmpty;
        notifyPropertyChanged(164);
    }

    @Bindable
    public boolean isLocationOpen() {
        return isLocationOpen;
    }

    public void setLocationOpen(boolean locationOpen) {
        isLocationOpen = locationOpen;
        notifyPropertyChanged(95);
    }

    @Bindable
    public boolean isPreOrderOnly() {
        return isPreOrderOnly;
    }

    public void setPreOrderOnly(boolean preOrderOnly) {
        isPreOrderOnly = preOrderOnly;
        notifyPropertyChanged(163);
    }

    @Bindable
    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
        notifyPropertyChanged(162);
    }

    public void setFragment(BottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.pickup_now_later;
    }

    @Override
    public void bindData(ViewDataBinding viewDataBinding) {

    }

    /**
     * Analytics, loader and menu request sit in separate try blocks, so a failure in logging or in
     * showing the loader does not stop the order.
     */
    public void onPickup(View view) {
        try {
            LogEvent.with(getApplicationContext())
                        .name("LT Module Order Online")
                        .data("type", "pickupNow")
                        .submit();
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            getActivity().showLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        try {
            // Order details are saved before the menu request; the fourth argument is false here
            // and true in onSlotSelected, where a slot is also attached.
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(new OrderDetails(1, data.getOutletId(), data.getLocationId(),false,data));
            helper.getCartServiceFragment().getMenu(1, data.getOutletId(), data.getLocationId(), this);
            // The sheet is dismissed only after the details are saved and the menu request is
            // issued without an exception; if either throws, the sheet stays open.
            fragment.dismiss();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void onPickupLater(View view) {
        try {
            LogEvent.with(getApplicationContext())
                    .name("LT Module Order Online")
                    .data("type", "pickupLater")
                    .submit();
        } catch (Exception e){
            e.printStackTrace();
        }

        // The null check lets this run with no sheet set, as PickupPresenter does when it jumps
        // straight to the picker.
        if (fragment != null)
            fragment.dismiss();

        try {
            showPicker.show(getActivity().getSupportFragmentManager(), "DateTimePicker");
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(MenuAggregatedDataModel data) {
        try {
            // Opens the menu screen with the aggregated menu, then hides the loader shown by
            // onPickup or onSlotSelected.
            MenuActivity.startMenuActivity(this.getActivity(), data);
            getActivity().hideLoader();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onError(CustomException error) {
        try {
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseActivity getActivity() throws CustomException {
        return container.getActivity();
    }

    @Override
    public void onSlotSelected(PreOrderSlot preOrderSlot) {
        try {
            getActivity().showLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        try {
            OrderDetails orderDetails = new OrderDetails(1, data.getOutletId(), data.getLocationId(),true,data);
            orderDetails.setPreOrderSlot(preOrderSlot);
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);
            helper.getCartServiceFragment().getMenuSlotBased(preOrderSlot.getStartTimeStamp(getContext()), 1, data.getOutletId(), data.getLocationId(), this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

}
