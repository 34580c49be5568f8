package teldevik.com.tap.commons;

/**
 * The "no network" retry dialog of one failed call. The manager shows it and registers it with
 * the activity, which destroys it on stop.
 */
public class RetryView {

    public interface RetryInterfaceHandler {
        void onRetryClicked();
    }

    public RetryInterfaceHandler handler;
    private RetryFragment fragment;

    public RetryView(RetryInterfaceHandler handler, BaseActivity activity) {
        this.handler = handler;
        fragment = new RetryFragment(this);
        // RetryFragment.show does nothing while another retry dialog is showing.
        fragment.show(activity.getSupportFragmentManager(), "retry");
        activity.addRetryView(this);
    }

    public void onDestroy() {
        RetryFragment shown = fragment;
        fragment = null;
        handler = null;
        if (shown != null && shown.isAdded() && !shown.isRemoving()) {
            shown.dismissAllowingStateLoss();
        }
    }
}
