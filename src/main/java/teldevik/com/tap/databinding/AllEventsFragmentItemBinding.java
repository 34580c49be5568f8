/*
 * Binds an event card layout to an EventsModelPresenter and an EventsHandler, filling the cover
 * image, name, place, day and month, and reports a click on the whole card to the handler. Only
 * the model is observed, under local field 0. The handler is a plain variable, and its context is
 * passed into the model's day and month formatting. Setters set bits in mDirtyFlags and request a
 * rebind, and executeBindings uses masks of those bits to decide which views to refresh. The
 * card's click listener is attached only on the full rebind.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.handlers.EventsHandler;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class AllEventsFragmentItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no bound expression: calendar_container is mapped into slot 6 so
     * it can be exposed as a field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.calendar_container, 6);
    }

    public final LinearLayout calendarContainer;


    public final ImageView coverImage;


    public final CustomFontTextView eventDate;


    public final CustomFontTextView eventMonth;


    public final CustomFontTextView eventName;


    public final CustomFontTextView eventPlace;
    private final CardView mboundView0;

    private EventsHandler mActionHandler;
    private EventsModelPresenter mModel;
    private final View.OnClickListener mCallback68;

    /**
     * Flag 1 means the model changed, 2 means the action handler changed, and 4 means a full
     * rebind. invalidateAll in the constructor leaves it at 4.
     */
    private long mDirtyFlags = -1L;

    public AllEventsFragmentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots: 0 is the card root, 1 the cover image, 2 the name, 3 the place, 4 the day
        // and 5 the month. Slot 6, the calendar container, comes only from its id and its tag is
        // not cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.calendarContainer = (LinearLayout) bindings[6];
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.eventDate = (CustomFontTextView) bindings[4];
        this.eventDate.setTag(null);
        this.eventMonth = (CustomFontTextView) bindings[5];
        this.eventMonth.setTag(null);
        this.eventName = (CustomFontTextView) bindings[2];
        this.eventName.setTag(null);
        this.eventPlace = (CustomFontTextView) bindings[3];
        this.eventPlace.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback68 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            // Variable ids map to the two setters; an unknown id leaves variableSet false.
            case 113: // model
                setModel((EventsModelPresenter) variable);
                break;
            case 1: // actionHandler
                setActionHandler((EventsHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(EventsModelPresenter Model) {
        // The model is registered for change notifications under local field 0; the handler set
        // below is not registered.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public EventsModelPresenter getModel() {
        return this.mModel;
    }

    /**
     * Replacing the handler sets flag 2, so the day and month texts are recomputed with the new
     * handler's context on the next pass.
     */
    public void setActionHandler(EventsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public EventsHandler getActionHandler() {
        return this.mActionHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((EventsModelPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(EventsModelPresenter Model, int fieldId) {
        // Only the all-properties notification (field 0) is handled; any specific property id
        // returns false and requests no rebind.
        switch (fieldId) {
            case 0: // all properties
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        java.lang.String modelGetCoverImage = null;
        java.lang.String modelGetLocationGetName = null;
        teldevik.com.tap.events.models.LocationModel modelGetLocation = null;
        java.lang.String modelGetName = null;
        java.lang.String modelGetEventDateDayActionHandlerContext = null;
        java.lang.String modelGetEventDateMonthActionHandlerContext = null;
        teldevik.com.tap.events.handlers.EventsHandler actionHandler = mActionHandler;
        android.content.Context actionHandlerContext = null;
        teldevik.com.tap.events.presenter.EventsModelPresenter model = mModel;

        // Mask 7 covers the model, the handler or a full rebind. Day and month depend on both the
        // model and the handler's context, so any of these bits recomputes them.
        if ((dirtyFlags & 7L) != 0) {


            // Mask 5 covers only the model or a full rebind. For example, a handler-only change
            // leaves the flags at 2, and 2 & 5 is 0, so the image, name and place are neither
            // re-read nor re-set.
            if ((dirtyFlags & 5L) != 0) {

                if (model != null) {
                    // read model.getCoverImage()
                    modelGetCoverImage = model.getCoverImage();
                    // read model.getName()
                    modelGetName = model.getName();
                    // read model.getLocation()
                    modelGetLocation = model.getLocation();
                }


                // This is outside the model null check: with no model, location stays null and the
                // place text is set to null.
                if (modelGetLocation != null) {
                    // read model.getLocation().getName()
                    modelGetLocationGetName = modelGetLocation.getName();
                }
            }
            // With no handler, the context passed to the date methods is null.
            if (actionHandler != null) {
                // read actionHandler.context
                actionHandlerContext = actionHandler.context;
            }


            if (model != null) {
                // read model.getEventDateDay(actionHandlerContext)
                modelGetEventDateDayActionHandlerContext = model.getEventDateDay(actionHandlerContext);
                // read model.getEventDateMonth(actionHandlerContext)
                modelGetEventDateMonthActionHandlerContext = model.getEventDateMonth(actionHandlerContext);
            }
        }
        if ((dirtyFlags & 5L) != 0) {
            // Passes the cover URL and the event_placeholder drawable to the project's image
            // setter.
            teldevik.com.tap.commons.Model.setImageUrl(this.coverImage, modelGetCoverImage, getDrawableFromResource(this.coverImage, R.drawable.event_placeholder));
            TextViewBindingAdapter.setText(this.eventName, modelGetName);
            TextViewBindingAdapter.setText(this.eventPlace, modelGetLocationGetName);
        }
        if ((dirtyFlags & 7L) != 0) {

            TextViewBindingAdapter.setText(this.eventDate, modelGetEventDateDayActionHandlerContext);
            TextViewBindingAdapter.setText(this.eventMonth, modelGetEventDateMonthActionHandlerContext);
        }
        // The card listener is attached once, on the full rebind, because the callback reads the
        // model and handler when clicked.
        if ((dirtyFlags & 4L) != 0) {

            this.mboundView0.setOnClickListener(this.mCallback68);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean actionHandlerJavaLangObjectNull = false;
        // Both fields are read at click time, so the handler receives whatever model is bound
        // then, which may be null. With no handler the click is ignored.
        teldevik.com.tap.events.presenter.EventsModelPresenter model = mModel;
        teldevik.com.tap.events.handlers.EventsHandler actionHandler = mActionHandler;

        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {

            actionHandler.taskClicked(model);
        }
    }

    public static AllEventsFragmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AllEventsFragmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates all_events_fragment_item through DataBindingUtil, optionally attaching it to
        // root.
        return DataBindingUtil.<AllEventsFragmentItemBinding>inflate(inflater, R.layout.all_events_fragment_item, root, attachToRoot, bindingComponent);
    }

    public static AllEventsFragmentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AllEventsFragmentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.all_events_fragment_item, null, false), bindingComponent);
    }

    public static AllEventsFragmentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AllEventsFragmentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag does not mark it as all_events_fragment_item.
        if (!"layout/all_events_fragment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AllEventsFragmentItemBinding(bindingComponent, view);
    }

}
