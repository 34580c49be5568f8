/*
 * Adapts an FAQ entry to the ViewModel contract, returning the FAQ list item layout and fixed
 * model and action ids.
 */
package teldevik.com.tap.events.presenter;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.FAQ;

public class FAQPresentor extends FAQ implements ViewModel {
    @Override
    public int layoutId() {
        return R.layout.faq_list_view;
    }

    @Override
    public int getModelId() {
        return 64;
    }

    @Override
    public int getActionId() {
        return 63;
    }
}
