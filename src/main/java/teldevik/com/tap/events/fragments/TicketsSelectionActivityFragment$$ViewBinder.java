/*
 * Binds the tickets selection fragment's fields to views in the inflated layout by id, and sends
 * clicks on the pay-now view to the fragment's onPayNow through a debouncing listener. bind must
 * run before the fragment reads these fields. unbind sets all four fields back to null.
 */
package teldevik.com.tap.events.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;

public class TicketsSelectionActivityFragment$$ViewBinder<T extends TicketsSelectionActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'rcviewContainer'");
    target.rcviewContainer = finder.castView(view, R.id.container, "field 'rcviewContainer'");
    view = finder.findRequiredView(source, R.id.ticket_total, "field 'ticket_total'");
    target.ticket_total = finder.castView(view, R.id.ticket_total, "field 'ticket_total'");
    view = finder.findRequiredView(source, R.id.ticket_description, "field 'ticket_description'");
    target.ticket_description = finder.castView(view, R.id.ticket_description, "field 'ticket_description'");
    // The pay-now view is assigned without a cast because the fragment declares that field as a
    // plain View.
    view = finder.findRequiredView(source, R.id.paynow, "field 'payNow' and method 'onPayNow'");
    target.payNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onPayNow();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.rcviewContainer = null;
    target.ticket_total = null;
    target.ticket_description = null;
    target.payNow = null;
  }
}
