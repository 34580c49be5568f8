/*
 * Exposes one CardModel's title and image to a card page binding, reading each from the wrapped
 * model on every call.
 */
package teldevik.com.tap.cards.viewmodels.item;

import android.content.Context;

import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.commons.BaseViewModel;

/**
 * One page of the Home cards strip.
 */
public class CardImageViewModel extends BaseViewModel<CardModel> {

    public CardImageViewModel(CardModel data, Context context) {
        super(data, context);
    }

    public String getTitle() {
        return data.getTitle();
    }

    public String getImage() {
        return data.getImage();
    }
}
