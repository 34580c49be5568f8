/*
 * Shows a product's variants for choice inside a CustomDialogWithTitleSubtitleClose. The
 * VariantPresenter gets the caller's helper wrapped, so a pick first dismisses the dialog and then
 * reaches the caller. The dialog reference arrives through setParentFragment.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.Views.CustomDialogWithTitleSubtitleClose;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.presentor.VariantPresenter;

/**
 * The variant (SKU) choice of a product, in a dialog that closes once one is chosen.
 */
public class VariantFragment extends BaseFragment implements CustomDialogWithTitleSubtitleClose.FragmentChangesListener {

    private VariantFragmentHelper helper;
    private CustomDialogWithTitleSubtitleClose dialog;

    /**
     * Used when the system recreates the fragment. helper then stays null, and onCreateView closes
     * the dialog.
     */
    public VariantFragment() {
    }

    public VariantFragment(VariantFragmentHelper helper) {
        this.helper = helper;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (helper == null) {
            // Recreated by the system: the product whose variants were asked for is gone, so the
            // dialog around this choice closes.
            ((CustomDialogWithTitleSubtitleClose) getParentFragment()).dismiss();
            return null;
        }
        // The wrapper passes getList straight through, so the list is read from the caller's
        // helper each time the presenter asks for it.
        VariantPresenter presenter = new VariantPresenter((BaseActivity) getActivity(), new VariantFragmentHelper() {
            @Override
            public List<ProductSkuList> getList() {
                return helper.getList();
            }

            @Override
            public void onVariantClicked(ProductSkuList sku) {
                // The dialog is dismissed before the caller is told of the choice. If
                // setParentFragment was never called, the dismiss is skipped and only the caller
                // is told.
                if (dialog != null) dialog.dismiss();
                helper.onVariantClicked(sku);
            }
        });
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(binding);
        return binding.getRoot();
    }

    @Override
    public void setParentFragment(CustomDialogWithTitleSubtitleClose fragment) {
        this.dialog = fragment;
    }

    public interface VariantFragmentHelper {
        List<ProductSkuList> getList();

        void onVariantClicked(ProductSkuList sku);
    }
}
