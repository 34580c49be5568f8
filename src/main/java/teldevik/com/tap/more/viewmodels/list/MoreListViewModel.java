/*
 * Turns Module records into ModuleViewItem rows of a list view model and tells the list adapter
 * which row layout to use and which listener each row gets.
 */
package teldevik.com.tap.more.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MoreListViewModel extends ListViewModel<ModuleViewItem> {

    public MoreListViewModel(OnItemClickListener<ModuleViewItem> listener, Context context) {
        super(listener, context);
    }

    /**
     * Appends rows in the collection's order; a null module id throws when it is unboxed with
     * intValue.
     */
    public void addList(Collection<Module> modules) {
        for (Module module : modules) {
            addItem(ModuleViewItem.getInstance(module.getModuleId().intValue(), module.getModuleName(),
                    getContext()));
        }
    }

    @Override
    public ItemBinding getItemView() {
        // Each row also receives getListener() as a binding extra.
        return ItemBinding.of(114, R.layout.profile_list_item).bindExtra(87, getListener());
    }
}
