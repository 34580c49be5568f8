package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.view.View;

import teldevik.com.tap.commons.ListViewModel;

/**
 * Base of the list rows bound to their row model (the layout's row variable) and, where given,
 * the list's listener (BR itemClickListener 87): a tap on the row goes to onRowClick.
 */
public abstract class ClickableRowBinding<T extends Observable> extends RebindAllBinding {

    private final int rowVariableId;
    protected T mRow;
    protected ListViewModel.OnItemClickListener mItemClickListener;

    protected ClickableRowBinding(DataBindingComponent bindingComponent, View root, int rowVariableId) {
        super(bindingComponent, root, 1);
        this.rowVariableId = rowVariableId;
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRow != null) onRowClick(v);
            }
        });
        root.setTag(null);
    }

    protected abstract void onRowClick(View view);

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == rowVariableId) {
            updateRegistration(0, (Observable) variable);
            mRow = (T) variable;
            invalidateAll();
            return true;
        }
        if (variableId == 87) {
            mItemClickListener = (ListViewModel.OnItemClickListener) variable;
            return true;
        }
        return false;
    }
}
