/*
 * Binds the my-events details layout to two observable inputs, a MyEventsPresentor and a
 * TotalTicketsModel, and keeps its views in step with them. Setters and model change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes those flags,
 * zeroes them under the lock, and applies only the parts whose bits were set. The presenter
 * decides whether the invitee and cancel-booking views are shown. The tickets model is handed to
 * the included total summary binding, whose own pending work is run at the end of each pass.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;

public class FragmentMyEventsDetailsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Records that the view at index 3 includes total_summary_item, whose binding fills index 5 of
     * the 8-slot array that mapBindings returns.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3,
            new String[] {"total_summary_item"},
            new int[] {5},
            new int[] { R.layout.total_summary_item});
        // These views are found by resource id rather than by binding tag; txt_heading fills index
        // 6, so txtHeading is not cleared with setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_heading, 6);
    }
    // views
    public final teldevik.com.tap.commons.Views.CustomFontTextView cancelBooking;
    public final android.widget.RelativeLayout contentMyEventsDetails;
    public final teldevik.com.tap.commons.Views.CustomFontTextView invitee;
    public final android.view.View listContainer;
    private final android.widget.FrameLayout rootLayout;
    private final teldevik.com.tap.databinding.TotalSummaryItemBinding totalSummaryItem;
    public final android.widget.RelativeLayout totalSummaryContatainer;
    public final teldevik.com.tap.commons.Views.CustomFontTextView txtHeading;
    // variables
    private teldevik.com.tap.events.presenter.MyEventsPresentor mMyEventsModel;
    private teldevik.com.tap.events.models.TotalTicketsModel mTotalTickets;

    public FragmentMyEventsDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two listener slots, matching local field ids 0 and 1 used by
        // updateRegistration in the two setters.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cancelBooking = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        // mapBindings uses these tags to locate the views, and each tag is cleared once its view
        // is captured.
        this.cancelBooking.setTag(null);
        this.contentMyEventsDetails = (android.widget.RelativeLayout) bindings[1];
        this.contentMyEventsDetails.setTag(null);
        this.invitee = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.invitee.setTag(null);
        this.listContainer = (android.view.View) bindings[7];
        this.listContainer.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalSummaryItem = (teldevik.com.tap.databinding.TotalSummaryItemBinding) bindings[5];
        setContainedBinding(this.totalSummaryItem);
        this.totalSummaryContatainer = (android.widget.RelativeLayout) bindings[3];
        this.totalSummaryContatainer.setTag(null);
        this.txtHeading = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        setRootTag(root);
        // Sets the first real flag state, replacing the all-ones initial value, so the first
        // executeBindings computes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x6 masks, so the next pass refreshes the
                // visibilities and pushes totalTickets even if neither setter was called.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so executeBindingsOn at the end of
        // executeBindings finds pending work in it.
        totalSummaryItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the included binding counts; the nested check runs outside
            // the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (totalSummaryItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any id other than 118 or 226 returns false, telling the caller this layout has no
            // such variable; a value of the wrong type fails at the cast.
            if (118 == variableId) {
                setMyEventsModel((teldevik.com.tap.events.presenter.MyEventsPresentor) variable);
            }
            else if (226 == variableId) {
                setTotalTickets((teldevik.com.tap.events.models.TotalTicketsModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setMyEventsModel(teldevik.com.tap.events.presenter.MyEventsPresentor myEventsModel) {
        // Slot 0 moves the property-change listener to the new presenter, so its later
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, myEventsModel);
        this.mMyEventsModel = myEventsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public teldevik.com.tap.events.presenter.MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }
    public void setTotalTickets(teldevik.com.tap.events.models.TotalTicketsModel totalTickets) {
        // Slot 1 does the same for the tickets model, and its changes set bit 0x2.
        updateRegistration(1, totalTickets);
        this.mTotalTickets = totalTickets;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    public teldevik.com.tap.events.models.TotalTicketsModel getTotalTickets() {
        return mTotalTickets;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true lets the base class
        // schedule a rebind; returning false leaves the views untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeMyEventsModel((teldevik.com.tap.events.presenter.MyEventsPresentor) object, fieldId);
            case 1 :
                return onChangeTotalTickets((teldevik.com.tap.events.models.TotalTicketsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyEventsModel(teldevik.com.tap.events.presenter.MyEventsPresentor MyEventsModel, int fieldId) {
        // Only fieldId 0 marks the presenter dirty; a notification for any other field id returns
        // false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTotalTickets(teldevik.com.tap.events.models.TotalTicketsModel TotalTickets, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a setter running during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int invitee_visibility = 0;
        boolean tickPaid = false;
        int myEventsModelStatus = 0;
        teldevik.com.tap.events.presenter.MyEventsPresentor myEventsModel = mMyEventsModel;
        int cancelBookingVISIBLE = 0;
        boolean myEventsModelCanCancelEvent = false;
        boolean hasTicketCancelled = false;
        teldevik.com.tap.events.models.TotalTicketsModel totalTickets = mTotalTickets;

        // 0x5 means a new presenter (0x1) or invalidate all (0x4); a change to the tickets model
        // alone (0x2) skips the visibility work.
        if ((dirtyFlags & 0x5L) != 0) {
            if (myEventsModel != null) {
                // read myEventsModel.status
                myEventsModelStatus = myEventsModel.getStatus();
            }
            // Status 5 makes tickPaid true and the invitee VISIBLE. Any other status, including
            // the default 0 left by a null presenter, makes it GONE.
            tickPaid = (myEventsModelStatus) == (5);
            if ((dirtyFlags & 0x5L) != 0) {
                if (tickPaid) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        // Bit 0x8 is read just below, so canCancelEvent is asked only when the
                        // ticket is not paid.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read tickPaid ? VISIBLE : GONE
                invitee_visibility = ((tickPaid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: status 3 with canCancelEvent true gives hasTicketCancelled false. With a null
        // presenter, canCancelEvent stays false, so hasTicketCancelled is true.
        if ((dirtyFlags & 0x8L) != 0) {
            if (myEventsModel != null) {
                // read myEventsModel.canCancelEvent
                myEventsModelCanCancelEvent = myEventsModel.canCancelEvent();
            }
            // read !myEventsModel.canCancelEvent
            hasTicketCancelled = !(myEventsModelCanCancelEvent);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (tickPaid) {
                // A paid ticket always hides the cancel button; canCancelEvent was not called on
                // this path.
                hasTicketCancelled = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasTicketCancelled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read hasTicketCancelled ? GONE : VISIBLE
                cancelBookingVISIBLE = ((hasTicketCancelled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Outcomes: paid gives invitee VISIBLE and cancelBooking GONE. Unpaid and cancellable
        // gives invitee GONE and cancelBooking VISIBLE. Unpaid and not cancellable, or a null
        // presenter, hides both.
        if ((dirtyFlags & 0x5L) != 0) {
            this.cancelBooking.setVisibility(cancelBookingVISIBLE);
            this.invitee.setVisibility(invitee_visibility);
        }
        // 0x6 means a new tickets model (0x2) or invalidate all (0x4); a null model is passed to
        // the summary binding unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            this.totalSummaryItem.setTotalTickets(totalTickets);
        }
        // Runs the summary binding's pending bindings in this same pass, after it has received the
        // tickets model.
        executeBindingsOn(totalSummaryItem);
    }

    public static FragmentMyEventsDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyEventsDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentMyEventsDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_events_details,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentMyEventsDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyEventsDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.fragment_my_events_details, null, false), bindingComponent);
    }

    public static FragmentMyEventsDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyEventsDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this exact layout marker; a null tag or a tag from another
        // layout throws rather than binding the wrong views.
        if (!"layout/fragment_my_events_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyEventsDetailsBinding(bindingComponent, view);
    }

    // dirty flag: 0x1 myEventsModel, 0x2 totalTickets, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
