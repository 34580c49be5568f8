/*
 * Renders one locality name with the filter text highlighted, and forwards a tap on the row to its
 * model. None of the three variables is observed, so only setVariable or invalidateAll makes the
 * row rebind. Each accepted variable marks the row dirty and requests a pass that rewrites the
 * name.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;

/**
 * Binds one locality row (suggested_location_list_item): the model (210), the filter string (69)
 * highlighted in the name, and the list's click listener (87) for a tap on the row.
 */
public class SuggestedLocationListItemBinding extends ViewDataBinding {

    private final CustomFontTextView name;
    private SuggestedLocationViewModel model;
    private String filterByString;
    private ListViewModel.OnItemClickListener itemClickListener;
    private boolean dirty = true;

    public SuggestedLocationListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        name = (CustomFontTextView) bindings[1];
        name.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model and listener are read at tap time, and a tap before the model is set
                // is ignored.
                if (model != null) model.onClick(v, itemClickListener);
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
        switch (variableId) {
            case 210:
                model = (SuggestedLocationViewModel) variable;
                break;
            case 69:
                filterByString = (String) variable;
                break;
            case 87:
                itemClickListener = (ListViewModel.OnItemClickListener) variable;
                break;
            default:
                return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change ever rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // Without a model, highlightText is given a null name; a null filter is passed on as it
        // is.
        BindAdapterMethods.highlightText(name, filterByString, model == null ? null : model.getName());
    }
}
