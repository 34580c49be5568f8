/*
 * Supplies an order screen's customer block with the stored user's name, phone and email, read
 * once when the presenter is built, and with the delivery address passed in. showAddress guards
 * each address getter, so each one returns null when no address was given. bindData hands this
 * presenter to the layout's binding.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

/**
 * The customer block of an order: the stored user, and the delivery address when one is given
 * (a delivery order).
 */
public class CustomerDetailsPresenter extends BasePresentor {

    UserVerifiedModel user;
    BrandUserAddressResponseDTO deliveryAddress;

    public CustomerDetailsPresenter(BaseActivity activity, BrandUserAddressResponseDTO deliveryAddress) {
        super(activity);
        // The user is read from preferences once here, and every getter answers from this object
        // instead of reading preferences again.
        this.user = activity.getSharedPreferenceUtil().getUserData();
        this.deliveryAddress = deliveryAddress;
    }

    public String getName() {
        return user.getUserFullName();
    }

    public String getPhoneNo() {
        return user.getUserMobile();
    }

    public String getEmail() {
        return user.getUserEmail();
    }

    public boolean showAddress() {
        return deliveryAddress != null;
    }

    public String getDeliveryAddress() {
        if (!showAddress()) return null;
        String address2 = deliveryAddress.getAddress2();
        // A comma joins the two lines only when address2 has text: "12 Main St" and "Flat 4" give
        // "12 Main St, Flat 4", while a null or empty address2 gives just "12 Main St".
        return Utils.checkNullOrEmpty(address2) ? deliveryAddress.getAddress1() : deliveryAddress.getAddress1() + ", " + address2;
    }

    public String getAddressLocationName() {
        return showAddress() ? deliveryAddress.getLocationName() : null;
    }

    public String getAddressCity() {
        return showAddress() ? deliveryAddress.getCity() : null;
    }

    @Override
    public int getLayout() {
        return R.layout.customer_details_layout;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(46, this);
    }
}
