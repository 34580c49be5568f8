/*
 * Shows the total ticket count and sum for the ticket screens, and hides the row otherwise.
 * setVariable and setTotalTickets both end in the same registration, so the model is observed
 * either way, and any of its property changes reruns bindAll through RebindAllBinding.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.events.models.TotalTicketsModel;

/**
 * Binds total_summary_item (included by the ticket screens) to a TotalTicketsModel (BR 226): the
 * ticket count, the total price, shown while the model's showSummary is set.
 */
public class TotalSummaryItemBinding extends RebindAllBinding {

    public final CustomFontTextView ticketTotal;
    public final CustomFontTextView ticketDescription;
    private final LinearLayout mboundView0;
    private TotalTicketsModel mTotalTickets;

    public TotalSummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        ticketTotal = (CustomFontTextView) bindings[1];
        ticketTotal.setTag(null);
        ticketDescription = (CustomFontTextView) bindings[2];
        ticketDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 226) return false;
        setTotalTickets((TotalTicketsModel) variable);
        return true;
    }

    public void setTotalTickets(TotalTicketsModel totalTickets) {
        // A new model takes over slot 0. With null nothing is observed, and the row is hidden on
        // the next pass.
        updateRegistration(0, totalTickets);
        mTotalTickets = totalTickets;
        invalidateAll();
    }

    @Override
    protected void bindAll() {
        TotalTicketsModel totalTickets = mTotalTickets;
        boolean show = totalTickets != null && totalTickets.isShowSummary();
        // GONE rather than INVISIBLE, so a hidden summary takes no space; the texts are still
        // written while it is hidden.
        mboundView0.setVisibility(show ? View.VISIBLE : View.GONE);
        ticketTotal.setText(totalTickets == null ? null : totalTickets.getTotalSelectedTicketsCountText());
        // The sum is written through setPriceText; with no model both texts get null.
        BindAdapterMethods.setPriceText(ticketDescription, totalTickets == null ? null : totalTickets.getTotalSelectedTicketsSumText());
    }
}
