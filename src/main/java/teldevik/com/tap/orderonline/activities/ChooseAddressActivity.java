/*
 * Loads the signed-in user's addresses from the user details call into an AddressListViewModel
 * shown in a RecyclerView, and hosts NewAddressFragment for adding or editing. The form learns
 * which address to edit through the AddressFragmentHelper methods, which read the editing field
 * that showAddressForm sets before opening it. When the form leaves the back stack the list is
 * loaded again. The stored last order details decide which item shows as selected.
 */
package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.fragments.NewAddressFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.AddressListViewModel;

/**
 * The user's saved addresses, with add, edit and delete. With the extra "isMyaddresses" it only
 * lists them; otherwise a tap chooses the delivery address: its id goes into the last order
 * details and the screen returns.
 */
public class ChooseAddressActivity extends BaseActivity implements ListViewModel.OnItemClickListener<AddressViewModel>, NewAddressFragment.AddressFragmentHelper {

    /**
     * Read once from the intent in onCreate; when true, taps choose nothing, and the flag is also
     * passed to addList.
     */
    boolean isMyaddresses;
    AddressListViewModel listViewModel;
    /**
     * The address the form edits, or null for a new one; it stays set until the next
     * showAddressForm.
     */
    BrandUserAddressResponseDTO editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMyaddresses = getIntent().getBooleanExtra("isMyaddresses", false);
        setContentViewBase(R.layout.activity_choose_address);
        setTitle(getString(isMyaddresses ? R.string.title_my_addresses : R.string.title_choose_address));
        listViewModel = new AddressListViewModel(this, this);
        RecyclerView list = (RecyclerView) findViewById(R.id.address_list);
        BindingRecyclerViewAdapters.setLayoutManager(list, LayoutManagers.linear());
        BindingRecyclerViewAdapters.setAdapter(list, listViewModel.getItemView(), listViewModel.items, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        findViewById(R.id.add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddressForm(null);
            }
        });
        // The list is read again each time the address form closes.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // A count of zero means no form is on top; pushing the form raises the count and
                // does not reload.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    loadAddresses();
                }
            }
        });
        loadAddresses();
    }

    public void loadAddresses() {
        showLoader();
        // getUserDetails can throw before any callback runs, so the loader is hidden on both
        // paths.
        try {
            LoginManager.getInstance(this).getUserDetails(new ApiCallBack<UserDetailsResponseModel, CustomException>() {
                @Override
                public void onSuccess(UserDetailsResponseModel data) {
                    hideLoader();
                    // The list is cleared first, so a reload replaces the items instead of adding
                    // duplicates.
                    listViewModel.clear();
                    listViewModel.addList(data.getAddresses(), isMyaddresses);
                    OrderDetails details = getSharedPreferenceUtil().getLastOrderDetails();
                    for (AddressViewModel item : listViewModel.items) {
                        // An item is selected only when stored order details exist and hold its
                        // address id; with none stored, no item is selected.
                        item.setSelected(details != null && details.getBrandUserAddressId() == item.getData().getBrandUserAddressId());
                    }
                }

                @Override
                public void onError(CustomException error) {
                    // On error the list keeps its previous items.
                    hideLoader();
                }
            });
        } catch (CustomException e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Opens the address form over the list: a new address for null, else the given one to edit.
     */
    public void showAddressForm(BrandUserAddressResponseDTO address) {
        editing = address;
        // replace keeps at most one form in the container, and the back stack entry lets back
        // close it, which triggers the reload.
        getSupportFragmentManager().beginTransaction().replace(R.id.address_form, new NewAddressFragment()).addToBackStack("address").commit();
    }

    @Override
    public void onItemClick(AddressViewModel item) {
        if (isMyaddresses) return;
        SharedPreferenceUtil preferences = getSharedPreferenceUtil();
        OrderDetails details = preferences.getLastOrderDetails();
        // With nothing stored yet, a fresh OrderDetails is made that carries only this address id.
        if (details == null) details = new OrderDetails();
        details.setBrandUserAddressId(item.getData().getBrandUserAddressId());
        preferences.setLastOrderDetails(details);
        for (AddressViewModel other : listViewModel.items) {
            other.setSelected(other == item);
        }
        // RESULT_OK tells the caller that the last order details now hold the chosen address.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean isEdit() {
        return editing != null;
    }

    @Override
    public BrandUserAddressResponseDTO getAddress() {
        return editing;
    }
}
