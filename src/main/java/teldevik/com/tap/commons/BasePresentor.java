/*
 * Base for presenters that hold a plain Context and hand out their activity only while it is a
 * live BaseActivity. Its host inflates getLayout and calls bindData; showLoader logs and does
 * nothing when no activity is available.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.CustomException;

/**
 * Presenter of a screen part or sheet: its host inflates getLayout() and hands the binding to
 * bindData.
 */
public abstract class BasePresentor extends BaseObservable {

    private final Context context;

    public BasePresentor(Context context) {
        this.context = context;
    }

    public BaseActivity getActivity() throws CustomException {
        // A finishing activity counts as absent, so late callbacks reach the catch blocks instead
        // of a closing screen.
        if (context instanceof BaseActivity && !((BaseActivity) context).isFinishing()) {
            return (BaseActivity) context;
        }
        throw new CustomException("No activity for this presenter");
    }

    public Context getContext() {
        return context;
    }

    public Context getApplicationContext() {
        // Assumes the context passed to the constructor is not null.
        return context.getApplicationContext();
    }

    public void showLoader(boolean show) {
        try {
            if (show) {
                getActivity().showLoader();
            } else {
                getActivity().hideLoader();
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public abstract int getLayout();

    public abstract void bindData(ViewDataBinding binding);

    public Intent getIntent(Class<?> activityClass) {
        return new Intent(getContext(), activityClass);
    }
}
