/*
 * Shows suggested locations, sorted by their concatenated city name with case ignored. The current
 * filter string is passed to each row as an extra binding variable, and setFilterByString sends a
 * change notification under the same id that getItemView uses for that extra.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;
import android.databinding.Bindable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SuggestedLocationListViewModel extends ListViewModel<SuggestedLocationViewModel> {

    public SuggestedLocationListViewModel(OnItemClickListener<SuggestedLocationViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * Starts as an empty string, not null.
     */
    private String filterByString = "";

    @Override
    public ItemBinding getItemView() {
        // The filter value is captured when getItemView runs, together with the listener.
        return ItemBinding.of(210, R.layout.suggested_location_list_item)
                .bindExtra(69, getFilterByString())
                .bindExtra(87, getListener());
    }

    public void addList(List<SuggestedLocationsModel> list) {
        // The caller's list is sorted in place, ignoring case. Entries with a null name go last,
        // in their original order.
        Collections.sort(list, new Comparator<SuggestedLocationsModel>() {
            @Override
            public int compare(SuggestedLocationsModel outletsWithDeliveryDetails, SuggestedLocationsModel t1) {
                // Non-null names are compared in lower case, so "delhi" sorts before "Mumbai". A
                // null name against a non-null one returns 1, so the null goes after; the reverse
                // returns -1; two nulls return 0.
                return outletsWithDeliveryDetails.getCityConcatenatedName() != null && t1.getCityConcatenatedName() != null ?
                        outletsWithDeliveryDetails.getCityConcatenatedName().toLowerCase().compareTo(t1.getCityConcatenatedName().toLowerCase())
                        : (outletsWithDeliveryDetails.getCityConcatenatedName() == null ? (t1.getCityConcatenatedName() == null ? 0 : 1) : -1);
            }
        });

        // Rows are added in the sorted order, and the sort has already changed the caller's list.
        for (SuggestedLocationsModel suggestedLocationsModel:list) {
            addItem(new SuggestedLocationViewModel(suggestedLocationsModel, getContext()));
        }
    }

    @Bindable
    public String getFilterByString() {
        return filterByString;
    }

    public void setFilterByString(String filterByString) {
        this.filterByString = filterByString;
        // Sends the change under the same id as the filter extra so rows bound to it can refresh.
        notifyPropertyChanged(69);
    }
}
