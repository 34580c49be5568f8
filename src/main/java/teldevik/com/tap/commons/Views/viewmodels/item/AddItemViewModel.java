package teldevik.com.tap.commons.Views.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.commons.BaseViewModel;

/**
 * The minus / count / plus stepper. With addOnNetworkUpdate the count only follows setCount (the
 * server's answer); without it the count changes at once, up to max (0 or less: no limit), and a
 * refused add leaves lastState at STATE_MAX.
 */
public class AddItemViewModel extends BaseViewModel<AddItemViewModel.AddItemModel> {

    public static final int STATE_ADDED = 1;
    public static final int STATE_SUBTRACTED = 2;
    public static final int STATE_MAX = 3;

    public boolean addOnNetworkUpdate = true;
    public int max;
    private int count;
    private int lastState;
    private final OnItemChangeListener listener;

    public AddItemViewModel(AddItemModel data, Context context, OnItemChangeListener listener) {
        super(data, context);
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getLastState() {
        return lastState;
    }

    @Bindable
    public String getCount() {
        return String.valueOf(count);
    }

    public int getCountValue() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        notifyPropertyChanged(42);
    }

    public void add() {
        if (!addOnNetworkUpdate) {
            if (max > 0 && count >= max) {
                lastState = STATE_MAX;
            } else {
                lastState = STATE_ADDED;
                setCount(count + 1);
            }
        }
        listener.onAdd();
    }

    public void subtract() {
        if (!addOnNetworkUpdate && count > 0) {
            lastState = STATE_SUBTRACTED;
            setCount(count - 1);
        }
        listener.onSubtract();
    }

    /**
     * No fields: the stepper's state is its count.
     */
    public static class AddItemModel {
    }

    public interface OnItemChangeListener {
        void onAdd();

        void onSubtract();
    }
}
