/*
 * Models one answer choice of a dynamic question, parsed from JSON and shown as a radio-list row
 * through data binding. Its nested click handler keeps at most one option of a list selected,
 * preselects the first option when built, and reports each click to a listener. Selection is
 * bindable, so setSelected refreshes the bound row.
 */
package teldevik.com.tap.commons;

import android.databinding.Bindable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.R;

public class Option extends Model implements ViewModel {
    @SerializedName("optionID")
    @Expose
    private Integer optionID;

    @SerializedName("optionText")
    @Expose
    private String optionText;

    public Integer getOptionID() {
        return optionID;
    }

    public void setOptionID(Integer optionID) {
        this.optionID = optionID;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    @Override
    public String toString() {
        return "Option{" +
                "optionID=" + optionID +
                ", optionText='" + optionText + '\'' +
                '}';
    }

    @Override
    public int layoutId() {
        return R.layout.dynamic_question_radio_list_item;
    }

    // data-binding variable id
    @Override
    public int getModelId() {
        return 170;
    }

    // data-binding variable id
    @Override
    public int getActionId() {
        return 168;
    }


    /**
     * Holds the same list the rows are built from, so clearing selections here updates every
     * visible row.
     */
    public static class OptionClickHandler extends BaseActionHandler<Option> {

        private List<Option> list;

        /**
         * Clears every option in the list before marking the clicked one; an item not in the list
         * ends up selected alongside any other.
         */
        public void updateSelected(Option item) {
            if (list != null) {
                for (Option o : list) {
                    o.setSelected(false);
                }
            }
            item.setSelected(true);
        }

        public OptionClickHandler(OnListFragmentInteractionListener<Option> listener, List<Option> list) {
            super(listener);
            this.list = list;

            // An empty or null list leaves nothing preselected.
            if (list != null && list.size() > 0) {
                list.get(0).setSelected(true);
            }
        }

        @Override
        public void taskClicked(Option model) {
            Log.d("OptionHandler", "clicked");
            updateSelected(model);
            mListener.onListFragmentInteraction(model);
        }
    }

    /**
     * Writing this field directly skips the change notification, so bound views keep showing the
     * old state; use setSelected.
     */
    public boolean isSelected = false;

    @Bindable
    public boolean isOptionSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        // Notifies the binding so rows bound to the selection redraw.
        notifyPropertyChanged(133);
    }
}
