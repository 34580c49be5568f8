/*
 * Builds one header per add-on group from the helper's list, each holding a RadioModel for every
 * option, and preselects the first option of each RADIO group. Every option gets this presenter as
 * its listener, so ticking or counting an option calls onAdd, onSubtract or onToggle, which
 * recompute the total into the cart bar created in bindData. The total is the product price plus
 * each option's price times its count. The bar's button wraps the SKU, quantity 1 and getChosen()
 * into a one-line Cart and hands it to helper.onAddonClicked.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.RadioListView;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.AddonFragment;
import teldevik.com.tap.orderonline.models.menumodels.Addon;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;

/**
 * The add-on choice of a SKU (radio_view_list): one header per add-on group with its options,
 * the first option of a required (RADIO) group chosen, and a bar with the running total whose
 * button hands the SKU with the chosen add-ons to the helper.
 */
public class AddonPresenter extends BasePresenterFragment implements RadioViewItem.OnItemChangedListener {

    private final AddonFragment.AddonFragmentHelper helper;
    private final HeaderListViewItem headerListViewItem;
    private CartLayoutPresenter cartLayoutPresenter;
    private boolean selectionBaseOffer;
    private String offer;

    public AddonPresenter(AddonFragment fragment, AddonFragment.AddonFragmentHelper helper) {
        super((BaseActivity) fragment.getActivity(), fragment);
        this.helper = helper;
        headerListViewItem = new HeaderListViewItem(fragment.getActivity());
        // With no helper or no list, the header list stays empty; updateTotal also skips work when
        // the helper is null.
        if (helper == null || helper.getList() == null) return;
        for (Addon addon : helper.getList()) {
            List<RadioViewItem.RadioModel> options = new ArrayList<>();
            // TYPE.valueOf throws IllegalArgumentException when the server's type string is not
            // the exact name of a TYPE constant.
            HeaderViewItem.HeaderModel.TYPE type = HeaderViewItem.HeaderModel.TYPE.valueOf(addon.getType());
            for (Addon.AddonOption option : addon.getOptions()) {
                // A null image becomes an empty string, and every option carries its group's type
                // and max.
                options.add(new RadioViewItem.RadioModel(option.getAddonId(), option.getName(), option.getPrice(), option.getImage() == null ? "" : option.getImage(), this, type, addon.getMax()));
            }
            // RADIO groups get no subtitle; other groups show their max, so a max of 3 gives "Up
            // to 3".
            headerListViewItem.addItem(new HeaderViewItem.HeaderModel(addon.getTitle(), type == HeaderViewItem.HeaderModel.TYPE.RADIO ? null : "Up to " + addon.getMax(), type, addon.getMax(), options));
        }
        for (HeaderViewItem header : headerListViewItem.items) {
            // Empty RADIO groups are skipped so that get(0) is never called on an empty list.
            if (header.getData().type == HeaderViewItem.HeaderModel.TYPE.RADIO && !header.listViewModel.items.isEmpty()) {
                header.listViewModel.items.get(0).setSelected(true);
            }
        }
    }

    public void setSelectionBaseOffer(boolean selectionBaseOffer) {
        this.selectionBaseOffer = selectionBaseOffer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    /**
     * The chosen add-ons: each checked option once, each counted option its count.
     */
    public List<AddCartItem.AddonItem> getChosen() {
        List<AddCartItem.AddonItem> chosen = new ArrayList<>();
        for (HeaderViewItem header : headerListViewItem.items) {
            for (RadioViewItem item : header.listViewModel.items) {
                // QUANTITY groups use the stepper count and add nothing at 0; any other type adds
                // a selected option once, with quantity 1.
                if (header.getData().type == HeaderViewItem.HeaderModel.TYPE.QUANTITY) {
                    int count = item.getAddItemViewModel().getCountValue();
                    if (count > 0) chosen.add(new AddCartItem.AddonItem(item.getData().id, count));
                } else if (item.getSelected()) {
                    chosen.add(new AddCartItem.AddonItem(item.getData().id, 1));
                }
            }
        }
        return chosen;
    }

    private double getTotal() {
        // Summed with BigDecimal to avoid double drift. For example, base 100.0 plus a checked
        // 20.5 option plus a 10.0 option counted twice gives 100 + 20.5 + 20 = 140.5.
        BigDecimal total = BigDecimal.valueOf(helper.getProduct().getPrice());
        for (HeaderViewItem header : headerListViewItem.items) {
            for (RadioViewItem item : header.listViewModel.items) {
                // Same counting rule as getChosen, so unselected options and zero counts add
                // nothing to the total.
                int count = header.getData().type == HeaderViewItem.HeaderModel.TYPE.QUANTITY ? item.getAddItemViewModel().getCountValue() : item.getSelected() ? 1 : 0;
                total = total.add(BigDecimal.valueOf(item.getData().price).multiply(BigDecimal.valueOf(count)));
            }
        }
        return total.doubleValue();
    }

    private void updateTotal() {
        // The bar exists only after bindData succeeds, so callbacks arriving earlier change
        // nothing. The total is shown through String.valueOf, giving for example "140.5".
        if (cartLayoutPresenter != null && helper != null) cartLayoutPresenter.setTotal(String.valueOf(getTotal()));
    }

    @Override
    public void onAdd(RadioViewItem menuItemViewItem) {
        updateTotal();
    }

    @Override
    public void onSubtract(RadioViewItem menuItemViewItem) {
        updateTotal();
    }

    @Override
    public void onToggle(RadioViewItem menuItemViewItem, boolean toggle) {
        updateTotal();
    }

    @Override
    public int getLayout() {
        return R.layout.radio_view_list;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        RadioListView radioListView = (RadioListView) binding;
        radioListView.setRadioListModel(headerListViewItem);
        try {
            // If the stub cannot be inflated, the method returns with cartLayoutPresenter still
            // null, so updateTotal stays a no-op.
            cartLayoutPresenter = new CartLayoutPresenter(getActivity(), radioListView.cartLayout.getViewStub());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The count is fixed at 1 because the button always adds one unit of the SKU.
        cartLayoutPresenter.setCount(1);
        cartLayoutPresenter.setActionType(Utils.getString(getContext(), R.string.label_order_total));
        cartLayoutPresenter.setActionMessage(Utils.getString(getContext(), R.string.action_add));
        cartLayoutPresenter.setListener(new ListViewModel.OnItemClickListener<CartLayoutPresenter>() {
            @Override
            public void onItemClick(CartLayoutPresenter item) {
                if (helper == null) return;
                List<CartItem> lines = new ArrayList<>();
                // getChosen is read at tap time, so the line carries the choices made up to the
                // tap.
                lines.add(new CartItem(helper.getOutletProductSkuId(), 1, getChosen()));
                helper.onAddonClicked(new Cart(lines));
            }
        });
        // The first total already includes the preselected RADIO options.
        updateTotal();
    }
}
