/*
 * Binds a card's image URL and title onto one page. The model is not observed, so only a new
 * setVariable call redraws the page.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

/**
 * Binds one card_item page of the Home cards strip.
 */
public class CardItemBinding extends RebindAllBinding {

    private final CustomImageView mboundView1;
    private final CustomFontTextView mboundView2;
    private CardImageViewModel mCardImageModel;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: nothing registers for changes inside CardImageViewModel.
        super(bindingComponent, root, 0);
        // The layout has three tagged views: the root, the image and the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (CustomImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 23 is handled; any other id returns false.
        if (23 != variableId) return false;
        this.mCardImageModel = (CardImageViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void bindAll() {
        CardImageViewModel model = mCardImageModel;
        // A null model leaves the previous image and title in place.
        if (model != null) {
            // A null placeholder drawable means no image is shown while the URL loads.
            BindAdapterMethods.setImageUrl(this.mboundView1, model.getImage(), (Drawable) null);
            TextViewBindingAdapter.setText(this.mboundView2, model.getTitle());
        }
    }
}
