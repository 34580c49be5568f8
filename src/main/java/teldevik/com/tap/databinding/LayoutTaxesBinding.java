/*
 * Shows a TaxesListViewModel's rows in a vertical RecyclerView. The layout manager is set once at
 * construction, and each bind hands the model's item layout and items to the binding collection
 * adapter. The model is registered in slot 0, so a change it reports makes that handover run
 * again.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.viewmodels.list.TaxesListViewModel;

/**
 * Binds layout_taxes to a TaxesListViewModel (BR taxesListViewModel 213): the bill rows.
 */
public class LayoutTaxesBinding extends RebindAllBinding {

    private final RecyclerView taxesRecyclerView;
    private TaxesListViewModel mTaxesListViewModel;

    public LayoutTaxesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        taxesRecyclerView = (RecyclerView) root.findViewById(R.id.taxes_rv);
        BindingRecyclerViewAdapters.setLayoutManager(taxesRecyclerView, LayoutManagers.linear());
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 213) return false;
        setTaxesListViewModel((TaxesListViewModel) variable);
        return true;
    }

    public void setTaxesListViewModel(TaxesListViewModel taxesListViewModel) {
        // Re-registering slot 0 stops observation of the previous model.
        updateRegistration(0, taxesListViewModel);
        mTaxesListViewModel = taxesListViewModel;
        invalidateAll();
    }

    @Override
    protected void bindAll() {
        // With no model, the list keeps whatever adapter and items it already had.
        if (mTaxesListViewModel == null) return;
        // A null adapter, null item ids and a null view holder factory let the library supply its
        // defaults.
        BindingRecyclerViewAdapters.setAdapter(taxesRecyclerView, mTaxesListViewModel.getItemView(), mTaxesListViewModel.items, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
}
