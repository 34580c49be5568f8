/*
 * Shows a radio list of add-ons for one product inside a CustomDialogWithTitleSubtitleClose, with
 * an AddonPresenter driving the list. The AddonFragmentHelper given to the constructor supplies
 * the add-ons, product, SKU id and offer settings, and it receives the chosen item. Without a
 * helper, the fragment closes its parent dialog and shows nothing.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import teldevik.com.tap.RadioListView;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.Views.CustomDialogWithTitleSubtitleClose;
import teldevik.com.tap.orderonline.models.menumodels.Addon;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.presentor.AddonPresenter;

public class AddonFragment extends BaseFragment {
    AddonFragmentHelper addonFragmentHelper;


    /**
     * The system uses this no-argument constructor when it recreates the fragment; it leaves the
     * helper null, which onCreateView treats as the signal to close.
     */
    public AddonFragment() {

    }

    public AddonFragment(AddonFragmentHelper addonFragmentHelper) {
        this.addonFragmentHelper = addonFragmentHelper;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (addonFragmentHelper == null) {
            // Recreated by the system: the SKU whose add-ons were asked for is gone, so the dialog
            // around this choice closes.
            ((CustomDialogWithTitleSubtitleClose) getParentFragment()).dismiss();
            return null;
        }

        AddonPresenter addonPresenter = new AddonPresenter(this, addonFragmentHelper);
        RadioListView addons = DataBindingUtil.inflate(inflater, addonPresenter.getLayout(), container, false);
        addonPresenter.bindData(addons);

        if (addonFragmentHelper != null) {
            // Offer settings are applied after bindData, so the presenter receives them once the
            // binding exists.
            addonPresenter.setSelectionBaseOffer(addonFragmentHelper.isSelectionBaseOffer());
            addonPresenter.setOffer(addonFragmentHelper.getOffer());
        }

        // Runs pending binding updates at once, so the values set above show before the view is
        // returned.
        addons.executePendingBindings();

        return addons.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * The caller implements this; onAddonClicked receives the chosen add-on as a Cart entry.
     */
    public interface AddonFragmentHelper {
        List<Addon> getList();

        void onAddonClicked(Cart addon);

        ProductSkuList getProduct();

        Integer getOutletProductSkuId();

        boolean isSelectionBaseOffer();

        String getOffer();
    }
}
