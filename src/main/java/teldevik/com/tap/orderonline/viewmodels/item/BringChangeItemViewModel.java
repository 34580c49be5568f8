/*
 * Wraps one change-amount string for a list row, shows it unchanged as the amount, and passes taps
 * to the list's click listener.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;

/**
 * Row model for one change amount the rider can bring.
 */
public class BringChangeItemViewModel extends BaseViewModel<String> {

    public BringChangeItemViewModel(String data, Context context) {
        super(data, context);
    }

    @Bindable
    public String getAmount() {
        return getData();
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        // With a null listener the tap does nothing.
        if (listener != null) {
            listener.onItemClick(this);
        }
    }
}
