/*
 * Holds the option rows under one header and uses that header's TYPE both to choose each row's
 * layout and to enforce the selection rule when a row is clicked. The constructor registers the
 * list as its own click listener, and that listener is bound into every row. A row's onClick
 * therefore reaches onItemClick before the row notifies its own listener. The type is copied once,
 * at construction.
 */
package teldevik.com.tap.commons.Views.viewmodels.list;

import android.content.Context;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.util.Utils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class RadioListViewItem extends ListViewModel<RadioViewItem> implements ListViewModel.OnItemClickListener<RadioViewItem> {

    HeaderViewItem.HeaderModel headerModel;

    HeaderViewItem.HeaderModel.TYPE type;

    public RadioListViewItem(Context context, HeaderViewItem.HeaderModel headerModel) {
        super(context);
        this.headerModel = headerModel;
        type = headerModel.type;
        this.setListener(this);
    }


    /**
     * No single binding is returned; rows are bound per type through onItemBind, which getMyItems
     * exposes.
     */
    @Override
    public ItemBinding getItemView() {
        return null;
    }

    // picks the layout and binding variables per item based on the header type
    public final OnItemBind<RadioViewItem> onItemBind = new OnItemBind<RadioViewItem>() {

        @Override
        public void onItemBind(ItemBinding itemBinding, int position, RadioViewItem item) {
            // RADIO, OPTIONALRADIO and any other type share the radio_item layout, so only
            // QUANTITY and CHECKBOX rows look different.
            switch (type) {
                case RADIO:
                    itemBinding.set(172, R.layout.radio_item).bindExtra(87, getListener());
                    break;
                case QUANTITY:
                    itemBinding.set(5, R.layout.add_menu_item).bindExtra(87, getListener());
                    break;
                case CHECKBOX:
                    itemBinding.set(35, R.layout.checkbox_item).bindExtra(87, getListener());
                    break;
	            case OPTIONALRADIO:
		            itemBinding.set(172, R.layout.radio_item).bindExtra(87, getListener());
		            break;
                default:
                    itemBinding.set(172, R.layout.radio_item).bindExtra(87, getListener());
            }
        }
    };

    public OnItemBind<RadioViewItem> getMyItems() {
        return onItemBind;
    }

    public void addItem(RadioViewItem.RadioModel radioModel) {
        items.add(new RadioViewItem(radioModel, getContext()));
    }

    public void addList(List<RadioViewItem.RadioModel> radioModels) {
        for (RadioViewItem.RadioModel radioModel : radioModels)
            addItem(radioModel);
    }

    @Override
    public void onItemClick(RadioViewItem item) {
        // QUANTITY has no case here, so its clicks change no selection and only log.
        switch (type) {
            case RADIO:
                // Clearing every row and then selecting the clicked one means a click on the
                // selected row keeps it selected, so one row always stays chosen.
                for (RadioViewItem item2 : items) {
                    item2.setSelected(false);
                }
                item.setSelected(true);
                break;
	        case OPTIONALRADIO:
		        // Skipping the clicked row before toggling lets a second click deselect it,
		        // leaving no row selected.
		        for (RadioViewItem item2 : items) {
			        if(item2 != item)
				        item2.setSelected(false);
		        }
		        item.toggle();
		        break;
            case CHECKBOX:
                int i = 0;
                for (RadioViewItem item2 : items) {
                    if (item2.getSelected())
                        i++;
                }
                // Only a new selection is blocked at the cap. With max 2 and two rows selected,
                // clicking a third row shows the toast and leaves it off, while clicking a
                // selected row toggles it off. A negative max is never reached, so it sets no
                // limit.
                if (i == headerModel.max && !item.getSelected()) {
                    Utils.toast(getContext(), "You can add maximum of " + headerModel.max + " add-ons in " + headerModel.title1);
                    item.setSelected(false);
                    break;
                } else
                    item.toggle();
                break;
        }
        MyLogger.debug("clicked "+item.getSelected());
    }
}
