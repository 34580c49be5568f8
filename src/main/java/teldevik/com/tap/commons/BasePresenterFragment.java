/*
 * Base for presenters of a whole screen or tab that reach their activity through an
 * ActivityContainer and keep a missing activity from throwing out of UI calls. bindToStub binds
 * the host's inflated view, hands the binding to bindData, then runs onInit. Loader and finish
 * calls are dropped, with a logged stack trace, when getActivity throws.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.CustomException;

/**
 * Presenter that fills a whole screen or tab: the host puts getLayout() into its child stub and
 * calls bindToStub with the inflated view.
 */
public abstract class BasePresenterFragment extends BaseObservable {

    private final ActivityContainer container;
    /**
     * Set only by the two-argument constructor; null otherwise.
     */
    protected BaseFragment fragment;

    public BasePresenterFragment(BaseActivity activity) {
        container = new ActivityContainer(activity);
    }

    public BasePresenterFragment(BaseActivity activity, BaseFragment fragment) {
        this(activity);
        this.fragment = fragment;
    }

    public BaseActivity getActivity() throws CustomException {
        return container.getActivity();
    }

    public Context getContext() {
        try {
            return getActivity();
        } catch (CustomException e) {
            // Returns null rather than throwing when the activity cannot be reached, so callers
            // must null-check.
            return null;
        }
    }

    public Context getApplicationContext() {
        Context context = getContext();
        // Guards against the null that getContext can return.
        return context == null ? null : context.getApplicationContext();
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

    /**
     * Runs after bindData; subclasses load their data here.
     */
    public void onInit() throws CustomException {
    }

    public void bindToStub(View inflated) {
        ViewDataBinding binding = DataBindingUtil.bind(inflated);
        // bindData comes first so the fields onInit loads into are already wired to the view.
        bindData(binding);
        try {
            onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public boolean refresh() {
        return true;
    }

    public void finish() {
        try {
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
