/*
 * Row view model for one saved address. It gives the layout the address type and first line,
 * passes taps to the list's click listener, and opens the address form for editing. The selected
 * flag is stored even in My-addresses mode, but there isSelected always reads false.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;

/**
 * One saved address in the list. The chosen one carries a tick, except in "My addresses", where
 * nothing is chosen.
 */
public class AddressViewModel extends BaseViewModel<BrandUserAddressResponseDTO> {

    private final boolean isShowMyAddresses;
    private boolean selected;

    public AddressViewModel(boolean isShowMyAddresses, BrandUserAddressResponseDTO data, Context context) {
        super(data, context);
        this.isShowMyAddresses = isShowMyAddresses;
    }

    @Bindable
    public boolean isDisabled() {
        return false;
    }

    @Bindable
    public boolean isSelected() {
        return !isShowMyAddresses && selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // The bound selection property is notified so the tick redraws.
        notifyPropertyChanged(184);
    }

    public String getAddressType() {
        return data.getAddressType();
    }

    public String getAddressHeading() {
        return data.getAddress1();
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }

    public void Edit(View view) {
        ((ChooseAddressActivity) getContext()).showAddressForm(getData());
    }
}
