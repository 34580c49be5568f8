/*
 * Draws one timeline card from a TimelineViewModel: its image, title, description, time and corner
 * radius. The model is registered in the one local field slot, so through RebindAllBinding any
 * property change on it reruns bindAll for all five values.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel;

/**
 * Binds one timeline_item row; the model is observed, so a new card radius redraws the row.
 */
public class TimelineItemBinding extends RebindAllBinding {

    private final BaseCardView mboundView0;
    private final CustomImageView mboundView1;
    private final CustomFontTextView mboundView2;
    private final CustomFontTextView mboundView3;
    private final CustomFontTextView mboundView4;
    private TimelineViewModel mTimelineItemModel;

    public TimelineItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false.
        if (219 != variableId) return false;
        updateRegistration(0, (TimelineViewModel) variable);
        this.mTimelineItemModel = (TimelineViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void bindAll() {
        TimelineViewModel model = mTimelineItemModel;
        // With no model, the views keep whatever they last showed.
        if (model == null) return;
        // The image is loaded from the model's URL with no placeholder drawable.
        BindAdapterMethods.setImageUrl(this.mboundView1, model.getImage(), (Drawable) null);
        TextViewBindingAdapter.setText(this.mboundView2, model.getTitle());
        TextViewBindingAdapter.setText(this.mboundView3, model.getDescription());
        // Whether the description is visible follows the description value itself.
        BindAdapterMethods.showHide(this.mboundView3, model.getDescription());
        TextViewBindingAdapter.setText(this.mboundView4, model.getTime());
        // The radius is multiplied by screen density to get pixels. Example: a card radius of 4 on
        // a density of 2.0 gives 8.
        this.mboundView0.setRadius(model.getCardRadius() * this.mboundView0.getResources().getDisplayMetrics().density);
    }
}
