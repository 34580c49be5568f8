/*
 * Holds one view model per card and binds each to the card_item layout. addList wraps incoming
 * models and appends them; it never clears, so callers clear first.
 */
package teldevik.com.tap.cards.viewmodels.list;

import android.content.Context;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.commons.ListViewModel;

/**
 * The pages of the Home cards strip.
 */
public class CardImageListView extends ListViewModel<CardImageViewModel> {

    public final OnItemBind<CardImageViewModel> onItemBind = new OnItemBind<CardImageViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, CardImageViewModel item) {
            // Every position uses the same layout, with bindable id 23 as the item variable.
            itemBinding.set(23, R.layout.card_item);
        }
    };

    public CardImageListView(Context context) {
        super(context);
    }

    /**
     * Appends after any existing items. A null list throws a NullPointerException in the for-each
     * loop.
     */
    public void addList(List<CardModel> cards) {
        for (CardModel card : cards) {
            addItem(new CardImageViewModel(card, getContext()));
        }
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(onItemBind);
    }
}
