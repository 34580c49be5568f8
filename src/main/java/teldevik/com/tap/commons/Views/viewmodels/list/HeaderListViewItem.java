/*
 * Holds a list of header rows: each HeaderModel is wrapped in a new HeaderViewItem and appended in
 * order with no duplicate check, and every row binds through the single fixed binding that
 * getItemView returns.
 */
package teldevik.com.tap.commons.Views.viewmodels.list;

import android.content.Context;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HeaderListViewItem extends ListViewModel<HeaderViewItem> {

    public HeaderListViewItem(Context context) {
        super(context);
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(82, R.layout.header_list_view);
    }

    public void addItem(HeaderViewItem.HeaderModel headerModel) {
        items.add(new HeaderViewItem(headerModel, getContext()));
    }

    public void addList(List<HeaderViewItem.HeaderModel> headerModels) {
        for (HeaderViewItem.HeaderModel headerModel : headerModels)
            addItem(headerModel);
    }

}
