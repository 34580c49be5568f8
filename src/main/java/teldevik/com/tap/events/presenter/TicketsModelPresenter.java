/*
 * Wraps one ticket type as a list item whose selected count the user raises or lowers. Each change
 * notifies the bound count and price text, then calls the registered listener, which recomputes
 * totals across all tickets. In summary mode the price text shows the line total instead of the
 * unit price.
 */
package teldevik.com.tap.events.presenter;

import android.databinding.Bindable;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.CartAddPresenter;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.TicketTypesModel;

public class TicketsModelPresenter extends TicketTypesModel implements ViewModel, CartAddPresenter {
    public EventsModelPresenter parent;
    public boolean isSummary = false;
    public boolean isBookedEvent = false;
    public int cartAddCount = 0;
    /**
     * transient keeps the listener out of Java serialization of this presenter.
     */
    private transient TicketsCountChangeListener ticketsCountChangeListener;

    @Override
    public int layoutId() {
        return R.layout.events_select_ticket_item;
    }

    @Override
    public int getModelId() {
        return 217;
    }

    @Override
    public int getActionId() {
        return 16;
    }

    @Override
    public void setCartAddCount(int count) {
        this.cartAddCount = count;
        onCountChanged(cartAddCount);
    }

    @Override
    public void add() {
        // A value of -1 skips the cap check. Example: with 3 left and 3 already chosen, the
        // listener alerts "Only 3 ticket(s) are available" and the count stays 3. With 0 left and
        // 0 chosen, it alerts "No tickets are available".
        int ticketsLeft = super.getTicketsLeft();
        if (ticketsLeft != -1 && ticketsLeft == this.cartAddCount) {
            if (ticketsLeft > 0) {
                ticketsCountChangeListener.onAlert("Only " + ticketsLeft + " ticket(s) are available");
            } else {
                ticketsCountChangeListener.onAlert("No tickets are available");
            }
        } else {
            this.cartAddCount++;
            onCountChanged(cartAddCount);
        }
    }

    @Override
    public void subtract() {
        if (this.cartAddCount > 0) {
            this.cartAddCount--;
        }
        // Notifies even at zero, where the count did not change.
        onCountChanged(cartAddCount);
    }

    @Override
    public void onCountChanged(int count) {
        notifyPropertyChanged(26);
        notifyPropertyChanged(155);
        if (ticketsCountChangeListener != null)
            ticketsCountChangeListener.onTicketsCountChange(count);
    }

    public void setIsSummary(boolean val) {
        this.isSummary = val;
    }

    @Bindable
    public boolean isBookedEvent() {
        return isBookedEvent;
    }

    @Bindable
    public boolean getIsTicketSummary() {
        return isSummary;
    }

    @Override
    @Bindable
    public String getCartAddCount() {
        return (cartAddCount) + "";
    }

    @Bindable
    public String getPerTicketTotalCountText() {
        if (!isSummary) {
            return String.valueOf(super.getBasePrice());
        } else {
            return String.valueOf(getTotalCount());
        }
    }

    public int getTotalCount() {
        // The product is cut to an int, so a fractional base price is truncated, e.g. 99.5 times 3
        // is 298.5, giving 298.
        return (Double.valueOf(super.getBasePrice() * cartAddCount).intValue());
    }

    public void setTicketsCountChangeListener(TicketsCountChangeListener ticketsCountChangeListener) {
        this.ticketsCountChangeListener = ticketsCountChangeListener;
    }


    public interface TicketsCountChangeListener {
        void onTicketsCountChange(int count);

        void onAlert(String message);
    }

}
