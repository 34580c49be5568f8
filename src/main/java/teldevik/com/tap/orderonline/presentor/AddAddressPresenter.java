/*
 * Fills the address form from the host's address when editing, or from an empty address when
 * adding. On save it copies every field back and sends the address through LoginManager as an edit
 * or an add. The activity passed in must implement NewAddressFragment.AddressFragmentHelper,
 * because the constructor casts it. Save and delete both show the activity's loader first: success
 * hides it and pops the back stack, while failure only hides it.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.FragmentNewAddressBinding;
import teldevik.com.tap.orderonline.fragments.NewAddressFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;

/**
 * The address form: a new address, or the host's address to edit or delete. The host activity
 * says which (NewAddressFragment.AddressFragmentHelper); after a change the form closes.
 */
public class AddAddressPresenter extends BasePresentor {

    BaseActivity activity;
    NewAddressFragment.AddressFragmentHelper helper;
    /**
     * Set in bindData; onSaveClicked reads the fields from it, so the form must be bound before
     * save or delete can run.
     */
    FragmentNewAddressBinding binding;

    public AddAddressPresenter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // Throws ClassCastException when the host activity does not implement the helper.
        this.helper = (NewAddressFragment.AddressFragmentHelper) activity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_new_address;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (FragmentNewAddressBinding) binding;
        // Both this line and onSaveClicked ask helper.isEdit() separately, so the mode must not
        // change while the form is open.
        BrandUserAddressResponseDTO address = helper.isEdit() ? helper.getAddress() : new BrandUserAddressResponseDTO();
        this.binding.addressType.setText(address.getAddressType());
        this.binding.address1.setText(address.getAddress1());
        this.binding.address2.setText(address.getAddress2());
        this.binding.locationName.setText(address.getLocationName());
        this.binding.city.setText(address.getCity());
        this.binding.state.setText(address.getState());
        this.binding.zipcode.setText(address.getZipcode());
        // Delete is offered only in edit mode, since onDeleteClicked takes the id from the
        // helper's existing address.
        this.binding.delete.setVisibility(helper.isEdit() ? View.VISIBLE : View.GONE);
        this.binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSaveClicked();
            }
        });
        this.binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClicked();
            }
        });
    }

    private static String text(EditText field) {
        return field.getText().toString();
    }

    public void onSaveClicked() {
        // Only the first address line is required; every other field may be saved empty. Returning
        // here shows no loader and sends nothing.
        if (Utils.checkNullOrEmpty(text(binding.address1))) {
            binding.address1.setError("Please enter the address");
            return;
        }
        // In edit mode the helper's address object, carrying its existing id, is overwritten with
        // the form's text; in add mode a fresh object is filled.
        BrandUserAddressResponseDTO address = helper.isEdit() ? helper.getAddress() : new BrandUserAddressResponseDTO();
        address.setAddressType(text(binding.addressType));
        address.setAddress1(text(binding.address1));
        address.setAddress2(text(binding.address2));
        address.setLocationName(text(binding.locationName));
        address.setCity(text(binding.city));
        address.setState(text(binding.state));
        address.setZipcode(text(binding.zipcode));
        // Every path below hides the loader again: close on success, onError on failure, or the
        // catch when the manager or the call throws.
        activity.showLoader();
        try {
            LoginManager manager = LoginManager.getInstance(activity);
            ApiCallBack<UserDetailsResponseModel, CustomException> callBack = new ApiCallBack<UserDetailsResponseModel, CustomException>() {
                @Override
                public void onSuccess(UserDetailsResponseModel data) {
                    // close hides the loader as well as leaving the form.
                    close();
                }

                @Override
                public void onError(CustomException error) {
                    activity.hideLoader();
                }
            };
            if (helper.isEdit()) {
                manager.editAddress(address, callBack);
            } else {
                manager.addAddress(address, callBack);
            }
        } catch (CustomException e) {
            activity.hideLoader();
            e.printStackTrace();
        }
    }

    public void onDeleteClicked() {
        activity.showLoader();
        try {
            // The address id is sent as text, for example 42 becomes "42"; this is reachable only
            // in edit mode because the button is hidden otherwise.
            LoginManager.getInstance(activity).deleteAddress(String.valueOf(helper.getAddress().getBrandUserAddressId()), new ApiCallBack<BrandUserAddressResponseDTO, CustomException>() {
                @Override
                public void onSuccess(BrandUserAddressResponseDTO data) {
                    close();
                }

                @Override
                public void onError(CustomException error) {
                    activity.hideLoader();
                }
            });
        } catch (CustomException e) {
            activity.hideLoader();
            e.printStackTrace();
        }
    }

    private void close() {
        activity.hideLoader();
        // popBackStack is asynchronous; it removes the top back-stack entry once the fragment
        // manager runs its pending work.
        activity.getSupportFragmentManager().popBackStack();
    }
}
