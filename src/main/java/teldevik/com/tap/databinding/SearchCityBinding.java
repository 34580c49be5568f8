/*
 * Keeps the city search screen in step with its presenter in both directions. Typed text reaches
 * the presenter through the text watcher, which also starts a search. The presenter is observed in
 * local field slot 0, so any of its changes sets the single dirty flag, and executeBindings then
 * rewrites every view. Both lists get their adapters from the presenter's list models on each
 * pass.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;

/**
 * Binds search_city to a SearchCityPresenter (variable 181): the search field (two-way with
 * search, each change calls onSearch), detect location, the chosen city, the city list or the
 * locality list, and the no-match message. Any property change of the presenter rebinds all.
 */
public class SearchCityBinding extends ViewDataBinding {

    private final MaterialEditText searchField;
    private final CustomFontButton detectLocation;
    private final CustomFontTextView selectedCity;
    private final RecyclerView cityList;
    private final RecyclerView localityList;
    private final CustomFontTextView error;
    private SearchCityPresenter model;
    private boolean dirty = true;

    public SearchCityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, null);
        searchField = (MaterialEditText) bindings[1];
        detectLocation = (CustomFontButton) bindings[2];
        selectedCity = (CustomFontTextView) bindings[3];
        cityList = (RecyclerView) bindings[4];
        localityList = (RecyclerView) bindings[5];
        error = (CustomFontTextView) bindings[6];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The equality check stops a loop with executeBindings: writing the presenter's
                // text into the field fires this watcher again, but the text then equals getSearch
                // and nothing is sent. Example: the user types "Pu", so setSearch("Pu") and
                // onSearch("Pu") run once, and the rebind that follows finds "Pu" already in the
                // field.
                if (model != null && !s.toString().equals(model.getSearch())) {
                    model.setSearch(s.toString());
                    model.onSearch(s.toString());
                }
            }
        });
        detectLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model != null) model.DetectLocation(v);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 181 is accepted. A null presenter unregisters the observer and leaves the
        // views as they were, because executeBindings returns early.
        if (variableId != 181) return false;
        model = (SearchCityPresenter) variable;
        updateRegistration(0, model);
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of the presenter, whatever its id, schedules a full rebind; returning true
        // is what asks ViewDataBinding for it.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before binding, so a change raised while the views are written marks
        // it dirty again.
        dirty = false;
        if (model == null) return;
        // The text is written only when it differs, so a rebind while the user types does not
        // reset the field or its cursor.
        if (!searchField.getText().toString().equals(model.getSearch())) {
            searchField.setText(model.getSearch());
        }
        selectedCity.setText(model.getSelectedCityText());
        // isCitySelected switches the screen: true shows the chosen city and the locality list,
        // and false shows only the city list.
        BindAdapterMethods.showHide(selectedCity, model.isCitySelected());
        BindAdapterMethods.showHide(cityList, !model.isCitySelected());
        BindAdapterMethods.showHide(localityList, model.isCitySelected());
        // The current search is formatted into the no-match string and rendered as HTML;
        // isShowError decides whether it is seen.
        BindAdapterMethods.htmlText(error, error.getResources().getString(R.string.message_no_location_found, model.getSearch()));
        BindAdapterMethods.showHide(error, model.isShowError());
        // The city list is checked for both lists, so their layout managers are set on the first
        // pass only.
        if (cityList.getLayoutManager() == null) {
            BindingRecyclerViewAdapters.setLayoutManager(cityList, LayoutManagers.linear());
            BindingRecyclerViewAdapters.setLayoutManager(localityList, LayoutManagers.linear());
        }
        BindingRecyclerViewAdapters.setAdapter(cityList, model.listViewModel.getItemView(), model.listViewModel.items,
                (BindingRecyclerViewAdapter) null, null, null);
        BindingRecyclerViewAdapters.setAdapter(localityList, model.suggestedLocationListViewModel.getItemView(), model.suggestedLocationListViewModel.items,
                (BindingRecyclerViewAdapter) null, null, null);
    }
}
