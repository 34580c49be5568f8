/*
 * Binds the activity_events_details layout to an event presenter, an optional presenter for the
 * user's booking, and a click handler. Each setter ORs a bit into mDirtyFlags and asks for a
 * rebind, and executeBindings later takes and clears those bits and updates only the views that
 * depend on them. The book button text follows the event's diff, and the visibility of the book
 * button, ticket container and check icon follows whether a booking exists and its status. Clicks
 * on three views go through numbered callbacks to the handler that is current when the click
 * happens.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.synnapps.carouselview.CarouselView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.fragments.EventsDetailsActivityFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

public class ActivityEventsDetailsBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found only by id, not bound; each R.id maps to its slot in the bindings array (7 to
     * 11), after the bound views in slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 8);
        sViewsWithIds.put(R.id.carousel, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.button_container, 11);
    }

    public final AppBarLayout appbar;

    public final CustomFontTextView bookbutton;

    public final LinearLayout buttonContainer;

    public final CarouselView carousel;

    public final ImageView check;

    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public final ImageView moreOptions;

    public final NestedScrollView scroll;

    public final Toolbar toolbar;

    private EventsModelPresenter mModel;
    
    private MyEventsPresentor mMyEventsModel;
    
    private EventsDetailsActivityFragment.EventsDetailsFragmentHelper mButtonHandler;
    /**
     * Bits 1, 2 and 4 mark model, myEventsModel and buttonHandler as changed, and bit 8 marks a
     * full rebind; executeBindings adds bits 0x10 to 0x2000 to its local copy to record which
     * branch each condition took.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout coordinatorLayout;
    private final RelativeLayout myTicketsContainer;
    private final CustomFontTextView ticketsBooked;
    private final View.OnClickListener bookCallback;
    private final View.OnClickListener myTicketsCallback;
    private final View.OnClickListener bottomSheetCallback;

    public ActivityEventsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots: slot 0 for model and slot 1 for myEventsModel,
        // matching the updateRegistration calls below.
        super(bindingComponent, root, 2);
        // Fills 12 slots from the view tree: tagged bound views at indices 0 to 6 and the id-only
        // views listed in sViewsWithIds at 7 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[7];
        this.bookbutton = (CustomFontTextView) bindings[3];
        // Each bound view's tag is cleared once it has been picked out of the tree.
        this.bookbutton.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[11];
        this.carousel = (CarouselView) bindings[9];
        this.check = (ImageView) bindings[5];
        this.check.setTag(null);
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[8];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.myTicketsContainer = (RelativeLayout) bindings[4];
        this.myTicketsContainer.setTag(null);
        this.ticketsBooked = (CustomFontTextView) bindings[6];
        this.ticketsBooked.setTag(null);
        this.moreOptions = (ImageView) bindings[2];
        this.moreOptions.setTag(null);
        this.scroll = (NestedScrollView) bindings[1];
        this.scroll.setTag(null);
        this.toolbar = (Toolbar) bindings[10];
        setRootTag(root);
        // listeners
        bookCallback = new OnClickListener(this, 2);
        // The second argument is the source id passed back to _internalCallbackOnClick: 2 for
        // booking, 3 for my tickets and 1 for the bottom sheet.
        myTicketsCallback = new OnClickListener(this, 3);
        bottomSheetCallback = new OnClickListener(this, 1);
        // Runs the first binding pass, which is also the only pass that attaches the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing leaves only bit 8, which every check in
                // executeBindings includes (0x9, 0xa and 0x8), so every view is refreshed once.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to consume it.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a variable id to its typed setter and returns false for unknown ids. A value of the
     * wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 113 :
                setModel((EventsModelPresenter) variable);
                break;
            case 118 :
                setMyEventsModel((MyEventsPresentor) variable);
                break;
            case 20 :
                setButtonHandler((EventsDetailsActivityFragment.EventsDetailsFragmentHelper) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 4 is set but no branch in executeBindings tests it, because the click callbacks read
     * mButtonHandler at click time; a new handler therefore takes effect on the next click without
     * any view update.
     */
    public void setButtonHandler(EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler) {
        this.mButtonHandler = buttonHandler;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public EventsDetailsActivityFragment.EventsDetailsFragmentHelper getButtonHandler() {
        return mButtonHandler;
    }

    public void setModel(EventsModelPresenter model) {
        // Moves observable slot 0 from the old model to the new one, so later changes to the
        // presenter reach onFieldChange.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public EventsModelPresenter getModel() {
        return mModel;
    }
    public void setMyEventsModel(MyEventsPresentor myEventsModel) {
        // Same as setModel, but for slot 1 and bit 2.
        updateRegistration(1, myEventsModel);
        this.mMyEventsModel = myEventsModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }

    /**
     * localFieldId is the registration slot (0 for model, 1 for myEventsModel). The return value
     * tells the base class whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EventsModelPresenter) object, fieldId);
            case 1 :
                return onChangeMyEventsModel((MyEventsPresentor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(EventsModelPresenter model, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the model dirty; any other field id returns false and causes no
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the booking presenter, setting bit 2 in place of bit 1.
     */
    private boolean onChangeMyEventsModel(MyEventsPresentor myEventsModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelDiff = 0;
        boolean myEventsModelNotNull = false;
        int myEventsModelStatusCancelledViewGoneViewVisible = 0;
        int myEventsModelNullViewVisibleViewGone = 0;
        EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler = mButtonHandler;
        int myEventsModelStatus = 0;
        int checkVisibility = 0;
        EventsModelPresenter model = mModel;
        MyEventsPresentor myEventsModel = mMyEventsModel;
        int myEventsModelNullViewGoneViewVisible = 0;
        java.lang.String bookButtonText = null;

        // Bit 1 or bit 8. With a null model, modelDiff stays 0 and the button reads sold out. With
        // a diff of 4 it reads book now.
        if ((dirtyFlags & 0x9L) != 0) {
            if (model != null) {
                // read model.diff
                modelDiff = model.getDiff();
            }

            // read model.diff == 0
            boolean modelDiffInt0 = modelDiff == 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelDiffInt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Any diff other than 0, including a negative one, gives the book-now text.
            if (modelDiffInt0) {
                bookButtonText = bookbutton.getResources().getString(R.string.events_sold_out);
            }
            else {
                bookButtonText = bookbutton.getResources().getString(R.string.events_book_now);
            }
        }
        // Bit 2 or bit 8. Every visibility derived from myEventsModel is worked out here and
        // reused in the later blocks.
        if ((dirtyFlags & 0xaL) != 0) {
            myEventsModelNotNull = myEventsModel != null;
            boolean myEventsModelNull = myEventsModel == null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (myEventsModelNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (myEventsModelNull) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                }
            }
            // With no booking, the book button is visible and the tickets container is gone. With
            // a booking, it is the other way round.
            if (myEventsModelNull) {
                myEventsModelNullViewVisibleViewGone = View.VISIBLE;
                myEventsModelNullViewGoneViewVisible = View.GONE;
            }
            else {
                myEventsModelNullViewVisibleViewGone = View.GONE;
                myEventsModelNullViewGoneViewVisible = View.VISIBLE;
            }
        }
        // Bit 0x200 was set just above only when myEventsModel is non-null, so status is read only
        // for an existing booking in this pass.
        if ((dirtyFlags & 0x200L) != 0) {
            if (myEventsModel != null) {
                // read myEventsModel.status
                myEventsModelStatus = myEventsModel.getStatus();
            }

            // status 5 marks a cancelled ticket
            boolean myEventsModelStatusCancelled = myEventsModelStatus == 5;
            if ((dirtyFlags & 0x200L) != 0) {
                if (myEventsModelStatusCancelled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // For example, status 3 leaves the check visible, and status 5 hides it.
            if (myEventsModelStatusCancelled) {
                myEventsModelStatusCancelledViewGoneViewVisible = View.GONE;
            }
            else {
                myEventsModelStatusCancelledViewGoneViewVisible = View.VISIBLE;
            }
        }
        // The check is shown only when a booking exists and is not cancelled. Without a booking it
        // is gone, whatever myEventsModelStatusCancelledViewGoneViewVisible holds.
        if ((dirtyFlags & 0xaL) != 0) {
            if (myEventsModelNotNull) {
                checkVisibility = myEventsModelStatusCancelledViewGoneViewVisible;
            }
            else {
                checkVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.bookbutton, bookButtonText);
            // The presenter's static setFont is handed the button and the possibly null model.
            teldevik.com.tap.events.presenter.EventsModelPresenter.setFont(this.bookbutton, model);
        }
        // Listeners are attached only on a full rebind, so they are set after construction and
        // after any later invalidateAll, never on ordinary model updates.
        if ((dirtyFlags & 0x8L) != 0) {
            this.bookbutton.setOnClickListener(bookCallback);
            this.myTicketsContainer.setOnClickListener(myTicketsCallback);
            this.moreOptions.setOnClickListener(bottomSheetCallback);
        }
        // Applies all visibility values together, so the book button and tickets container always
        // show opposite states for the same myEventsModel.
        if ((dirtyFlags & 0xaL) != 0) {
            this.bookbutton.setVisibility(myEventsModelNullViewVisibleViewGone);
            this.check.setVisibility(checkVisibility);
            this.myTicketsContainer.setVisibility(myEventsModelNullViewGoneViewVisible);
            // These static helpers receive myEventsModel even when it is null, so they are also
            // called for the no-booking case.
            teldevik.com.tap.events.presenter.MyEventsPresentor.setFont(this.myTicketsContainer, myEventsModel);
            teldevik.com.tap.events.presenter.MyEventsPresentor.setTicketsBooked(this.ticketsBooked, myEventsModel);
        }
    }

    /**
     * Dispatches by the source id given to each OnClickListener. Each case reads mButtonHandler at
     * click time and does nothing if no handler is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;
                // buttonHandler
                EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler = mButtonHandler;


                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {


                    buttonHandler.showBottomSheet();
                }
                break;
            }
            case 2: {
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;
                // buttonHandler
                EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler = mButtonHandler;


                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {


                    buttonHandler.onBookButtonClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;
                // buttonHandler
                EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler = mButtonHandler;


                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {


                    buttonHandler.showMyTickets();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component. With a root, DataBindingUtil inflates the layout and can
     * attach it to that parent.
     */
    @NonNull
    public static ActivityEventsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEventsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEventsDetailsBinding>inflate(inflater, R.layout.activity_events_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEventsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout detached from any parent, then checks and binds the result through bind.
     */
    @NonNull
    public static ActivityEventsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_events_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEventsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEventsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag for this layout; any other view, or an untagged one, is
        // rejected before any field is read from it.
        if (!"layout/activity_events_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventsDetailsBinding(bindingComponent, view);
    }
}
