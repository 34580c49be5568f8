/*
 * Shows a city list sorted by name. The current filter string is passed to every row as an extra
 * binding variable, and setFilterByString sends a change notification under the same id that
 * getItemView uses for that extra, so rows can react to filter changes.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;
import android.databinding.Bindable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CityListViewModel extends ListViewModel<CityViewModel> {

    public CityListViewModel(OnItemClickListener<CityViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * Starts as an empty string, not null.
     */
    private String filterByString = "";

    @Override
    public ItemBinding getItemView() {
        // The filter is read each time getItemView runs, so the extra holds whatever value was
        // current at that moment.
        return ItemBinding.of(37, R.layout.city_list_item)
                .bindExtra(69, getFilterByString())
                .bindExtra(87, getListener());
    }

    public void addList(List<CityModel> list) {
        // The caller's list is sorted in place, ignoring case. Entries with a null name are
        // placed after all named ones.
        Collections.sort(list, new Comparator<CityModel>() {
            @Override
            public int compare(CityModel outletsWithDeliveryDetails, CityModel t1) {
                String a = outletsWithDeliveryDetails.getCityName(), b = t1.getCityName();
                // For example, a null name paired with "Pune" returns 1, so the null sorts after;
                // "Pune" paired with a null returns -1; two nulls compare equal.
                if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
                // For example, "agra" comes before "Bhopal" here, although a raw comparison would
                // put "Bhopal" first because uppercase letters sort before lowercase.
                return a.toLowerCase().compareTo(b.toLowerCase());
            }
        });

        // A null list would already have failed at the sort above.
        for (CityModel suggestedLocationsModel:list) {
            addItem(new CityViewModel(suggestedLocationsModel, getContext()));
        }
    }

    @Bindable
    public String getFilterByString() {
        return filterByString;
    }

    public void setFilterByString(String filterByString) {
        this.filterByString = filterByString;
        notifyPropertyChanged(69);
    }
}
