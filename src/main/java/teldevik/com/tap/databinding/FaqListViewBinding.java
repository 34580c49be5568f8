package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.presenter.FAQPresentor;

/**
 * Binds faq_list_view to one question of an event's FAQ (BR 64): the question and its answer.
 */
public class FaqListViewBinding extends ViewDataBinding {

    public final CustomFontTextView question;
    public final CustomFontTextView answer;
    private final LinearLayout mboundView0;
    private FAQPresentor mModel;
    private boolean mDirty = true;

    public FaqListViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 64) return false;
        mModel = (FAQPresentor) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        question.setText(mModel == null ? null : mModel.getQuestion());
        answer.setText(mModel == null ? null : mModel.getAnswer());
    }
}
