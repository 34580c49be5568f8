/*
 * Fills the pay-now screen with the booking user's name, email and phone, and passes the ticket
 * totals on to the included total summary binding. Neither model is registered for change events.
 * Both setters only store the value and invalidate, and each bind rewrites all three user fields
 * and re-sends the totals.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;

/**
 * Binds fragment_events_pay_now: the user the tickets are booked for (BR 227) and the tickets'
 * total (BR 226, handed to the included total_summary_item).
 */
public class FragmentEventsPayNowBinding extends RebindAllBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view at index 5 and fills bindings slot 4 with the
        // total_summary_item binding.
        sIncludes.setIncludes(5, new String[] {"total_summary_item"}, new int[] {4}, new int[] {R.layout.total_summary_item});
    }

    public final CustomFontTextView userName;
    public final CustomFontTextView userEmail;
    public final CustomFontTextView userPhone;
    public final TotalSummaryItemBinding totalSummaryItem;
    private final LinearLayout mboundView0;
    private TotalTicketsModel mTotalTickets;
    private UserDetails mUserDetailsModel;

    public FragmentEventsPayNowBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: neither model is observed.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        userName = (CustomFontTextView) bindings[1];
        userName.setTag(null);
        userEmail = (CustomFontTextView) bindings[2];
        userEmail.setTag(null);
        userPhone = (CustomFontTextView) bindings[3];
        userPhone.setTag(null);
        totalSummaryItem = (TotalSummaryItemBinding) bindings[4];
        ((View) bindings[5]).setTag(null);
        setIncluded(totalSummaryItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 226:
                setTotalTickets((TotalTicketsModel) variable);
                return true;
            case 227:
                setUserDetailsModel((UserDetails) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTotalTickets(TotalTicketsModel totalTickets) {
        // Later changes inside the totals object are not shown until this setter or invalidateAll
        // runs again.
        mTotalTickets = totalTickets;
        invalidateAll();
    }

    public void setUserDetailsModel(UserDetails userDetailsModel) {
        mUserDetailsModel = userDetailsModel;
        invalidateAll();
    }

    @Override
    protected void bindAll() {
        UserDetails user = mUserDetailsModel;
        // Only the first name is shown; with no user, all three fields are cleared.
        userName.setText(user == null ? null : user.getFirstName());
        userEmail.setText(user == null ? null : user.getEmail());
        userPhone.setText(user == null ? null : user.getPhoneNumber());
        // Passed on every bind, null included, so the summary always mirrors this binding's
        // totals.
        totalSummaryItem.setTotalTickets(mTotalTickets);
    }
}
