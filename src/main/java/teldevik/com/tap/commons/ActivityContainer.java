package teldevik.com.tap.commons;

import java.lang.ref.WeakReference;

import teldevik.com.tap.CustomException;

/**
 * Holds the current activity weakly, so a late callback never keeps a closed screen alive.
 */
public class ActivityContainer {

    private final WeakReference<BaseActivity> reference;

    public ActivityContainer(BaseActivity activity) {
        reference = new WeakReference<BaseActivity>(activity);
    }

    /**
     * Throws when the activity is gone or finishing, so callers skip their UI work.
     */
    public BaseActivity getActivity() throws CustomException {
        BaseActivity activity = reference.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            throw new CustomException("Activity is no longer available");
        }
        return activity;
    }
}
