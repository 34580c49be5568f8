/*
 * Adapts one TimelineModel for a timeline row: title, description and image pass straight through,
 * the update time becomes relative text, and the card corner radius is a bindable value that
 * refreshes the view when set.
 */
package teldevik.com.tap.timeline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.timeline.models.TimelineModel;

public class TimelineViewModel extends BaseViewModel<TimelineModel> {
    /**
     * Stays at 4 until the presenter's setCardRadius pushes a new value.
     */
    public float cardRadius = 4f;

    public TimelineViewModel(TimelineModel data, Context context) {
        super(data, context);
    }

    public String getTitle() {
        return data.getTitle();
    }

    public String getDescription() {
        return data.getDescription();
    }

    public String getImage() {
        return data.getImage();
    }

    public String getTime() {
        // A null update time yields an empty string; otherwise the value is converted with
        // intValue before being formatted.
        return data.getUpdatedAt() != null ? Utils.getTimeAgo(data.getUpdatedAt().intValue(), getContext()) : "";
    }

    @Bindable
    public float getCardRadius() {
        return cardRadius;
    }

    public void setCardRadius(float cardRadius) {
        this.cardRadius = cardRadius;
        // data-binding id of the cardRadius property
        notifyPropertyChanged(25);
    }
}
