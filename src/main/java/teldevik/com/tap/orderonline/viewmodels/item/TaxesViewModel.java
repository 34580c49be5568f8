/*
 * Formats one tax or charge line of a bill. isNegative is fixed once at construction from the sign
 * of the amount, while isTotal and showDivider are public flags that callers set afterwards.
 * isTotal suppresses the rate suffix in the displayed name, and the name constants label the
 * summary rows.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.orderonline.models.menumodels.Taxes;

public class TaxesViewModel extends BaseViewModel<Taxes>  {

    public static final String SUBTOTAL_TAX_NAME = "Subtotal";
    public static final String TOTAL_TAX_NAME = "Total";
    public static final String TOTAL_COUPON_DISCOUNT_NAME="Coupon Discount";
    public static final String TOTAL_LOYALTY_DISCOUNT_NAME = "Loyalty Discount";


    public boolean isTotal = false;
    public boolean showDivider = false;
    public boolean isNegative = false;

    public TaxesViewModel(Taxes data, Context context) {
        super(data, context);
        // Decided once here, so a later change to the amount is not reflected. A null amount
        // counts as non-negative.
        if (data.getTaxAmount() != null && data.getTaxAmount() < 0) {
            isNegative = true;
        }
    }


    @Bindable
    public boolean isTotal() {
        return isTotal;
    }

    @Bindable
    public boolean isNegative() {
        return isNegative;
    }

    public String getTaxName() {
        // When the suffix is empty the name still ends with the joining space.
        return getData().getTaxName() + " " + getTaxSuffix();
    }

    public String getTaxSuffix() {
        // Only non-total rows with tax type 0 show their value, for example a tax value of 5 gives
        // "(5)"; any other type, a null type, or a total row gives no suffix.
        return !isTotal && getData().getTaxType() != null && getData().getTaxType() == 0 ? "(" + getTaxValue() + ")" : "";
    }

    public String getTaxValue() {
        return String.valueOf(getData().getTaxValue());
    }

    public String getTaxAmount() {
        // Both branches produce the same text, so isTotal does not change it; a null amount
        // becomes the string "null".
        return isTotal ? String.valueOf(getData().getTaxAmount()) : (String.valueOf(getData().getTaxAmount()));
    }


}
