/*
 * Binds the ticket-selection layout to one observable TotalTicketsModel. It shows the model's
 * selected-ticket total in a price text view and passes the model to the included total summary
 * binding. As in FragmentMyEventsDetailsBinding, setters and change callbacks only OR bits into
 * mDirtyFlags. executeBindings takes those flags to decide which views to refresh, then runs the
 * summary binding's pending work. The RecyclerView container, the paynow layout and the heading
 * are exposed by id but are not bound here.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;

public class FragmentTicketsSelectionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view at index 1 includes total_summary_item, whose binding fills index 3 of the 7
        // slots; the three id-mapped views below fill indexes 4 to 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"total_summary_item"},
            new int[] {3},
            new int[] { R.layout.total_summary_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_heading, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.paynow, 6);
    }
    // views
    public final android.support.v7.widget.RecyclerView container;
    public final android.widget.RelativeLayout contentTicketsSelection;
    private final android.widget.RelativeLayout rootLayout;
    private final teldevik.com.tap.commons.Views.CustomFontTextView totalPrice;
    public final android.widget.LinearLayout paynow;
    public final teldevik.com.tap.databinding.TotalSummaryItemBinding totalSummaryContatainer;
    public final teldevik.com.tap.commons.Views.CustomFontTextView txtHeading;
    // variables
    private teldevik.com.tap.events.models.TotalTicketsModel mTotalTickets;

    public FragmentTicketsSelectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two listener slots: local id 0 for the tickets model, and local id 1 handled in
        // onFieldChange for the summary binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (android.support.v7.widget.RecyclerView) bindings[5];
        this.contentTicketsSelection = (android.widget.RelativeLayout) bindings[1];
        // mapBindings uses these tags to find the views, and they are cleared once captured;
        // container, paynow and txtHeading were found by id instead.
        this.contentTicketsSelection.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalPrice = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.totalPrice.setTag(null);
        this.paynow = (android.widget.LinearLayout) bindings[6];
        this.totalSummaryContatainer = (teldevik.com.tap.databinding.TotalSummaryItemBinding) bindings[3];
        setContainedBinding(this.totalSummaryContatainer);
        this.txtHeading = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xd and 0x9 masks, so the first pass sets the price
                // text and pushes the model to the summary binding.
                mDirtyFlags = 0x8L;
        }
        totalSummaryContatainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (totalSummaryContatainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 226 is accepted; any other id returns false, and a value of the wrong type
            // fails at the cast.
            if (226 == variableId) {
                setTotalTickets((teldevik.com.tap.events.models.TotalTicketsModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setTotalTickets(teldevik.com.tap.events.models.TotalTicketsModel totalTickets) {
        // Slot 0 moves the listener to the new model, so its notifications come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, totalTickets);
        this.mTotalTickets = totalTickets;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    public teldevik.com.tap.events.models.TotalTicketsModel getTotalTickets() {
        return mTotalTickets;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTotalTickets((teldevik.com.tap.events.models.TotalTicketsModel) object, fieldId);
            case 1 :
                return onChangeTotalSummaryContatainer((teldevik.com.tap.databinding.TotalSummaryItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotalTickets(teldevik.com.tap.events.models.TotalTicketsModel TotalTickets, int fieldId) {
        // Field id 0 marks the whole model dirty (0x1), while 225 marks only the sum text (0x4);
        // any other id returns false and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 225: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A fieldId 0 notification from the summary binding sets 0x2; other ids return false.
     */
    private boolean onChangeTotalSummaryContatainer(teldevik.com.tap.databinding.TotalSummaryItemBinding TotalSummaryContatainer, int fieldId) {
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
            // Taking and zeroing the flags under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.events.models.TotalTicketsModel totalTickets = mTotalTickets;
        java.lang.String totalTicketsTotalSelectedTicketsSumText = null;

        // 0xd is 0x1, 0x4 and 0x8 combined: a new model, a sum-text notification or invalidate
        // all. With a null model the text stays null.
        if ((dirtyFlags & 0xdL) != 0) {
            if (totalTickets != null) {
                // read totalTickets.totalSelectedTicketsSumText
                totalTicketsTotalSelectedTicketsSumText = totalTickets.getTotalSelectedTicketsSumText();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: a pass with only 0x4 set re-reads getTotalSelectedTicketsSumText and resets
            // the price, but skips the summary push below because 0x4 lies outside 0x9.
            teldevik.com.tap.commons.util.BindAdapterMethods.setPriceText(this.totalPrice, totalTicketsTotalSelectedTicketsSumText);
        }
        // 0x9 is 0x1 plus 0x8, so the summary binding gets the model only when the reference is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
            this.totalSummaryContatainer.setTotalTickets(totalTickets);
        }
        // Runs the summary binding's pending work after it has received the model.
        executeBindingsOn(totalSummaryContatainer);
    }

    public static FragmentTicketsSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTicketsSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentTicketsSelectionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_tickets_selection,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentTicketsSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTicketsSelectionBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_tickets_selection, null, false), bindingComponent);
    }

    public static FragmentTicketsSelectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTicketsSelectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched root tag throws here instead of mapping views from another layout.
        if (!"layout/fragment_tickets_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTicketsSelectionBinding(bindingComponent, view);
    }

    // dirty flag: 0x1 totalTickets, 0x2 totalSummaryContatainer,
    // 0x4 totalTickets.totalSelectedTicketsSumText, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
