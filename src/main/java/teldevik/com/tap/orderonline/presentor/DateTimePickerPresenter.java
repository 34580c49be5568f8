/*
 * Runs a pre-order slot picker. The constructor groups the outlet's pre-order slots by their
 * formatted date. showDates picks one of those dates, showSlots lists that date's slots, and
 * onSetTimeClicked passes the chosen slot to the listener and dismisses the sheet. dateSelected
 * and selectedTimeSlot start as prompt labels and are replaced as choices are made; selectedSlot
 * stays null until a slot is picked, and a new date resets it. The steps go date, then slot, then
 * set, and a missing earlier step gets a toast instead.
 */
package teldevik.com.tap.orderonline.presentor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.PreOrderSlot;

/**
 * The pre-order time picker (deliver_later): a date that has slots, then one of its slots, then
 * "set time" hands the slot to the listener. type is the service: 1 pickup, 2 delivery.
 */
public class DateTimePickerPresenter extends BasePresentor {

    public interface HandleSlotsSelected {
        void onSlotSelected(PreOrderSlot slot);
    }

    public int type;
    private final HandleSlotsSelected listener;
    private BottomSheetDialogFragment fragment;
    // the outlet's slots by their date, in the order the outlet gives them
    private final Map<String, List<PreOrderSlot>> slotsByDate = new LinkedHashMap<>();
    private String dateSelected;
    private String selectedTimeSlot;
    private PreOrderSlot selectedSlot;

    public DateTimePickerPresenter(BaseActivity activity, OutletModel outlet, int type, HandleSlotsSelected listener) {
        super(activity);
        this.type = type;
        this.listener = listener;
        // Both fields start as the prompt labels, so the view shows the prompts before any choice;
        // showSlots treats a dateSelected that is not a key of slotsByDate as "no date chosen".
        dateSelected = Utils.getString(activity, R.string.label_select_date);
        selectedTimeSlot = Utils.getString(activity, R.string.label_select_time);
        if (outlet != null && outlet.getPreOrderSlots() != null) {
            for (PreOrderSlot slot : outlet.getPreOrderSlots()) {
                // Slots are keyed by their date formatted with DEFAULT_TIME_FORMAT1, so slots on
                // the same day share one key, and that formatted text is also what the date list
                // shows.
                String date = Utils.formatDate(slot.getCalendarDate(activity).getTime(), Utils.DEFAULT_TIME_FORMAT1);
                // The first slot of a date creates its list, and later slots of that date are
                // appended in the outlet's order.
                if (!slotsByDate.containsKey(date)) slotsByDate.put(date, new ArrayList<PreOrderSlot>());
                slotsByDate.get(date).add(slot);
            }
        }
    }

    /**
     * The sheet the picker is shown in; it is dismissed once a slot is set.
     */
    public void setFragment(BottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Bindable
    public String getDateSelected() {
        return dateSelected;
    }

    @Bindable
    public String getSelectedTimeSlot() {
        return selectedTimeSlot;
    }

    /**
     * The chosen date and slot, or empty until a slot is chosen.
     */
    @Bindable
    public String getDateTimeSelected() {
        return selectedSlot == null ? "" : dateSelected + ", " + selectedTimeSlot;
    }

    /**
     * Offers the dates that have slots; choosing one clears the slot.
     */
    public void showDates(View view) {
        // The LinkedHashMap returns dates in the order their first slot appeared, so the dialog
        // lists days in the outlet's slot order.
        final String[] dates = slotsByDate.keySet().toArray(new String[0]);
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.label_select_date)
                .setItems(dates, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dateSelected = dates[which];
                        // A new date drops the earlier slot, which may belong to another day, and
                        // puts the time prompt back.
                        selectedSlot = null;
                        selectedTimeSlot = Utils.getString(getContext(), R.string.label_select_time);
                        // Each bound property changed in this handler is notified so the layout
                        // redraws it.
                        notifyPropertyChanged(50);
                        notifyPropertyChanged(189);
                        notifyPropertyChanged(51);
                    }
                }).show();
    }

    /**
     * Offers the slots of the chosen date; without a date it asks for one first.
     */
    public void showSlots(View view) {
        // While dateSelected still holds the prompt label the lookup finds no list, so the user is
        // asked to choose a date instead.
        final List<PreOrderSlot> slots = slotsByDate.get(dateSelected);
        if (slots == null) {
            Utils.toast(getContext(), Utils.getString(getContext(), R.string.label_select_date));
            return;
        }
        final String[] names = new String[slots.size()];
        for (int i = 0; i < names.length; i++) {
            // names is filled index for index with slots, so the dialog's which picks the same
            // slot in both arrays.
            names[i] = slots.get(i).getDisplayString(getContext()).toString();
        }
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.label_select_time)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedSlot = slots.get(which);
                        selectedTimeSlot = names[which];
                        notifyPropertyChanged(189);
                        notifyPropertyChanged(51);
                    }
                }).show();
    }

    public void onSetTimeClicked(View view) {
        // Without a chosen slot nothing reaches the listener, and the time prompt is shown as a
        // toast.
        if (selectedSlot == null) {
            Utils.toast(getContext(), Utils.getString(getContext(), R.string.label_select_time));
            return;
        }
        // The listener is called before the sheet closes; if no fragment was set, the sheet stays
        // open.
        listener.onSlotSelected(selectedSlot);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.deliver_later;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(49, this);
    }
}
