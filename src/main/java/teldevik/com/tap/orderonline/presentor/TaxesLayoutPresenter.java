/*
 * Builds the rows of an order bill from an observable Cart: a subtotal row, the cart's own taxes,
 * optional coupon and loyalty discount rows, and a final total row. bindData hands the list view
 * model to the layout and builds the rows. updateCart replaces the cart and rebuilds them. init
 * clears the list each time, so repeated calls do not duplicate rows, and it adds nothing unless
 * both subtotal and payable amount are present.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.Taxes;
import teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.TaxesListViewModel;

public class TaxesLayoutPresenter extends BasePresentor implements BindingHelper {
    public TaxesListViewModel taxesListViewModel;
    /**
     * Read only inside init, so it must be set before bindData or updateCart to affect the total
     * row.
     */
    public boolean showDivider = false;

    public TaxesLayoutPresenter(BaseActivity context, ObservableField<Cart> cart) {
        super(context);
        taxesListViewModel = new TaxesListViewModel(null, context);
        // The caller's ObservableField is kept, so updateCart writes into that same field and
        // anyone observing it sees the new cart.
        this.cart = cart;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_taxes;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(213, this.taxesListViewModel);
        init();
    }

    public void updateCart(Cart cart) {
        this.cart.set(cart);
        init();
    }

    @Override
    public int getId() {
        return R.id.taxesViewStub;
    }

    public void init() {
        // Empties the list first, so an incomplete cart leaves the bill blank instead of keeping
        // stale rows.
        taxesListViewModel.clear();
        if (cart != null && cart.get() != null && cart.get().getSubTotal() != null && cart.get().getPayableAmount() != null) {

            Float subtotal = cart.get().getSubTotal().floatValue();

            Taxes tempSubtotal = new Taxes();
            // Synthetic rows put the same figure in both value and amount, because Taxes has no
            // separate plain-amount field.
            tempSubtotal.setTaxValue(subtotal);
            tempSubtotal.setTaxAmount(subtotal);
            tempSubtotal.setTaxName("Subtotal");
            TaxesViewModel tempSubtotalViewModel = new TaxesViewModel(tempSubtotal, getContext());
            taxesListViewModel.addItem(tempSubtotalViewModel);

            if (cart.get().getTaxes() != null) {
                taxesListViewModel.addList(cart.get().getTaxes());
            }
            if (cart.get().getOffers()!=null) {
                Taxes temp = new Taxes();
                temp.setTaxValue(cart.get().getOffers().getOfferValue().floatValue());
                // Discounts are stored as negative amounts. A coupon worth 50 becomes -50, while
                // taxValue keeps the offer value unsigned.
                temp.setTaxAmount(cart.get().getOffers().getOfferAmount().floatValue() * -1);
                temp.setTaxName("Coupon Discount");
                TaxesViewModel t = new TaxesViewModel(temp, getContext());
                taxesListViewModel.addItem(t);
            }
            // Added only for a positive point balance. For 200 points worth 20, the row gets value
            // 200 and amount -20.
            if (cart.get().getLoyaltyDiscountPoint()>0) {
                Taxes temp = new Taxes();
                temp.setTaxValue((float) cart.get().getLoyaltyDiscountPoint());
                temp.setTaxAmount(cart.get().getLoyaltyDiscountAmount().floatValue() * -1);
                temp.setTaxName("Loyalty Discount");
                TaxesViewModel t = new TaxesViewModel(temp, getContext());
                taxesListViewModel.addItem(t);
            }


            Float total = cart.get().getPayableAmount().floatValue();
            Taxes temp = new Taxes();
            temp.setTaxValue(total);
            temp.setTaxAmount(total);
            temp.setTaxName("Total");
            TaxesViewModel t = new TaxesViewModel(temp, getContext());
            // The total row is flagged so the list can style it apart from the tax rows.
            t.isTotal = true;
            if (showDivider) {
                t.showDivider = true;
            }
            taxesListViewModel.addItem(t);


        }

    }

    ObservableField<Cart> cart;
}
