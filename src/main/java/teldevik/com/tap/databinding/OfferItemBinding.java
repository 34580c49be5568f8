/*
 * Shows an offer's code, title and description. ClickableRowBinding stores the row model and the
 * list listener and routes taps here.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;

/**
 * Binds offer_item to a MenuOfferViewModel (BR 108): its code, title and description; a tap goes
 * to the list's listener.
 */
public class OfferItemBinding extends ClickableRowBinding<MenuOfferViewModel> {

    private final TextView codeView;
    private final TextView titleView;
    private final TextView descriptionView;

    public OfferItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 108);
        codeView = (TextView) root.findViewById(R.id.offer_code);
        titleView = (TextView) root.findViewById(R.id.offer_title);
        descriptionView = (TextView) root.findViewById(R.id.offer_description);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void onRowClick(View view) {
        // The listener is whatever was last set for id 87, or null if none was, and the model
        // decides what to do with it.
        mRow.onClick(view, mItemClickListener);
    }

    @Override
    protected void bindAll() {
        // With no model yet, the views keep their inflated text.
        if (mRow == null) return;
        codeView.setText(mRow.getOfferCode());
        titleView.setText(mRow.getTitle());
        descriptionView.setText(mRow.getDescription());
    }
}
