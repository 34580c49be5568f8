// Stand-in for the data-binding runtime library, which is not served here.
package android.databinding;

/**
 * Told before a binding runs its pending bindings. When any onPreBind returns false the pass is
 * cancelled, every callback gets onCanceled, and the bindings stay pending.
 */
public abstract class OnRebindCallback<T extends ViewDataBinding> {

    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }
}
