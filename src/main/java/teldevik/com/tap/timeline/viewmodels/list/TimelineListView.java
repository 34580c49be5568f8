/*
 * Holds the timeline rows: each batch of TimelineModel entries becomes TimelineViewModel items
 * appended in order, and every item is bound with the timeline_item layout.
 */
package teldevik.com.tap.timeline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.timeline.models.TimelineModel;
import teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TimelineListView extends ListViewModel<TimelineViewModel> {
    public TimelineListView(Context context) {
        super(context);
    }

    public void addList(Collection<TimelineModel> data) {
        // Order is kept and nothing is deduplicated; an empty collection adds nothing, and a null
        // one would throw.
        for (TimelineModel t : data) addItem(new TimelineViewModel(t, getContext()));
    }

    @Override
    public ItemBinding getItemView() {
        // data-binding variable id of the item layout
        return ItemBinding.of(219, R.layout.timeline_item);
    }
}
