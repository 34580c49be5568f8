package teldevik.com.tap.events.presenter;

import android.databinding.BindingAdapter;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.EventsModel;

public class EventsModelPresenter extends EventsModel implements ViewModel {

    /**
     * Used for "bookColor" on a TextView. A diff of zero or any error message paints the cancel
     * colour; otherwise the book colour is painted back. The item and its error message must not
     * be null, since the length is read directly.
     */
    @BindingAdapter({"bookColor"})
    public static void setFont(TextView textView, EventsModel item) {

        if (item.getDiff() == 0) {
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.events_cancel));
        } else {
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.events_book));
        }
        // This is checked after the diff test, and the error message also replaces the text.
        if (item.getErrorMessage().length() != 0) {
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.events_cancel));
            textView.setText(item.getErrorMessage());
        }
    }

    public void onChange() {

    }

    @Override
    public int layoutId() {
        return R.layout.all_events_fragment_item;
    }

    @Override
    public int getModelId() {
        return 113;
    }

    @Override
    public int getActionId() {
        return 1;
    }
}
