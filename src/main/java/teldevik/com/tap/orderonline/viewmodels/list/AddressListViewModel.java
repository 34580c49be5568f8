/*
 * Lists a user's saved addresses. addList wraps each response DTO in an AddressViewModel that
 * carries the same isShowMyAddresses flag, and every row uses address_item with the list's click
 * listener passed as an extra binding variable.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AddressListViewModel extends ListViewModel<AddressViewModel> {

    public AddressListViewModel(OnItemClickListener<AddressViewModel> listener, Context context) {
        super(listener, context);
    }

    @Override
    public ItemBinding getItemView() {
        // The item variable id and the extra id must match variables declared in address_item, or
        // the row receives no data.
        return ItemBinding.of(8, R.layout.address_item)
                .bindExtra(87, getListener());
    }


    public void addList(Collection<BrandUserAddressResponseDTO> list,boolean isShowMyAddresses) {
        // The collection must not be null, since the for-each loop would throw.
        for (BrandUserAddressResponseDTO item:list) {
            addItem(new AddressViewModel(isShowMyAddresses,item, getContext()));
        }
    }
}
