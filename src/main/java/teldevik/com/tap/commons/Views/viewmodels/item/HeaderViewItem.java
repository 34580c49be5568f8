package teldevik.com.tap.commons.Views.viewmodels.item;

import android.content.Context;

import java.util.List;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.Views.viewmodels.list.RadioListViewItem;

/**
 * One group of choices under a header (header_list_view): its titles and its options as
 * RadioListViewItem rows of the group's kind.
 */
public class HeaderViewItem extends BaseViewModel<HeaderViewItem.HeaderModel> {

    public RadioListViewItem listViewModel;

    public HeaderViewItem(HeaderModel data, Context context) {
        super(data, context);
        listViewModel = new RadioListViewItem(context, data);
        listViewModel.addList(data.options);
    }

    /**
     * A group: titles, kind, how many may be chosen, and its options.
     */
    public static class HeaderModel {

        /**
         * RADIO: exactly one; OPTIONALRADIO: one or none; CHECKBOX: up to max; QUANTITY: counts
         * up to max.
         */
        public enum TYPE {
            RADIO, OPTIONALRADIO, CHECKBOX, QUANTITY
        }

        public String title1, title2;
        public TYPE type;
        public int max;
        public List<RadioViewItem.RadioModel> options;

        public HeaderModel(String title1, String title2, TYPE type, int max, List<RadioViewItem.RadioModel> options) {
            this.title1 = title1;
            this.title2 = title2;
            this.type = type;
            this.max = max;
            this.options = options;
        }
    }
}
