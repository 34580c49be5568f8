/*
 * Fills a ticket row from a TicketsModelPresenter, which is registered for change events so that a
 * change in it brings a rebind. Each bind passes the same model to the included cart_add_item
 * counter, whose own buttons change the count. A summary row hides that counter and shows a fixed
 * "x count" label instead.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

/**
 * Binds events_select_ticket_item to a ticket type (BR 217) and its handler (BR 16): name and
 * price, and the + / - counter (cart_add_item), or for a summary row the count and line total.
 */
public class EventsSelectTicketItemBinding extends RebindAllBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Within the view at index 0, the include named cart_add_item fills bindings slot 3 with
        // that layout's binding.
        sIncludes.setIncludes(0, new String[] {"cart_add_item"}, new int[] {3}, new int[] {R.layout.cart_add_item});
    }

    public final CustomFontTextView ticketName;
    public final CustomFontTextView ticketPrice;
    public final CartAddItemBinding cartAddItem;
    public final CustomFontTextView summaryCount;
    private final LinearLayout mboundView0;
    private TicketsModelPresenter mTicketModel;

    public EventsSelectTicketItemBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, slot 0, used for the ticket model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        ticketName = (CustomFontTextView) bindings[1];
        ticketName.setTag(null);
        ticketPrice = (CustomFontTextView) bindings[2];
        ticketPrice.setTag(null);
        cartAddItem = (CartAddItemBinding) bindings[3];
        setIncluded(cartAddItem);
        summaryCount = (CustomFontTextView) bindings[4];
        summaryCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 217:
                setTicketModel((TicketsModelPresenter) variable);
                return true;
            case 16:
                // The counter's own buttons change the counts; the row has no use for the handler.
                return true;
            default:
                return false;
        }
    }

    public void setTicketModel(TicketsModelPresenter ticketModel) {
        // Slot 0 moves its observation from the previous model to this one, so only the current
        // model's changes trigger a rebind.
        updateRegistration(0, ticketModel);
        mTicketModel = ticketModel;
        invalidateAll();
    }

    @Override
    protected void bindAll() {
        TicketsModelPresenter model = mTicketModel;
        // A null model counts as a normal row: the counter is visible and the count label is
        // hidden.
        boolean summary = model != null && model.getIsTicketSummary();
        ticketName.setText(model == null ? null : model.getName());
        BindAdapterMethods.setPriceText(ticketPrice, model == null ? null : model.getPerTicketTotalCountText());
        // Re-sent on every bind, null included, so the counter always shows the same model as the
        // row.
        cartAddItem.setTicketModel(model);
        cartAddItem.getRoot().setVisibility(summary ? View.GONE : View.VISIBLE);
        summaryCount.setVisibility(summary ? View.VISIBLE : View.GONE);
        // For a count of 3 the label reads "x 3"; the text is set even when the label is hidden.
        summaryCount.setText(model == null ? null : "x " + model.getCartAddCount());
    }
}
