/*
 * Holds one question of a server-defined form, read from JSON, together with the user's answer as
 * bindable state. Binding adapters wire each list row's text box, checkbox or radio option list to
 * the model, so edits flow straight into textAnswer, isQuestionChecked or the options' selected
 * flags. getAnswer then reads whichever of these matches questionType and packages it as a
 * DynamicQuestionAnswer.
 */
package teldevik.com.tap.commons;

import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import teldevik.com.tap.R;

public class DynamicFormModel extends Model implements ViewModel ,OnListFragmentInteractionListener<Option> {

    public static final String TAG = "DynamicForm";
    @SerializedName("questionID")
    @Expose
    private Integer questionID;

    @SerializedName("questionText")
    @Expose
    private String questionText;

    @SerializedName("questionType")
    @Expose
    private String questionType;

    @SerializedName("options")
    @Expose
    private List<Option> options = null;

    @SerializedName("questionInfo")
    @Expose
    private String questionInfo;


    /**
     * Exposed for serialization but, like isQuestionChecked, filled from user input rather than
     * from the question JSON.
     */
    @Expose
    public String textAnswer = "";
    @Expose
    public boolean isQuestionChecked = false;

    @Bindable
    public String getTextAnswer() {
        return textAnswer;
    }

    public void setTextAnswer(String textAnswer) {
        this.textAnswer = textAnswer;
        // Notifies data binding observers so any view bound to the answer refreshes.
        notifyPropertyChanged(215);
    }

    @Bindable
    public boolean isQuestionChecked() {
        return isQuestionChecked;
    }

    public void setQuestionChecked(boolean questionChecked) {
        isQuestionChecked = questionChecked;
        // Notifies data binding observers so a bound checkbox reflects the new state.
        notifyPropertyChanged(169);
    }

    public Integer getQuestionID() {
        return questionID;
    }

    public void setQuestionID(Integer questionID) {
        this.questionID = questionID;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public String getQuestionInfo() {
        return questionInfo;
    }

    public void setQuestionInfo(String questionInfo) {
        this.questionInfo = questionInfo;
    }


    /**
     * questionType is compared against these exact, case-sensitive strings in getAnswer.
     */
    public static final String FORM_MODEL_TEXTBOX_TYPE = "TEXTBOX";
    public static final String FORM_MODEL_RADIO_TYPE = "RADIO";
    public static final String FORM_MODEL_CHECKBOX_TYPE = "CHECKBOX";

    @Override
    public int layoutId() {
        return R.layout.dynamic_questions_list_item;
    }

    @Override
    public int getModelId() {
        return 55;
    }

    @Override
    public int getActionId() {
        return 0;
    }

    @Override
    public void onListFragmentInteraction(Option item) {
    }


    public DynamicQuestionAnswer getAnswer() {
        DynamicQuestionAnswer answer;
        // TEXTBOX answers carry the text typed so far, which is "" if nothing was entered.
        if (getQuestionType().contentEquals(FORM_MODEL_TEXTBOX_TYPE)) {
            answer = new DynamicQuestionAnswer(getTextAnswer(), questionInfo, questionID, questionType);
        } else if (questionType.contentEquals(FORM_MODEL_RADIO_TYPE)) {
            // The first selected option wins; with none selected an empty DynamicQuestionAnswer is
            // returned.
            for (Option option : options
                    ) {
                if (option.isSelected) {
                    return new DynamicQuestionAnswer(option.getOptionText(), questionInfo, questionID, questionType);
                }
            }
            answer = new DynamicQuestionAnswer();
        } else if (getQuestionType().contentEquals(FORM_MODEL_CHECKBOX_TYPE)) {
            // Checkbox answers are the strings "true" or "false".
            answer = new DynamicQuestionAnswer(isQuestionChecked + "", questionInfo, questionID, questionType);
        } else {
            // Any unknown question type also yields an empty answer.
            answer = new DynamicQuestionAnswer();
        }
        return answer;
    }


    @Override
    public String toString() {
        return "DynamicFormModel{" +
                "questionID=" + questionID +
                ", questionText='" + questionText + '\'' +
                ", questionType='" + questionType + '\'' +
                ", options=" + options +
                ", questionInfo='" + questionInfo + '\'' +
                '}';
    }

    /**
     * requireAll means the adapter runs only when a view sets both attributes; a null options list
     * leaves the current adapter in place.
     */
    @BindingAdapter(requireAll = true, value = {"questionsList", "questionModel"})
    public static void bindOptions(RecyclerView view, List<Option> options, DynamicFormModel model) {
        if (options != null) {
            // The click handler gets both the model and the list so it can update selection across
            // the options.
            view.setAdapter(new BaseAppAdapter<Option>(options, new Option.OptionClickHandler(model,options)));
        }
    }

    /**
     * Weak keys let a view be collected once it is gone while still allowing one watcher per live
     * view.
     */
    private static final Map<AppCompatEditText, TextWatcher> TEXT_WATCHERS = new WeakHashMap<>();

    @BindingAdapter("questionModel")
    public static void bindTextBox(AppCompatEditText view, final DynamicFormModel model) {
        // A recycled row is bound again with a new model, so its old watcher is removed first;
        // otherwise typing would write into every model the view was ever bound to.
        TextWatcher previous = TEXT_WATCHERS.remove(view);
        if (previous != null) {
            view.removeTextChangedListener(previous);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke copies the whole current text into the model.
                model.setTextAnswer(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        view.addTextChangedListener(watcher);
        TEXT_WATCHERS.put(view, watcher);
    }

    @BindingAdapter("questionModel")
    public static void bindCheckBox(AppCompatCheckBox checkBox, final DynamicFormModel model) {
        // Setting a new listener replaces the old one, so checkboxes need no watcher map.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                model.setQuestionChecked(isChecked);
            }
        });
    }

    public static class QuestionClickHandler extends BaseActionHandler<DynamicFormModel>{

        public QuestionClickHandler(OnListFragmentInteractionListener<DynamicFormModel> listener) {
            super(listener);
        }

        @Override
        public void taskClicked(DynamicFormModel model) {

        }
    }
}
