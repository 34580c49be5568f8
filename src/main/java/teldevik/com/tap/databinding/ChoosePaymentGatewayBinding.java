/*
 * Holds the payment-vendor RecyclerView of choose_payment_gateway and gives it a vertical linear
 * layout manager once, at construction. It binds no variable, so every binding override is a no-op
 * and the code that fills the list must set its adapter itself.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import teldevik.com.tap.R;

/**
 * Binds choose_payment_gateway: the list the payment vendors are shown in.
 */
public class ChoosePaymentGatewayBinding extends ViewDataBinding {
    public final RecyclerView paymentContainer;

    public ChoosePaymentGatewayBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: no observable is ever registered on this binding.
        super(bindingComponent, root, 0);
        paymentContainer = (RecyclerView) root.findViewById(R.id.payment_container);
        paymentContainer.setLayoutManager(new LinearLayoutManager(root.getContext()));
        // Clears the root's view tag before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
