package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the rows with a name, a price and an included stepper (add_item and its kin) whose
 * binding takes the count model.
 */
public abstract class StepperRowBinding extends RebindAllBinding {

    protected final TextView nameView;
    protected final TextView priceView;
    protected final ViewDataBinding counter;

    protected StepperRowBinding(DataBindingComponent bindingComponent, View root, int nameId, int priceId, int counterId) {
        super(bindingComponent, root, 1);
        nameView = (TextView) root.findViewById(nameId);
        priceView = (TextView) root.findViewById(priceId);
        counter = DataBindingUtil.bind(((ViewGroup) root.findViewById(counterId)).getChildAt(0));
        setIncluded(counter);
        root.setTag(null);
        setRootTag(root);
    }
}
