/*
 * Shows a TimeLinePresenter's list in the timeline RecyclerView. The presenter is set through
 * setTimelineModel, or through setVariable with id 220. executeBindings then reads the presenter's
 * listView and observes its items list. It sets the layout manager on a full rebind, adds the
 * scroll and item touch listeners when the presenter bit is set, and hands the items and item view
 * to the collection adapter.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.timeline.presenter.TimeLinePresenter;

/**
 * Binds the timeline_fragment layout: the presenter's timeline items in a vertical list that asks
 * the presenter for the next page at its end. Dirty bits: 0x1 the presenter (its
 * listeners are added once for each presenter set), 0x2 its items, 0x4 a full rebind.
 */
public class TimelineView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapBindings array; slot 0 is the root container.
        sViewsWithIds.put(R.id.timeline_rv, 1);
    }
    // views
    public final ViewGroup timeLineContainer;
    public final RecyclerView timelineRv;
    // variables
    private TimeLinePresenter mTimelineModel;
    // runtime
    private long mDirtyFlags = -1;

    public TimelineView(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the presenter and 1 for its items list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.timeLineContainer = (ViewGroup) bindings[0];
        this.timeLineContainer.setTag(null);
        this.timelineRv = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; executeBindings also rereads the presenter and
                // items for it, through its 0x7 mask.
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
        if (220 == variableId) {
            setTimelineModel((TimeLinePresenter) variable);
            return true;
        }
        return false;
    }

    public void setTimelineModel(TimeLinePresenter timelineModel) {
        // A null presenter unregisters slot 0.
        updateRegistration(0, timelineModel);
        this.mTimelineModel = timelineModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the timeline variable changed, then schedules the
        // pass.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    public TimeLinePresenter getTimelineModel() {
        return mTimelineModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change to the whole observed object, marks the items bit; any other
        // field is ignored and asks for no rebind. Both slots end up here, so a whole-object
        // notice from the presenter also rereads its items.
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        final TimeLinePresenter timelineModel = mTimelineModel;
        ObservableArrayList items = null;
        ItemBinding itemView = null;
        // With no presenter or no listView, items and itemView stay null and the adapter is given
        // nulls.
        if ((dirtyFlags & 0x7L) != 0 && timelineModel != null && timelineModel.listView != null) {
            items = timelineModel.listView.items;
            itemView = timelineModel.listView.getItemView();
        }
        // Observes the current items list in slot 1, replacing any earlier list; a null list stops
        // the observation.
        updateRegistration(1, items);
        if ((dirtyFlags & 0x4L) != 0) {
            // A new layout manager is made only on a full rebind, such as the one the constructor
            // requests.
            this.timelineRv.setLayoutManager(new LinearLayoutManager(this.timelineRv.getContext()));
        }
        // Example: setting a presenter gives 0x1, so the listeners are added; an items change
        // gives only 0x2, which skips this block and only resets the adapter. Each further
        // setTimelineModel adds another touch listener.
        if ((dirtyFlags & 0x1L) != 0 && timelineModel != null) {
            BindAdapterMethods.setScrollListener(this.timelineRv, timelineModel);
            // Touching an item tells the presenter's host, which expands the sheet.
            this.timelineRv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // Only a finger lifted over an item counts; touches on empty space and all
                    // other actions are ignored.
                    if (e.getAction() == MotionEvent.ACTION_UP && timelineModel.timelineCallback != null
                            && rv.findChildViewUnder(e.getX(), e.getY()) != null) {
                        timelineModel.timelineCallback.onItemTouch();
                    }
                    // Returning false lets the RecyclerView and its items handle the touch as
                    // usual.
                    return false;
                }
            });
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs whenever any of the three bits is set.
            BindingRecyclerViewAdapters.setAdapter(this.timelineRv, itemView, items, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
