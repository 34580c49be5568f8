package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.CityModel;

/**
 * Row model of a city in the city search (city_list_item).
 */
public class CityViewModel extends BaseViewModel<CityModel> {

    /**
     * The city; read directly by the search presenters.
     */
    public CityModel data;

    public CityViewModel(CityModel data, Context context) {
        super(data, context);
        this.data = data;
    }

    @Bindable
    public String getCityName() {
        return data.getCityName();
    }

    /**
     * The cities whose name contains the text, ignoring case; all of them for an empty text.
     */
    public static ArrayList<CityModel> filterByText(String text, ArrayList<CityModel> cities) {
        ArrayList<CityModel> filtered = new ArrayList<>();
        for (CityModel city : cities) {
            if (text == null || text.isEmpty()
                    || (city.getCityName() != null && city.getCityName().toLowerCase().contains(text.toLowerCase()))) {
                filtered.add(city);
            }
        }
        return filtered;
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        if (listener != null) {
            listener.onItemClick(this);
        }
    }
}
