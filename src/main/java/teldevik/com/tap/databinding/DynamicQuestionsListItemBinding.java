/*
 * Shows one dynamic form question: its text, and only the input view that matches the question
 * type. Visibility is recomputed on every bind. The model's listeners and option list are attached
 * through DynamicFormModel's adapters only when a different model instance arrives, so repeated
 * rebinds of the same question don't wire it again.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import teldevik.com.tap.commons.DynamicFormModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

/**
 * Binds one question (dynamic_questions_list_item, BR 55): its text, and by its type the options
 * (RADIO), a text box (TEXTBOX) or a check box (CHECKBOX), each wired to the model by
 * DynamicFormModel's adapters once per model.
 */
public class DynamicQuestionsListItemBinding extends RebindAllBinding {

    private final CustomFontTextView mboundView1;
    private final RecyclerView mboundView2;
    private final AppCompatEditText mboundView3;
    private final AppCompatCheckBox mboundView4;
    private DynamicFormModel mModel;
    private DynamicFormModel mWiredModel;

    public DynamicQuestionsListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the layout and collects its five tagged views by index: 0 is the root,
        // and 1 to 4 are the question text, option list, text box and check box.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        mboundView1 = (CustomFontTextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (RecyclerView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (AppCompatEditText) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (AppCompatCheckBox) bindings[4];
        mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 55) {
            mModel = (DynamicFormModel) variable;
            invalidateAll();
            return true;
        }
        // 0: the adapter's action handler, which no view uses
        return variableId == 0;
    }

    @Override
    protected void bindAll() {
        DynamicFormModel model = mModel;
        // A null model leaves the views as they were, text and visibility included.
        if (model == null) return;
        TextViewBindingAdapter.setText(mboundView1, model.getQuestionText());
        String type = model.getQuestionType();
        // Exactly one input shows for a known type; for any other type string all three stay
        // hidden.
        BindAdapterMethods.showHide(mboundView2, DynamicFormModel.FORM_MODEL_RADIO_TYPE.equals(type));
        BindAdapterMethods.showHide(mboundView3, DynamicFormModel.FORM_MODEL_TEXTBOX_TYPE.equals(type));
        BindAdapterMethods.showHide(mboundView4, DynamicFormModel.FORM_MODEL_CHECKBOX_TYPE.equals(type));
        // An identity check, not equals: rebinding the same instance skips the adapters, while a
        // new instance is wired once and then remembered.
        if (model != mWiredModel) {
            mWiredModel = model;
            DynamicFormModel.bindOptions(mboundView2, model.getOptions(), model);
            DynamicFormModel.bindTextBox(mboundView3, model);
            DynamicFormModel.bindCheckBox(mboundView4, model);
        }
    }
}
