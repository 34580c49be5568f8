/*
 * Binds one option row in a question list, made of a card, a clickable row layout, a radio button
 * and a title text, to an Option model and an OptionClickHandler. Setters and model change
 * notifications only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under a lock and updates only the views whose bits are set. Clicks on the
 * row or the radio button both arrive in _internalCallbackOnClick, which hands the current model
 * to the current handler. Instances come from the inflate and bind factories, which check the root
 * view's layout tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Option;
import teldevik.com.tap.commons.Views.CustomFontTextView;

public class DynamicQuestionRadioListItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RadioButton radioButton;
    public final CustomFontTextView titleText;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Attached to the row layout; fires with source id 1.
     */
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Attached to the radio button; fires with source id 2, which handles the click the same way
     * as the row.
     */
    private final android.view.View.OnClickListener mCallback26;
    private Option mQuestionsOptionsModel;
    private Option.OptionClickHandler mQuesOptionsHandler;
    // Bits: 1 = model, 2 = handler, 4 = model's selected state, 8 = full rebind
    private long mDirtyFlags = -1L;

    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DynamicQuestionRadioListItemBinding(DataBindingComponent bindingComponent, View view)
    {
        // The 1 reserves one observable slot, used at index 0 for the model.
        super(bindingComponent, view, 1);
        // The four mapped views come back at indexes 0 to 3: card, row layout, radio button and
        // title. Their tags are then cleared.
        Object bindings[] = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (RelativeLayout) bindings[1];
        mboundView1.setTag(null);
        radioButton = (RadioButton) bindings[2];
        radioButton.setTag(null);
        titleText = (CustomFontTextView) bindings[3];
        titleText.setTag(null);
        setRootTag(view);
        mCallback25 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 2);
        // Sets bit 8, so the first binding pass attaches the listeners and fills both the text and
        // the checked state.
        invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 already falls inside every mask that
            // executeBindings tests.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings()
    {
        boolean pending;
        synchronized (this) {
            pending = mDirtyFlags != 0L;
        }
        return pending;
    }

    /**
     * Returns false and stores nothing for any id other than 168 or 170.
     */
    public boolean setVariable(int variableId, Object variable)
    {
        boolean handled;
        handled = true;
        switch (variableId) {
            case 168:
                setQuesOptionsHandler((Option.OptionClickHandler) variable);
                break;

            case 170:
                setQuestionsOptionsModel((Option) variable);
                break;

            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void setQuesOptionsHandler(Option.OptionClickHandler quesOptionsHandler)
    {
        mQuesOptionsHandler = quesOptionsHandler;
        synchronized (this) {
            // Bit 2 is in none of the masks tested by executeBindings, so a new handler refreshes
            // no views. The click callbacks read mQuesOptionsHandler only when they fire.
            mDirtyFlags = 2L | mDirtyFlags;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    public Option.OptionClickHandler getQuesOptionsHandler()
    {
        return mQuesOptionsHandler;
    }

    public void setQuestionsOptionsModel(Option questionsOptionsModel)
    {
        // Moves observation at slot 0 to the new model, so notifications from the previous model
        // no longer reach onFieldChange.
        updateRegistration(0, questionsOptionsModel);
        mQuestionsOptionsModel = questionsOptionsModel;
        synchronized (this) {
            mDirtyFlags = 1L | mDirtyFlags;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public Option getQuestionsOptionsModel()
    {
        return mQuestionsOptionsModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeQuestionsOptionsModel((Option) object, fieldId);
                break;

            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeQuestionsOptionsModel(Option questionsOptionsModel, int fieldId)
    {
        boolean changed;
        changed = true;
        // Field id 0 means every property changed and sets bit 1, which refreshes the text and the
        // checked state. Id 133 sets only bit 4, which refreshes the checked state. Any other id
        // returns false and marks nothing.
        if (fieldId != 0) {
            switch (fieldId) {
                default:
                    changed = false;
                    break;

                case 133:
                    synchronized (this) {
                        mDirtyFlags = 4L | mDirtyFlags;
                    }
                    break;
            }
        } else {
            synchronized (this) {
                mDirtyFlags = 1L | mDirtyFlags;
            }
        }
        return changed;
    }

    protected void executeBindings()
    {
        long dirtyFlags;
        Option.OptionClickHandler quesOptionsHandler;
        Option questionsOptionsModel;
        String optionText;
        boolean optionSelected;
        synchronized (this) {
            // The bits are copied and zeroed in one locked step, so a setter that runs during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        quesOptionsHandler = mQuesOptionsHandler;
        questionsOptionsModel = mQuestionsOptionsModel;
        optionText = null;
        optionSelected = false;
        // Mask 13 is bits 1, 4 and 8. For example, with dirtyFlags 4 the selected state is
        // re-read, but 9 & 4 is 0, so the text is neither read nor set. A null model leaves the
        // text null and the state unchecked.
        if ((13L & dirtyFlags) != 0L) {
            if ((9L & dirtyFlags) != 0L && questionsOptionsModel != null) {
                optionText = questionsOptionsModel.getOptionText();
            }
            if (questionsOptionsModel != null) {
                optionSelected = questionsOptionsModel.isOptionSelected();
            }
        }
        // Listeners are attached only on a full rebind, since the callback objects never change.
        if ((dirtyFlags & 8L) != 0L) {
            mboundView1.setOnClickListener(mCallback25);
            radioButton.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 13L) != 0L) {
            // The checked state always comes from the model, so a tap only stays checked if the
            // handler updates the option and notifies.
            CompoundButtonBindingAdapter.setChecked(radioButton, optionSelected);
        }
        if ((9L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleText, optionText);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View view)
    {
        switch (sourceId) {
            case 1:
            {
                // The model and handler are read when the click happens, not when binding runs.
                // With no handler the click is ignored, and a null model is passed through as
                // null.
                Option questionsOptionsModel = mQuestionsOptionsModel;
                Option.OptionClickHandler quesOptionsHandler = mQuesOptionsHandler;
                if (quesOptionsHandler != null)
                {
                    quesOptionsHandler.taskClicked(questionsOptionsModel);
                }
                break;
            }

            case 2:
            {
                Option questionsOptionsModel = mQuestionsOptionsModel;
                Option.OptionClickHandler quesOptionsHandler = mQuesOptionsHandler;
                if (quesOptionsHandler != null)
                {
                    quesOptionsHandler.taskClicked(questionsOptionsModel);
                }
                break;
            }

            default:
                break;
        }
    }

    public static DynamicQuestionRadioListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicQuestionRadioListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (DynamicQuestionRadioListItemBinding)DataBindingUtil.inflate(inflater, R.layout.dynamic_question_radio_list_item, root, attachToRoot, bindingComponent);
    }

    public static DynamicQuestionRadioListItemBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicQuestionRadioListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflates without a parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.dynamic_question_radio_list_item, null, false), bindingComponent);
    }

    public static DynamicQuestionRadioListItemBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicQuestionRadioListItemBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // The root view of this layout carries this exact tag. Any other view throws a
        // RuntimeException that shows the tag it actually had.
        if (!"layout/dynamic_question_radio_list_item_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new DynamicQuestionRadioListItemBinding(bindingComponent, view);
        }
    }
}
