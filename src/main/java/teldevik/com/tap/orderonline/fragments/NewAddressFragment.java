/*
 * Builds the screen for entering an address. It creates an AddAddressPresenter for the host
 * activity, inflates the data-binding layout that presenter names, and hands the binding to the
 * presenter to fill.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.presentor.AddAddressPresenter;

public class NewAddressFragment extends BaseFragment {
    AddressFragmentHelper helper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AddAddressPresenter addAddressPresenter = null;
        try {
            addAddressPresenter = new AddAddressPresenter(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
            // If the presenter cannot be constructed, null is returned, so the fragment gets no
            // view at all.
            return null;
        }
        ViewDataBinding bindView = DataBindingUtil.inflate(inflater, addAddressPresenter.getLayout(), container, false);
        addAddressPresenter.bindData(bindView);
        return bindView.getRoot();
    }


    /**
     * A host can implement this to say whether an existing address is being edited and to supply
     * that address.
     */
    public interface AddressFragmentHelper {
        boolean isEdit();

        BrandUserAddressResponseDTO getAddress();
    }
}
