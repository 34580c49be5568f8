/*
 * Holds the selected ticket count and price total plus two summary-visibility flags, and exposes
 * them to data binding as text and boolean getters.
 */
package teldevik.com.tap.events.models;

import android.databinding.Bindable;

import teldevik.com.tap.commons.Model;

public class TotalTicketsModel extends Model {
    int totalSelectedTicketsCount = 0, totalSelectedTicketsSum = 0;

    boolean showSummary = false, alwaysShowSummary = false;


    public TotalTicketsModel() {

    }

    /**
     * Each count or sum setter notifies the bound view, so the summary text refreshes as soon as
     * the fragment stores new totals.
     */
    public void setTotalSelectedTicketsCount(int totalSelectedTicketsCount) {
        this.totalSelectedTicketsCount = totalSelectedTicketsCount;
        notifyPropertyChanged(224);
    }

    public void setTotalSelectedTicketsSum(int totalSelectedTicketsSum) {
        this.totalSelectedTicketsSum = totalSelectedTicketsSum;
        notifyPropertyChanged(225);
    }

    public int getTotalSelectedTicketsCount() {
        return totalSelectedTicketsCount;
    }

    public int getTotalSelectedTicketsSum() {
        return totalSelectedTicketsSum;
    }

    @Bindable
    public String getTotalSelectedTicketsCountText() {
        // The suffix is fixed, e.g. 1 gives "1 ticket(s)" and 3 gives "3 ticket(s)".
        return this.totalSelectedTicketsCount + " ticket(s)";
    }

    /**
     * Sends no change notice, so a bound view sees the new value only after setShowSummary or a
     * full rebind.
     */
    public void setAlwaysShowSummary(boolean alwaysShowSummary) {
        this.alwaysShowSummary = alwaysShowSummary;
    }

    @Bindable
    public boolean isAlwaysShowSummary() {
        return alwaysShowSummary;
    }

    @Bindable
    public boolean isShowSummary() {
        return showSummary;
    }

    public void setShowSummary(boolean showSummary) {
        // While alwaysShowSummary is set, the argument is ignored and the summary is forced
        // visible. Both branches notify the view.
        if (!alwaysShowSummary) {
            this.showSummary = showSummary;
            notifyPropertyChanged(203);
        } else {
            this.showSummary = true;
            notifyPropertyChanged(203);
        }
    }

    @Bindable
    public String getTotalSelectedTicketsSumText() {
        return String.valueOf(totalSelectedTicketsSum);
    }

}
