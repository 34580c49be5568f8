package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;

/**
 * Binds offer_item to a MenuOfferViewModel (BR 108): its code, title and description; a tap goes
 * to the list's listener (BR itemClickListener 87).
 */
public class OfferItemBinding extends RebindAllBinding {

    private final TextView codeView;
    private final TextView titleView;
    private final TextView descriptionView;
    private MenuOfferViewModel mOffer;
    private ListViewModel.OnItemClickListener mItemClickListener;

    public OfferItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        codeView = (TextView) root.findViewById(R.id.offer_code);
        titleView = (TextView) root.findViewById(R.id.offer_title);
        descriptionView = (TextView) root.findViewById(R.id.offer_description);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOffer != null) mOffer.onClick(v, mItemClickListener);
            }
        });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 108) {
            updateRegistration(0, (MenuOfferViewModel) variable);
            mOffer = (MenuOfferViewModel) variable;
            invalidateAll();
            return true;
        }
        if (variableId == 87) {
            mItemClickListener = (ListViewModel.OnItemClickListener) variable;
            return true;
        }
        return false;
    }

    @Override
    protected void bindAll() {
        if (mOffer == null) return;
        codeView.setText(mOffer.getOfferCode());
        titleView.setText(mOffer.getTitle());
        descriptionView.setText(mOffer.getDescription());
    }
}
