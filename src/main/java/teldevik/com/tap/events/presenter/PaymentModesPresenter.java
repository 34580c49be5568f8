/*
 * Represents one payment vendor as a selectable list item that carries whether it is the chosen
 * gateway and notifies the bound view when that changes. The nested callback interface reports
 * either the list of available modes or the exception that stopped loading them.
 */
package teldevik.com.tap.events.presenter;

import android.databinding.Bindable;

import java.util.ArrayList;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.commons.util.payment.PaymentVendor;

public class PaymentModesPresenter extends PaymentVendor implements ViewModel {
    public final static int FREE_EVENT = 0;
    public final static int COD_ID = 2;
    public static String TAG = "PaymentModes";
    /**
     * This starts as the value passed to the constructor. After that only setPaymentGatewaySelected
     * changes it, and that also notifies the bound view.
     */
    boolean isPaymentGatewaySelected = false;

    public PaymentModesPresenter(boolean isPaymentGatewaySelected) {
        this.isPaymentGatewaySelected = isPaymentGatewaySelected;
    }

    @Override
    public int layoutId() {
        return R.layout.payment_method_item;
    }

    @Override
    public int getModelId() {
        return 153;
    }

    @Override
    public int getActionId() {
        return 120;
    }

    @Bindable
    public boolean isPaymentGatewaySelected() {
        return isPaymentGatewaySelected;
    }

    public void setPaymentGatewaySelected(boolean paymentGatewaySelected) {
        isPaymentGatewaySelected = paymentGatewaySelected;
        // The old and new values are not compared, so setting the same state still triggers a
        // rebind.
        notifyPropertyChanged(152);
    }

    public interface PaymentVendorsAvailableCallbackInterface {
        void onPaymentVendorsAvailableSuccess(ArrayList<PaymentModesPresenter> paymentModes);

        void onPaymentVendorsAvailableError(Exception e);
    }

}
