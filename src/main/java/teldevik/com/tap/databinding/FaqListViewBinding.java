/*
 * Shows one FAQ entry's question and answer from a FAQPresentor that is not observed, so the text
 * changes only when a new model is set.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.presenter.FAQPresentor;

/**
 * Binds faq_list_view to one question of an event's FAQ (BR 64): the question and its answer.
 */
public class FaqListViewBinding extends RebindAllBinding {

    public final CustomFontTextView question;
    public final CustomFontTextView answer;
    private final LinearLayout mboundView0;
    private FAQPresentor mModel;

    public FaqListViewBinding(DataBindingComponent bindingComponent, View root) {
        // No local fields, since nothing is registered for change events.
        super(bindingComponent, root, 0);
        // Three tagged views: the root layout at 0, then the question and the answer.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        question = (CustomFontTextView) bindings[1];
        question.setTag(null);
        answer = (CustomFontTextView) bindings[2];
        answer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused, and the current model stays unchanged.
        if (variableId != 64) return false;
        mModel = (FAQPresentor) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void bindAll() {
        // A null model blanks both texts rather than keeping the previous entry's.
        question.setText(mModel == null ? null : mModel.getQuestion());
        answer.setText(mModel == null ? null : mModel.getAnswer());
    }
}
