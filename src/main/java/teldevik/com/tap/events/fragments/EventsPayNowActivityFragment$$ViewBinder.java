/*
 * Wires the pay-now fragment's three views from the source view: the ticket list, the payment list
 * and the pay button. It also routes taps on the button to the fragment's payNow. Unbind nulls all
 * three fields.
 */
package teldevik.com.tap.events.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;

public class EventsPayNowActivityFragment$$ViewBinder<T extends EventsPayNowActivityFragment> implements ButterKnife.ViewBinder<T> {
    public EventsPayNowActivityFragment$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.container, "field \'rcviewContainer\'");
        target.rcviewContainer = (RecyclerView)finder.castView(view, R.id.container, "field \'rcviewContainer\'");
        view = (View)finder.findRequiredView(source, R.id.payment_container, "field \'rcvPaymentContainer\'");
        target.rcvPaymentContainer = (RecyclerView)finder.castView(view, R.id.payment_container, "field \'rcvPaymentContainer\'");
        view = (View)finder.findRequiredView(source, R.id.paynow, "field \'paynow\' and method \'payNow\'");
        target.paynow = (CustomFontTextView)finder.castView(view, R.id.paynow, "field \'paynow\'");
        // The DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a
        // double tap starts at most one payNow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.payNow();
            }
        });
    }

    /**
     * Only the field references are cleared here; the click listener set in bind stays attached to
     * the view.
     */
    public void unbind(T target) {
        target.rcviewContainer = null;
        target.rcvPaymentContainer = null;
        target.paynow = null;
    }
}
