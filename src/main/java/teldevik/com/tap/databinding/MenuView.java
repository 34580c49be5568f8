/*
 * Lists a menu tab's rows in a vertical RecyclerView. The tab presenter is registered in slot 0.
 * Each bind wraps the list's onItemBind in a fresh ItemBinding and hands it, with the items, to
 * the binding collection adapter, which asks onItemBind for each row's layout and variable.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;

/**
 * Binds menu_list to a MenuTabPresenter (BR menuTabModel 110): its rows, each row's layout chosen
 * by the list's onItemBind.
 */
public class MenuView extends RebindAllBinding {

    public final RecyclerView menuRecyclerView;
    private MenuTabPresenter mMenuTabModel;

    public MenuView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        menuRecyclerView = (RecyclerView) root.findViewById(R.id.menu_rv);
        // Set once here, not on each bind, so rebinding never swaps the layout manager.
        BindingRecyclerViewAdapters.setLayoutManager(menuRecyclerView, LayoutManagers.linear());
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 110) return false;
        setMenuTabModel((MenuTabPresenter) variable);
        return true;
    }

    public void setMenuTabModel(MenuTabPresenter menuTabModel) {
        updateRegistration(0, menuTabModel);
        mMenuTabModel = menuTabModel;
        invalidateAll();
    }

    @Override
    protected void bindAll() {
        // A null model leaves the list as it was last bound.
        if (mMenuTabModel == null) return;
        // A null adapter, null item ids and a null view holder factory let the library choose its
        // defaults.
        BindingRecyclerViewAdapters.setAdapter(menuRecyclerView, ItemBinding.of(mMenuTabModel.listViewModel.onItemBind), mMenuTabModel.listViewModel.items, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
}
