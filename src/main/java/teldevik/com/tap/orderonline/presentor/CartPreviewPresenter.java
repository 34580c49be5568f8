/*
 * Builds a CartListPresenter on the activity's shared cart each time the sheet is shown, switches
 * its list to preview mode and binds that list into cart_list. The list is created in show, before
 * the superclass show, so bindData finds it ready.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.mydatabinding.CartListView;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;

/**
 * The order summary sheet: the cart's lines as a preview (no quantity buttons).
 */
public class CartPreviewPresenter extends BottomSheetWithActionBarPresentor {
    private CartListPresenter cartListPresenter;

    public CartPreviewPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void show(BottomSheetDialogFragment fragment, BaseActivity context) {
        cartListPresenter = new CartListPresenter(context, ((ServiceFragment.ServiceFragmentHelper) context).getCartServiceFragment().getCartData());
        // The constructor already filled the list, so init runs again to refill it after preview
        // mode is set.
        cartListPresenter.listViewModel.setPreview(true);
        cartListPresenter.init();
        super.show(fragment, context);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.title_order_summary);
    }

    @Override
    public void onClose() {
        // Closing the action bar simply dismisses the sheet.
        dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.cart_list;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        ((CartListView) binding).setListViewModel(cartListPresenter.listViewModel);
    }
}
