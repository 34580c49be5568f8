/*
 * Wraps one RadioModel as a bindable list row that tracks a selected flag and owns an
 * AddItemViewModel counter capped at the model's max. A click goes first to the list's click
 * listener, which applies the group's selection rule, and then to the model's
 * OnItemChangedListener with the resulting state. Counter add and subtract events come back
 * through onAdd and onSubtract and are passed on to that same listener.
 */
package teldevik.com.tap.commons.Views.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;

public class RadioViewItem extends BaseViewModel<RadioViewItem.RadioModel> implements AddItemViewModel.OnItemChangeListener {

    public HeaderViewItem.HeaderModel.TYPE type;
    public AddItemViewModel getAddItemViewModel() {
        return addItemViewModel;
    }

    public AddItemViewModel addItemViewModel;
    public boolean selected;
    public OnItemChangedListener listener;
    SharedPreferenceUtil sharedPreferenceUtil;

    /**
     * Requires both the image-intensive preference and a non-blank image. With the preference on,
     * a null image throws inside the try, and the catch falls back to a plain non-blank check,
     * which gives false for null.
     */
    public boolean hasImage() {
        boolean image;
        try {
            if (sharedPreferenceUtil.getImageIntensive() && !getImage().trim().isEmpty())
                image = true;
            else
                image =  false;
        } catch (Exception e) {
            image = getImage() != null && !getImage().trim().isEmpty();
        }

        return image;
    }

    public RadioViewItem(RadioViewItem.RadioModel combo, Context context) {
        super(combo, context);
        type = combo.type;
        sharedPreferenceUtil = SharedPreferenceUtil.getInstance(context);
        this.listener = combo.listener;
        // Passing this as the counter's listener is what routes its add and subtract events into
        // onAdd and onSubtract below.
        addItemViewModel = new AddItemViewModel(new AddItemViewModel.AddItemModel(), getContext(), this);
        addItemViewModel.addOnNetworkUpdate = false;
        addItemViewModel.setMax(combo.max);
    }

    @Bindable
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(final boolean status) {
        this.selected = status;
        // binding id of the "selected" property
        notifyPropertyChanged(184);
    }


    public void toggle() {
        setSelected(!getSelected());
    }

    /**
     * The list listener runs first, so onToggle reports the selection after the group rule has
     * run. In a RadioListViewItem, clicking an already selected RADIO row reports true again.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
        this.listener.onToggle(this, getSelected());
    }

    @Override
    public RadioViewItem.RadioModel getData() {
        return super.getData();
    }

    public String getTitle() {
        return data.title;
    }

    public String getSubtitle() {
        return data.subtitle;
    }

    public String getImage() {
        return getData().image;
    }

    @Override
    public void onAdd() {
        // A last state of 3 only adds the limit toast; the add is forwarded to the listener either
        // way.
        if (addItemViewModel.getLastState() == 3)
            Utils.toast(getContext(), "You can add maximum of "+addItemViewModel.max+" add-ons of "+data.title);
        listener.onAdd(this);
    }

    @Override
    public void onSubtract() {
        listener.onSubtract(this);
    }

    public static class RadioModel {

        public String title, image, subtitle;

        public OnItemChangedListener listener;

        public int id;

        public Double price;

        public int max = -1;

        public HeaderViewItem.HeaderModel.TYPE type;

        public RadioModel(int id, String title, Double price, String image, OnItemChangedListener listener, HeaderViewItem.HeaderModel.TYPE type, int max) {
            this.id = id;
            this.title = title;
            this.image = image;
            // The subtitle is the price as text: 2.5 gives "2.5", and a null price gives "null".
            this.subtitle = String.valueOf(price);
            this.price = price;
            this.listener = listener;
            this.type = type;
            this.max = max;
        }
    }

    public interface OnItemChangedListener {
        void onAdd(RadioViewItem menuItemViewItem);

        void onSubtract(RadioViewItem menuItemViewItem);

        void onToggle(RadioViewItem menuItemViewItem, boolean toggle);
    }


}
