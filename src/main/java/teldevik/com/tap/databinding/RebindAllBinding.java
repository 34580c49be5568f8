package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base of the small hand-kept bindings that keep no dirty bit per field:
 * any change to a variable or to an observed model marks the whole layout dirty, and the next
 * pass rebinds every view (bindAll) and then the included bindings.
 */
public abstract class RebindAllBinding extends ViewDataBinding {

    private ViewDataBinding[] included = new ViewDataBinding[0];
    private boolean mDirty = true;

    protected RebindAllBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The bindings of the included layouts, rebound after this one's views. */
    protected void setIncluded(ViewDataBinding... included) {
        this.included = included;
        for (ViewDataBinding binding : included) {
            setContainedBinding(binding);
        }
    }

    protected abstract void bindAll();

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        for (ViewDataBinding binding : included) {
            binding.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirty) return true;
        }
        for (ViewDataBinding binding : included) {
            if (binding.hasPendingBindings()) return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        bindAll();
        for (ViewDataBinding binding : included) {
            executeBindingsOn(binding);
        }
    }
}
