/*
 * Shows a locality by the concatenated city name from the wrapped model and, when a listener is
 * given, passes the tapped row to it; a null listener makes the tap do nothing.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;

/**
 * Row model of a locality in the delivery search (suggested_location_list_item).
 */
public class SuggestedLocationViewModel extends BaseViewModel<SuggestedLocationsModel> {

    public SuggestedLocationViewModel(SuggestedLocationsModel data, Context context) {
        super(data, context);
    }

    public String getName() {
        return data.getCityConcatenatedName();
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        if (listener != null) {
            listener.onItemClick(this);
        }
    }
}
