package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel;

/**
 * Binds one timeline_item row. Dirty bits: 0x1 the model, 0x2 its card radius (field 25), 0x4 a
 * full rebind.
 */
public class TimelineItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final BaseCardView mboundView0;
    private final CustomImageView mboundView1;
    private final CustomFontTextView mboundView2;
    private final CustomFontTextView mboundView3;
    private final CustomFontTextView mboundView4;
    // variables
    private TimelineViewModel mTimelineItemModel;
    // runtime
    private long mDirtyFlags = -1;

    public TimelineItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (219 == variableId) {
            updateRegistration(0, (TimelineViewModel) variable);
            this.mTimelineItemModel = (TimelineViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(219);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0 || fieldId == 25) {
            synchronized(this) {
                mDirtyFlags |= fieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimelineViewModel model = mTimelineItemModel;
        if (model == null) return;
        if ((dirtyFlags & 0x5L) != 0) {
            BindAdapterMethods.setImageUrl(this.mboundView1, model.getImage(), (Drawable) null);
            TextViewBindingAdapter.setText(this.mboundView2, model.getTitle());
            TextViewBindingAdapter.setText(this.mboundView3, model.getDescription());
            BindAdapterMethods.showHide(this.mboundView3, model.getDescription());
            TextViewBindingAdapter.setText(this.mboundView4, model.getTime());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setRadius(model.getCardRadius() * this.mboundView0.getResources().getDisplayMetrics().density);
        }
    }
}
