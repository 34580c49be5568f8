/*
 * Action handler for ticket rows that forwards a tapped ticket to the listener given at
 * construction. It also exposes the context it was built with.
 */
package teldevik.com.tap.events.handlers;

import android.content.Context;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

/**
 * Handler of the ticket rows; the counts change through the rows' own + and - buttons.
 */
public class BookTicketsHandler extends BaseActionHandler<TicketsModelPresenter> {
    public Context context;

    public BookTicketsHandler(OnListFragmentInteractionListener<TicketsModelPresenter> listener, Context context) {
        super(listener);
        this.context = context;
    }

    @Override
    public void taskClicked(TicketsModelPresenter item) {
        // With a null listener, taps do nothing.
        if (mListener != null) mListener.onListFragmentInteraction(item);
    }
}
