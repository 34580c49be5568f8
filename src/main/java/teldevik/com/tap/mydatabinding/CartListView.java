/*
 * Gives cart_list's RecyclerView a linear layout once, at construction, then sets its adapter on
 * each bindAll from the current CartListViewModel. setVariable accepts no id, so the model arrives
 * only through setListViewModel, which also registers it for change tracking.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import teldevik.com.tap.R;
import teldevik.com.tap.databinding.RebindAllBinding;
import teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel;

/**
 * Binds cart_list to a CartListViewModel: its lines through the list's own adapter.
 */
public class CartListView extends RebindAllBinding {

    private final RecyclerView cartRecyclerView;
    private CartListViewModel mListViewModel;

    public CartListView(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single registration slot, slot 0, that setListViewModel uses.
        super(bindingComponent, root, 1);
        cartRecyclerView = (RecyclerView) root.findViewById(R.id.cart_rv);
        BindingRecyclerViewAdapters.setLayoutManager(cartRecyclerView, LayoutManagers.linear());
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The method always returns false, so a generic variable set leaves the model unset; only
        // setListViewModel installs one.
        return false;
    }

    public void setListViewModel(CartListViewModel listViewModel) {
        // Registering in slot 0 makes it track the new model in place of any earlier one, before
        // the field and the views are updated.
        updateRegistration(0, listViewModel);
        mListViewModel = listViewModel;
        invalidateAll();
    }

    @Override
    protected void bindAll() {
        // Nothing is bound until a model is set, so the RecyclerView keeps only its layout manager
        // until then.
        if (mListViewModel == null) return;
        // Passes the model's own adapter together with its items; the casts give the two null
        // arguments their types.
        BindingRecyclerViewAdapters.setAdapter(cartRecyclerView, mListViewModel.getItemView(), mListViewModel.items, mListViewModel.adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
}
