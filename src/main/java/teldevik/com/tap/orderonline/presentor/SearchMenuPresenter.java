/*
 * Searches product names across a list of menus and their child categories and shows the matches
 * in a MenuTabPresenter inside a search fragment. getMenu builds one flat Menu of matching
 * products and updates hasResults. onSearch and onAdded pass that menu to the tab presenter and
 * filter at position 0. While the search is shown, onAdded and onRemoved switch the host
 * fragment's app bar and cart views.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.SearchFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.MenuSearchPresenterView;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;
import teldevik.com.tap.orderonline.models.menumodels.ChildCategory;
import teldevik.com.tap.orderonline.models.menumodels.Menu;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;

public class SearchMenuPresenter extends BasePresentor implements SearchFragment.SearchFragmentHelper {
    MenuSearchPresenterView binding;
    String search = "";
    public boolean hasResults = false;

    MenuTabsContainerFragment containerFragment;

    /**
     * menusList must be assigned before getMenu is called, because getMenu iterates it. The tab
     * presenter starts with the result for an empty query.
     */
    public SearchMenuPresenter(BaseActivity context, List<Menu> menu, MenuTabsContainerFragment containerFragment) {
        super(context);

        this.menusList = menu;
        this.containerFragment = containerFragment;
        menuTabPresenter = new MenuTabPresenter(getMenu(""), context, false);
    }


    @Bindable
    public String getSearch() {
        return search;
    }

    @Bindable
    public boolean isHasResults() {
        return hasResults;
    }

    /**
     * The search field is stored before a null query becomes empty, so getSearch can return null.
     * Products are collected menu by menu, top-level items before child-category items. An empty
     * result sets hasResults to false and logs the empty-search event, which can already happen
     * during construction.
     */
    public Menu getMenu(String query) {
        search = query;
        notifyPropertyChanged(180);
        Menu tempMenu = new Menu();
        if (query == null) {
            query = "";
        }

        List<ProductItem> list = new ArrayList<>();
        for (Menu m : menusList) {
            addProducts(m.getProductItem(), list, query);
            if (m.getChildCategories() != null && !m.getChildCategories().isEmpty()) {
                for (ChildCategory childCategory : m.getChildCategories()) {
                    addProducts(childCategory.getProductItem(), list, query);
                }
            }

        }

        tempMenu.setProductItem(list);
        if (list.isEmpty()) {
            hasResults = false;
            try {
                LogEvent.with(getContext()).name("LT Menu Search Empty").data("text", query).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            hasResults = true;
        }
        notifyPropertyChanged(80);
        return tempMenu;

    }

    /**
     * Null or empty item lists add nothing, and matches keep their original order.
     */
    public void addProducts(List<ProductItem> items, List<ProductItem> to, String query) {
        if (items != null && !items.isEmpty()) {
            for (ProductItem p : items) {
                if (Utils.search(p.getProductName(), query)) {
                    to.add(p);
                }
            }
        }
    }

    List<Menu> menusList;
    MenuTabPresenter menuTabPresenter;

    @Override
    public int getId() {
        return R.id.search_child_view;
    }

    /**
     * Each new search text rebuilds the whole result menu and re-filters the tab presenter at
     * position 0.
     */
    @Override
    public void onSearch(String search) {
        menuTabPresenter.setMenu(getMenu(search));
        menuTabPresenter.filter(0);
    }

    @Override
    public void onAdded() {
        containerFragment.showAppBar(false);
        containerFragment.showCartLayout();
        menuTabPresenter.setMenu(getMenu(""));
        menuTabPresenter.filter(0);
    }

    /**
     * Restores the app bar and the cart view that onAdded changed.
     */
    @Override
    public void onRemoved() {
        containerFragment.showAppBar(true);
        containerFragment.showCart();
    }

    @Override
    public int getLayout() {
        return R.layout.menu_search;
    }

    /**
     * The binding must be a MenuSearchPresenterView, because it is cast to reach menuContainerView
     * for the tab presenter.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(110, menuTabPresenter);
        binding.setVariable(109, this);
        this.binding = (MenuSearchPresenterView) binding;
        menuTabPresenter.setBinding((this.binding.menuContainerView));
    }
}
