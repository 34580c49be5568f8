/*
 * A hand-written binding on RebindAllBinding: the constructor maps the tagged views, setting the
 * step model marks everything dirty, and bindAll copies the model into the views. bindAll reads
 * the model only when one is set, so with a null model the views keep whatever they were inflated
 * with.
 */
package teldevik.com.tap.mybinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.databinding.RebindAllBinding;

/**
 * Binds one step (step_progres_item_view, BR 207): a mark coloured by whether the step is
 * reached, and its name.
 */
public class StepViewItem extends RebindAllBinding {

    private final View mboundView1;
    private final CustomFontTextView mboundView2;
    private teldevik.com.tap.commons.Views.step.StepViewItem mStepViewModel;

    public StepViewItem(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The three views are collected into one array: index 0 is the root, 1 the coloured mark
        // and 2 the name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        // The tags are cleared once each view is mapped, so the views no longer carry the layout's
        // binding tags.
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Everything is marked dirty, so the views are filled on the next binding pass once a
        // model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 207 is accepted; any other id returns false, telling the caller the
        // value was not applied.
        if (207 != variableId) return false;
        setStepViewModel((teldevik.com.tap.commons.Views.step.StepViewItem) variable);
        return true;
    }

    public void setStepViewModel(teldevik.com.tap.commons.Views.step.StepViewItem stepViewModel) {
        this.mStepViewModel = stepViewModel;
        invalidateAll();
    }

    @Override
    protected void bindAll() {
        teldevik.com.tap.commons.Views.step.StepViewItem step = mStepViewModel;
        if (step != null) {
            // The colour comes from R.color.step_done when isDone is true and from
            // R.color.step_pending otherwise.
            this.mboundView1.setBackgroundColor(getColorFromResource(this.mboundView1, step.isDone() ? R.color.step_done : R.color.step_pending));
            TextViewBindingAdapter.setText(this.mboundView2, step.getName());
        }
    }
}
