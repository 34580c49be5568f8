/*
 * Hosts the online payment step. It registers itself with the host BaseActivity, creates an
 * OrderOnlinePaymentPresenter for the activity and itself, and inflates and binds that presenter's
 * layout. It later turns a returned payment result into a success or failure call on the same
 * presenter. onCreateView must run before onActivityResult, because the result handler uses the
 * presenter field set there.
 */
package teldevik.com.tap.orderonline.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.mydatabinding.OrderOnlinePaymentView;
import teldevik.com.tap.orderonline.models.ordermodels.PaymentResponse;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter;

public class OrderOnlinePaymentFragment extends BaseFragment {
    OrderOnlinePaymentPresenter paymentPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must be a BaseActivity, or this cast throws a ClassCastException.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.registerBaseFragment(this);
        paymentPresenter = new OrderOnlinePaymentPresenter(activity, this);
        OrderOnlinePaymentView orderOnlinePayment = DataBindingUtil.inflate(inflater, paymentPresenter.getLayout(), container, false);
        paymentPresenter.bindData(orderOnlinePayment);
        return orderOnlinePayment.getRoot();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled; a cancelled result or any other request
        // reaches neither presenter callback.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            PaymentResponse paymentResponse = data.getParcelableExtra("payserve_result_key");
            // Starting at false makes a missing PaymentResponse extra count as a failed payment.
            Boolean paymentStatus = false;
            if (paymentResponse != null) {
                paymentStatus = paymentResponse.getStatus();
            }

            if (paymentStatus) {
                paymentPresenter.onPaymentSuccess();
            } else {
                paymentPresenter.onPaymentFailure();
            }
        }
    }


}
